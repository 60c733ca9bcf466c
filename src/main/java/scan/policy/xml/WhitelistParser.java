package scan.policy.xml;

import com.peltara.scan.ConfigurableScanner;

import app.io.TextCodec;
import app.signing.SignerSet;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses an xml file for the whitelist binary blob
 */
public final class WhitelistParser {

    // logger is tagged with PolicyParser, not with this class
    private static final p.d.b log = p.d.c.f(com.peltara.policymanager.download.PolicyXmlParser.class);

    /**
     * Parse the xml for whitelist params
     * 
     * @param parser - xml parser
     * @param scanner - the scanner to configure with the whitelist
     * @throws IOException
     * @throws XmlPullParserException
     */
    public static void parseWhitelist(final XmlPullParser parser, final ConfigurableScanner scanner)
            throws IOException,
            XmlPullParserException {
        // Only a <param> tag that comes next is read; otherwise no whitelist is configured.
        if (parser.nextTag() == XmlPullParser.START_TAG && "param".equals(parser.getName())) {
            String paramText = parser.nextText();
            // Missing or empty text is logged and treated as no whitelist, not thrown to the
            // caller.
            if (paramText == null || paramText.isEmpty()) {
                log.error("Null data when loading WL");
                return;
            }

            byte[] compressedBytes = paramText.getBytes();
            byte[] rawbytes = TextCodec.decode(compressedBytes);
            SignerSet whiteList = new SignerSet();
            // The set is filled completely before being handed over, so a load failure leaves the
            // scanner's output configuration unchanged.
            whiteList.load(new ByteArrayInputStream(rawbytes));
            scanner.configureOutput(whiteList);
        }
    }
}
