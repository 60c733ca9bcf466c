/*
 * Reads an answer stream to its end into memory, decodes it as UTF-8 and returns the first JSON
 * value. JsonObject2 and ResponseArray check whether that value is the kind they need.
 */
package com.garrilio.messaging.chat.client.core.json;

import org.json.JSONException;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads one JSON value (object or array) from a chat server answer.
 */
public class StreamParser {

    private final InputStream inputStream;

    public StreamParser(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    Object parse() throws ParseException2 {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads in chunks of up to 4096 bytes until read returns -1. This method does not
            // close the stream.
            for (int n; (n = inputStream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Empty or non-JSON text makes JSONTokener throw a JSONException, which becomes a
            // ParseException2. Text after the first value is not read.
            return new JSONTokener(out.toString("UTF-8")).nextValue();
        } catch (IOException | JSONException e) {
            throw new ParseException2("unreadable answer", e);
        }
    }
}
