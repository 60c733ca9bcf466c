/*
 * Acts as the entry screen. It shows an empty LinearLayout, marks the application as started on
 * every resume, and then runs the registered startup tasks in the background.
 */
package com.velviria.mclient.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

public class MainActivity extends MClientActivity {

	/* (non-Javadoc)
	 * @see com.velviria.mclient.activity.MClientActivity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstance) {
		setCachable(false);
		super.onCreate(savedInstance);
		LinearLayout baseView = new LinearLayout(this);
		setContentView(baseView);
	}

	/* (non-Javadoc)
	 * @see com.velviria.mclient.activity.MClientActivity#onResume()
	 */
	@Override
	protected final void onResume() {
		MClientApplication application = getMClientApplication();
		application.onAppStart();
		super.onResume();
		// A new executor is created on each resume, because an Android AsyncTask instance can run
		// only once.
		StartUpTaskExecutor executor = new StartUpTaskExecutor();
		executor.execute(this);
	}
}
