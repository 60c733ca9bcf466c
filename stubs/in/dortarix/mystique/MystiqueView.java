// Stand-in for the Mystique dynamic-UI library's view (outside code, not served): a WebView placed in the
// host's container that runs the SDK's JS bundle and hands its console lines to the listener.
package in.dortarix.mystique;

import android.app.Activity;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class MystiqueView extends WebView {

    public MystiqueView(Activity activity, FrameLayout container, String baseUrl, final MystiqueListener listener) {
        super(activity);
        getSettings().setJavaScriptEnabled(true);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage message) {
                if (listener != null) {
                    listener.onLog(message.messageLevel().name(), message.message());
                }
                return true;
            }
        });
        if (container != null) {
            container.addView(this);
        }
    }

    public MystiqueView(Activity activity, FrameLayout container, String baseUrl, String config,
                        MystiqueListener listener) {
        this(activity, container, baseUrl, listener);
    }

    public void executeJs(final String js) {
        post(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(js, null);
            }
        });
    }
}
