/*
 * Fallback lookup in Android string resources. An id such as api#chat#close becomes the resource
 * name api_chat_close, which is looked up as a string resource in the context's package.
 */
package com.garrilio.chat.form;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

final class ResourceStringLookup extends Lambda<String> implements Function1<String, String> {
    final Context context;

    @Override
    public final String invoke(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // The final false means the match is case-sensitive; every '#' is replaced.
        String resourceName = StringsKt.replace(id, '#', '_', false);
        try {
            Context context = this.context;
            // With a null context the converted name itself is returned, e.g. "api_chat_close".
            if (context != null) {
                String string = context.getString(context.getResources().getIdentifier(resourceName, "string", this.context.getPackageName()));
                if (string != null) {
                    resourceName = string;
                }
            }
            return resourceName;
        } catch (Exception unused) {
            String message = "Missing string resource for " + id;
            return "";
        }
    }

    ResourceStringLookup(Context context) {
        super(1);
        this.context = context;
    }
}
