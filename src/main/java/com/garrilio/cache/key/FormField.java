package com.garrilio.cache.key;

import com.garrilio.messaging.chat.client.core.json.JsonObject2;
import com.garrilio.messaging.chat.client.core.json.ResponseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * One field of a pre-chat, post-chat or email form: its key, type, label and, for select and radio
 * fields, the options; the error key is set when the form is branded.
 */
public class FormField {

    private String key;
    private FormFieldType type;
    private String label;
    private String brandingKey;
    private String value;
    private boolean required;
    private List<ChatOption> options;
    private String errorKey;

    public FormField(FormFieldType type, String key, String label) {
        this.type = type;
        this.key = key;
        this.label = label;
    }

    public FormField(JsonObject2 json) {
        key = json.getString("Key");
        String typeName = json.getString("Type");
        type = typeName != null ? FormFieldType.getFormFieldType(typeName) : FormFieldType.Text;
        label = json.getString("Label");
        brandingKey = json.getString("BrandingKey");
        value = json.getString("Value");
        required = json.optBoolean("Required", false);
        ResponseArray optionsJson = json.getArray("Options");
        if (optionsJson != null) {
            options = new ArrayList<>();
            for (int i = 0; i < optionsJson.length(); i++) {
                options.add(new ChatOption(optionsJson.getObject(i)));
            }
        }
    }

    public String getKey() {
        return key;
    }

    public FormFieldType getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public String getBrandingKey() {
        return brandingKey;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isRequired() {
        return required;
    }

    public List<ChatOption> getOptions() {
        return options;
    }

    public String getErrorKey() {
        return errorKey;
    }

    public void setErrorKey(String errorKey) {
        this.errorKey = errorKey;
    }
}
