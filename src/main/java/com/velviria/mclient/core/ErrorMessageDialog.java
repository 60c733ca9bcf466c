/*
 * A MessageDialog fixed to the error layout and error icon, taking its title and text from a
 * TechnicalException and falling back to default resource names when those are null.
 */
package com.velviria.mclient.core;

import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.content.ItemEvent;

public class ErrorMessageDialog extends  MessageDialog {

	private static final String TEMPLATE_ERROR = "messagescreen_error";
	/**
	 * This is not one of the base class's message types, but resolveLayout is overridden, so the
	 * base switch on message type is never used here.
	 */
	private static final int MESSAGE_ERROR = 4; 
	private static final String DEFAULT_ERROR_MESSAGE = "Default_Error_Message";
	private static final String DEFAULT_ERR_TITLE = "Default_Error_Title";
	
	public ErrorMessageDialog() {
		// Leaves the prompt null; initialize fills it from an exception before the dialog is
		// built.
		super(null, MESSAGE_ERROR, null);
		// A resource name that is resolved to text when the dialog is created, and shown literally
		// if no such string exists.
		this.title = DEFAULT_ERR_TITLE;
	}
	
	public ErrorMessageDialog(TechnicalException exception) {
		super(exception.getErrorTitle() == null ? DEFAULT_ERR_TITLE : exception.getErrorTitle(), 
				      MESSAGE_ERROR,
				      exception.getMessage() == null ? DEFAULT_ERROR_MESSAGE : exception.getMessage());
	}
	
	public ErrorMessageDialog(TechnicalException exception, ItemEvent rightCmdEvent, ItemEvent leftCmdEvent) {		
		this(exception);		
		init(rightCmdEvent, leftCmdEvent);
	}
	
	public ErrorMessageDialog(TechnicalException exception, MessageDialogClickListener customClicker) {	
		this(exception);	
		init(customClicker);
	}	
	
	@Override
	protected int resolveLayout(MClientActivity context) {
		return context.getMClientApplication().getConstantResolver().getLayoutValue(TEMPLATE_ERROR);
	}	
	
	@Override
	protected String resolveTitleIcon() {
		// The icon is fixed, so the severity inherited from MessageDialog has no effect on it.
		return "dialog_error";
	}	
	
	/**
	 * Cannot change the severity for an error dialog
	 */
	public void setSeverity() {
		throw new UnsupportedOperationException("The severity cannot be changed for an error dialog ");
	}
	
	@Override
	public int getID() {
		return 5;
	}

	@Override
	public void initialize(Object... initParams) {
		// Expects an Exception as the first parameter; a null message falls back to the default
		// message resource name, and the title is left unchanged.
		Exception exc = (Exception)initParams[0];
		promptText = exc.getMessage();
		promptText = (promptText == null ? DEFAULT_ERROR_MESSAGE : promptText);
	}

	@Override
	public void updateDialog(Object... dialogParameters) {
	}
}
