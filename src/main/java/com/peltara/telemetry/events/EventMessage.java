/*
 * A Wire message with a label, a source and a tag list; it compares them field by field with the
 * two-argument equals inherited from Message and caches its hash in the inherited hashCode field.
 */
package com.peltara.telemetry.events;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class EventMessage
  extends Message
{
  public static final List<String> DEFAULT_TAGS = Collections.emptyList();
  
  public String label;
  
  public String source;
  
  public List<String> tags;
  
  public final boolean equals(Object object)
  {
    if (object == this) {
      return true;
    }
    if (!(object instanceof EventMessage)) {
      return false;
    }
    EventMessage other = (EventMessage)object;
    return (equals(label, other.label)) && (equals(source, other.source)) && (equals(tags, other.tags));
  }
  
  public final int hashCode()
  {
    // Zero means not yet computed. The result is (label * 37 + source) * 37 + tags, with a null
    // label or source counting 0 and null tags counting 1. Example: all null gives 1. A result of
    // 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0)
    {
      int combined = 0;
      Object value = label;
      int labelHash;
      if (value != null) {
        labelHash = ((String)value).hashCode();
      } else {
        labelHash = 0;
      }
      labelHash *= 37;
      value = source;
      if (value != null) {
        combined = ((String)value).hashCode();
      }
      combined = (labelHash + combined) * 37;
      value = tags;
      result = 1;
      if (value != null) {
        result = ((List)value).hashCode();
      }
      result += combined;
      hashCode = result;
    }
    return result;
  }
}
