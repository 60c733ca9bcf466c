/*
 * Holds one chat line: its text, its display time, and whether it is drawn on the left side.
 */
package com.velviria.icici.bank.imobile.Chat;

public class ChatMessage {
    public boolean left;
    public String message;
    public String msgTime;

    public ChatMessage(boolean left, String message, String msgTime) {
        super();
        this.left = left;
        this.message = message;
        this.msgTime = msgTime;
    }
}
