/*
 * Renders a JSP tag through a FreeMarker template. Before each merge, every bean property of the
 * concrete class marked with the Parameter annotation is copied into the instance's parameter map.
 * That map is wrapped into a ScopesHashModel under the key "parameters". Subclasses supply the
 * template, can add to the model in doBeforeMergeTemplate, and choose the doEndTag result in
 * doAfterMergeTemplate. doEndTag writes the output to the page, while getContent returns it as a
 * string.
 */
package com.dalvelia.component.easytag.core;

import com.dalvelia.common.bean.BeanDescriptor;
import com.dalvelia.common.bean.BeanProperty;

import freemarker.ext.beans.BeansWrapper;
import freemarker.template.DefaultObjectWrapper;
import freemarker.template.SimpleObjectWrapper;
import freemarker.template.Template;

import java.io.StringWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.jsp.JspException;

public abstract class AbstractTemplateTagSupport extends InstanceAttributeBodyTagSupport {
    private static final long serialVersionUID = -6754710172866101709L;

    private static final String PARAMETERS_KEY = "parameters";

    /**
     * Lives as long as the tag instance and is not cleared between renders. Values from
     * addParameter stay in it, and an annotated property with the same name overwrites them during
     * initParameters.
     */
    private Map<String, Object> parameters = new HashMap<>(0);

    /**
     * Subclasses use this to look up templates. It starts as the shared default manager.
     */
    protected FreemarkerManager freemarkerManager = FreemarkerManager.getDefault();

    /**
     * Final, so subclasses customise the render only through the three abstract hooks.
     */
    public final int doEndTag()
            throws JspException {

        try {
            /**
             * 初始化参数
             */
            initParameters();

            ScopesHashModel model = new ScopesHashModel(new BeansWrapper(), pageContext);
            // The parameters are wrapped with SimpleObjectWrapper and put, whereas getContent
            // wraps them with DefaultObjectWrapper and uses putUnlistedModel.
            model.put(PARAMETERS_KEY, new SimpleObjectWrapper().wrap(getParameters()));

            // The hook runs after the parameters are in the model, so it can read or replace them
            // before the template is processed.
            doBeforeMergeTemplate(model);
            mergeTemplate(model, pageContext.getOut());

        } catch (Exception e) {
            // Any failure, including the JspException, IOException or template errors, leaves the
            // method as an unchecked RuntimeException.
            throw new RuntimeException(e);
        }

        // The subclass's value, such as EVAL_PAGE, becomes the tag's end result.
        return doAfterMergeTemplate();
    }

    public String getContent() {
        try {
            StringWriter out = new StringWriter();

            initParameters();
            ScopesHashModel model = new ScopesHashModel(new BeansWrapper(), pageContext);
            // Runs the same pipeline into a StringWriter, so the caller gets the markup instead of
            // it going to pageContext's writer.
            model.putUnlistedModel(PARAMETERS_KEY, new DefaultObjectWrapper().wrap(getParameters()));

            doBeforeMergeTemplate(model);
            mergeTemplate(model, out);
            return out.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void mergeTemplate(ScopesHashModel model, Writer out) throws Exception {
        getTemplate().process(model, out);
    }

    public abstract Template getTemplate();

    public abstract void doBeforeMergeTemplate(ScopesHashModel model);

    public abstract int doAfterMergeTemplate();

    /**
     * 增加参数
     *
     * @param name
     * @param value
     */
    public void addParameter(String name, Object value) {
        getParameters().put(name, value);
    }

    /**
     * 添加多个参数
     *
     * @param parameters
     */
    public void addParameters(Map<String, Object> parameters) {
        getParameters().putAll(parameters);
    }

    /**
     * 移除参数
     *
     * @param name
     */
    public void removeParameter(String name) {
        getParameters().remove(name);
    }

    /**
     * 清除参数
     */
    public void clearParameter() {
        getParameters().clear();
    }

    private void initParameters() {
        // Properties are read through getClass(), so annotated properties declared on the concrete
        // subclass are the ones included.
        Collection<BeanProperty> beanProperties = BeanDescriptor.getBeanDescriptor(getClass()).getBeanProperties();
        for (BeanProperty beanProperty : beanProperties) {
            Parameter parameter = (Parameter) beanProperty.getAnnotation(Parameter.class);
            if (parameter != null)
                addParameter(beanProperty.getName(), beanProperty.getValue(this));
        }
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }
}
