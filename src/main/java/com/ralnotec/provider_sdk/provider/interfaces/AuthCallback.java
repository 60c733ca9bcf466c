package com.ralnotec.provider_sdk.provider.interfaces;

/**
 * Implemented by the partner app: the SDK asks it to log in and reports the outcome of its own
 * login.
 */
public interface AuthCallback {

    void onAuthenticationError(int errorCode);

    void onAuthenticationSuccess();

    void onSdkLoggedOut();

    void onSdkLoginRequest();

    void onUserLoginRequest(String redirectUrl);
}
