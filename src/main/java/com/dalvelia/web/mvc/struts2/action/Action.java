/*
 * Base Struts 2 action that adds a logger named after the concrete subclass and a helper that sets
 * an attribute on the current servlet request.
 */
package com.dalvelia.web.mvc.struts2.action;

import com.opensymphony.xwork2.ActionSupport;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.struts2.ServletActionContext;

public class Action extends ActionSupport {

	private static final long serialVersionUID = 1L;

	/**
	 * Transient because actions are serializable, so after deserialization this field is null.
	 */
	protected transient Logger log = LogManager.getLogger(getClass());

	protected void putToRequest(String name, Object value) {
		ServletActionContext.getRequest().setAttribute(name, value);
	}
}
