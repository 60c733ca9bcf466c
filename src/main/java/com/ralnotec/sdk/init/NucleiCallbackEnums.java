/*
 * Integer constants 1 to 4 naming callback kinds. They are plain ints, so the compiler does not
 * check which values are used.
 */
package com.ralnotec.sdk.init;

public class NucleiCallbackEnums {

    public static final int GsonBuilder = 1;
    public static final int WebView_WebFeedActivity = 2;
    public static final int WebView_NewsWebviewFragment = 3;
    public static final int ScreenCallback = 4;
}
