/*
 * Resource node for one SMS message. It wraps the message body in an SmsBuffer on the first
 * getHash call, reuses that buffer afterwards, and closes it when the node closes.
 */
package app.scan.sms;

import com.peltara.scan.ResourceNode;

public class SmsResource extends ResourceNode {

    private final SmsMessage2 message;
    private SmsBuffer buffer;

    public SmsResource(String uri, SmsMessage2 message) {
        super(uri);
        this.message = message;
    }

    @Override
    public void close() {
        if (buffer != null)
            buffer.close();
        super.close();
    }

    public SmsBuffer getHash() {
        if (buffer == null)
            buffer = new SmsBuffer(message.getBody());
        return buffer;
    }

    @Override
    public String toString() {
        return "SMS: " + message;
    }
}
