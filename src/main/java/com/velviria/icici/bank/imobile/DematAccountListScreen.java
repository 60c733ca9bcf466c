/*
 * Adapter-view screen whose creation runs the base setup first and then calls setCachable(false).
 */
package com.velviria.icici.bank.imobile;

import android.os.Bundle;

import com.velviria.mclient.activity.SingleAdapterViewLayoutActivity;

public class DematAccountListScreen extends SingleAdapterViewLayoutActivity {	
    public void onCreate(Bundle icicle) {
    	super.onCreate(icicle);
    	setCachable(false);
    }

}
