/*
 * Pairs a form with its language; the language must be non-null while the form may be null.
 */
package com.garrilio.chat.form;

import kotlin.jvm.internal.Intrinsics;

public class LocalizedForm {
    private BaseForm form;
    private String language;

    public LocalizedForm(String language, BaseForm baseForm) {
        Intrinsics.checkNotNullParameter(language, "language");
        this.language = language;
        this.form = baseForm;
    }

    public final BaseForm getForm() {
        return this.form;
    }

    public final String getLanguage() {
        return this.language;
    }
}
