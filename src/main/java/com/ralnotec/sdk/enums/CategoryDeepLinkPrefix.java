package com.ralnotec.sdk.enums;

/**
 * A category of the SDK as named by the last path segment of its deep links (value); the partner's
 * profile modes map to the categories each of them blocks.
 */
public enum CategoryDeepLinkPrefix {
    ;

    public final String value;

    CategoryDeepLinkPrefix(String value) {
        this.value = value;
    }
}
