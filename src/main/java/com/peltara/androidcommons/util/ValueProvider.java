/*
 * Supplies a String value on demand through getValue.
 */
package com.peltara.androidcommons.util;

public interface ValueProvider {
    String getValue();
}
