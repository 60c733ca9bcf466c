/*
 * Base for custom button listeners of a MessageDialog; the dialog hands itself over through the
 * package-private setter when it receives the listener, and subclasses read it back with
 * getMessageDialog.
 */
package com.velviria.mclient.core;

import android.view.View;

public abstract class MessageDialogClickListener implements View.OnClickListener {
	
	private MessageDialog messageDialog;
	
	protected final MessageDialog getMessageDialog() {
		return this.messageDialog;
	}
	
	void setMessageDialog(MessageDialog dialog) {
		this.messageDialog = dialog;
	}
}
