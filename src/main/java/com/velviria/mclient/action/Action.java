package com.velviria.mclient.action;

import android.content.Context;

import com.velviria.mclient.ApplicationWeaver;
import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.core.DialogManager;
import com.velviria.mclient.core.ErrorMessageDialog;
import com.velviria.mclient.util.AppConstantsResolver;

import java.util.Map;

/**
 * The Class Action is a super class for all actions. The role of an action is to control the flow 
 * of an application's operation. An action has support for the following:
 * 
 * <ul>
 * <li> Initialize itself from the action parameters of the config xml.
 * {@link Action#initFromActionParams()}.</li>
 * <li> {@link Action#doExecute() }: Perform the logical operations for the action.</li>
 * </ul> 
 */

public abstract class Action {

	/**
	 * Null until setActionParams is called; subclasses read it in initFromActionParams and
	 * doExecute, so they need the map to be set first.
	 */
	protected Map<String, String> actionParams;

	/** The execution context. */
	private Context executionContext;
	/**
     * Holds the default error dialog if the action throws an exception. Can be overridden so that the 
     * subclass actions can throw a different error dialog to the user.
     */
    private DialogManager errorDialog = new ErrorMessageDialog();
	public static final String INTENT   	= "Intent";
	public static final String LAYOUT 	 	= "ViewBundle";

	public void setActionParams(Map<String, String> params) {
		actionParams = params;
		// initFromActionParams is skipped for a null map, so overrides may read actionParams
		// without a null check.
		if (params != null)
			initFromActionParams();
	}

	/**
	 * Override this to pass parameters from the configuration xml before it can execute. This should
	 * simulate a constructor of the action.
	 */
	protected void initFromActionParams() {

	}
	/**
	 * Gets the execution context.
	 *
	 * @return the execution context
	 */
	public Context getExecutionContext() {
		return executionContext;
	}

	/**
	 * Sets the execution context.
	 *
	 * @param executionContext the new execution context
	 */
	protected void setExecutionContext(Context executionContext) {
		this.executionContext = executionContext;
	}

	/**
	 * Execute.
	 *
	 * @param context the context
	 */
	public void execute(Context context) {
		// The finally block runs after handleException, so the error handler can still use the
		// execution context before it is cleared.
		try {
			run(context);
		} catch (Exception e) {
			// Should be handled with an error message dialog.
			handleException(e);			
		} finally {
			// Prevents context leak here.
			setExecutionContext(null);
		}
	}
	/**
	 * Run an action as a safe run which does not hide the errors but consumes them and returns
	 * a value to signal failure.Usefull for complex action flows through a {@link ActionChainer}
	 * 
	 * @param context The execution context of the Action
	 * @return True if action was successful, false otherwise.
	 */
	public boolean safeExecute(Context context) {
		// Failures still show the error dialog; the false result only tells a caller such as
		// ActionChainer to stop.
		try {
			run(context);
		} catch (Exception e) {
			// Should be handled with an error message dialog.
			handleException(e);
			return false;
		} finally {
			// Prevents context leak here.
			setExecutionContext(null);
		}
		return true;
	}
	/**
	 * Run. The framework method, executes logic related to framework before calling the
	 * subclass {@link Action#doExecute()}.
	 *
	 * @param context the context
	 */
	protected final void run(Context context) {
		// The context must be set first: getMClientApplication and contextAsActivity both read it
		// back. It must be an MClientActivity, or the cast throws ClassCastException.
		setExecutionContext(context);
		getMClientApplication().activityManager.registerActionParameters(actionParams, contextAsActivity());
		doExecute();
	}
	/**
	 * Gets the constants resolver.
	 *
	 * @return the constants resolver
	 */
	protected AppConstantsResolver getConstantsResolver() {
		return getMClientApplication().getConstantResolver();
	}
	/**
	 * Convenience method to get the mClient application.
	 *
	 * @return the mClient application
	 */
	protected MClientApplication getMClientApplication() {

		// Only valid while the action runs; after execute or safeExecute return, the context is
		// null and this throws NullPointerException.
		MClientActivity activityExecuting = (MClientActivity) getExecutionContext();
		MClientApplication app = activityExecuting.getMClientApplication();
		return app;
	}
	/**
	 * Convenience method call to a get an activity of current execution context.
	 *
	 * @return the mClient activity that this action is bound as
	 */
	protected MClientActivity contextAsActivity() 
	{
		return (MClientActivity) getExecutionContext();
	}

	/**
	 * Gets the application weaver.
	 *
	 * @return the application weaver
	 */
	protected ApplicationWeaver getApplicationWeaver() {
		return contextAsActivity().getApplicationWeaver();
	}

	/**
	 * Handle exception.
	 *
	 * @param e the e
	 */
	protected void handleException(Exception e) {
		// Called from within execute or safeExecute before the context is cleared, so
		// contextAsActivity is still set here.
		errorDialog.initialize(e);
		errorDialog.show(contextAsActivity());
	}

	/**
	 * Do execute.
	 */
	protected abstract void doExecute();

    /**
     * Replaces the dialog that handleException shows for all later failures of this action.
     */
    public void setErrorDialog(DialogManager dialog) {
        this.errorDialog = dialog;
    }

    protected DialogManager getErrorDialog() {
        return errorDialog;
    }

}
