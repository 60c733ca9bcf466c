/*
 * Builds and reads single STOMP frames as text. One of the command methods (connect, send,
 * subscribe, unsubscribe, disconnect) sets the command and puts its headers, toString writes the
 * frame, and parse fills a frame from received text. Header names are unique: putting a name again
 * replaces its value but keeps its first position.
 */
package com.garrilio.core.stomp.client.okhttp;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One STOMP 1.2 frame: a command, its headers and a body. {@link #toString()} gives the wire text
 * (command line, header lines, blank line, body, NUL) and {@link #parse(String)} reads it back.
 */
public class StompFrame {

    private String command = "";
    /**
     * A LinkedHashMap, so toString writes the headers in the order they were first put.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();
    private String body;

    public String getCommand() {
        return command;
    }

    public String command() {
        return command;
    }

    public String body() {
        return body;
    }

    /**
     * Works the same as setHeader: an existing value is replaced.
     */
    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void setHeader(String name, String value) {
        headers.put(name, value);
    }

    /** The first of the named headers that the frame has, or null. */
    public String getHeader(String... names) {
        for (String name : names) {
            String value = headers.get(name);
            if (value != null) return value;
        }
        return null;
    }

    /** The command with its headers on one line. */
    public String summary() {
        // Uses Map.toString, for example "SEND {destination=/q, content-type=text/plain}".
        return command + " " + headers;
    }

    public void connect(String destination) {
        command = "CONNECT";
        headers.put("accept-version", "1.1,1.2");
        // A host header is added only when the destination parses to a URI with a host. A null
        // destination or a bare path adds none.
        String host = destination == null ? null : Uri.parse(destination).getHost();
        if (host != null) headers.put("host", host);
    }

    public void disconnect() {
        command = "DISCONNECT";
    }

    public void send(String destination, String body) {
        setDestinationAndBody(destination, body);
    }

    public void setDestinationAndBody(String destination, String body) {
        // The command methods don't clear headers, so a reused frame keeps the headers it already
        // had.
        command = "SEND";
        if (destination != null) headers.put("destination", destination);
        headers.put("content-type", "text/plain");
        this.body = body;
    }

    public void subscribe(String destination, String id) {
        command = "SUBSCRIBE";
        headers.put("destination", destination);
        headers.put("id", id);
        headers.put("ack", "auto");
    }

    public void unsubscribe(String destination, String id) {
        command = "UNSUBSCRIBE";
        headers.put("destination", destination);
        headers.put("id", id);
    }

    /** Reads a frame's wire text; a heart-beat (blank text) leaves the frame empty. */
    public void parse(String text) {
        // The text is cut at the first NUL; without one, the whole text is the frame.
        int end = text.indexOf('\0');
        String frame = end >= 0 ? text.substring(0, end) : text;
        int bodyStart = frame.indexOf("\n\n");
        String head = bodyStart >= 0 ? frame.substring(0, bodyStart) : frame;
        // The body is everything after the first blank line. It is null when there is none, as in
        // "CONNECTED\nversion:1.2".
        body = bodyStart >= 0 ? frame.substring(bodyStart + 2) : null;
        // Dropping CR lets CRLF line ends read the same as LF.
        String[] lines = head.replace("\r", "").split("\n");
        int first = 0;
        while (first < lines.length && lines[first].isEmpty()) first++;
        // Leading empty lines, such as heart-beat line ends, are skipped. A head that is all empty
        // leaves the command "".
        command = first < lines.length ? lines[first] : "";
        for (int i = first + 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            // Lines without a colon, or with an empty name, are skipped. For a repeated header the
            // first value wins, and headers already on the frame are kept.
            if (colon > 0 && !headers.containsKey(lines[i].substring(0, colon))) {
                headers.put(lines[i].substring(0, colon), lines[i].substring(colon + 1));
            }
        }
    }

    @Override
    public String toString() {
        // Example: send("/q", "hi") writes
        // "SEND\ndestination:/q\ncontent-type:text/plain\n\nhi\0".
        StringBuilder sb = new StringBuilder(command).append('\n');
        for (Map.Entry<String, String> header : headers.entrySet()) {
            sb.append(header.getKey()).append(':').append(header.getValue()).append('\n');
        }
        sb.append('\n');
        // A null body writes nothing between the blank line and the NUL.
        if (body != null) sb.append(body);
        return sb.append('\0').toString();
    }
}
