// Stand-in for OkHttp 3's WebSocketListener (shrunk name n.j0): the app's callbacks, handed the served
// okhttp3 web socket's events through z.w (newWebSocket).
package n;

public abstract class j0 {
    public void onOpen(i0 webSocket, e0 response) {
    }

    public void onMessage(i0 webSocket, String text) {
    }

    public void onClosing(i0 webSocket, int code, String reason) {
    }

    public void onClosed(i0 webSocket, int code, String reason) {
    }

    public void onFailure(i0 webSocket, Throwable t, e0 response) {
    }

    /** The served listener that passes each event on, with the socket wrapped as an i0. */
    okhttp3.WebSocketListener a(final i0[] holder) {
        return new okhttp3.WebSocketListener() {
            private i0 wrap(okhttp3.WebSocket socket) {
                synchronized (holder) {
                    if (holder[0] == null) holder[0] = new i0(socket);
                    return holder[0];
                }
            }

            @Override public void onOpen(okhttp3.WebSocket webSocket, okhttp3.Response response) {
                j0.this.onOpen(wrap(webSocket), new e0(response));
            }

            @Override public void onMessage(okhttp3.WebSocket webSocket, String text) {
                j0.this.onMessage(wrap(webSocket), text);
            }

            @Override public void onClosing(okhttp3.WebSocket webSocket, int code, String reason) {
                j0.this.onClosing(wrap(webSocket), code, reason);
            }

            @Override public void onClosed(okhttp3.WebSocket webSocket, int code, String reason) {
                j0.this.onClosed(wrap(webSocket), code, reason);
            }

            @Override public void onFailure(okhttp3.WebSocket webSocket, Throwable t, okhttp3.Response response) {
                j0.this.onFailure(wrap(webSocket), t, response == null ? null : new e0(response));
            }
        };
    }
}
