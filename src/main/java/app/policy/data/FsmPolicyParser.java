/*
 * Reads one param element from a policy XML stream, decodes its text with TextCodec, loads a
 * FileList from the bytes and passes it to the agent's setContentAnalyzer.
 */
package app.policy.data;

import com.peltara.scan.ConfigurableScanner;

import app.io.TextCodec;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FsmPolicyParser {
    private static final p.d.b logger = p.d.c.f(FsmPolicyParser.class);

    public static void parse(XmlPullParser parser, ConfigurableScanner agent) throws IOException, XmlPullParserException {
        // Only a param start tag as the next tag is handled; anything else returns without change.
        if(parser.nextTag() == XmlPullParser.START_TAG && "param".equals(parser.getName())) {
            String bytes = parser.nextText();
            // Missing or empty text is logged and no list is set on the agent.
            if (bytes == null || bytes.isEmpty()) {
                logger.error("Null data when loading FSM");
                return;
            }
            byte[] data = TextCodec.decode(bytes.getBytes());
            FileList fileList = new FileList();
            // A load failure propagates, so the agent never receives a partly read list.
            fileList.load(new ByteArrayInputStream(data));
            agent.setContentAnalyzer(fileList);
        }
    }
}
