/*
 * Callback notified with the text of each sent or received message.
 */
package com.garrilio.cache.key;

public interface TextListener {
    void onTextSent(String text);
    void onTextReceived(String text);
}
