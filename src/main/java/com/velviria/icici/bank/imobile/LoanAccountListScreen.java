/*
 * List-style screen that keeps the inherited behavior except that it marks itself as not cachable
 * once creation is done.
 */
package com.velviria.icici.bank.imobile;

import android.os.Bundle;

import com.velviria.mclient.activity.SingleAdapterViewLayoutActivity;

public class LoanAccountListScreen extends SingleAdapterViewLayoutActivity {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velviria.mclient.activity.SingleAdapterViewLayoutActivity#onCreate(android
	 * .os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Runs after super.onCreate, so the superclass has built the screen before caching is
		// disabled.
		setCachable(false);

	}
}
