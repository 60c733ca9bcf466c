/*
 * Form shown before a chat starts. It provides pre-chat intro and start text, required-field
 * messages and department availability strings, and leaves branding of its session to BaseForm.
 */
package com.garrilio.chat.form;

import android.content.Context;

import com.garrilio.cache.key.Form;

import java.util.Map;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PreChatForm extends BaseForm {
    public PreChatForm(Form form, Map<String, String> map, Context context) {
        super(form, map, context);
        Intrinsics.checkNotNullParameter(map, "brandingMap");
    }

    @Override
    public String getButtonText() {
        return getString("api#prechat#start");
    }

    @Override
    public Set<String> getDefaultKeys() {
        // All three error keys applyBranding can assign are defaults here, so they are resolved
        // whatever field types the session has.
        return SetsKt.setOf(new String[]{"api#prechat#intro", "api#prechat#start", "api#prechat#required", "api#chat#required_error", "api#department#available", "api#department#unavailable", "api#email#error", "api#phone#error", "api#input#error"});
    }

    @Override
    public String getFormName() {
        return "PreChatForm";
    }

    @Override
    public String getIntroText() {
        return getString("api#prechat#intro");
    }
}
