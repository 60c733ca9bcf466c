package com.peltara.acquisition.suppression;

import com.peltara.acquisition.presence.db.InstalledPackageStore;
import com.peltara.newsroom.examination.ApkProfile;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Encapsulates the logic of determining whether or not to suppress changes to installed package digests, based on the prior system's state and
 * the new state which is being constructed. Also provides a map which is used in package suppression during the smoothing process.
 */
public class SuppressionArbiter
{
    private static final h.m.l.a.b logger = h.m.l.a.c.g(SuppressionArbiter.class);
    /**
     * Maps a URI string to the digest last seen for it during the smoothing operation; a null
     * value marks a URI that disappeared.
     */
    public Map<String, String> suppressedApks = new HashMap<String, String>();
    public final InstalledPackageStore store;

    public SuppressionArbiter(final InstalledPackageStore store)
    {
        this.store = store;
    }

    /**
     * Generate a map of String -> String, from a set of package URI keys and their corresponding digests
     *
     * @param profiles Map of the package URIs to the APK profiles
     * @return Generated map of package URI key to the corresponding digest
     */
    public static Map<String, String> digestsByUri(final Map<URI, ApkProfile> profiles)
    {
        final Map<String, String> digests = new HashMap<String, String>();
        for (Map.Entry<URI, ApkProfile> entry : profiles.entrySet())
        {
            // A profile with a null hash maps to null, which the comparisons below treat as a
            // distinct value.
            digests.put(entry.getKey().toString(), entry.getValue().getSha1Hex());
        }
        return digests;
    }

    /**
     * Checks whether any entry of the second map has a different value in the first map.
     *
     * @param currentEntries Map of keys to values against which the check will be performed
     * @param previousEntries Map of keys to values which represent the prior elements to be checked,
     *                        such as previous Digests associated to each APK uri
     * @return boolean that indicates if any unexpected change occurred
     */
    public static boolean hasUnexpectedChange(final Map<String, String> currentEntries, final Map<String, String> previousEntries)
    {
        // Only keys of previousEntries are checked; keys present only in currentEntries never
        // count as a change.
        for (Map.Entry<String, String> entry: previousEntries.entrySet())
        {
            String key = entry.getKey();
            String value = entry.getValue();
            String valInRef = currentEntries.get(key);

            // Null-aware comparison: a null value matches only an absent or null entry in
            // currentEntries.
            if ((value != null && !value.equals(valInRef)) || (value == null && valInRef != null))
            {
                new StringBuilder("[PublishSuppressionArbiter]    Can't suppress manifest. URI ").append(key)
                        .append(" has already changed once since the smoothing operation began.");
                return true;
            }
        }
        return false;
    }

    /**
     * Collects the entries of the new snapshot which are either missing from, or differ from, the reference snapshot.
     *
     * @param snapshot Reference snapshot which will be used in the comparison
     * @param newEntries Other snapshot to compare
     * @return the new or changed entries
     */
    public static Map<String, String> mergeSnapshot(final Map<String, String> snapshot, final Map<String, String> newEntries)
    {
        Map<String, String> merged = new HashMap<String, String>();

        //Add new elements to the tracker
        for (String k : CollectionUtils.removeAll(newEntries.keySet(), snapshot.keySet()))
        {
            // Keys found only in newEntries keep their new values; removeAll returns a new
            // collection, so neither input map is modified.
            merged.put(k, newEntries.get(k));
        }

        // Adds keys whose values differ, and keys dropped from newEntries mapped to null. Example:
        // snapshot {a:1, b:2} with new {a:1, b:3, c:4} gives {b:3, c:4}; with new {a:1} it gives
        // {b:null}.
        Map<String, String> changedEntries = changedEntries(snapshot, newEntries);
        if (!changedEntries.isEmpty())
        {
            merged.putAll(changedEntries);
        }

        new StringBuilder("[PublishSuppressionArbiter]         Found ").append(merged.size())
                .append(" APKs from last persisted state");
        return merged;
    }

    private static Map<String, String> changedEntries(Map<String, String> previousEntries, Map<String, String> newEntries)
    {
        Map<String, String> changedEntries = new HashMap<String, String>();
        for (Map.Entry<String, String> entry: previousEntries.entrySet())
        {
            String key = entry.getKey();
            String value = entry.getValue();
            String valInNew = newEntries.get(key);

            if ((value != null && !value.equals(valInNew)) || (value == null && valInNew != null))
            {
                // valInNew is null when the key is absent from newEntries.
                changedEntries.put(key, valInNew);
            }
        }
        return changedEntries;
    }
}
