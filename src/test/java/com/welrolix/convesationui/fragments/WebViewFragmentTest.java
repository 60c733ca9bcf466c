/*
 * Checks WebViewFragment, which loads a form URL into a WebView and reports through a
 * WebFormListener. open() sets the listener and adds the fragment synchronously. A given URL is
 * expected to reach the WebView with no error reported. A null URL is expected to produce a
 * "form_load_error" ErrorInfo and a dismissal while the fragment is being created.
 */
package com.welrolix.convesationui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.welrolix.convesationui.R;
import com.welrolix.sdkcore.utils.ErrorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest {

    /**
     * Slot 0 becomes "dismissed" when onDismiss runs, and slot 1 holds the reported ErrorInfo.
     */
    private final Object[] result = new Object[2];

    private final WebViewFragment.WebFormListener listener = new WebViewFragment.WebFormListener() {
        @Override public void onDismiss(String formData) { result[0] = "dismissed"; }
        @Override public void onError(ErrorInfo error) { result[1] = error; }
    };

    private WebViewFragment open(WebViewFragment fragment) {
        // The listener must be set before the commit, because the missing-URL case reports during
        // commitNow.
        fragment.setListener(listener);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void loadsTheFormUrl() {
        // as BotChatUIHandler opens a channel's form
        WebViewFragment fragment = open(WebViewFragment.newInstance("http://127.0.0.1:8080/form?channel=email"));
        WebView web = fragment.requireView().findViewById(R.id.webContentView);
        assertNotNull(fragment.requireView().findViewById(R.id.webLoadingView));
        // Robolectric's WebView shadow only records the URL, so no request is made to the address
        // in it.
        assertEquals("http://127.0.0.1:8080/form?channel=email", shadowOf(web).getLastLoadedUrl());
        assertEquals(null, result[1]);
    }

    @Test
    public void missingUrlReportsAndDismisses() {
        // Both reports arrive during open(), so the test checks them right away with no waiting.
        open(WebViewFragment.newInstance(null));
        assertEquals("form_load_error", ((ErrorInfo) result[1]).getErrorCode());
        assertEquals("missing_params_error", ((ErrorInfo) result[1]).getDescription());
        assertEquals("dismissed", result[0]);
    }
}
