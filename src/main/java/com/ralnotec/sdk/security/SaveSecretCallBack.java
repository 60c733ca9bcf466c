package com.ralnotec.sdk.security;

/** Told once a secret has been stored. */
public interface SaveSecretCallBack {
    void onSecretSaved();
}
