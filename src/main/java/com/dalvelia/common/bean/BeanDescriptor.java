/*
 * Builds a list of the readable JavaBean properties of a class through java.beans introspection,
 * wrapping each descriptor that has a getter in a BeanProperty. Each call builds a new descriptor;
 * nothing is cached.
 */
package com.dalvelia.common.bean;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Collection;

public class BeanDescriptor {
    private final Collection<BeanProperty> beanProperties = new ArrayList<>();

    public static BeanDescriptor getBeanDescriptor(Class<?> type) {
        BeanDescriptor beanDescriptor = new BeanDescriptor();
        try {
            // No stop class is given, so getClass from Object also shows up as a property named
            // class. Introspection failures come back as IllegalArgumentException.
            for (PropertyDescriptor descriptor : Introspector.getBeanInfo(type).getPropertyDescriptors())
                if (descriptor.getReadMethod() != null)
                    beanDescriptor.beanProperties.add(new BeanProperty(descriptor));
        } catch (IntrospectionException e) {
            throw new IllegalArgumentException(e);
        }
        return beanDescriptor;
    }

    public Collection<BeanProperty> getBeanProperties() {
        return beanProperties;
    }
}
