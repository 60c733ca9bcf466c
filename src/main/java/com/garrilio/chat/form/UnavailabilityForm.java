/*
 * Form shown when chat is unavailable. It keeps the ChatErrorType that caused it and resolves the
 * intro, close button, email placeholder, required-field and error strings.
 */
package com.garrilio.chat.form;

import android.content.Context;

import com.garrilio.chat2.ChatErrorType;
import com.garrilio.cache.key.Form;

import java.util.Map;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UnavailabilityForm extends BaseForm {
    private final ChatErrorType reason;

    public UnavailabilityForm(ChatErrorType chatErrorType, Form form, Map<String, String> map, Context context) {
        super(form, map, context);
        Intrinsics.checkNotNullParameter(map, "brandingMap");
        // The reason is not null-checked and may be null.
        this.reason = chatErrorType;
    }

    @Override
    public String getButtonText() {
        return getString("api#chat#close");
    }

    @Override
    public Set<String> getDefaultKeys() {
        // Like the pre-chat form, it lists every error key applyBranding can assign to a field.
        return SetsKt.setOf(new String[]{"api#unavailable#intro", "api#chat#close", "api#email_unavailable#placeholder", "api#prechat#required", "api#chat#required_error", "api#unavailable#emailed", "api#email#error", "api#input#error", "api#phone#error"});
    }

    @Override
    public String getFormName() {
        return "UnavailabilityForm";
    }

    @Override
    public String getIntroText() {
        return getString("api#unavailable#intro");
    }

    public final ChatErrorType getReason() {
        return this.reason;
    }
}
