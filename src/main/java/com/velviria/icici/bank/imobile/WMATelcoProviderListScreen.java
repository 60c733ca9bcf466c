/*
 * Adapter-view screen that only calls setCachable(false) once the base onCreate has finished; keys
 * behave as in the base.
 */
package com.velviria.icici.bank.imobile;

import android.os.Bundle;

import com.velviria.mclient.activity.SingleAdapterViewLayoutActivity;

public class WMATelcoProviderListScreen extends SingleAdapterViewLayoutActivity {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCachable(false);
    }
}
