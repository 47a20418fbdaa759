/*
 * Resolves one configuration value for a page template. doBeforeMergeTemplate loads the
 * configuration object for the class named by type from ConfigurationPool, reads its property
 * named by name, and puts that value's string form into the scope model as "value".
 * doAfterMergeTemplate then skips the tag body.
 */
package com.dalvelia.component.configuration.tag;

import com.dalvelia.common.bean.BeanUtils;
import com.dalvelia.component.configuration.ConfigurationPool;
import com.dalvelia.component.easytag.core.Parameter;
import com.dalvelia.component.easytag.core.ScopesHashModel;
import com.dalvelia.component.easytag.support.TemplateTagSupport;
import com.dalvelia.standard.exception.StandardSysException;

public class ConfigurationTag extends TemplateTagSupport {

	private static final long serialVersionUID = 1319405245951066824L;

	@Parameter(desc = "配置类")
	private String type;

	/**
	 * A bean property of the configuration object, read through BeanUtils.
	 */
	@Parameter(desc = "配置名称")
	private String name;

	@Override
	public int doAfterMergeTemplate() {
		// The tag body is never evaluated.
		return SKIP_BODY;
	}

	@Override
	public void doBeforeMergeTemplate(ScopesHashModel scopesHashModel) {
		try {
			// type must be a fully qualified class name. A missing class, unknown property or null
			// property value ends in StandardSysException.
			scopesHashModel.put("value", BeanUtils.getProperty(ConfigurationPool.getConfiguration(Class.forName(this.type)), this.name).toString());
		} catch (Exception e) {
			throw new StandardSysException(e);
		}
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
