/*
 * Reads a named property from a bean by scanning its readable introspected properties, and throws
 * IllegalArgumentException when no name matches.
 */
package com.dalvelia.common.bean;

public class BeanUtils {

	public static Object getProperty(Object bean, String name) {
		for (BeanProperty beanProperty : BeanDescriptor.getBeanDescriptor(bean.getClass()).getBeanProperties())
			if (beanProperty.getName().equals(name))
				return beanProperty.getValue(bean);
		throw new IllegalArgumentException(bean.getClass().getName() + " has no property " + name);
	}
}
