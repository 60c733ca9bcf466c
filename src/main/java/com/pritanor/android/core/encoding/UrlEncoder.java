/*
 * Form-encodes text as UTF-8 through the shared encoder instance, so spaces become "+". Any
 * failure is logged and yields an empty string instead of an exception.
 */
package com.pritanor.android.core.encoding;

import java.net.URLEncoder;

import com.pritanor.android.logger.Logger2;

public final class UrlEncoder {

    public static final class Encoder {

        private Encoder() {
        }

        public final String encode(String text) {
            try {
                String encoded = URLEncoder.encode(text, "UTF-8");
                return encoded;
            } catch (Throwable throwable) {
                Logger2.INSTANCE.logException(throwable);
                return "";
            }
        }
    }

    public static final Encoder encoder = new Encoder();
}
