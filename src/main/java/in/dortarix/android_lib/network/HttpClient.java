/*
 * Thin HttpURLConnection wrapper. Each call opens a connection with this client's timeouts and
 * wraps it in an HttpResponse2, which reads the whole body and disconnects.
 */
package in.dortarix.android_lib.network;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpClient {

    private final int connectTimeout;
    private final int readTimeout;

    public HttpClient(int connectTimeout, int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    /**
     * Timeouts are in milliseconds. Opening does not connect yet; the connection is made on the
     * first write or when HttpResponse2 reads the status.
     */
    private HttpURLConnection open(String url, String method) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        connection.setRequestMethod(method);
        return connection;
    }

    public HttpResponse2 get(String url) throws IOException {
        return new HttpResponse2(open(url, "GET"));
    }

    public HttpResponse2 post(String url, String data) throws IOException {
        HttpURLConnection connection = open(url, "POST");
        // Output must be enabled before getOutputStream; writing the UTF-8 body then sends the
        // request.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        OutputStream out = connection.getOutputStream();
        try {
            out.write(data.getBytes("UTF-8"));
        } finally {
            out.close();
        }
        return new HttpResponse2(connection);
    }
}
