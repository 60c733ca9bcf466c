/* Stand-in for SoLoader (com.facebook.soloader), which loads React Native's native libraries: none are loaded here. */
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {
    private static boolean initialized;

    public static void init(Context context, boolean nativeExopackage) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
