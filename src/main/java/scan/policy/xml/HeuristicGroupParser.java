/*
 * Dispatches the heuristic elements inside one heuristic-group element to matching parsers. The
 * group's id attribute, read from the current start tag, chooses the mode. When it equals the
 * platform's code, every heuristic goes to HeuristicParser with a flag saying whether its result
 * should reach the scanner. Otherwise only one heuristic type per known group id is passed to a
 * dedicated parser and the rest are stepped over. Parsing stops at the closing heuristic-group tag
 * or at the end of the document.
 */
package scan.policy.xml;

import com.peltara.scan.ConfigurableScanner;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import app.policy.data.FirmwareRulesParser;
import app.policy.data.FsmPolicyParser;
import app.policy.data.MonitorPolicyParser;
import scan.policy.xml.devicerules.DeviceRulesParser;
import scan.policy.xml.portscan.PortScanBindingsParser;
import scan.policy.xml.portscan.PortScanThresholdsParser;
import app.policy.telemetry.TelemetryPolicyParser;
import app.policy.vpn.VpnPackageExclusionsParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class HeuristicGroupParser {

  public static void parseAndroid(XmlPullParser parser, ConfigurableScanner scanner) throws IOException, XmlPullParserException {
    parseGroup(parser, scanner, Platform2.ANDROID);
  }
  /**
   * Must be called with the parser on the heuristic-group start tag; a missing or non-numeric id
   * or type attribute throws NumberFormatException.
   */
  public static void parseGroup(XmlPullParser parser, ConfigurableScanner scanner, Platform2 platform) throws IOException, XmlPullParserException {
    int id = Integer.parseInt(parser.getAttributeValue("", "id"));
    // Records each heuristic type already handled in this group, which decides withScan for types
    // below 100.
    Set<Integer> skipHeuristics = new HashSet<Integer>();

    int event;
    do {
      event = parser.next();
      switch (event) {
        case XmlPullParser.START_TAG: {
          if (parser.getName().equals("heuristic")) {
            if (id == platform.code) {
              int type = Integer.parseInt(parser.getAttributeValue("", "type"));
              // A heuristic below 100 is applied only if its 100+ variant was not seen before it.
              boolean withScan = type < 100 && !skipHeuristics.contains(type + 100) ||
                             type > 100;
              HeuristicParser.parseHeuristic(parser, scanner, type, withScan);
              // The type is added only after parsing, so it affects only heuristics that come
              // later in the group.
              skipHeuristics.add(type);
            } else {
              // Each group id accepts exactly one heuristic type, for example group 2 only type 6
              // and group 60 only type 61; any other pairing is ignored and its content is stepped
              // through by the loop.
              switch (id) {
                case 2: {
                  if (Integer.parseInt(parser.getAttributeValue("", "type")) == 6) {
                    ScanParamLoader.parseParam(parser, scanner);
                  }
                  break;
                }
                case 3: {
                  if (Integer.parseInt(parser.getAttributeValue("", "type")) == 2) {
                    ScannableTypesParser.parseScannableTypes(parser, scanner);
                  }
                  break;
                }
                case 20: {
                  if (Integer.parseInt(parser.getAttributeValue("", "type")) == 21) {
                    FsmPolicyParser.parse(parser, scanner);
                  }
                  break;
                }    
                case 30: {
                  if (Integer.parseInt(parser.getAttributeValue("", "type")) == 31) {
                    PortScanThresholdsParser.parseThresholds(parser, scanner);
                  }
                  break;
                }
                case 40: {
                  if (Integer.parseInt(parser.getAttributeValue("", "type")) == 40) {
                    PortScanBindingsParser.parseBindings(parser, scanner);
                  }
                  break;
                }
                
                case 41: {
                  if (Integer.parseInt(parser.getAttributeValue("", "type")) == 41) {
                    MonitorPolicyParser.parse(parser, scanner);
                  }
                  break;
                }
                case 42: {
                  if (Integer.parseInt(parser.getAttributeValue("", "type")) == 42) {
                    FirmwareRulesParser.parse(parser, scanner);
                  }
                  break;
                }
                case 43: {
                  if (Integer.parseInt(parser.getAttributeValue("", "type")) == 43) {
                    TelemetryPolicyParser.parse(parser, scanner);
                  }
                  break;
                }

                case 44: {
                  if (Integer.parseInt(parser.getAttributeValue("", "type")) == 44) {
                    DeviceRulesParser.parseDeviceRules(parser, scanner);
                  }
                  break;
                }

                case 60: {
                  if (Integer.parseInt(parser.getAttributeValue("", "type")) == 61) {
                    VpnPackageExclusionsParser.parse(parser, scanner);
                  }
                  break;
                }
                case 64: {
                  if (Integer.parseInt(parser.getAttributeValue("", "type")) == 64) {
                    ExtendedRulesParser.parseExtendedRules(parser, scanner);
                  }
                  break;
                }
                default: {
                  break;
                }
              }
            }
          }
          break;
          
        }
        case XmlPullParser.END_TAG: {
          // Other end tags, such as those of nested elements, just continue the loop.
          if (parser.getName().equals("heuristic-group")) {
            return;
          }
          break;
        }
      }
    } while (event != XmlPullParser.END_DOCUMENT);
  }
}
