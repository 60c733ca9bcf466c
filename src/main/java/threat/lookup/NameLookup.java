/*
 * Declares a single lookup from a long key to a name string.
 */
package threat.lookup;

public interface NameLookup {
  String lookupName(long key);
}
