/*
 * Streams the decompressed policy XML with a pull parser and hands each recognised section tag to
 * its own parser. Those parsers fill the given handler and assessment store, and the same handler
 * is returned. The policy tag's version is validated and its timestamp stored through setLimit.
 * The knowledgebase parser receives that value, so the policy tag must come first or the
 * knowledgebase gets whatever limit the handler already held. Unrecognised tags are skipped, and
 * any parser exception propagates to the caller.
 */
package com.peltara.policymanager.download;

import com.peltara.scan.ConfigurableScanner;

import threat.model.AssessmentStore;
import scan.policy.xml.FiletypesParser;
import scan.policy.xml.HeuristicGroupParser;
import scan.policy.xml.KnowledgebaseParser;
import scan.policy.xml.VersionCheck;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.tika.mime.MimeTypeException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class PolicyXmlParser extends VersionCheck {

    public static ConfigurableScanner parsePolicy(InputStream inStream, ConfigurableScanner policy, AssessmentStore kb)
            throws IOException, MimeTypeException, XmlPullParserException {

        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        XmlPullParser parser = factory.newPullParser();
        // InputStreamReader without a charset decodes with the platform default charset.
        parser.setInput(new InputStreamReader(inStream));

        int event;
        do {
            event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                if (parser.getName().equals("policy")) {
                    String version = parser.getAttributeValue("", "version");
                    validateVersion(version);
                    // A missing or non-numeric timestamp makes Long.parseLong throw
                    // NumberFormatException, which aborts the whole parse.
                    long timestamp = Long.parseLong(parser.getAttributeValue("", "timestamp"));
                    policy.setLimit(timestamp);
                } else if (parser.getName().equals("heuristic-group")) {
                    HeuristicGroupParser.parseAndroid(parser, policy);
                } else if (parser.getName().equals("knowledgebase")) {
                    KnowledgebaseParser.parseKnowledgebase(parser, kb, policy.getLimit());                
                } else if (parser.getName().equals("filetypes")) {
                    FiletypesParser.parseFiletypes(parser, policy);
                }
            }
        } while (event != XmlPullParser.END_DOCUMENT);
        
        return policy;
    }

}
