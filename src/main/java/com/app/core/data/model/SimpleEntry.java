/*
 * Stores wrappedContentResId as the base card state; contactIdRes is never stored.
 */
package com.app.core.data.model;

public final class SimpleEntry extends BaseEntry {
    public SimpleEntry(int contactIdRes, int wrappedContentResId) {
        super(wrappedContentResId);
    }
}
