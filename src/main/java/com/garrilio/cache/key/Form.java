/*
 * Holds form field definitions keyed by field key, taken either from a supplied map or from a JSON
 * "Fields" array, and lets callers look up, list and add fields. The map may be null, and then
 * lookups return null, listing gives an empty list and additions are dropped. Subclasses supply a
 * key prefix through getKeyPrefix.
 */
package com.garrilio.cache.key;

import com.garrilio.messaging.chat.client.core.json.JsonObject2;
import com.garrilio.messaging.chat.client.core.json.ResponseArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The base form definition used by forms shown before or after chat.
 *
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class Form {

    /**
     * form fields by key
     */
    private Map<String,  FormField> fields;

    public Form (Map< String,  FormField> fields) {
        this.fields = fields;
    }

    /**
     * Gets a specific Form field by key
     * @param key contains key of form field definition
     * @return the FormField definition
     */
    public final FormField getField(String key) {
        return fields != null ? fields.get(key) : null;
    }

    public final List<FormField> getFields() {
        if (null != fields) {
            Collection<FormField> formFields = fields.values();
            if (null != formFields)
                return kotlin.b0.p.y0(formFields);
        }

        // A new empty list is returned on each call when there is no map.
        return new ArrayList<>();
    }

    public final void addField(FormField formField) {
        if (fields != null) {
            String key = formField.getKey();
            // A field whose key already exists replaces the earlier one.
            fields.put(key, formField);
        }
    }

    protected Form(JsonObject2 json) {
        // Starts with no map, so JSON without a "Fields" array leaves fields null.
        this((Map<String, FormField>) null);

        ResponseArray fields = json.getArray("Fields");
        if (null != fields) {
            // LinkedHashMap keeps the JSON array order; a repeated key keeps its first position
            // but holds the later field.
            this.fields = new LinkedHashMap<>();
            for (int i = 0, count = fields.length(); i < count; i++) {
                FormField field = new FormField(fields.getObject(i));
                if (this.fields != null) {
                    String key = field.getKey();
                    this.fields.put(key, field);
                }
            }
        }
    }

    public Form() {
        this((Map<String, FormField>) null);
    }

    // The base form has no prefix; the pre-chat and post-chat forms override this.
    public String getKeyPrefix() {
        return null;
    }
}
