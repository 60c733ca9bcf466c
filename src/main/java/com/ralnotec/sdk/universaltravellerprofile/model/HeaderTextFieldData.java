/*
 * Header row model carrying fixed text and a style resource id; the constructor replaces the 0
 * default with NuGenericText, so 0 is not seen after construction.
 */
package com.ralnotec.sdk.universaltravellerprofile.model;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.universaltravellerprofile.enums.FieldType;

public class HeaderTextFieldData implements Field {
    public int styleResId = 0;
    public final String headerText;

    public HeaderTextFieldData(String headerText) {
        this.headerText = headerText;
        styleResId = R.style.NuGenericText;
    }

    @Override
    public int getFieldType() {
        return FieldType.HEADER_TEXT;
    }
}
