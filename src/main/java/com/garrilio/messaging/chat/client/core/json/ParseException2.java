package com.garrilio.messaging.chat.client.core.json;

/**
 * A chat server answer that isn't the JSON it should be.
 */
public class ParseException2 extends Exception {

    public ParseException2(String message, Throwable cause) {
        super(message, cause);
    }
}
