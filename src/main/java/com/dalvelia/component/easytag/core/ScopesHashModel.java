/*
 * A FreeMarker data model over the request, session and application scopes that also exposes the
 * JSP page scope to templates.
 */
package com.dalvelia.component.easytag.core;

import freemarker.ext.servlet.AllHttpScopesHashModel;
import freemarker.template.ObjectWrapper;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.PageContext;

/**
 * Looks in the page scope after its own entries.
 */
public class ScopesHashModel extends AllHttpScopesHashModel {
    private static final long serialVersionUID = 1L;

    private final transient PageContext pageContext;

    public ScopesHashModel(ObjectWrapper objectWrapper, PageContext pageContext) {
        super(objectWrapper, pageContext.getServletContext(), (HttpServletRequest) pageContext.getRequest());
        this.pageContext = pageContext;
    }

    @Override
    public TemplateModel get(String key) throws TemplateModelException {
        // An entry put directly into this model wins. Otherwise a page attribute wins over the
        // superclass lookups, and a null from the page falls through to them. For example, with
        // scope set to page on the page and to request on the request, scope resolves to page.
        Object value = containsKey(key) ? null : pageContext.getAttribute(key);
        return value == null ? super.get(key) : getObjectWrapper().wrap(value);
    }
}
