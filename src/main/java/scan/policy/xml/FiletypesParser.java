/*
 * Walks the children of a filetypes element until its closing tag or the end of the document. Text
 * in a tika_types element is decoded and turned into a Tika MimeTypes set for the scanner, and
 * each scannable_types element refills the scanner's allowed-type collection.
 */
package scan.policy.xml;

import com.peltara.scan.ConfigurableScanner;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import app.io.TextCodec;
import org.apache.tika.mime.MimeTypeException;
import org.apache.tika.mime.MimeTypesFactory;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FiletypesParser {
  
  public static void parseFiletypes(XmlPullParser parser, ConfigurableScanner scanner) throws IOException, MimeTypeException, XmlPullParserException {
    int event;
    do {
    event = parser.next();
    switch (event) {
      case XmlPullParser.START_TAG: {
        if (parser.getName().equals("tika_types")) {
          parseTikaTypes(parser, scanner);
        } else if (parser.getName().equals("scannable_types")) {
          // Clearing first means the last scannable_types element wins rather than merging with
          // earlier ones.
          scanner.getAllowedTypes().clear();
          ScannableTypesParser2.parseScannableTypes(parser, scanner.getAllowedTypes());
        }
        break;
      }
      
      case XmlPullParser.END_TAG: {
        if (parser.getName().equals("filetypes")) {
          return;
        }
      }
    }
    } while (event != XmlPullParser.END_DOCUMENT);
  }
  
  
  public static void parseTikaTypes(XmlPullParser parser, ConfigurableScanner scanner) throws IOException, MimeTypeException, XmlPullParserException {
    // nextText reads the element's text and leaves the parser on its end tag, so the outer loop
    // resumes after this element.
    scanner.setMimeTypes(MimeTypesFactory.create(new ByteArrayInputStream(TextCodec.decode(parser.nextText()))));
  }
}
