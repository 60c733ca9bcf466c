/*
 * BaseResult carrying an EmailForm, an ErrorInfo, or neither.
 */
package com.garrilio.chat.form;

import com.welrolix.sdkcore.utils.BaseResult;
import com.welrolix.sdkcore.utils.ErrorInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EmailFormLoader extends BaseResult<EmailForm> {
    /**
     * Bit 1 of mask drops the form and bit 2 drops the error; the no-argument constructor passes
     * 3, so both are null.
     */
    public EmailFormLoader(EmailForm emailForm, ErrorInfo errorInfo, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : emailForm, (mask & 2) != 0 ? null : errorInfo);
    }

    public EmailFormLoader(EmailForm emailForm, ErrorInfo errorInfo) {
        super(emailForm, errorInfo);
    }

    public EmailFormLoader() {
        this(null, null, 3, null);
    }
}
