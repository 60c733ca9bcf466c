/*
 * Accepts batch and single-package sync requests and does nothing with them.
 */
package com.peltara.sdkappsecurity.internal.providers;

import com.peltara.appssecurity.api.PackageSyncer;

public final class NoOpSyncHandler implements PackageSyncer {
    @Override
    public final void batchSync() {
    }

    @Override
    public final void syncPackage(String packageName, String uri) {
    }
}
