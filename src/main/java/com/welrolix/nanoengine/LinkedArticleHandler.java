package com.welrolix.nanoengine;

import android.net.Uri;
import android.util.Xml;

import java.io.IOException;
import java.io.StringReader;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Rewrites linked article anchors and replaces YouTube iframes with a thumbnail link.
 */
public class LinkedArticleHandler {

    private static final String S_IFRAME = "<iframe";
    private static final String LT_IFRAME = "&lt;iframe";
    private static final String IFRAME_E = "/iframe>";
    private static final String IFRAME_GT = "/iframe&gt;";

    /**
     * Written at an iframe start tag and read at its end tag; as a static field it is shared by
     * every call.
     */
    private static Uri videoUri;
    private static String JavascriptTag = "javascript:void(0)";
    public static final String LinkedArticle = "nanoreplinkid";


    public static String updateLinkedArticles(String google) {

        // the unescaped copy is only parsed; replacements are applied to the original html
        String parsed = String.copyValueOf(google.toCharArray()).replace("&lt;", "<").replace("&gt;", ">");
        // The pull parser needs markup to start with a tag, so plain text such as "hello" is
        // wrapped as "<p>hello</p>".
        if (!parsed.startsWith("<")) {
            parsed = "<p>" + parsed + "</p>";
        }

        // XML defines no &nbsp; entity, so it is stripped before parsing.
        parsed = parsed.replace("&nbsp;", "");
        String javascriptLink;

        try {
            XmlPullParser xrp = Xml.newPullParser();
            xrp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            xrp.setInput(new StringReader(parsed));

            // Each pass reads one parse event; START_TAG and END_TAG are the only events handled.
            for (int eventType = xrp.getEventType(); eventType != xrp.END_DOCUMENT; eventType = xrp.next()) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:

                        String tag = xrp.getName();
                        String nanoreplinkid;
                        // Anchors with fewer than two attributes are skipped, since an href alone
                        // cannot also carry the link id.
                        if (tag.equalsIgnoreCase("a") && xrp.getAttributeCount() > 1) {
                            if ((javascriptLink = xrp.getAttributeValue(null, "href")) != null) {
                                if ((nanoreplinkid = getAttrIgnoreCase(xrp, LinkedArticle)) != null) {
                                    // The id must be all digits and at least three long, so "1234"
                                    // is accepted while "12" and "12a" are not.
                                    if (javascriptLink.equals(JavascriptTag) && nanoreplinkid.matches("[0-9]+") && nanoreplinkid.length() > 2) {
                                        google = google.replaceFirst(Pattern.quote("\"" + javascriptLink + "\""), LinkedArticle + "://" + nanoreplinkid);
                                    }
                                }
                            }
                        }



                        if (tag.equalsIgnoreCase("iframe")) {
                            xrp.getColumnNumber();
                            String v;
                            if ((v = getAttrIgnoreCase(xrp, "src")) != null) {
                                try {
                                    videoUri = Uri.parse(v);
                                } catch (NullPointerException e) {
                                }
                            }
                        }

                        break;

                    case XmlPullParser.END_TAG:

                        // Inside the switch, continue moves straight to the next parse event, so
                        // only iframe end tags reach the replacement below.
                        if (!xrp.getName().equalsIgnoreCase("iframe")) continue;

                        if ("www.youtube.com".equals(videoUri.getHost())) {
                            String video = "<a href=" + videoUri.toString() + "><img src=\"http://img.youtube.com/vi/" + videoUri.getLastPathSegment() + "/0.jpg\"/></a><p></p>";
                            int beginTrigger;
                            // Either raw or escaped markup may appear, so the raw form is searched
                            // first and the escaped form is the fallback.
                            if ((beginTrigger = google.indexOf(S_IFRAME)) == -1) {
                                beginTrigger = google.indexOf(LT_IFRAME);
                            }
                            int endTrigger;
                            if ((endTrigger = google.indexOf(IFRAME_E)) == -1) {
                                endTrigger = google.indexOf(IFRAME_GT);

                                if (endTrigger != -1) {
                                    endTrigger += IFRAME_GT.length();
                                }

                            } else {
                                // The end index is moved past the closing marker so that the
                                // substring covers the whole iframe element.
                                endTrigger += IFRAME_E.length();
                            }
                            if (beginTrigger > -1 && endTrigger > -1) {
                                // String.replace swaps every occurrence of the located iframe
                                // text, not only the first.
                                google = google.replace(google.substring(beginTrigger, endTrigger), video);
                            }
                        }

                        break;
                    default:
                        break;
                }
            }


        } catch (XmlPullParserException e) {
            // On a parse error the loop stops, and any replacements already made are still
            // returned.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return google;

    }


    /**
     * Scans the attributes of the current tag in order and returns the value of the first whose
     * name matches regardless of case, or null when none does.
     */
    private static String getAttrIgnoreCase(XmlPullParser xrp, String attr) {

        for (int i = 0; i < xrp.getAttributeCount(); i++) {
            if (xrp.getAttributeName(i).equalsIgnoreCase(attr)) {
                return xrp.getAttributeValue(i);
            }
        }
        return null;
    }

}
