package com.garrilio.cache.key;

import com.garrilio.messaging.chat.client.core.json.JsonObject2;

/**
 * A chat option as defined in the chat settings
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class ChatOption {
    private String name;
    private String value;
    private boolean isDefault;
    private String nameBrandingKey;
    private boolean available;
    private String availableLabel;

    // Builds an option from one settings entry. Only the two boolean flags have defaults here.
    protected ChatOption(JsonObject2 chatOptionJSON) {
        name = chatOptionJSON.getString("Name");
        value = chatOptionJSON.getString("Value");
        // A missing Default reads as false, so the option is not the default unless the JSON marks
        // it.
        isDefault = chatOptionJSON.optBoolean("Default", false);
        nameBrandingKey = chatOptionJSON.getString("NameBrandingKey");
        // A missing Available reads as true. Only an explicit false makes the option unavailable,
        // so isAvailable reports false.
        available = chatOptionJSON.optBoolean("Available", true);
        // The label is read separately from the flag and is not checked against it.
        availableLabel = chatOptionJSON.getString("AvailableLabel");
    }

    /**
     * Name of the option
     * @return name of the option
     */
    public String getName() {
        return name;
    }

    /**
     * The value of the option
     * @return  value of option
     */
    public String getValue() {
        return value;
    }

    /**
     * Whether the option is the default
     * @return true if the option is the default. False otherwise
     */
    public boolean isDefault() {
        return isDefault;
    }

    /**
     * Gets the key of the name branding for this option
     * @return nameBrandingKey key used for branding the name
     */
    public String getNameBrandingKey() {
        return nameBrandingKey;
    }

    /**
     * Indication of if the option is available
     * @return true if the option is available, false otherwise
     */
    public boolean isAvailable() {
        return available;
    }

    /**
     * Gets the label to explain the options availability
     * @return String containing the label to explain the option
     */
    public String getAvailableLabel() {
        return availableLabel;
    }
}
