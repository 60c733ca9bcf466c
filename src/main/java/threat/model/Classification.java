/*
 * Interns named classifications in a static registry, each with a numeric level and a parent name.
 * getOrCreate derives the parent from the level's thousands bucket, while getOrCreateWithParent
 * takes the parent name directly and uses level -1. getParent resolves the parent name back to a
 * registered entry and defaults to RISKWARE. An entry is top level when its parent name equals its
 * own name.
 */
package threat.model;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class Classification {
    private final String name;
    private final int level;
    private final String parentName;

    /**
     * Declared before the constants so the map exists when their getOrCreate calls run during
     * static initialization.
     */
    private static final HashMap<String, Classification> registry = new HashMap<String, Classification>();

    public static final Classification RISKWARE = getOrCreate("Riskware", 0);
    public static final Classification MALWARE = getOrCreate("Malware", 1000);
    public static final Classification SPYWARE = getOrCreate("Spyware", 2000);
    public static final Classification VULNERABILITY = getOrCreate("Vulnerability", 3000);

    private Classification(String name, int level, String parentName) {
        this.name = name;
        this.level = level;
        this.parentName = parentName;
    }

    private static synchronized Classification findByLevel(int level) {
        for (Map.Entry<String, Classification> e : registry.entrySet()) {
            if (e.getValue().getLevel() == level) {
                return e.getValue();
            }
        }
        return null;
    }


    public static synchronized Classification getOrCreate(String name, int level) {
        if (registry.containsKey(name)) {
            return registry.get(name);
        } else {
            // Rounds down to the thousands bucket: level 1005 gives 1000, so with Malware at 1000
            // the new entry's parent name is Malware, while level 5 gives 0 and takes Riskware's.
            int prospectiveParentLevel = level - (level % 1000);
            String parentName = null;

            // A level that is a multiple of 1000 is its own parent; any other
            // level takes the parent name of its thousand's classification.
            if (prospectiveParentLevel == level) {
                parentName = name;
            } else {

                Classification parentClassification = findByLevel(prospectiveParentLevel);
                if (parentClassification != null) {
                    parentName = parentClassification.getParentName();
                } else {
                    // With no entry at the bucket level the parent defaults to Riskware, for
                    // example for level 4005 when nothing is registered at 4000.
                    parentName = RISKWARE.getName();
                }
            }

            // Only one name is kept per level: registering a new name at a level already in use
            // removes the older name's entry from the registry, though existing references to that
            // object stay usable.
            Classification newType = findByLevel(level);
            if (newType != null) {
                registry.remove(newType.getName());
            }
            newType = new Classification(name, level, parentName);

            registry.put(name, newType);
            return newType;
        }
    }

    public static synchronized Classification getOrCreateWithParent(String name, String parentName) {
        if (registry.containsKey(name)) {
            return registry.get(name);
        } else {

            Classification newType = new Classification(name, -1, parentName);
            registry.put(name, newType);
            return newType;
        }

    }

    public static synchronized Classification findByName(String name) {
        return registry.get(name);
    }

    public Classification getParent() {
        // Falls back to RISKWARE when the parent name is null or no longer registered.
        Classification parent = findByName(parentName);
        if (parent == null) {
            parent = RISKWARE;
        }
        return parent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null)
            return false;

        if (o.getClass() != Classification.class)
            return false;

        // Equality and hashCode use the parent name and name but not the level, so entries that
        // differ only in level are equal.
        Classification c = (Classification) o;
        if (parentName == null) {
            if (c.parentName != null)
                return false;
        } else if (!parentName.equals(c.parentName))
            return false;
        if (name == null) {
            if (c.name != null)
                return false;
        } else if (!name.equals(c.name))
            return false;

        return true;
    }

    public String getParentName() {
        return parentName;
    }

    @Deprecated
    public int getLevel() {
        return level;
    }

    @Override
    public int hashCode() {
        return 31 * (31 + (parentName == null ? 0 : parentName.hashCode())) + (name == null ? 0 : name.hashCode());
    }

    public String getName() {
        return name;
    }

    /**
     * True for every entry created by getOrCreate at a multiple of 1000, since that branch sets
     * the parent name to the name itself.
     */
    public boolean isTopLevel() {
        return name != null && name.equals(parentName);
    }

    /**
     * Returns a new set, so callers can change it without touching the registry.
     */
    public static synchronized HashSet<Classification> getTopLevel() {
        HashSet<Classification> retVal = new HashSet<Classification>();
        for (Classification c : registry.values()) {
            if (c.isTopLevel()) {
                retVal.add(c);
            }
        }
        return retVal;
    }

    @Override
    public String toString() {
        return name + ":" + level + "(" + parentName + ")";
    }
};
