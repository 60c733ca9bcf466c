package app.sender;

import android.content.Context;

import app.sender.manifest.ManifestSenderImpl;

/**
 * Builds the ManifestSender that sends the manifest data.
 */
public class SenderFactory {
    private final Context context;

    public SenderFactory(Context context) {
        this.context = context;
    }

    /**
     * Creates an instance of ManifestSender
     *
     * @return new instance of an object that can send manifest data
     */
    public ManifestSender createSender() {
        // Each call builds a separate sender with its own Newsroom service, started on first send.
        return new ManifestSenderImpl(context);
    }

}
