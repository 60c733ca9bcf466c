package com.sylatix.mpsdk.implementation;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mpsdk.interfaces.CredentialsAccessibilityPolicy;
import com.sylatix.mpsdk.utils.log.LogUtils;

/**
 * Implementation of the CredentialsAccessibilityPolicy interface which makes it
 * possible to retrieve credentials (payment transaction keys) without requiring
 * first a customer device CVM verification.
 */

class AlwaysAccessibleCredentialsPolicy implements CredentialsAccessibilityPolicy {

    /**
     * Credentials are always accessible without CD CVM.
     *
     * @return true.
     */
    @Override
    public boolean areCredentialsAccessibleWithoutCdCvm(final CredentialsScope scope) {
        LogUtils.getInstance("SDK | " + AlwaysAccessibleCredentialsPolicy.class.getName());
        // The scope is ignored: every scope reports credentials as reachable without CD CVM.
        return true;
    }
}
