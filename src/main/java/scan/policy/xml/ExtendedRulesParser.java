/*
 * Reads extended heuristic rules from the next param element, decodes its text with
 * TextCodec.decodeBytes, parses the bytes as an ExtendedHeuristicRuleSet and installs the result
 * on the scanner through setEngine.
 */
package scan.policy.xml;

import com.peltara.scan.ConfigurableScanner;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import app.io.TextCodec;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ExtendedRulesParser {
  private static final p.d.b LOG = p.d.c.f(ExtendedRulesParser.class);

  public static void parseExtendedRules(XmlPullParser parser, ConfigurableScanner scanner) throws IOException, XmlPullParserException {

    ExtendedHeuristicRuleSet rules = null;
    if (parser.nextTag() == XmlPullParser.START_TAG && "param".equals(parser.getName())) {
      String data = parser.nextText();
      if (data == null || data.isEmpty()) {
        LOG.error("Null data loading extended heuristic rules from policy");
      } else {
        byte[] bytes = TextCodec.decodeBytes(data.getBytes());
        rules = new ExtendedHeuristicRuleSet();
        rules.read(new ByteArrayInputStream(bytes));
      }
    }
    // This line runs on every path, so a missing param element or empty text passes null to the
    // scanner.
    scanner.setEngine(rules);
  }
}
