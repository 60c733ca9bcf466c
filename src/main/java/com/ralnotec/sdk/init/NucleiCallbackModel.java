/*
 * Mutable holder that pairs any payload object with an integer kind code. Both fields are public
 * and can be reassigned.
 */
package com.ralnotec.sdk.init;

public class NucleiCallbackModel {

    public Object object;
    public int enumModel;

    public NucleiCallbackModel(Object object, int enumModel) {
        this.enumModel = enumModel;
        this.object = object;
    }
}
