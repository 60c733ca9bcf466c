/*
 * Outcome of a language change: the language and form from LocalizedForm plus an optional error.
 * When LanguageChangeTask builds it, the form is null whenever the error is set.
 */
package com.garrilio.chat.form;

import com.welrolix.sdkcore.utils.ErrorInfo;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageChangeResult extends LocalizedForm {
    private ErrorInfo error;

    public LanguageChangeResult(String language, BaseForm baseForm, ErrorInfo errorInfo) {
        super(language, baseForm);
        Intrinsics.checkNotNullParameter(language, "language");
        this.error = errorInfo;
    }

    public final ErrorInfo getError() {
        return this.error;
    }
}
