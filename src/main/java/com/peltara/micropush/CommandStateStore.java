package com.peltara.micropush;

/**
 * Stores the micropush token and the last seen jti.
 */
public interface CommandStateStore {

    /**
     * Sets the token.
     */
    void setToken(String token);

    /**
     * Records the last jti that the Micropush server
     * asked the device to process.
     */
    void recordJti(long jti);

    /**
     * Returns the last jti that the device stored.
     */
    long getLastJti();

    /**
     * Returns the token that the device has stored.
     */
    String getToken();

    /**
     * Clears the state store.
     */
    void clear();
}
