package com.velviria.mclient.action;

import android.os.AsyncTask;

	/**
	 * Just wraps the calls to on Listener and invoke methods against progress bar action
	 */
	public class ProgressTask extends AsyncTask<Void,Object,Void>{
		
		private ProgressBarAction action;
		
		public ProgressTask(ProgressBarAction action) {
			this.action = action;
		}
		
		protected void onPreExecute(){
		action.onPreExecute();
	}

		/**
		 * Every exception is stored on the action instead of thrown; the task result is always
		 * null.
		 */
		protected Void doInBackground(Void... params) {
		try{
			action.doProgressExecute();
		}catch(Exception e){
			action.setExecutionException(e);
			cancel(true);
		}
		return null;
	}
	
		protected void onPostExecute(Void a){
		// Dropping the reference lets the action be collected while the task object lives on.
		action.onPostExecute();
		//Release the action
		action = null;
	}
	
	public void onProgressUpdate(final Object... a){
		action.onProgressUpdate(a);
	}
	
	/**
	 * Method allow the execution code to push information to the 
	 * UI thread asynchronously.
	 * @param info - objects to be converted and then passed to progress dialog.
	 */
	public void publishActionProgress(final Object... info) {
		// Exposes the protected publishProgress to action code running in doInBackground.
		publishProgress(info);
	}
		
	}
