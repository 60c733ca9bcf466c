/*
 * Holds one shared UTF-8 Charset constant, looked up by name once at class load.
 */
package com.peltara.androidcommons.util;

import java.nio.charset.Charset;

public class Charsets2 {
    public static final Charset UTF8 = Charset.forName("UTF-8");
}
