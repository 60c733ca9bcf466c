// Stand-in for OkHttp 3's WebSocket (shrunk name n.i0): a wrapper of the served okhttp3.WebSocket.
package n;

public final class i0 {
    final okhttp3.WebSocket a;

    i0(okhttp3.WebSocket socket) {
        this.a = socket;
    }

    public boolean send(String text) {
        return this.a.send(text);
    }

    public boolean close(int code, String reason) {
        return this.a.close(code, reason);
    }
}
