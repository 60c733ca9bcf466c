/*
 * WebView subclass that can be built from XML through the (Context, AttributeSet) constructor.
 */
package com.welrolix.conversational.Components;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class NRCWebView extends WebView {
    public NRCWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }
}
