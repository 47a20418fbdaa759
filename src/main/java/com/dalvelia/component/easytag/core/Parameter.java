package com.dalvelia.component.easytag.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A tag property that the template sees under "parameters".
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Parameter {
    String desc();
}
