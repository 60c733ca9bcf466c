/*
 * Exposes the secret keeper only through its ISecretKeeper interface, so consumers depend on that
 * interface alone.
 */
package com.ralnotec.sdk.dagger.component;

import com.ralnotec.sdk.security.ISecretKeeper;

public interface SecurityComponent {

    ISecretKeeper getSecretKeeper();

}
