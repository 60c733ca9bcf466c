/*
 * Routes one heuristic element by its type code. Types 4 and 104 go to ScanParamParser and type 5
 * goes to WhitelistParser. Rule types 1–3 and 101–103, and text types 12 and 112, read the next
 * param element and decode its text with TextCodec.decodeBytes. They then build a RuleBundle or
 * RuleDescriptor and, only when withScan is set, pass it to the scanner. Any other type is ignored
 * without consuming input.
 */
package scan.policy.xml;

import com.peltara.scan.ConfigurableScanner;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import app.io.TextCodec;
import app.engine.rules.core.RuleBundle;
import app.engine.rules.core.RuleDescriptor;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class HeuristicParser {

  public static void parseHeuristic(XmlPullParser parser, ConfigurableScanner scanner, int type, boolean withScan) throws IOException, XmlPullParserException {
    switch (type) {
      case 4:
      case 104: {
        ScanParamParser.parseParam(parser, scanner, type, withScan);
        break;
      }
      case 5: {
        WhitelistParser.parseWhitelist(parser, scanner);
        break;
      }
      case 1:        
      case 2:
      case 3:
      case 101:        
      case 102:
      case 103: {
        if (parser.nextTag() == XmlPullParser.START_TAG && parser.getName().equals("param")) {
          String data = parser.nextText();
          // Absent or empty param text leaves the scanner untouched.
          if (data != null && !data.isEmpty()) {
            byte[] raw_bytes = data.getBytes();
            byte[] bytes = TextCodec.decodeBytes(raw_bytes);
            // The bundle is loaded even when withScan is false, so malformed data still throws
            // before the result is discarded.
            RuleBundle bundle = new RuleBundle(type);
            bundle.load(new ByteArrayInputStream(bytes));
            if (withScan) {
              // Types 1 and 101 reach the default branch and go to onBinary.
              switch (type) {
                case 3:
                case 103: {
                  scanner.onEntry(bundle);
                  break;
                }
                case 2:
                case 102: {
                  scanner.onArchive(bundle);
                  break;
                }
                default: {
                  scanner.onBinary(bundle);
                }
              }
            }
          }
        }
        break;
      }
      case 12:
      case 112: {
        if (parser.nextTag() == XmlPullParser.START_TAG && parser.getName().equals("param")) {
          String data = parser.nextText();
          if (data != null && !data.isEmpty()) {
            byte[] raw_bytes = data.getBytes();
            byte[] bytes = TextCodec.decodeBytes(raw_bytes);
            RuleDescriptor rule_info = RuleDescriptor.read(new ByteArrayInputStream(bytes), type);
            if (withScan) {
              scanner.onText(rule_info);
            }
          }
        }
        break;
      }
    }
  }                

}
