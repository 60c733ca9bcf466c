/*
 * Adapter-view screen whose onCreate only delegates to the base, adding no behavior of its own.
 */
package com.velviria.icici.bank.imobile;

import android.os.Bundle;

import com.velviria.mclient.activity.SingleAdapterViewLayoutActivity;

public class CreditServiceListScreen extends SingleAdapterViewLayoutActivity{

	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
	}
}
