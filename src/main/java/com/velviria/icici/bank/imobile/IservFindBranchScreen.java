/*
 * Linear-layout screen whose only override switches caching off straight after the inherited
 * creation logic has run.
 */
package com.velviria.icici.bank.imobile;

import android.os.Bundle;

import com.velviria.mclient.activity.SingleLinearLayoutActivity;

public class IservFindBranchScreen extends SingleLinearLayoutActivity {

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

		// Placed after super.onCreate so the not-cachable flag applies to the already created
		// screen.
		setCachable(false);

	}
}
