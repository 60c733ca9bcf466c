package com.ralnotec.sdk.vitallibs.utils;

/** The deep link that opens a category when no link of its own is known: the SDK's landing, which lists them. */
public final class DeeplinkUtils {
    public static final String LANDING = "torverio://torverio/common/landing";

    private DeeplinkUtils() {}

    public static String getDefaultDeepLink(int categoryId) {
        return LANDING + "?category_id=" + categoryId;
    }
}
