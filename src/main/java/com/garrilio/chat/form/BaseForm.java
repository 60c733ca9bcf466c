/*
 * Holds a chat form session together with the localized strings it shows. When there is a session,
 * the constructor runs applyBranding, and rebrand runs it again later. applyBranding walks the
 * session's fields and their options and collects each non-blank branding key plus a per-type
 * error key. It adds them to a lazily created key set seeded by the subclass's getDefaultKeys,
 * then resolves the whole set in one StringResolver call. getString reads the resulting map and
 * falls back to the key itself; subclasses supply default keys, a form name and optional intro and
 * button text.
 */
package com.garrilio.chat.form;

import android.content.Context;

import com.garrilio.cache.key.ChatOption;
import com.garrilio.cache.key.Form;
import com.garrilio.cache.key.FormField;
import com.garrilio.cache.key.FormFieldType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class BaseForm {
    /**
     * Replaced as a whole on each applyBranding; it stays empty when the session is null, so
     * getString then returns raw keys.
     */
    private Map<String, String> brandedStrings;
    private final Context context;
    private final Form session;
    /**
     * Kotlin lazy with an explicit lock: the new LinkedHashSet passed below is only the lock
     * object, and the value is whatever getDefaultKeys returns on first access. applyBranding and
     * rebrand add to and clear that same set, so it has to be mutable.
     */
    private final Lazy stringKeySet;

    public BaseForm(Form form, Map<String, String> map, Context context) {
        Intrinsics.checkNotNullParameter(map, "brandingMap");
        this.session = form;
        this.context = context;
        this.brandedStrings = MapsKt.emptyMap();
        // getDefaultKeys is called through this provider. When a session is given, the first
        // access happens inside this constructor, before subclass fields are set, so overrides
        // must not depend on subclass state.
        final class KeySetProvider extends Lambda<Set<String>> implements Function0<Set<String>> {
            @Override
            public final Set<String> invoke() {
                return BaseForm.this.getDefaultKeys();
            }

            KeySetProvider() {
                super(0);
            }
        }
        this.stringKeySet = LazyKt.lazy(new LinkedHashSet(), new KeySetProvider());
        // With no session, no keys are resolved and brandedStrings stays empty.
        if (form != null) {
            applyBranding(map);
        }
    }

    /**
     * Adds keys to the existing set rather than rebuilding it, so keys from earlier calls remain
     * unless rebrand cleared them first.
     */
    protected final void applyBranding(Map<String, String> map) {
        Intrinsics.checkNotNullParameter(map, "brandingMap");
        Iterable<FormField> fields = getFields();
        if (fields != null) {
            for (FormField formField : fields) {
                NonBlankSetsKt.addIfNotBlank(getStringKeySet(), formField.getBrandingKey());
                Iterable<ChatOption> options = formField.getOptions();
                if (options != null) {
                    for (ChatOption chatOption : options) {
                        Set<String> keySet = getStringKeySet();
                        Intrinsics.checkNotNullExpressionValue(chatOption, "opt");
                        NonBlankSetsKt.addIfNotBlank(keySet, chatOption.getNameBrandingKey());
                    }
                }
                // Email fields get api#email#error, Phone fields api#phone#error, and any other
                // type, including a null type, gets api#input#error.
                FormFieldType type = formField.getType();
                String errorKey;
                if (type != null) {
                    switch (type) {
                        case Email:
                            errorKey = "api#email#error";
                            break;
                        case Phone:
                            errorKey = "api#phone#error";
                            break;
                        default:
                            errorKey = "api#input#error";
                            break;
                    }
                } else {
                    errorKey = "api#input#error";
                }
                // The key is stored on the field and also added to the set, so its text is
                // resolved with the rest.
                formField.setErrorKey(errorKey);
                NonBlankSetsKt.addIfNotBlank(getStringKeySet(), formField.getErrorKey());
            }
        }
        // One lookup for every collected key; branding entries win over resource strings inside
        // StringResolver.
        this.brandedStrings = StringResolver.instance.resolveStrings(getStringKeySet(), map, this.context);
    }

    public String getButtonText() {
        return "";
    }

    public abstract Set<String> getDefaultKeys();

    public final List<FormField> getFields() {
        Form form = this.session;
        if (form != null) {
            return form.getFields();
        }
        return null;
    }

    public abstract String getFormName();

    public String getIntroText() {
        return "";
    }

    public final Form getSession() {
        return this.session;
    }

    public final Map<String, String> getBrandedStrings() {
        return this.brandedStrings;
    }

    /**
     * If nothing was resolved for id, the id itself is returned, e.g.
     * getString("api#prechat#start") yields "api#prechat#start".
     */
    public final String getString(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        String branded = this.brandedStrings.get(id);
        if (branded != null) {
            return branded;
        }
        String message = "BR>BR>BR> branding string is not available for " + id;
        return id;
    }

    public final Set<String> getStringKeySet() {
        return (Set) this.stringKeySet.getValue();
    }

    /**
     * Each resolved entry becomes one "[key:…, string:…]" line between two rule lines; a limit of
     * -1 means joinToString never truncates.
     */
    public final String toDebugString() {
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        sb.append("############################################");
        sb.append("\n");
        sb.append(">>> Form strings: <<<");
        sb.append("\n\n");
        Map<String, String> map = this.brandedStrings;
        Collection arrayList = new ArrayList(map.size());
        for (Map.Entry next : map.entrySet()) {
            arrayList.add("[key:" + ((String) next.getKey()) + ", string:" + ((String) next.getValue()) + "]");
        }
        sb.append(CollectionsKt.joinToString(arrayList, "\n", "", "", -1, "...", null));
        sb.append("\n\n");
        sb.append("############################################");
        sb.append("\n");
        getFormName();
        sb.toString();
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
        return result;
    }

    /**
     * Reseeding with fresh defaults drops keys from fields or options that are gone, then resolves
     * everything against the new map; returns this for chaining.
     */
    public final BaseForm rebrand(Map<String, String> map) {
        Intrinsics.checkNotNullParameter(map, "brandings");
        getStringKeySet().clear();
        getStringKeySet().addAll(getDefaultKeys());
        applyBranding(map);
        return this;
    }

    /**
     * Does nothing without a session, and it does not resolve strings: the new field's keys stay
     * unresolved until rebrand runs.
     */
    public final void addField(FormField formField) {
        Intrinsics.checkNotNullParameter(formField, "field");
        Form form = this.session;
        if (form != null) {
            form.addField(formField);
        }
    }
}
