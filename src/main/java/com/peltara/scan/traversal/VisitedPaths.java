package com.peltara.scan.traversal;

import java.util.HashSet;

/**
 * This class is used to track which paths must NOT be visited because they have already been visited.
 */
final public class VisitedPaths {
    /**
     * Holds canonical path strings. FileTreeWalker adds to it directly.
     */
    HashSet<String> paths = new HashSet<>();
}
