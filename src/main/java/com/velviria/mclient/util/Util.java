/*
 * Static helpers for action parameter maps: wrapping a map as a view tag, deriving the Intent and
 * ViewBundle entries, and turning resource references into label text. It also holds a
 * process-wide userID and a table of default values for primitive and wrapper types.
 */
package com.velviria.mclient.util;

import android.R;
import android.content.res.Resources;

import com.velviria.mclient.activity.MClientApplication;

import java.util.HashMap;
import java.util.Map;

public class Util {
  
  public static long userID;

  public static Map<String, Object> createTag(Map<String, String> actionParams) {
    Map<String, Object> tag = new HashMap<String, Object>();
    tag.put("actionParams", actionParams);
    return tag;
  }

  public static void addIntentAndLayoutParams(Map<String, String> actionParams) {
    if (actionParams != null) {
      // Both derived entries are written back into the caller's map; Screen Id Home Page gives
      // Intent home page, with its spaces kept.
      if (actionParams.containsKey("Screen Id")) {
        String intent = actionParams.get("Screen Id").toLowerCase();
        actionParams.put("Intent", intent);
      }
      if (actionParams.containsKey("Content Id") && actionParams.containsKey("Content Type")) {
        String layout = constructViewBundleID(actionParams).toLowerCase();
        actionParams.put("ViewBundle", layout);
      }
    }
  }

  public static String constructViewBundleID(Map<String, String> actionParams) {
    // Spaces are stripped from each part, and there is no separator between the content ID and the
    // type: Home Page, 12 and News give HomePage_12News, which the caller lowercases. A missing
    // Screen Id becomes the text null.
    return removeBlankSpaces(actionParams.get("Screen Id")) + "_" + removeBlankSpaces(actionParams.get("Content Id")) +
        removeBlankSpaces(actionParams.get("Content Type"));
  }

  public static String removeBlankSpaces(String string) {
    return (string != null) ? string.replaceAll(" ", "") : string;
  }

  /**
   * The byte, short, float and double entries hold an Integer zero and the long entries a Long
   * zero, so callers that need the exact boxed type must convert.
   */
  public static final Map<Class<?>, Object> primitiveTypeDefaultValues = new HashMap<Class<?>, Object>();

  static {
    primitiveTypeDefaultValues.put(Integer.class, 0);
    primitiveTypeDefaultValues.put(int.class, 0);
    primitiveTypeDefaultValues.put(Long.class, 0l);
    primitiveTypeDefaultValues.put(long.class, 0l);
    primitiveTypeDefaultValues.put(Character.class, Character.MIN_VALUE);
    primitiveTypeDefaultValues.put(char.class, Character.MIN_VALUE);
    primitiveTypeDefaultValues.put(byte.class, 0);
    primitiveTypeDefaultValues.put(Byte.class, 0);
    primitiveTypeDefaultValues.put(short.class, 0);
    primitiveTypeDefaultValues.put(Short.class, 0);
    primitiveTypeDefaultValues.put(float.class, 0);
    primitiveTypeDefaultValues.put(Float.class, 0);
    primitiveTypeDefaultValues.put(double.class, 0);
    primitiveTypeDefaultValues.put(Double.class, 0);
    primitiveTypeDefaultValues.put(R.bool.class, false);
    primitiveTypeDefaultValues.put(boolean.class, false);
    primitiveTypeDefaultValues.put(Boolean.class, false);
  }

  public static String getLabelFromActionParam(MClientApplication mClientApplication,
      String actionParamValue) {
    // The value must be non-empty, or charAt throws; @string/welcome looks up the string named
    // welcome, while a reference with no slash keeps its leading symbol as part of the name.
    if ((actionParamValue.charAt(0)) == '$' || (actionParamValue.charAt(0) == '@')) {
      String symbolicName = actionParamValue.substring(actionParamValue.indexOf("/") + 1);
      AppConstantsResolver constantResolver = mClientApplication.getConstantResolver();
      Resources resources = mClientApplication.getResources();
      int stringValue = constantResolver.getStringValue(symbolicName);
      return resources.getString(stringValue);
    }
    return actionParamValue;
  }
}
