package scan.policy.xml;

import com.peltara.scan.ConfigurableScanner;

import app.io.TextCodec;
import app.scan.index.BlobIndex;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses an xml file for a binary blob or "param"(s)
 */
public class ScanParamParser {

    private static final p.d.b log = p.d.c.f(ScanParamParser.class);

    /**
     * Parse the xml for <param>
     * 
     * @param parser - xml parser
     * @param scanner - the scanner to hand the loaded index to
     * @param outputToScanResult - blob format; only formats 4 and 104 are loaded
     * @param registerWithScanner - whether the loaded index is set on the scanner
     * @throws IOException
     * @throws XmlPullParserException
     */
    public static void parseParam(
            final XmlPullParser parser,
            final ConfigurableScanner scanner,
            int outputToScanResult,
            boolean registerWithScanner) throws IOException, XmlPullParserException {
        // Only a <param> tag that comes next is read; any other tag is consumed and nothing is
        // loaded.
        if (parser.nextTag() == XmlPullParser.START_TAG && parser.getName().equals("param")) {
            String paramText = parser.nextText();
            // Empty text, or any format other than 4 or 104, leaves the scanner untouched even
            // though the text has been consumed.
            if (paramText != null && !paramText.isEmpty()
                    && (outputToScanResult == 4 || outputToScanResult == 104)) {
                // The text becomes bytes in the platform default charset before decoding.
                byte[] compressedBytes = paramText.getBytes();
                byte[] decoded = TextCodec.decode(compressedBytes);
                BlobIndex blobIndex = new BlobIndex();
                // The format number is passed on, so the index reads the decoded bytes in that
                // format.
                blobIndex.loadFormat(new ByteArrayInputStream(decoded), outputToScanResult);
                // When false the index is still built, so a failing blob still throws here.
                if (registerWithScanner) {
                    scanner.setContext(blobIndex);
                }
            }
        }
    }
}
