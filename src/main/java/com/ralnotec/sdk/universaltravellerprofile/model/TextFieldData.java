/*
 * Base for text field models: a final validator, the current text, a hint and maxChars defaulting
 * to 80. Subclass constructors set the text, hint and limit after the validator is stored.
 */
package com.ralnotec.sdk.universaltravellerprofile.model;

import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.universaltravellerprofile.validator.BaseValidator;

public abstract class TextFieldData implements Field {
    public final BaseValidator validator;
    public String text;
    public int maxChars = Field.DEFAULT_MAX_CHAR_LIMIT;
    public String hint;

    /**
     * Needs the application-wide context to be ready, since subclass constructors call this to
     * load hints.
     */
    public String getString(int resId) {
        return NucleiApplication.getInstanceContext().getString(resId);
    }

    private TextFieldData() {
        this(null);
    }

    public TextFieldData(BaseValidator validator) {
        this.validator = validator;
    }
}
