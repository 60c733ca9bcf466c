/*
 * Keeps an ordered list of path rules, each a path with an IGNORE or SCAN action and a recursive
 * flag. It also provides a helper that strips the last component from a path prefix. addRule keeps
 * the list unique by path and sorted longest path first. DirectoryScanner reads the public list
 * directly and calls lastSeparatorIndex to step from a directory up through its ancestors.
 */
package com.peltara.fsm.scan;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * A class to compute and hold path rules for different paths
 */
public final class PathRuleList implements Iterable<PathRuleList.PathRule> {
    public static final char separator = File.separatorChar;
    public final ArrayList<PathRule> rules = new ArrayList<PathRule>();

    /**
     * A rule for a path
     */
    public static final class PathRule implements Comparable {
        public final String path;
        public final RuleAction action;
        public final boolean recursive;

        public PathRule(String path, RuleAction action, boolean recursive) {
            this.path = path;
            this.action = action;
            this.recursive = recursive;
        }

        public final int compareTo(Object o) {
            // Longer paths sort first, and equal lengths compare as 0; Collections.sort is stable,
            // so such rules keep their insertion order. A non-PathRule argument throws
            // ClassCastException.
            return ((PathRule) o).path.length() - this.path.length();
        }

        public final boolean equals(Object o) {
            // Equality and hashing use only the path, so rules that differ only in action or
            // recursion count as duplicates.
            return o instanceof PathRule && ((PathRule) o).path.equals(this.path);
        }

        public final int hashCode() {
            return this.path.hashCode() * 31;
        }

        public final String toString() {
            return String.format("%s:%s%s", this.path, this.action,
                    this.recursive ? "" : ":nonrec");
        }
    }

    public enum RuleAction {
        IGNORE, SCAN
    }

    /**
     * Returns the length of the parent of the first 'length' characters of 'path',
     * or -1 if there is no parent.
     */
    static int lastSeparatorIndex(String path, int length) {
        int separator;
        // On Windows a drive prefix such as C: is skipped, so separator holds the index just after
        // it.
        if (PathRuleList.separator == '\\' && length > 2 && path.charAt(1) == ':') {
            separator = 2;
        } else {
            separator = 0;
        }

        int separatorLocation = path.lastIndexOf(PathRuleList.separator, length - 1);
        if (separatorLocation == -1 && separator > 0) {
            separatorLocation = 2;
        }

        // A prefix that ends in a separator, such as / or /a/, has no parent here and yields -1.
        if (separatorLocation != -1 && path.charAt(length - 1) != PathRuleList.separator) {
            if (path.indexOf(PathRuleList.separator) == separatorLocation
                    && path.charAt(separator) == PathRuleList.separator) {
                // This keeps the root separator: /a gives 1, which is the prefix /, rather than 0,
                // and C:\a gives 3, which is C:\.
                separatorLocation += 1;
            }

            return separatorLocation;
        } else {
            return -1;
        }
    }

    public final void addRule(String path, RuleAction action, boolean recursive) {
        PathRule rule = new PathRule(path, action, recursive);
        // If a rule already exists for this path, it is left unchanged and the new action is
        // dropped.
        if (!this.rules.contains(rule)) {
            this.rules.add(rule);
            Collections.sort(this.rules);
        }

    }

    public final Iterator<PathRule> iterator() {
        return this.rules.iterator();
    }

    public final String toString() {
        return this.rules.toString();
    }
}
