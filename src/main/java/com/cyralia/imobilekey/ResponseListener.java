package com.cyralia.imobilekey;

/**
 * Receives the outcome of a {@link NetworkTask} on the main thread.
 */
public interface ResponseListener {

    void onResponse(Response response);
}
