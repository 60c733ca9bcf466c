package com.welrolix.nanoclient.Channeling;

import java.util.HashMap;

/**
 * A channel the user can be handed on to (contact form, phone number, chat, a custom url), read
 * from the channel's dictionary; the subclasses read their own fields and set their own type.
 */
public class NRChanneling {

    public enum NRChannelingType {
        ContactForm, PhoneNumber, ChatForm, OpenCustomURL
    }

    private final HashMap<String, Object> dict;
    private String buttonText;
    protected NRChannelingType type;

    public NRChanneling(HashMap<String, Object> dict) {
        this.dict = dict;
        buttonText = (String) value("buttonText");
        // Channel ids as the bot sends them: 1 ticket (contact form), 3 chat, 4 url, 5 phone number.
        Object channel = value("channel");
        if (channel != null) {
            switch (String.valueOf(channel)) {
                case "1": type = NRChannelingType.ContactForm; break;
                case "3": type = NRChannelingType.ChatForm; break;
                case "4": type = NRChannelingType.OpenCustomURL; break;
                case "5": type = NRChannelingType.PhoneNumber; break;
            }
        }
    }

    protected Object value(String key) {
        return dict != null ? dict.get(key) : null;
    }

    public String getButtonText() {
        return buttonText;
    }

    public NRChannelingType getType() {
        return type;
    }
}
