/*
 * Returns a random type 4 UUID in its 36-character hyphenated string form.
 */
package com.peltara.androidcommons.util;

import java.util.UUID;

public class UuidGenerator {

    public String generate() {
        return UUID.randomUUID().toString();
    }
}
