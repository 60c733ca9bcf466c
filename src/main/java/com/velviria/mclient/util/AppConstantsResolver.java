/*
 * Maps resource names to integer IDs and back by reflection over the nested classes of the holder
 * class named at construction. Each typed getter fixes the nested class name, such as layout, id,
 * string or array. The Context helpers at the end combine the name lookup with a read from the
 * resources. Any failure surfaces as a TechnicalException naming the item and the nested class.
 */
package com.velviria.mclient.util;

import android.content.Context;

import com.velviria.mclient.core.TechnicalException;

import java.lang.reflect.Field;

public class AppConstantsResolver {

  private String constantHolderClass;
  
  public AppConstantsResolver(String constantHolderClass){
    this.constantHolderClass  = constantHolderClass;
  }
  
  public int getLayoutValue(String layoutName) {
    return getValue(layoutName, "layout");
  }

  public int getIdValue(String idName) {
    return getValue(idName, "id");
  }

  public int getRawResourceValue(String resourceName) {
    return getValue(resourceName, "raw");
  }

  public int getDrawableValue(String resourceName) {
    return getValue(resourceName, "drawable");
  }

  public int getMenuValue(String menuName) {
    return getValue(menuName, "menu");
  }

  public int getStringValue(String stringName) {
    return getValue(stringName, "string");
  }

  public int getStringArrayValue(String stringName) {
    return getValue(stringName, "array");
  }

  public int getColorValue(String colorName) {
    return getValue(colorName, "color");
  }
  
  public int getBooleanValue(String booleanName) {
    return getValue(booleanName, "bool");
  }
  
  public int getIntValue(String intName) {
    return getValue(intName, "integer");
  }
  
  private int getValue(String name, String subClass) {
    try {
      // Nested classes are reached with a dollar sign, so holder com.x.R and subClass layout give
      // com.x.R$layout. getInt works here only on static fields, whose object argument is ignored.
      // A missing class, a missing field or a non-int field all end in the catch.
      Class<?> holderClass = Class.forName(constantHolderClass + "$" + subClass);
      return holderClass.getField(name).getInt(holderClass);
    } catch (Exception e) {
      throw new TechnicalException("Cannot resolve " + name + " in " + subClass);
    }
  }
  
  private String getName(int resID, String subClass) {
    try {
      Class<?> holderClass = Class.forName(constantHolderClass + "$" + subClass);
      Field[] declaredFields = holderClass.getDeclaredFields();
      // Scans in getDeclaredFields order, which Java does not guarantee; the first field with an
      // equal value wins, and a field that getInt cannot read ends the whole search in the catch.
      for (Field field : declaredFields) {
        if(field.getInt(holderClass) == resID){
          return field.getName();
        }
      }
      // Thrown inside the try, so a value with no matching field is also rewrapped by the catch
      // with the resolve message.
      throw new TechnicalException();
    } catch (Exception e) {
      throw new TechnicalException("Cannot resolve " + String.valueOf(resID) + " in " + subClass);
    }
  }

  public String getLayoutName(int layoutResID) {
    return getName(layoutResID, "layout");
  }
  public String getRawResourceName(int rawResourceID) {
    return getName(rawResourceID, "raw");
  }
  public String getIdName(int viewID) {
    return getName(viewID, "id");
  }

  public String getMenuName(int menuID) {
    return getName(menuID, "menu");
  }

  public String getDrawableName(int viewID) {
    return getName(viewID, "drawable");
  }

  public String getStringName(int stringID) {
    return getName(stringID, "string");
  }
  
  public String getStringArrayName(int stringID) {
    return getName(stringID, "array");
  }
  
  public String getColorName(int colorResID) {
    return getName(colorResID, "color");
  }
  
  public String getBooleanName(int boolResID) {
    return getName(boolResID, "bool");
  }
  public String getIntName(int intResID) {
    return getName(intResID, "integer");
  }
  
  /**
   * A screen's root view ID is the id field named after the screen plus _root; for example, login
   * gives login_root.
   */
  public int getRootViewId(String screenName){
    return getIdValue(screenName + "_root");
  }
  
  public String getString(Context context, String stringName) {
    int stringResID = getStringValue(stringName);
    return context.getString(stringResID);
  }
  
  public int getInt(Context context, String intName) {
    int integerID = getIntValue(intName);
    return context.getResources().getInteger(integerID);
  }
  
  public boolean  getBoolean(Context context, String boolName) {
    int booleanID = getBooleanValue(boolName);
    return context.getResources().getBoolean(booleanID);
  }

}
