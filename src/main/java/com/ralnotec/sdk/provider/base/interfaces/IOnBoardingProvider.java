package com.ralnotec.sdk.provider.base.interfaces;

/**
 * The host's part in the SDK's own sign-in; the provider factory may have none.
 */
public interface IOnBoardingProvider {
}
