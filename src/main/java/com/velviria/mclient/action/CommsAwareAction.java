package com.velviria.mclient.action;

import android.view.View;

import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.core.ErrorMessageDialog;
import com.velviria.mclient.core.MessageDialog;
import com.velviria.mclient.core.MessageDialogClickListener;
import com.velviria.mclient.core.TechnicalException;

/**
 * The Class CommsAwareAction. To be used as a base class when action perform request and
 * response with the server. Hooks up retry functionality when a {@link TechnicalException}
 * with a retryable type occurs while accessing the server.
 */
public abstract class CommsAwareAction extends ProgressBarAction {

	public CommsAwareAction(String message) {
		super(message);
	}

	public CommsAwareAction() {
	}
	
	@Override
	protected void handleException(Exception e) {
		
		if(e instanceof TechnicalException) {
			
			TechnicalException te = (TechnicalException) e;
			// Retry type 2 offers the user a retry dialog.
			if (te.getRetryType() == 2) {
				MessageDialog dialog = new ErrorMessageDialog(te, new RetryClickListener());

				dialog.setView(getConstantsResolver().getLayoutValue("messagescreen_retrycancel"));
				dialog.show(contextAsActivity());
			} else {

				super.handleException(e);
			}	
		} 
		else
		{
			super.handleException(e);
		}
	}

	/**
	 * Implement to return all the server classes that this action uses.
	 *
	 * @return the response object graph
	 */
	protected abstract String[] getResponseObjectGraph();

	/**
	 * Dismisses the retry dialog and executes the action again when the left button was clicked.
	 */
	private class RetryClickListener extends MessageDialogClickListener {

		@Override
		public void onClick(final View v) {

			MessageDialog dialog = getMessageDialog();

			// The view's context must be an MClientActivity. The dialog is dismissed for either
			// button.
			dialog.dismissDialog((MClientActivity)v.getContext());

			if(v.getId() == dialog.getLeftButtonID()) {
				// Retry runs this same action again on the clicked view's context.
				CommsAwareAction.this.execute(v.getContext());
			}
		}
		
	}
}
