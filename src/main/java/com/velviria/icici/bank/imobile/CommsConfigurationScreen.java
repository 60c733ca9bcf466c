/*
 * Linear-layout screen that runs the base setup, then calls setCachable(false) on creation.
 */
package com.velviria.icici.bank.imobile;

import android.os.Bundle;

import com.velviria.mclient.activity.SingleLinearLayoutActivity;

public class CommsConfigurationScreen extends SingleLinearLayoutActivity {
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setCachable(false);
    }
}
