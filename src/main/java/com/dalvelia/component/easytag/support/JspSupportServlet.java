/*
 * Keeps a static reference to the servlet instance so that other code can reach it without being
 * passed it.
 */
package com.dalvelia.component.easytag.support;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

public class JspSupportServlet extends HttpServlet {
    private static final long serialVersionUID = 8302309812391541933L;
    public static JspSupportServlet jspSupportServlet;

    @Override
    public void init(ServletConfig config) throws ServletException {
        super.init(config);
        // Each init overwrites the field, so it holds whichever instance initialised last.
        jspSupportServlet = this;
    }
}
