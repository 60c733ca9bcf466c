package com.peltara.newsroom.util;

import com.peltara.newsroom.examination.AppBundleSplitProfile;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Path utilities.
 */
public final class PathUtils {

    /**
     * Check if two arrays of files are the same.  Where both files exist, their digests must match;
     * otherwise the file paths must be exactly the same.
     *
     * @param firstFiles First array of file paths.
     * @param secondFiles Second array of file paths.
     *
     * @return True if both arrays are equivalent.
     */
    public static boolean sameFiles(
            String[] firstFiles, String[] secondFiles) throws IOException, NoSuchAlgorithmException {
        // Same reference, including both null, counts as equal.
        if (firstFiles == secondFiles) {
            return true;
        }
        if (firstFiles == null || secondFiles == null || firstFiles.length != secondFiles.length) {
            return false;
        }

        // Arrays.asList writes through, so sorting reorders the caller's arrays in place.
        List<String> first = Arrays.asList(firstFiles);
        List<String> second = Arrays.asList(secondFiles);

        // Sorting makes order irrelevant, so {b,a} equals {a,b}. Files are then paired by sorted
        // path position.
        Collections.sort(first);
        Collections.sort(second);

        for (int i = 0; i< second.size(); i++) {
            String f1 = first.get(i);
            String f2 = second.get(i);

            File file1 = new File(f1);
            File file2 = new File(f2);
            if (file1.exists() && file2.exists()) {
                // files exist, do a cryptographic verification
                if (!Arrays.equals(h.m.g.c.b.b(f1), h.m.g.c.b.b(f2))) {
                    return false;
                }
            } else {
                // If either file is missing, only identical path strings match.
                if (!f1.equals(f2)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Null gives null and an empty list gives an empty array. Names keep the list's order.
     */
    public static String[] namesOf(List<AppBundleSplitProfile> splits) {
        if (splits == null) {
            return null;
        } else {
            String[] names = new String[splits.size()];
            for (int i = 0; i < splits.size(); i++) {
                names[i] = splits.get(i).splitPublicSourceDir;
            }
            return names;
        }
    }

}
