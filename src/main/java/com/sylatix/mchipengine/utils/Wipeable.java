package com.sylatix.mchipengine.utils;

/** Data that holds secrets and can overwrite them when no longer needed. */
public interface Wipeable {
    void wipe();
}
