/*
 * Keeps a two-way map between numeric ids and path strings, all under the instance lock.
 * getOrAssignId hands out an id the first time a path is seen, lookupName turns an id back into
 * its path, and renamePath rewrites a path and everything beneath it.
 */
package com.peltara.filesecurity.internal;

import com.peltara.androidcommons.util.FileHelper;

import threat.lookup.NameLookup;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.collections4.BidiMap;
import org.apache.commons.collections4.bidimap.DualHashBidiMap;

final class PathIdRegistry implements NameLookup {
    private final BidiMap<Long, String> pathIds;
    private long nextId;

    public PathIdRegistry() {
        this.pathIds = new DualHashBidiMap<Long, String>();
    }

    @Override
    public synchronized String lookupName(long id) {
        return pathIds.get(id);
    }

    public synchronized void removePath(String path) {
        pathIds.removeValue(path);
    }

    public synchronized boolean renamePath(String src, String dest) {
        List<String> srcSubPaths = new LinkedList<String>();
        File srcFile = new File(src);
        if (pathIds.containsValue(src)) {
            srcSubPaths.add(src);
        }
        for (String path : pathIds.values()) {
            if (FileHelper.isAncestor(srcFile, new File(path))) {
                srcSubPaths.add(path);
            }
        }
        for (String srcSub: srcSubPaths) {
            String destSub = FileHelper.replacePrefix(srcSub, src, dest);

            Long id = pathIds.removeValue(srcSub);
            // The old id is put back with the new path, so ids already handed out still resolve
            // after a rename.
            pathIds.put(id, destSub);
        }

        return !srcSubPaths.isEmpty();
    }

    public synchronized long getOrAssignId(String path) {
        Long id = pathIds.getKey(path);

        if (id == null) {
            // Ids count up from 0, and a removed path's id is not handed out again.
            id = nextId++;
            pathIds.put(id, path);
        }

        return id;
    }
}
