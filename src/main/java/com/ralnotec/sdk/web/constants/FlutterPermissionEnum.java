/*
 * Permission kinds the web bridge selects by ordinal, so their order matters.
 */
package com.ralnotec.sdk.web.constants;

public enum FlutterPermissionEnum {
    READ_CONTACT,
    WRITE_CONTACT,
    READ_STORAGE,
    WRITE_STORAGE,
    LOCATION
}
