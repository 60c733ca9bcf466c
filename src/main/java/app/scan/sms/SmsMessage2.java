/*
 * Immutable SMS message made of body text and origin; only the body has a getter, and toString
 * shows both.
 */
package app.scan.sms;

public class SmsMessage2 {

    private final String body;
    private final String origin;

    public SmsMessage2(String txt, String origin) {
        this.body = txt;
        this.origin = origin;
    }

    public String getBody() {
        return body;
    }

    @Override
    public String toString() {
        return "Message body: " + body + ", mOrigin: " + origin;
    }

}
