/*
 * Callback that accepts one value of type C. AssetAssertion implements it to receive its asset.
 */
package com.peltara.scan;

public interface Receiver<C> {
    public void receive(final C x);
}
