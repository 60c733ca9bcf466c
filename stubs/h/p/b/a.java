// Stand-in for the app's shrunk copy of the Zendesk SDK's ErrorResponse (com.zendesk.service).
package h.p.b;

public class a {
    private final String reason;

    public a(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
