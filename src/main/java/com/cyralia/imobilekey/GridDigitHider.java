/*
 * When run, it replaces the view's text with one bullet per character of the group it was built
 * with. The group is captured at construction, not read again from the page.
 */
package com.cyralia.imobilekey;

import android.text.Html;
import android.widget.TextView;

/**
 * Masks a grid group shortly after its newest digit was shown in clear.
 */
final class GridDigitHider implements Runnable {

    private final KeyboardIME ime;
    private final String group;
    private final TextView view;

    GridDigitHider(KeyboardIME ime, String group, TextView view) {
        this.ime = ime;
        this.group = group;
        this.view = view;
    }

    @Override
    public void run() {
        // Groups of any other length, including empty, leave the view untouched.
        if (group.length() == 2) {
            view.setText(Html.fromHtml("<pre>&#9679; &#9679;</pre>"));
        } else if (group.length() == 1) {
            view.setText(Html.fromHtml("&#9679;"));
        }
    }
}
