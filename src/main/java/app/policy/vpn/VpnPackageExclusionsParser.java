package app.policy.vpn;

import com.peltara.scan.ConfigurableScanner;

import app.io.TextCodec;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parse the vpn package exclusions from a policy parameter
 */
public class VpnPackageExclusionsParser {
    private static final p.d.b logger = p.d.c.f(VpnPackageExclusionsParser.class);

    /**
     * Acts only when the next tag is a param start tag. Its text is decoded, loaded as exclusions
     * and passed to agent.configureStats.
     */
    public static void parse(XmlPullParser parser, ConfigurableScanner agent) throws IOException, XmlPullParserException {
        if(parser.nextTag() == XmlPullParser.START_TAG && "param".equals(parser.getName())) {
            String bytes = parser.nextText();
            // Missing or empty text is logged and nothing is configured.
            if (bytes == null || bytes.isEmpty()) {
                logger.error("Null data when loading vpn package exclusions");
                return;
            }
            // getBytes() encodes with the platform default charset before decoding.
            byte[] data = TextCodec.decode(bytes.getBytes());
            VpnPackageExclusions vpnPackageExclusions = new VpnPackageExclusions();
            vpnPackageExclusions.load(new ByteArrayInputStream(data));
            agent.configureStats(vpnPackageExclusions);
        }
    }
}
