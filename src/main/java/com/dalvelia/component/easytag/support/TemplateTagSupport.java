/*
 * Finds the FreeMarker template by naming convention: a template placed beside the tag class and
 * named after it.
 */
package com.dalvelia.component.easytag.support;

import com.dalvelia.common.lang.ClassUtils;
import com.dalvelia.component.easytag.core.AbstractTemplateTagSupport;

import freemarker.template.Template;

public abstract class TemplateTagSupport extends AbstractTemplateTagSupport {
    private static final long serialVersionUID = -8938529650207593077L;

    public Template getTemplate() {
        // For a tag class FooTag, the path is ClassUtils.packageToDir of its package name, then
        // "/FooTag.ftl", resolved through freemarkerManager.
        return freemarkerManager.getTemplate(ClassUtils.packageToDir(getClass().getPackage().getName()) + "/" + getClass().getSimpleName() + ".ftl");
    }
}
