/*
 * Returns a random version 4 UUID in its 36-character hyphenated text form.
 */
package com.dalvelia.common.lang;

import java.util.UUID;

public class UUIDGenerator {

    public static String generateUUID() {
        return UUID.randomUUID().toString();
    }
}
