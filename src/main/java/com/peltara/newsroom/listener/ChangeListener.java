/*
 * Callback taking the changed scheme string; the broadcaster and dispatcher implement it.
 */
package com.peltara.newsroom.listener;

public interface ChangeListener {
    void onChange(String scheme);
}
