/*
 * Steps through the content of a param element until its closing tag. Only when the current tag's
 * version attribute starts with "1." does each scannable_types child refill the scanner's
 * excluded-type collection.
 */
package scan.policy.xml;

import com.peltara.scan.ConfigurableScanner;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parser for scannable types.
 */
public final class ScannableTypesParser {

  /**
   * Parse an {@code xml} pull parser for scannable and exemption types and
   * populate the supplied {@code scanner}.
   */
  public static void parseScannableTypes(XmlPullParser parser, ConfigurableScanner scanner) throws IOException, XmlPullParserException {
    boolean unified = false;
    // The attribute is read before the loop because it belongs to the tag the parser is on at
    // entry; a missing attribute leaves unified false, so everything up to the closing param tag
    // is skipped.
    final String version = parser.getAttributeValue("", "version");
    if (version != null && version.startsWith("1.")) {
      unified = true;
    }

    int event;
    do {
      event = parser.next();
      switch (event) {

      case XmlPullParser.START_TAG: {
        if (unified && parser.getName().equals("scannable_types")) {
          scanner.getExcludedTypes().clear();
          ScannableTypesParser2.parseScannableTypes(parser, scanner.getExcludedTypes());
        }
        break;
      }

      case XmlPullParser.END_TAG: {
        if (parser.getName().equals("param")) {
          return;
        }
      }
      }
    } while (event != XmlPullParser.END_DOCUMENT);
  }
}
