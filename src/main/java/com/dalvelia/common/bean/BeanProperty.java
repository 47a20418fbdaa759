/*
 * Wraps one introspected property so callers can read its name, call its getter on a bean, and
 * find an annotation on the getter or on a field with the same name.
 */
package com.dalvelia.common.bean;

import java.beans.PropertyDescriptor;
import java.lang.annotation.Annotation;

public class BeanProperty {
    private final PropertyDescriptor descriptor;

    /**
     * Only code in this package creates instances, and BeanDescriptor passes only descriptors that
     * have a read method, which getValue and getAnnotation rely on.
     */
    BeanProperty(PropertyDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public String getName() {
        return descriptor.getName();
    }

    public Object getValue(Object bean) {
        try {
            return descriptor.getReadMethod().invoke(bean);
        } catch (ReflectiveOperationException e) {
            // Reflection failures, including an exception thrown by the getter itself, are wrapped
            // as IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /**
     * On the read method, else on the property's field.
     */
    public Annotation getAnnotation(Class<? extends Annotation> annotationClass) {
        Annotation annotation = descriptor.getReadMethod().getAnnotation(annotationClass);
        try {
            // The field is looked up only in the class that declares the getter, not in its
            // superclasses; a missing field gives null.
            return annotation != null ? annotation : descriptor.getReadMethod().getDeclaringClass().getDeclaredField(getName()).getAnnotation(annotationClass);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }
}
