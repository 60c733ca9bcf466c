/*
 * Interns categories by name in a static registry reached only through synchronized static
 * methods. getOrCreate returns the entry for a name or registers a new one, and fromName does the
 * same with code -1. fromCode searches for a matching code and falls back to an entry named
 * Unknown.
 */
package threat.model;

import java.util.HashMap;

public final class Category {
    /**
     * Declared before the constants because static initializers run in textual order and their
     * getOrCreate calls need the map.
     */
    private static final HashMap<String, Category> registry = new HashMap<String, Category>();
  
    public static final Category SECURITY = getOrCreate("Security", 1);
    public static final Category PRIVACY = getOrCreate("Privacy", 2);
    
    
    private final String name;
    private final int code;
    
    private Category(String name, int code) {
      this.name = name;
      this.code = code;
    }

    public static synchronized Category fromName(String name) {
      return getOrCreate(name, -1);
    }

    public static synchronized Category getOrCreate(String name, int code) {
        if (registry.containsKey(name)) {
            return registry.get(name);
        } else {
            Category newType = new Category(name, code);
            registry.put(name, newType);
            return newType;
        }
    }
    
    
    public static synchronized Category fromCode(int code) {
      Category category = null;
      for (Category next : registry.values()) {
        if (next.code == code) {
          category = next;
          break;
        }
      }

      // getOrCreate keys by name, so if an Unknown entry already exists with another code, that
      // entry is returned unchanged.
      if (category == null) {
        category = getOrCreate("Unknown", code);
      }

      return category;
    }
    
    public final int getCode() {
      return code;
    }
    
    public final String getName() {
      return name;
    }
    
    @Override
    public final boolean equals(Object o) {
      // Only the code decides equality and hash, so two categories created through fromName with
      // different names both carry code -1 and compare equal.
      return o == this ||
             o != null &&
             o.getClass() == Category.class &&
             code == ((Category)o).code;
    }
    
    @Override
    public final int hashCode() {
      return code;
    }
    
    @Override
    public final String toString() {
      return getName();
    }    
}
