/*
 * Takes the next tag as a <param> element, decodes its text with TextCodec, reads it into a new
 * PortScanThresholds and sets that as the scanner's result handler.
 */
package scan.policy.xml.portscan;

import com.peltara.scan.ConfigurableScanner;

import app.io.TextCodec;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PortScanThresholdsParser {

    private static final p.d.b log = p.d.c.f(PortScanThresholdsParser.class);

    public static void parseThresholds(final XmlPullParser parser, final ConfigurableScanner scanner)
            throws IOException, XmlPullParserException {
        if (parser.nextTag() == XmlPullParser.START_TAG && "param".equals(parser.getName())) {
            String paramText = parser.nextText();
            // Empty text logs an error and returns before any decoding.
            if (paramText == null || paramText.isEmpty()) {
                log.error("Null data when loading Port Scan Thresholds");
                return;
            }

            byte[] rawbytes = TextCodec.decode(paramText.getBytes());
            PortScanThresholds thresholds = new PortScanThresholds();
            // read types each value by its position and skips those past the fourth; if it throws,
            // the scanner is left unchanged.
            thresholds.read(new ByteArrayInputStream(rawbytes));
            scanner.setResultHandler(thresholds);
        }
    }
}
