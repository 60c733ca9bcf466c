/*
 * Serializable contract for form field models: each reports a FieldType code, and
 * DEFAULT_MAX_CHAR_LIMIT is the base text length.
 */
package com.ralnotec.sdk.universaltravellerprofile.model;

import com.ralnotec.sdk.universaltravellerprofile.enums.FieldType;

import java.io.Serializable;

public interface Field extends Serializable {
    int DEFAULT_MAX_CHAR_LIMIT = 80;
    @FieldType
    int getFieldType();
}
