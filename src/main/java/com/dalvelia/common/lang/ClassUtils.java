/*
 * Turns a dotted package name into a slash-separated path, for example a.b.c into a/b/c.
 */
package com.dalvelia.common.lang;

public class ClassUtils {

    public static String packageToDir(String packageName) {
        return packageName.replace('.', '/');
    }
}
