/*
 * Result type for a form: holds a fixed form type string and stores the form's contents as the
 * String data of BaseResult, which getFormData casts back and setFormData writes.
 */
package com.garrilio.chat2;

import com.welrolix.sdkcore.utils.BaseResult;
import com.welrolix.sdkcore.utils.ErrorInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FormRequest extends BaseResult<String> {
    @NotNull
    private final String formType;

    @NotNull
    public final String getFormType() {
        return this.formType;
    }

    @Nullable
    public final String getFormData() {
        return (String) this.getData();
    }

    public final void setFormData(@Nullable String formData) {
        this.setData(formData);
    }

    public FormRequest(@NotNull String formType, @Nullable ErrorInfo error) {
        super(null, error);
        this.formType = formType;
    }
}
