/*
 * One HTTP response read fully into memory: status, headers and body bytes.
 */
package in.dortarix.android_lib.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public class HttpResponse2 {

    public final int statusCode;
    public final byte[] body;
    public final Map<String, List<String>> headers;

    public HttpResponse2(int statusCode, byte[] body, Map<String, List<String>> headers) {
        this.statusCode = statusCode;
        this.body = body;
        this.headers = headers;
    }

    public HttpResponse2(HttpURLConnection connection) throws IOException {
        this.statusCode = connection.getResponseCode();
        this.headers = connection.getHeaderFields();
        // From 400 up the body comes from the error stream, which may be null and then gives an
        // empty body.
        InputStream in = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            try {
                byte[] buffer = new byte[4096];
                // Copies in 4096-byte chunks until the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
        }
        this.body = out.toByteArray();
        // Disconnects once everything is read, so the object keeps no open connection.
        connection.disconnect();
    }
}
