package com.velviria.icici.bank.imobile.utils;

import android.content.Context;

import com.velviria.icici.bank.imobile.ApplicationiMobile;

/** The Discover pages' data that the application keeps between screens (accounts, filters, statements). */
public class DiscoverDataUtils {
    public static void clear(Context context) {
        ((ApplicationiMobile) context.getApplicationContext()).clearAllLists();
    }
}
