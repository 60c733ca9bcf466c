package com.velviria.mclient.action;

import android.content.Context;
import android.os.AsyncTask;

import com.velviria.mclient.core.DialogManager;
import com.velviria.mclient.core.ProgressDialogManager;

/**
 * Action responsible for spinning the progress bar asynchronously, performing an action and then on
 * completion of the action closing the progress bar. The new child of this parent needs to implement
 * <i>doProgressExecute</i> s instead of the old doExecute
 */
public abstract class ProgressBarAction extends ActionChainer {
	
	/**
	 * Name resolved to a string resource; used only when message is null.
	 */
	private static String DEFAULT_PROGRESS_MESSAGE  = "Default_Progress_Message";
	protected String  message;
	
	protected DialogManager progressDialogManager;

	protected Exception executionException;
	
	public ProgressBarAction(String message) {
		// Assign this message value to the field
		this.message = message;
	}

	public ProgressBarAction() {
		this("");
	}

	/**
	 * Static, so one task is shared by every ProgressBarAction and at most one runs at a time.
	 */
	protected static ProgressTask progessTask;

	/**
	 * Start new AsyncTask for the custom action which must implement
	 * doProgressExecute() and not do execute so that the progress bar can thread
	 * the action.
	 */
	final protected void doExecute() {
		// Clear any exception left from a previous execution
		setExecutionException(null);
		// Check if an existing task is active if one is not active then execute
		// a new one
		if(!isActive()){
			// Create a task and execute on a background thread
			progessTask = new ProgressTask(this);
			progessTask.execute(new Void[] { null });
			getMClientApplication().registerTask(contextAsActivity(),this);
		} else if(actionParams.containsKey("FORCE")){
			// A running task blocks new ones unless the params contain "FORCE", which cancels it
			// and starts this action instead; otherwise the call is ignored.
			progessTask.cancel(true);
			progessTask = new ProgressTask(this);
			progessTask.execute(new Void[] { null });
			getMClientApplication().registerTask(contextAsActivity(),this);
		}
	}

	/**
	 * Set the activity that this AsyncTask is running against.
	 */
	final public void setExecutionContext(Context ctx) {
		super.setExecutionContext(ctx);
	}

	/**
	 * Have to overide execute so as to allow the task to continue over an
	 * orientation of the phone
	 */
	final public void execute(Context ctx) {
		run(ctx);

	}

	/**
	 * Have to overide safe execute so as to allow the task to continue over an
	 * orientation of the phone
	 */
	final public boolean safeExecute(Context ctx) {
		// Returns true whenever execute returns normally.
		execute(ctx);
		return true;
	}

	/**
	 * Called immediately before the execution of the progressExecute function
	 * by the asycn task.
	 */
	protected void onPreExecute() {
		// calculate the progress message dialog
		message = message == null ? getDefaultMessage():message;
		// initialize and show the progress dialog
		progressDialogManager = new ProgressDialogManager();
		// message is null only when initFromActionParams found no "Label"; the no-argument
		// constructor sets "", which shows an empty message.
		progressDialogManager.initialize(message);
		progressDialogManager.show(contextAsActivity());
	}

	/**
	 * Called immediately after the execution of doProgressExecute by the
	 * associated AsyncTask.
	 */
	final protected void onPostExecute() {
		// dismiss the progress dialog, cancel the progress task and clear
		//the task registered with the MClient application
		progressDialogManager.dismissDialog(contextAsActivity());
		progessTask.cancel(true);
		getMClientApplication().clearTask(contextAsActivity());
		//if an exception has occurred handle it and pass message to appropriate activity. 
		//Otherwise perform steps listed at onExecutionSuccess
		if (this.executionException != null) {
			// The handlers still have the execution context; it is cleared only after they return.
			handleException(executionException);
		} else {
			//perform any required steps on a successful execution of
			//doProgressExecute()
			onExecutionSuccess();
		}
		//set execution context as null to prevent leakage of Activity any resource
		setExecutionContext(null);
	}
	
	/**
	 * This method is used for performing any subsequent operations
	 * on successfully executing the doProgressExecute method.
	 * 
	 * <b>Note: </b> This method won't be called if the action
	 * execution throws an exception.
	 */
	protected void onExecutionSuccess(){
		
	}

	/**
	 * Sets the exception field to save any exceptions raised in doInBackground
	 **/
	public void setExecutionException(Exception executionException) {
		// doExecute clears this before each run so an earlier failure is not reported again.
		this.executionException = executionException;
	}

	/**
	 * Pass any progress update to the progess dialog
	 */
	protected void onProgressUpdate(final Object... args) {
		// Valid only after onPreExecute has created progressDialogManager.
		progressDialogManager.updateDialog(args);
	}

	/**
	 * The function that should be overridden to actually do the execution of
	 * the action
	 * 
	 * @throws Exception
	 *             in case any error occurs during execution of the function.
	 **/
	abstract protected void doProgressExecute() throws Exception;

	/**
	 * Checks if an existing AsyncTask is already running.
	 **/
	public boolean isActive() {
		if (progessTask == null) {
			return false;
		} else {
			// PENDING and FINISHED tasks both count as inactive.
			return progessTask.getStatus() == AsyncTask.Status.RUNNING;
		}
	}
	
	
	@Override
	protected void initFromActionParams() {
		// A missing "Label" leaves message null, so onPreExecute falls back to the default
		// message.
		this.message = actionParams.get("Label");
	}
	
	private String getDefaultMessage() {
		int defaultMessageResID = getConstantsResolver().getStringValue(DEFAULT_PROGRESS_MESSAGE);
		return getExecutionContext().getString(defaultMessageResID);
	}
}
