package com.peltara.newsroom.telemetry;

import com.peltara.commonplatform.Components;
import com.peltara.policymanager.PolicyComponent;
import com.peltara.policymanager.PolicyDataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Supplies the filesystem paths to inspect, taking them from the policy's file list when it has
 * any and from the built-in list otherwise.
 */
public class RootPathProvider {
    private static final h.m.l.a.b LOG = h.m.l.a.c.g(RootPathProvider.class);
    private PolicyDataSource policyManager;
    /**
     * Built-in fallback paths, one char array per path; each array becomes one String entry when
     * the defaults are used.
     */
    private static final char[][] DEFAULT_PATHS =
            {{'/', 's', 'y', 's', 't', 'e', 'm'},
            {'/', 'd', 'a', 't', 'a', '/', 'l', 'o', 'c', 'a', 'l', '/', 't', 'm', 'p'},
            {'/', 's', 'b', 'i', 'n'},
            {'/', 's', 'b', 'i', 'n', '/', '.', 'c', 'o', 'r', 'e', '/', 'i', 'm', 'g'},
            {'/', 's', 'b', 'i', 'n', '/', '.', 'c', 'o', 'r', 'e', '/', 'i', 'm', 'g', '/', '.', 'c', 'o', 'r', 'e'},
            {'/', 's', 'b', 'i', 'n', '/', 'm', 'a', 'g', 'i', 's', 'k'},
            {'/', 's', 'y', 's', 't', 'e', 'm', '/', 'b', 'i', 'n', '/', 'm', 'a', 'g', 'i', 's', 'k'},
            {'/', 's', 'u'},
            {'/', 'r', 'o', 'o', 't'},
            {'/', 'v', 'e', 'n', 'd', 'o', 'r'},
            {'/', 'm', 'a', 'g', 'i', 's', 'k'},
            {'/', 'd', 'a', 't', 'a', '/', 'l', 'o', 'c', 'a', 'l', '/', 'x', 'b', 'i', 'n'},
            {'/', 'd', 'a', 't', 'a', '/', 'l', 'o', 'c', 'a', 'l', '/', 'b', 'i', 'n'},
            {'/', 'd', 'a', 't', 'a', '/', 'x', 'p', 'o', 's', 'e', 'd'},
            {'/', 't', 'e', 'g', 'r', 'a', 'k', '/', 'b', 'i', 'n'},
            {'/', 'b', 'i', 'n'},
            {'/', 'd', 'a', 't', 'a', '/', 'b', 'i', 'n'},
            {'/', 'd', 'a', 't', 'a', '/', 'l', 'p'},
            {'/', 'm', 'a', '/', 's', 'u'},
            {'/', 'd', 'e', 'v', '/', '.', 'f', 'l', 'a', 's', 'h', 'f', 'i', 'r', 'e'}};
    public static final long CACHE_TIMEOUT_MS = TimeUnit.MILLISECONDS.convert(10, TimeUnit.MINUTES);
    private List<String> paths;

    public RootPathProvider() {
        this(Components.get(PolicyComponent.class).getPolicyConfig());
    }

    private RootPathProvider(PolicyDataSource policyManager) {
        this.policyManager = policyManager;
        this.paths = new ArrayList<>();
    }

    public List<String> getPaths() {
        // The built-in list is never empty, so the list is filled on the first call only, and
        // later calls return the same entries even if the policy's files change.
        if (this.paths.isEmpty()) {
            List<File> policyPaths = policyManager.getFiles();
            // A null or empty policy list selects the built-in defaults; policy paths and default
            // paths are never mixed.
            if (policyPaths != null && !policyPaths.isEmpty()) {
                for (File file : policyPaths) {
                    this.paths.add(file.getPath());
                }
            } else {
                for (char[] chars : DEFAULT_PATHS) {
                    this.paths.add(new String(chars));
                }
            }
        }

        // Callers get a read-only view of this provider's list, not a copy.
        return Collections.unmodifiableList(this.paths);
    }
}
