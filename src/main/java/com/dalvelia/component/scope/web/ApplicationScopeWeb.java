/*
 * Sets up and tears down the two static pools for a web application. On start it reads context
 * init parameters and registers the configuration classes with their properties file, then the
 * constant classes; on stop it clears both pools.
 */
package com.dalvelia.component.scope.web;

import com.dalvelia.component.configuration.ConfigurationPool;
import com.dalvelia.component.constant.ConstantPool;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;

public class ApplicationScopeWeb {

	public void contextInitialized(ServletContextEvent servletContextEvent) {
		ServletContext servletContext = servletContextEvent.getServletContext();
		try {
			// Any failure, such as an unknown class name or a missing configurationFile parameter,
			// stops startup with IllegalStateException.
			ConfigurationPool.register(Paths.get(servletContext.getInitParameter("configurationFile")), classes(servletContext, "configurationClasses"));
			ConstantPool.register(classes(servletContext, "constantClasses"));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public void contextDestroyed(ServletContextEvent servletContextEvent) {
		ConfigurationPool.clear();
		ConstantPool.clear();
	}

	private List<Class<?>> classes(ServletContext servletContext, String name) throws ClassNotFoundException {
		List<Class<?>> classes = new ArrayList<>();
		// Names may be separated by commas or whitespace, and a missing parameter gives an empty
		// list. A leading separator gives an empty first piece, for example " a, b" splits into
		// "", "a" and "b", and the empty piece is skipped.
		for (String className : Objects.toString(servletContext.getInitParameter(name), "").split("[\\s,]+"))
			if (!className.isEmpty())
				classes.add(Class.forName(className));
		return classes;
	}
}
