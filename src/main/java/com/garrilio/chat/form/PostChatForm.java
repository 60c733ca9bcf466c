/*
 * Form shown after a chat ends. It keeps the EndedReason and resolves post-chat, transcript-email,
 * field-error and nps placeholder strings through BaseForm.
 */
package com.garrilio.chat.form;

import android.content.Context;

import com.garrilio.cache.key.EndedReason;
import com.garrilio.cache.key.Form;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PostChatForm extends BaseForm {
    private final EndedReason endedReason;

    /**
     * Bits 2, 4 and 8 of mask default the form to null, the map to a new empty LinkedHashMap and
     * the context to null; endedReason has no default.
     */
    public PostChatForm(EndedReason endedReason, Form form, Map map, Context context, int mask, DefaultConstructorMarker marker) {
        this(endedReason, (mask & 2) != 0 ? null : form, (mask & 4) != 0 ? new LinkedHashMap() : map, (mask & 8) != 0 ? null : context);
    }

    public PostChatForm(EndedReason endedReason) {
        // Without a session no branding is applied, so getButtonText returns the raw key
        // "api#postchat#done".
        this(endedReason, null, new LinkedHashMap(), null);
    }

    public PostChatForm(EndedReason endedReason, Form form, Map<String, String> map, Context context) {
        super(form, map, context);
        // Runs after super has already applied branding; super has checked the map as well.
        Intrinsics.checkNotNullParameter(endedReason, "endedReason");
        Intrinsics.checkNotNullParameter(map, "brandingMap");
        this.endedReason = endedReason;
    }

    @Override
    public String getButtonText() {
        return getString("api#postchat#done");
    }

    @Override
    public Set<String> getDefaultKeys() {
        // Includes the input and phone error keys that applyBranding can assign to fields.
        return SetsKt.setOf(new String[]{"api#postchat#intro", "api#postchat#done", "api#postchat#emailed", "api#email#invalid", "api#input#error", "api#phone#error", "api#chat#email_transcript", "api#email_transcript#placeholder", "api#chat#email", "api#email#transcript", "api#nps_not_likely#placeholder", "api#nps_likely#placeholder", "api#nps#placeholder"});
    }

    @Override
    public String getFormName() {
        return "PostChatForm";
    }

    @Override
    public String getIntroText() {
        return getString("api#postchat#intro");
    }

    public final EndedReason getEndedReason() {
        return this.endedReason;
    }
}
