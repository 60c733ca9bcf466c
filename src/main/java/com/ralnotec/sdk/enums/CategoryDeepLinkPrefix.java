package com.ralnotec.sdk.enums;

/**
 * A category of the SDK as named by the prefix of its deep links; the partner's profile modes map
 * to the categories each of them blocks.
 */
public enum CategoryDeepLinkPrefix {
}
