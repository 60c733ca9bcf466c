/*
 * Reads a knowledgebase element into an AssessmentStore. parseKnowledgebase walks the children and
 * passes each assessment start tag to parseAssessment. That method builds an Assessment from the
 * child elements, stamps it with the given timestamp and adds it to the store when the closing
 * assessment tag is reached. Both loops also stop at the end of the document, and an assessment
 * cut off that way is not stored.
 */
package scan.policy.xml;

import threat.model.Assessment;
import threat.model.AssessmentStore;
import threat.model.Category;
import threat.model.Classification;
import threat.model.Response;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class KnowledgebaseParser {
  
  public static void parseKnowledgebase(XmlPullParser parser, AssessmentStore store, long timestamp) throws IOException, XmlPullParserException {
    int event;
    do {
      event = parser.next();
      switch (event) {
        case XmlPullParser.START_TAG: {
          if (parser.getName().equals("assessment")) {
            parseAssessment(parser, store, timestamp);
          } 
          break;
        }
          
        case XmlPullParser.END_TAG: {
          if (parser.getName().equals("knowledgebase")) {
            return;
          }
        }
      }
    } while (event != XmlPullParser.END_DOCUMENT);     
  }

  
  
  public static void parseAssessment(XmlPullParser parser, AssessmentStore store, long timestamp) throws IOException, XmlPullParserException {
    Assessment a = new Assessment();
    // The id attribute is only a starting value; a later id child element overwrites it.
    a.setId(Integer.parseInt(parser.getAttributeValue("", "id")));
    a.setTimestamp(timestamp);
    int event;
    do {
      event = parser.next();
      switch (event) {
        case XmlPullParser.START_TAG: {
          // Each nextText call consumes the element up to its end tag, so these known children
          // never show up as end tags in this loop; unknown children are stepped through event by
          // event.
          if (parser.getName().equals("id")) {
            a.setId(Integer.parseInt(parser.nextText()));
          } else if (parser.getName().equals("type")) {
            a.setCategory(Category.fromName(parser.nextText()));
          } else if (parser.getName().equals("name")) {
            a.setName(parser.nextText());
          } else if (parser.getName().equals("classification")) {
            // Prefer alt_id, falling back to id.
            String idStr = parser.getAttributeValue("", "alt_id");
            if (idStr == null) {
              idStr = parser.getAttributeValue("", "id");
            }
            // parseInt throws NumberFormatException when neither attribute is present.
            int id = Integer.parseInt(idStr);
            // Classification.getOrCreate returns any existing entry with this name, so the id only
            // matters the first time a name is seen.
            a.setClassification(Classification.getOrCreate(parser.nextText(), id));
          } else if (parser.getName().equals("platform")) {
            a.setPlatform(parser.nextText());
          } else if (parser.getName().equals("tag")) {
            a.setTag(parser.nextText());
          } else if (parser.getName().equals("variant")) {
            a.setVariant(parser.nextText());
          } else if (parser.getName().equals("severity")) {
            a.setSeverity(new Assessment.Severity(Integer.parseInt(parser.nextText())));
          } else if (parser.getName().equals("response")) {
            int id = Integer.parseInt(parser.getAttributeValue("", "id"));
            a.setResponse(Response.getOrCreate(parser.nextText(), id));
          } else if (parser.getName().equals("summary") || parser.getName().equals("details")) {
            // we don't do anything with these tags
            parser.nextText();
          }          
          break;
        }
        
        case XmlPullParser.END_TAG: {
          if (parser.getName().equals("assessment")) {
            // The store keys by id, so a repeated id within one load replaces the earlier
            // assessment.
            store.add(a);
            return;
          }
        }
      }
    } while (event != XmlPullParser.END_DOCUMENT);
  }
}
