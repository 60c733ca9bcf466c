package app.resource.table;

/**
 * Finds the value a resource id stands for (for example the string of the best locale).
 */
public abstract class ValueLoader {
    public abstract ResourceRef load(long resId);
}
