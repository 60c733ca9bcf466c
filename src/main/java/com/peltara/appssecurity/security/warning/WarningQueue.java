package com.peltara.appssecurity.security.warning;

import com.peltara.androidcommons.util.FileHelper;
import com.peltara.androidcommons.util.UriUtils;
import com.peltara.appssecurity.AppSecurity;

import shared.common.logging.api.Logger2;
import shared.common.logging.api.Loggers;

import java.util.LinkedList;
import java.util.List;

/**
 * Singleton queue of {@link Warning}s waiting to be shown.
 */
public class WarningQueue {

    private static final Logger2 LOG = Loggers.forClass(WarningQueue.class);

    /**
     * List of {@link Warning}s that have been established.
     */
    final LinkedList<Warning> warnings = new LinkedList<>();

    private static WarningQueue instance;

    /**
     * Add a warning to the end of the queue, removing an equal {@link Warning} first.
     */
    private synchronized void enqueue(Warning w) {
        // Both contains and remove go through equals, so the new instance replaces an equal one
        // and moves to the end. For example, queue [A, B] plus A2 equal to A gives [B, A2].
        if (warnings.contains(w)) {
            warnings.remove(w);
        }

        warnings.add(w);
    }

    /**
     * Provide singleton access to this queue.  It is created with the {@link WarningType} from
     * {@link AppSecurity#getInstance()}.
     */
    public static synchronized WarningQueue getInstance() {
        // The first call needs AppSecurity.getInstance() to be non-null. The instance is kept for
        // the life of the process.
        if (instance == null) {
            final AppSecurity appSecurity = AppSecurity.getInstance();
            instance = new WarningQueue(appSecurity.getWarningNotifier());
        }
        return instance;
    }

    // prevent instantiation, only singleton access
    private WarningQueue(WarningType warningType) {
    }

    /**
     * Add a warning to the queue.  An equal warning already present is moved to the end.
     *
     * @param w the warning to add to the queue
     */
    public synchronized void add(Warning w) {
        new StringBuilder("Adding ").append(w);
        enqueue(w);
    }

    /**
     * Add all warnings to the queue.
     */
    public synchronized void addAll(List<Warning> warnings) {
        // Duplicates within the list collapse to the last of each, placed in the order those last
        // copies appear.
        for(Warning w: warnings) {
            enqueue(w);
        }
    }

    /**
     * Do we have any warnings?
     */
    public synchronized boolean hasWarnings() {
        return !warnings.isEmpty();
    }

    /**
     * Rewrite the file URIs of queued warnings that lie under the old path so they lie under the new path.
     *
     * @param oldRelativePath the path being moved
     * @param newRelativePath the path it is moved to
     */
    public synchronized void rewriteUris(String oldRelativePath, String newRelativePath) {
        // Only file URIs at or under oldRelativePath are changed, by swapping the file-URI form of
        // the old prefix for that of the new one. Changing uri changes the warning's equality and
        // hash while it is queued. The LinkedList does not depend on the hash.
        for (Warning warning : warnings) {
            String warningUri = warning.uri;
            if (UriUtils.isFileUri(warningUri)) {
                String warningRelativePath = UriUtils.stripScheme(warningUri);
                if (FileHelper.isAncestorPath(oldRelativePath, warningRelativePath)) {
                    String newAbsolutePath = FileHelper.replacePrefix(warningUri, UriUtils.fileUri(oldRelativePath), UriUtils.fileUri(newRelativePath));
                    warning.uri = newAbsolutePath;
                }
            }
        }
    }
}
