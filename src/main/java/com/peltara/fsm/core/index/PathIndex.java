package com.peltara.fsm.core.index;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import com.peltara.fsm.core.PathUtil;
import com.peltara.fsm.util.FsUtil;

import org.apache.commons.collections4.bidimap.DualHashBidiMap;
import org.apache.commons.collections4.comparators.ReverseComparator;
import org.apache.commons.collections4.trie.PatriciaTrie;

/**
 * An index to store path and string mappings.
 */
public final class PathIndex implements PathIndexApi {

    /**
     * Holds id -> path and path -> id in one map. Putting a path already held under another id
     * drops that id, so each path keeps one id.
     */
    private final DualHashBidiMap<Integer, String> entries = new DualHashBidiMap<Integer, String>();

    final float minPercent;
    final String rootPrefix;
    final int minDepth;

    /**
     * Construct a PathIndex which discovers capture roots starting with `rootPrefix` guaranteeing
     * a minimum depth of `minDepth`. Captured roots given by the index qualify by containing at least
     * `minPercent`% of scanned files.
     */
    public PathIndex() {
        // A root qualifies only if it holds at least a fifth of all indexed paths.
        this.minPercent = 20;
        this.rootPrefix = "/storage/";
        this.minDepth = 7;
    }

    /** Does a given path start with any strings in a collection? */
    private static boolean startsWithAny(final Collection<String> prefixes, final String path) {
        for (final String ps : prefixes) {
            if (path.startsWith(ps)) {
                return true;
            }
        }

        return false;
    }

    /** Remove all entries from this index
     * @see java.util.Map#clear()
     */
    public final void clear() {
        this.entries.clear();
    }

    /** Does a path exist in this index?
     * @see java.util.Map#containsValue(java.lang.Object)
     */
    public final boolean containsPath(final String path) {
        return this.entries.containsValue(path);
    }

    /** How many paths are in this index?
     * @see java.util.Map#size()
     */
    public final int size2() {
        return this.entries.size();
    }

    /** What is the numeric ID used to denote an entry in this index? Returns `null` if there isn't an entry. */
    public final Integer getId(final String path) {
        return this.entries.getKey(path);
    }

    /**
     * Replace the path equal to 'oldPath' with 'newPath', and move every
     * path lying under 'oldPath' to the same place under 'newPath'
     */
    public final void replacePrefix(String oldPath, String newPath) {
        Integer value = this.entries.removeValue(oldPath);
        // Reinserting under the same id keeps the renamed path's id unchanged.
        if (value != null) {
            this.entries.put(value, newPath);
        }

        String oldPrefix = PathUtil.toPrefix(oldPath);
        String newPrefix = PathUtil.toPrefix(newPath);
        // Only values are rewritten in place, so every moved path keeps its id.
        for (Map.Entry<Integer, String> entry : this.entries.entrySet()) {
            if (entry.getValue().startsWith(oldPrefix)) {
                entry.setValue(newPrefix + entry.getValue().substring(oldPrefix.length()));
            }
        }
    }

    /** Remove an entry by path value. */
    public final Integer removeByPath(final String path) {
        return this.entries.removeValue(path);
    }

    /** Remove an entry by numeric key. */
    public final String removeById(final Integer id) {
        return this.entries.remove(id);
    }

    /**
     * Find the scan root within the index that is best populated: a directory under `rootPrefix`,
     * at least `minDepth` deep, holding the largest share of paths (at least `minPercent`%).
     * @return the indexed paths under that root, or an empty collection if no root qualifies.
     */
    public final Collection<String> getRoots() {
        final String prefix = this.rootPrefix;
        final int minDepth = this.minDepth;
        final PatriciaTrie<String> pathIndex = new PatriciaTrie<String>();

        // Only the trie keys matter, so the values are null. Paths outside rootPrefix never become
        // candidates.
        for (String p : this.entries.values()) {
            if (p.startsWith(prefix)) {
                pathIndex.put(PathUtil.toPrefix(p), null);
            }
        }

        if (pathIndex.size() == 0) {
            // no scanned paths start with the prefix given - nothing to capture
            return new LinkedList<String>();
        }

        // navigating over reversed trie keys to avoid testing for subpaths
        // before a prefix is found
        final SortedMap<Float, String> dirCounts = new TreeMap<Float, String>(new ReverseComparator<Float>());
        for (String k = pathIndex.lastKey(); k != null; k = pathIndex.previousKey(k)) {

            // A key that lies under an already recorded root is not counted again.
            if (k.startsWith(this.rootPrefix) && FsUtil.depth(k) >= minDepth && !startsWithAny(dirCounts.values(), k)) {
                // The share is taken over all entries, not just those under rootPrefix. For
                // example, 30 keys under k with 100 entries gives 30.0, which qualifies. prefixMap
                // counts k itself too.
                float pc = pathIndex.prefixMap(k).size() * 1.0f / this.entries.size() * 100.0f;

                if (pc >= this.minPercent) {
                    dirCounts.put(pc, k);
                }
            }
        }

        Collection<String> roots = new ArrayList<String>();
        if (dirCounts.size() > 0) {
            // Every key under the winning root is returned, turned back from its prefix form.
            final Map<String, String> bestPrefix = pathIndex.prefixMap(dirCounts.get(dirCounts.firstKey()));
            for (String k : bestPrefix.keySet()) {
                roots.add(PathUtil.fromPrefix(k));
            }
        }

        return roots;
    }

    /**
     * Associates the path value with the Integer key in this map. Note: path values are unique.
     * @see java.util.Map#put(java.lang.Object, java.lang.Object)
     */
    public final void put(final String path, final Integer id) {
        this.entries.put(id, path);
    }

    /** Return the Path value at index 'i'.*/
    public final String pathAt(final int i) {
        // Looks up by id, not by position. An unknown id gives null.
        return this.entries.get(i);
    }
}
