package com.velviria.mclient.activity;

import android.os.Bundle;

/**
 * A screen marked non-cachable once the inherited creation in super.onCreate has run.
 */
public class RemoveCreditCard extends SingleLinearLayoutActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCachable(false);
	}
}
