/*
 * Linear-layout screen that keeps every inherited behavior except that it marks itself as not
 * cachable right after creation.
 */
package com.velviria.icici.bank.imobile;

import android.os.Bundle;

import com.velviria.mclient.activity.SingleLinearLayoutActivity;

public class IservApplyForLoanScreen extends SingleLinearLayoutActivity {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velviria.mclient.activity.SingleLinearLayoutActivity#onCreate(android
	 * .os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Runs only after super.onCreate has returned, so the flag is set on a screen the
		// superclass has already built.
		setCachable(false);

	}
}
