/*
 * Produces an XmlPullParser over a network security config held in memory, which TrustKit reads as
 * its pinning policy. The XML text is built once, when the class is initialized. It pins the gRPC
 * server host and its subdomains, forbids cleartext traffic, and takes its pin set from
 * buildPinSet. That initialization calls NucleiApplication, so the application must already have
 * its host and partner keys when getInstance is first called, and later changes to them are not
 * picked up. Each getInstance call returns a new parser over the same text.
 */
package com.ralnotec.sdk.trustkit;

import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class SecurityConfigXmlParser {

    private static final String logTag = "SecurityConfigXmlParser";
    /**
     * Slashes are removed from the host so it reads as a bare domain, e.g. "api.example.com/"
     * becomes "api.example.com".
     */
    private static final String networkSecurityConfig =
            "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                    "<network-security-config>\n" +
                    "    <domain-config\n" +
                    "        cleartextTrafficPermitted=\"false\"\n" +
                    "        enforcePinning=\"true\">\n" +
                    "        <domain includeSubdomains=\"true\">" +
                    NucleiApplication.getInstance().getGrpcServerHost().replace("/", "") + "</domain>\n" +
                    "        <pin-set>\n" +
                    buildPinSet() +
                    "        </pin-set>\n" +
                    "        <trustkit-config enforcePinning=\"true\"></trustkit-config>\n" +
                    "    </domain-config>\n" +
                    "\n" +
                    "    <debug-overrides enforcePinning=\"true\">\n" +
                    "        <trust-anchors>\n" +
                    "            <certificates\n" +
                    "                overridePins=\"false\"\n" +
                    "                src=\"system\" />\n" +
                    "        </trust-anchors>\n" +
                    "    </debug-overrides>\n" +
                    "\n" +
                    "</network-security-config>";

    // Uses the partner's public keys as pins, falling back to the built-in pins when none are set
    private static String buildPinSet() {
        // A null or empty key list selects the three fixed pins. Otherwise every partner key
        // becomes one SHA-256 pin, and the fixed pins are not included.
        if (BasicUtils.isNullOrEmpty(NucleiApplication.getInstance().getProviderComponent().getBaseAppProvider().getPartnerPublicKeys())) {
            Logger.log(logTag, "Partner public keys not set, using default Nuclei pins");
            return "            <pin digest=\"SHA-256\">vmMw7mo6T0r58ac4JeTPrHjHT3tnhVGAoSm1DDtW3fQ=</pin>\n" +
                    "            <pin digest=\"SHA-256\">8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=</pin>\n" +
                    "            <pin digest=\"SHA-256\">Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=</pin>\n";
        }
        StringBuilder sb = new StringBuilder();
        // Keys are inserted as they are, with no escaping or checks, so each one must already be a
        // base64 SHA-256 digest.
        for (String publicKey : NucleiApplication.getInstance().getProviderComponent().getBaseAppProvider().getPartnerPublicKeys()) {
            sb.append("<pin digest=\"SHA-256\">")
                    .append(publicKey)
                    .append("</pin>\n");
        }
        return sb.toString();
    }

    public static XmlPullParser getInstance() {
        SecurityConfigXmlParser securityConfigXmlParser = new SecurityConfigXmlParser();
        return securityConfigXmlParser.createParser(networkSecurityConfig);
    }

    /**
     * On an encoding or parser-factory error the exception is logged and null is returned instead
     * of thrown.
     */
    private XmlPullParser createParser(String configXml) {
        XmlPullParser parser = null;
        try {
            InputStream stream = new ByteArrayInputStream(configXml.getBytes("UTF-8"));
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            parser = factory.newPullParser();
            parser.setInput(new InputStreamReader(stream));
        } catch (UnsupportedEncodingException | XmlPullParserException e) {
            Logger.logException(getClass().getSimpleName(), e);
        }
        return parser;
    }
}
