/*
 * Marker interface with no methods, passed to Luci's native jniCreate.
 */
package com.peltara.net.proxy;

public interface ProxyHandler {
}
