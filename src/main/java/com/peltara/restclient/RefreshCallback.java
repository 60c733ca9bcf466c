/*
 * Callback contract with one no-argument method that is invoked to signal a refresh.
 */
package com.peltara.restclient;

public interface RefreshCallback {
    void onRefresh();
}
