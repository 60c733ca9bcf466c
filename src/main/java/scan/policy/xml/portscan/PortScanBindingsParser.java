/*
 * Takes the next tag as a <param> element, decodes its text with TextCodec, reads it into a new
 * PortScanBindings and sets that as the scanner's result collector.
 */
package scan.policy.xml.portscan;

import com.peltara.scan.ConfigurableScanner;

import app.io.TextCodec;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PortScanBindingsParser {

    private static final p.d.b log = p.d.c.f(PortScanBindingsParser.class);

    public static void parseBindings(final XmlPullParser parser, final ConfigurableScanner scanner)
            throws IOException, XmlPullParserException {
        if (parser.nextTag() == XmlPullParser.START_TAG && "param".equals(parser.getName())) {
            String paramText = parser.nextText();
            // Empty text is skipped without logging, leaving the scanner unchanged.
            if (paramText != null && !paramText.isEmpty()) {
                byte[] rawbytes = TextCodec.decode(paramText.getBytes());
                PortScanBindings bindings = new PortScanBindings();
                // read sorts each binding into its TCP or UDP list and drops other protocols.
                bindings.read(new ByteArrayInputStream(rawbytes));
                scanner.setResultCollector(bindings);
            }
        }
    }

}
