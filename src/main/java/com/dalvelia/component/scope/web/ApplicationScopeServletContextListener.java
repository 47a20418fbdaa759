/*
 * Forwards servlet context startup and shutdown events to an ApplicationScopeWeb, which this
 * listener creates at startup and keeps for the shutdown call.
 */
package com.dalvelia.component.scope.web;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class ApplicationScopeServletContextListener implements ServletContextListener {
	
	private ApplicationScopeWeb applicationScopeWeb;
	
	@Override
	public void contextDestroyed(ServletContextEvent servletContextEvent) {
		// Relies on contextInitialized having run first, since the field is only assigned there.
		applicationScopeWeb.contextDestroyed(servletContextEvent);
	}

	@Override
	public void contextInitialized(ServletContextEvent servletContextEvent) {
		applicationScopeWeb = new ApplicationScopeWeb();
		applicationScopeWeb.contextInitialized(servletContextEvent);
	}

}
