// Stand-in for the app's shrunk copy of RxBinding 2 (com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent);
// hands on to the served rxbinding 2.2.0.
package com.jakewharton.rxbinding2.d;

import android.text.Editable;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;

/** TextViewAfterTextChangeEvent (shrunk name). */
public final class c {
    private final TextViewAfterTextChangeEvent event;

    c(TextViewAfterTextChangeEvent event) { this.event = event; }

    /** view */
    public TextView d() { return event.view(); }

    /** editable */
    public Editable e() { return event.editable(); }
}
