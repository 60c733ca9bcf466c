/*
 * Holds one knowledgebase assessment: category, name, severity, response, classification,
 * platform, tag, variant and load timestamp, with the id inherited from IdentifiedItem. Each
 * assessment is built empty and filled through setters, and isNewerThan compares load timestamps.
 * The nested Severity class wraps a numeric level and sorts it into HIGH, MODERATE or NONE for
 * display.
 */
package threat.model;

public class Assessment extends IdentifiedItem {
  protected Severity  severity;
  protected Category  category;
  protected String    name;
  protected Response  response;
  protected Classification classification;
  protected String    platform;
  protected String    tag;
  protected String    variant;
  protected long      timestamp;
  
  public Assessment() {
    // The id stays 0 until setId is called.
    super(0L);
  }

  public Classification getClassification() {
    return classification;
  }

  public String getName() {
    return name;
  }
  
  public String getPlatform() {
    return platform;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public Response getResponse() {
    return response;
  }

  public Severity getSeverity() {
    return severity;
  }
  
  public String getTag() {
    return tag;
  }
  
  public Category getCategory() {
    return category;
  }

  public String getVariant() {
    return variant;
  }
  
  /**
   * A null other counts as older, so any assessment is newer than none; equal timestamps do not
   * count as newer.
   */
  public boolean isNewerThan(Assessment other) {
    if (other != null) {
      return timestamp > other.timestamp;
    }
    return true;
  }

  public void setClassification(Classification classification) {
    this.classification = classification;
  }

  /**
   * The int id widens to the inherited long field, so a negative id stays negative.
   */
  public void setId(int id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPlatform(String platform) {
    this.platform = platform;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public void setResponse(Response response) {
    this.response = response;
  }

  public void setSeverity(Severity severity) {
    this.severity = severity;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  public void setCategory(Category category) {
    this.category = category;
  }
  
  @Override
  public String toString() {
    return category            + " " +
           name                + " " + 
           severity            + " " +
           response            + " " +
           classification      + " " +
           platform            + " " +
           tag                 + " " +
           variant             + " " +
           timestamp;
  }

  public void setVariant(String variant) {
    this.variant = variant;
  }



  /**
   * Compared by level only, and the constants are ordinary instances, so a Severity built from
   * level 6 equals HIGH.
   */
  public static final class Severity {
    public static final Severity HIGH     = new Severity(6);
    public static final Severity MODERATE = new Severity(1);
    public static final Severity NONE     = new Severity(0);
    private final int level;
    
    public Severity(int level) {
      this.level = level;
    }
    
    /**
     * The comparison is inclusive: level 6 is at least HIGH, while level 5 is not.
     */
    public final boolean isAtLeast(Severity threshold) {
      return level >= threshold.getLevel();
    }
    
    public final int getLevel() {
      return level;
    }
    
    @Override
    public final boolean equals(Object o) {
      boolean equals = false;
      if (this == o) {
        equals = true;
      } else if (o != null && getClass() == o.getClass()) {
        Severity c = (Severity)o;
        equals = level == c.level;
      }
      return equals;
    }
    
    @Override
    public final int hashCode() {
      return level;
    }
    
    @Override
    public final String toString() {
      // Checks from the top: level 3 is below HIGH but at least MODERATE and prints "MODERATE
      // (3)", while zero and negative levels print NONE.
      final String text;
      if (isAtLeast(HIGH)) {
        text = String.format("HIGH (%d)", level);
      } else if (isAtLeast(MODERATE)) {
        text = String.format("MODERATE (%d)", level);
      } else {
        text = String.format("NONE (%d)", level);
      }
      return text;
    }
    

  }
 
}
