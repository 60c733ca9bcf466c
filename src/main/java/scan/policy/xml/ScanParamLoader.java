/*
 * Moves the parser to the next tag and, when it is a <param> element with non-empty text, decodes
 * that text with TextCodec, loads the bytes into a new BlobIndex and sets it as the scanner's
 * output context.
 */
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
public class ScanParamLoader {

    private static final p.d.b log = p.d.c.f(ScanParamLoader.class);

    /**
     * Parse the xml for <param>
     * 
     * @param parser - xml parser
     * @throws IOException
     * @throws XmlPullParserException
     */
    public static void parseParam(
            final XmlPullParser parser,
            final ConfigurableScanner scanner) throws IOException, XmlPullParserException {
        // nextTag skips whitespace to the next start or end tag; any other tag name leaves the
        // scanner unchanged.
        if (parser.nextTag() == XmlPullParser.START_TAG && parser.getName().equals("param")) {
            String paramText = parser.nextText();
            // Missing or empty text loads nothing and logs nothing.
            if (paramText != null && !paramText.isEmpty()) {
                byte[] compressedBytes = paramText.getBytes();
                byte[] decoded = TextCodec.decode(compressedBytes);
                BlobIndex blobIndex = new BlobIndex();
                blobIndex.load(new ByteArrayInputStream(decoded));
                scanner.setOutputContext(blobIndex);
            }
        }
    }
}
