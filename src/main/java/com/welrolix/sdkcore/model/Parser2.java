/*
 * Converts a body of type T into a result of type H.
 */
package com.welrolix.sdkcore.model;

public interface Parser2<T, H> {

    H parse(T body);
}
