package com.peltara.fsm.core.index;

import java.util.Collection;

/** Path index/map interface. Forward and reverse lookups: path -> id & id -> path. */
public interface PathIndexApi {

    /** Return the Path value at index 'i'.*/
    String pathAt(int i);

    /** Remove all entries from this index
     * @see java.util.Map#clear()
     */
    void clear();

    /** Does a path exist in this index?
     * @see java.util.Map#containsValue(java.lang.Object)
     */
    boolean containsPath(String path);

    /** How many paths are in this index?
     * @see java.util.Map#size()
     */
    int size2();

    /** What is the numeric ID used to denote an entry in this index? Returns `null` if there isn't an entry. */
    Integer getId(String path);

    /**
     * Replace the path equal to 'oldPath' with 'newPath', and move every
     * path lying under 'oldPath' to the same place under 'newPath'
     */
    void replacePrefix(String oldPath, String newPath);

    /** Remove an entry by path value. */
    Integer removeByPath(String path);

    /** Remove an entry by numeric key. */
    String removeById(Integer id);

    /**
     * Find the scan root within the index that is best populated: a directory under the root
     * prefix, deep enough and holding the largest share of paths (at least `minPercent`%).
     * @return the indexed paths under that root, or an empty collection if no root qualifies.
     */
    Collection<String> getRoots();

    /**
     * Associates the path value with the Integer key in this map. Note: path values
     * are unique.
     * @see java.util.Map#put(java.lang.Object, java.lang.Object)
     */
    void put(String path, Integer id);

}
