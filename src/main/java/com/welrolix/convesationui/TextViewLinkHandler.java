/*
 * Turns a finger lift on a TextView into a callback carrying the URL of the link under the touch.
 * All other touch actions go to the standard link movement behaviour.
 */
package com.welrolix.convesationui;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/** Link movement method that delegates URL clicks to {@link #onLinkClick(String)}. */
public abstract class TextViewLinkHandler extends LinkMovementMethod {

    public abstract void onLinkClick(String url);

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_UP) return super.onTouchEvent(widget,buffer,event);

        int x = (int)event.getX();
        int y = (int)event.getY();

        // Converts the touch point from view coordinates to layout coordinates by removing padding
        // and adding the scroll offset, so it matches text positions even when the text is
        // scrolled.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        // Only spans covering that character offset are found, and only the first one is reported.
        URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);
        if (link.length != 0) onLinkClick(link[0].getURL());
        // Returns true for every finger lift, link or not, so the base class never handles the
        // lift.
        return true;
    }
}
