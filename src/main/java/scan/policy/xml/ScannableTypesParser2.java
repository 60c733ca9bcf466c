/*
 * Collects media types from the <type> children of a scannable_types element into the caller's
 * list, stopping at the closing scannable_types tag or at the end of the document.
 */
package scan.policy.xml;

import java.io.IOException;
import java.util.List;

import org.apache.tika.mime.MediaType;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ScannableTypesParser2 {

    private static final p.d.b log = p.d.c.f(ScannableTypesParser2.class);

    public static void parseScannableTypes(final XmlPullParser parser, List<MediaType> scannableTypes)
            throws IOException, XmlPullParserException {
        int eventType;
        do {
            // next reports every event, including text, so anything but a start or end tag falls
            // through the switch.
            eventType = parser.next();
            // fail gracefully on unknown tags
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    if (parser.getName().equals("type")) {
                        // nextText leaves the parser on </type>, so the loop never sees that end
                        // tag.
                        String typeString = parser.nextText();
                        MediaType type = MediaType.parse(typeString);
                        if (type != null) {
                            // The list is only appended to, never cleared, so duplicate types are
                            // kept.
                            scannableTypes.add(type);
                        }
                        else {
                            log.error("Unparsable scannable type: " + typeString);
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (parser.getName().equals("scannable_types")) {
                        return;
                    }
            }
        } while (eventType != XmlPullParser.END_DOCUMENT);
    }

}
