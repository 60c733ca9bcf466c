/*
 * Reads one param element from a policy XML stream, decodes its text with TextCodec, loads a
 * TelemetryPolicy from the bytes and hands it to the agent's setScanRecord.
 */
package app.policy.telemetry;

import com.peltara.scan.ConfigurableScanner;

import app.io.TextCodec;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TelemetryPolicyParser {
    private static final p.d.b logger = p.d.c.f(TelemetryPolicyParser.class);

    public static void parse(XmlPullParser parser, ConfigurableScanner agent) throws IOException, XmlPullParserException {
        // Only a next tag that is a param start tag is processed; otherwise the method returns
        // quietly.
        if(parser.nextTag() == XmlPullParser.START_TAG && "param".equals(parser.getName())) {
            String bytes = parser.nextText();
            // Null or empty text is logged and no policy is set on the agent.
            if (bytes == null || bytes.isEmpty()) {
                logger.error("Null data when loading telemetry policy");
                return;
            }
            byte[] data = TextCodec.decode(bytes.getBytes());
            TelemetryPolicy telemetryPolicy = new TelemetryPolicy();
            // If load throws, the exception propagates and setScanRecord is skipped.
            telemetryPolicy.load(new ByteArrayInputStream(data));
            agent.setScanRecord(telemetryPolicy);
        }
    }
}
