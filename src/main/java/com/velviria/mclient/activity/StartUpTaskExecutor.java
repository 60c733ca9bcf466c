/*
 * Runs the application's startup tasks in order on a background thread, for the activity passed to
 * execute. Afterwards, on the UI thread, it shows an error dialog if any task threw.
 */
package com.velviria.mclient.activity;

import android.os.AsyncTask;

import com.velviria.mclient.core.DialogManager;
import com.velviria.mclient.core.ErrorMessageDialog;
import com.velviria.mclient.startup.StartUpTask;

import java.util.Iterator;

public class StartUpTaskExecutor extends AsyncTask<MClientActivity, Void, MClientActivity>{

	private Exception exception = null;
	
	/**
	 * 
	 * Runs the startup tasks registered with the MClientApplication instance.
	 * 
	 */
	@Override
	protected MClientActivity doInBackground(MClientActivity... params) {
		MClientActivity caller = params[0];
		Iterator<StartUpTask> startUpTasks = caller.getMClientApplication().getStartUpTasks();
		// The first task that throws ends the loop; later tasks are skipped. The exception is kept
		// for onPostExecute.
		try {
			while (startUpTasks.hasNext()) {
				StartUpTask task = startUpTasks.next();
				task.executeTask(caller);
			}
		} catch (Exception e) {
			this.exception = e;
		}
		return caller;
	}
	
	@Override
	protected void onPostExecute(MClientActivity caller) {
		// If no task failed, nothing is shown.
		if (exception != null) {
			DialogManager dialog = new ErrorMessageDialog();
			dialog.initialize(exception);
			dialog.show(caller);
		}
	}
	
}
