/*
 * Takes the next tag as a <param> element, decodes its text with TextCodec, reads the bytes into a
 * new DeviceRules and sets that as the scanner's post-processor.
 */
package scan.policy.xml.devicerules;

import com.peltara.scan.ConfigurableScanner;

import app.io.TextCodec;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DeviceRulesParser {

    private static final p.d.b log = p.d.c.f(DeviceRulesParser.class);

    public static void parseDeviceRules(final XmlPullParser parser, final ConfigurableScanner scanner) throws IOException,
            XmlPullParserException {
        if (parser.nextTag() == XmlPullParser.START_TAG && "param".equals(parser.getName())) {
            String paramText = parser.nextText();
            // Empty text logs an error and keeps the scanner's earlier post-processor.
            if (paramText == null || paramText.isEmpty()) {
                log.error("Null data loading device rules from policy");
                return;
            }
            byte[] rawbytes = TextCodec.decode(paramText.getBytes());
            DeviceRules deviceRules = new DeviceRules();
            // If read throws, the exception propagates before the scanner is touched.
            deviceRules.read(new ByteArrayInputStream(rawbytes));
            scanner.setPostProcessor(deviceRules);
        }
    }
}
