/*
 * Gives each tag instance its own attribute map. The map is stored as a request attribute under a
 * key built from a fixed prefix and a UUID. The UUID is regenerated each time the container sets
 * the page context.
 */
package com.dalvelia.component.easytag.core;

import com.dalvelia.common.lang.UUIDGenerator;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class InstanceAttributeBodyTagSupport extends BodyTagSupport {
    private static final long serialVersionUID = -5280422868165436127L;

    private static final String INSTANCE_ATTR_KEY = "_inst_attr_";

    protected String instanceId;

    @Override
    public void setPageContext(PageContext pageContext) {
        // A fresh ID per setPageContext means a reused tag object does not see attributes stored
        // during an earlier use.
        this.instanceId = UUIDGenerator.generateUUID();
        super.setPageContext(pageContext);
    }

    protected void setAttribute(String key, Object value) {
        getAttributes().put(key, value);
    }

    @SuppressWarnings("unchecked")
    protected <E> E getAttribute(String key) {
        return (E) getAttributes().get(key);
    }

    @SuppressWarnings("unchecked")
    protected Map<String, Object> getAttributes() {
        // For an instanceId of "abc", the key is "_inst_attr_abc".
        String instAttrKey = INSTANCE_ATTR_KEY + instanceId;
        Map<String, Object> attributes = (Map<String, Object>) pageContext.getRequest().getAttribute(instAttrKey);
        // The map is created lazily on the first access and then reused for the rest of the
        // request.
        if (attributes == null) {
            attributes = new HashMap<String, Object>();
            pageContext.getRequest().setAttribute(instAttrKey, attributes);
        }
        return attributes;
    }
}
