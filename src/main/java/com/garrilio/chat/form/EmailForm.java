/*
 * Email-address form built entirely from branding. Its session is a MapForm with a single
 * Email-type field keyed "email", which BaseForm then brands like any other session. Intro and
 * button text come from resolved strings.
 */
package com.garrilio.chat.form;

import android.content.Context;

import com.garrilio.cache.key.FormField;
import com.garrilio.cache.key.FormFieldType;
import com.garrilio.cache.key.MapForm;

import java.util.Map;
import java.util.Set;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EmailForm extends BaseForm {
    public static final Companion defaultInstance = new Companion(null);

    public EmailForm(Map<String, String> map, Context context) {
        // The session is built before super so BaseForm brands it. Being an Email field, it is
        // assigned api#email#error, which is already a default key.
        super(Companion.buildFromBranding(defaultInstance, map), map, context);
        Intrinsics.checkNotNullParameter(map, "brandingMap");
    }

    @Override
    public String getButtonText() {
        return getString("api#generic#ok");
    }

    @Override
    public Set<String> getDefaultKeys() {
        return SetsKt.setOf(new String[]{"api#chat#email", "api#generic#ok", "api#generic#cancel", "api#email#error"});
    }

    @Override
    public String getFormName() {
        return "EmailForm";
    }

    @Override
    public String getIntroText() {
        return getString("api#chat#email");
    }

    public static final class Companion {
        private Companion() {
        }

        private final MapForm buildFieldsFromBranding(Map<String, String> map) {
            // The third FormField argument is the branding value for api#chat#email, or null if
            // the map lacks it.
            return new MapForm(MapsKt.mapOf(TuplesKt.to("email", new FormField(FormFieldType.Email, "email", map.get("api#chat#email")))));
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Static bridge that lets the constructor build the form through the singleton before
         * super runs.
         */
        public static final MapForm buildFromBranding(Companion companion, Map map) {
            return companion.buildFieldsFromBranding(map);
        }
    }
}
