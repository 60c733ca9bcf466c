package com.sylatix.mpsdk.interfaces;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;

/** Whether a credential scope may be used without a consumer device CVM. */
public interface CredentialsAccessibilityPolicy {
    boolean areCredentialsAccessibleWithoutCdCvm(CredentialsScope scope);
}
