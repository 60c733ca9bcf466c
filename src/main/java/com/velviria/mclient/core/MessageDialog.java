/*
 * Builds an alert dialog with a title, an icon and a message taken from a layout resource. The
 * layout's left and right buttons are wired to ItemEvents, to a custom click listener, or, for the
 * right button only, to plain dismissal. Title and message strings are first tried as string
 * resource names and used literally if that fails. The built Dialog is cached until onDestroy
 * clears it on dismissDialog, so a later show rebuilds it. Button IDs are resolved during
 * creation, so their getters return 0 before that.
 */
package com.velviria.mclient.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.mclient.action.event.EventExecuter;
import com.velviria.mclient.action.event.EventSource;
import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.content.ItemEvent;
import com.velviria.mclient.content.ItemEventList;
import com.velviria.mclient.util.AppConstantsResolver;

import java.util.ArrayList;

public class MessageDialog extends DialogManager {
	
	/**
	 * Message types picked by resolveLayout; any other value yields layout -1 unless setView or a
	 * subclass supplies one.
	 */
	public static final int MESSAGE_OK = 1;
	public static final int MESSAGE_CONFIRMATION = 3;
	
	public static final int SEVERITY_INFO = 1;
	public static final int SEVERITY_ALERT = 2;
	
	/**
	 * Resource ID names the layout must use for its buttons.
	 */
	public static final String BTN_LEFT = "btnLeft";
	public static final String BTN_RIGHT = "btnRight";
	
	private static final String DEFAULT_TITLE = "Default_Title";
	private static final String DIALOG_TITLE_INFO = "dialog_info";
	private static final String DIALOG_TITLE_ALERT = "dialog_alert";
	private static final String TEMPLATE_OK = "messagescreen_ok";
	private static final String TEMPLATE_CONFIRM = "messagescreen_confirm";
	private static final String DIALOG_MESSAGE_HOLDER = "txtViewMessage";	
	
	private ItemEvent rightCmdEvent;
	private ItemEvent leftCmdEvent;
	
	private int leftButtonID;
	private int rightButtonID;	
	
	/**
	 * When set, it receives clicks from both buttons and replaces any event or dismiss listener
	 * bound before it.
	 */
	private MessageDialogClickListener customClicker;
	
	private Dialog dialog;
	/**
	 * Layout resource override; 0 means a template is chosen from the message type.
	 */
	private int view;
	private int severity;
	
	protected String promptText;	
	protected String title;
	protected int messageType;
		
	public MessageDialog(String title, int messageType, String promptText) {
		this.title = title;
		this.messageType = messageType;
		this.promptText = promptText;		
		// Default severity, so the info icon is used unless setSeverity(SEVERITY_ALERT) is called.
		this.severity = SEVERITY_INFO;
	}	
	
	protected String resolveTitleIcon() {
		String titleIdentifier;		
		
		// Any severity other than SEVERITY_ALERT maps to the info icon.
		switch(severity) {
		case SEVERITY_ALERT :
			titleIdentifier = DIALOG_TITLE_ALERT;
			break;
		case SEVERITY_INFO :
		default:
			titleIdentifier = DIALOG_TITLE_INFO;
			break;
		}
		
		return titleIdentifier;
 	}
	
	public MessageDialog(String title, int messageType, String promptText, ItemEvent rightCmdEvent, ItemEvent leftCmdEvent) {		
		this(title, messageType, promptText);		
		init(rightCmdEvent, leftCmdEvent);
	}
	
	public MessageDialog(String title, int messageType, String promptText, MessageDialogClickListener customClicker) {	
		this(title, messageType, promptText);	
		init(customClicker);
	}
	
	protected void init(ItemEvent rightCmdEvent, ItemEvent leftCmdEvent) {
		this.rightCmdEvent = rightCmdEvent;
		this.leftCmdEvent = leftCmdEvent;		
	}
	
	protected void init(MessageDialogClickListener customClicker) {
		this.customClicker = customClicker;
		
		// Gives the listener a back-reference so its click handler can reach this dialog, for
		// instance to compare a clicked view's id with the button IDs.
		if(customClicker != null)
			customClicker.setMessageDialog(this);
	}	
	
	@Override
	public Dialog createDialog(MClientActivity context) {
		// Repeat calls return the cached dialog, so title, text or view changes made after the
		// first build do not show until onDestroy has cleared it.
		if(dialog == null) {
			AlertDialog.Builder dBuilder = new AlertDialog.Builder(context);
			AppConstantsResolver resolver = context.getMClientApplication().getConstantResolver();
			dBuilder.setTitle(resolveString((this.title == null ? DEFAULT_TITLE : this.title), context));		
			dBuilder.setIcon(resolver.getDrawableValue(resolveTitleIcon()));					
			int layoutID = (this.view != 0 ? view : resolveLayout(context));
			View customView = context.getLayoutInflater().inflate(layoutID, null);
			dBuilder.setView(customView);		
			this.dialog = dBuilder.create();
			
			int messageTextViewResID = resolver.getIdValue(DIALOG_MESSAGE_HOLDER);
			// The layout must contain a TextView with the txtViewMessage ID; without one, the next
			// call fails on a null reference.
			TextView messageView = (TextView)customView.findViewById(messageTextViewResID);
			messageView.setText(resolveString(this.promptText, context));
			bindEvents(customView, context);
			// The dialog is not cancelable, so it closes only through the bound button listeners.
			dialog.setCancelable(false);
		}
		
		return dialog;
	}	
	
	public void setSeverity(int severity) {
		this.severity = severity;
	}
	
	/**
	 * Passing 0 returns to the template chosen by message type.
	 */
	public void setView(int viewResID) { 
		this.view = viewResID;
	}
	
	public final int getLeftButtonID() {
		return this.leftButtonID;
	}
	
	public final int getRightButtonID() {
		return this.rightButtonID;
	}	
	
	/**
	 * Toast wrapper in which duration is a Toast length constant and gravity with the offsets
	 * places the toast on screen.
	 */
	public static void showTimedMessage(MClientActivity toastContext, int duration, int gravity, 
			                            int xOffset, int yOffset, String text)
	{
		Toast toast = Toast.makeText(toastContext, text, duration);
		toast.setGravity(gravity, xOffset, yOffset);
		toast.show();
	}
	
	public static void showTimedMessage(MClientActivity toastContext, int duration, String text) {
		Toast.makeText(toastContext, text, duration).show();
	}
	
	private void bindEvents(View custonView, MClientActivity context) {
		// One event list and one executer serve both buttons; events are appended right first,
		// then left.
		ItemEventList eventList = new ItemEventList();
		eventList.itemEvents = new ArrayList<ItemEvent>();
		
		AppConstantsResolver resolver = context.getMClientApplication().getConstantResolver();		
		EventExecuter eventExecuter = new EventExecuter(eventList); 
		
		rightButtonID = resolver.getIdValue(BTN_RIGHT);
		leftButtonID = resolver.getIdValue(BTN_LEFT);
		
		Button rightButton = (Button)custonView.findViewById(rightButtonID);
		Button leftButton = (Button)custonView.findViewById(leftButtonID);

		if(rightCmdEvent != null) {
			eventList.itemEvents.add(rightCmdEvent);
			// A right-button event takes the place of the default dismiss behavior.
			bindEventListener(eventExecuter, rightButton, context);
		}	
		else
			bindDisposeListener(rightButton, context);
		
		if(leftCmdEvent != null) {
			eventList.itemEvents.add(leftCmdEvent);
			bindEventListener(eventExecuter, leftButton, context);
		}	
		
		// Bound last, so the custom listener overrides whatever was attached above.
		if(customClicker != null) {
			if(leftButton != null)
				leftButton.setOnClickListener(customClicker);
			if(rightButton != null)
				rightButton.setOnClickListener(customClicker);
		}
	}
	
	private void bindEventListener(EventExecuter eventExecuter, Button button, MClientActivity context) {
		if(button != null)
			button.setOnClickListener(new EventExecutionListener(eventExecuter, context));
	}	
	
	private void bindDisposeListener(Button button, MClientActivity context) {
		if(button != null)
			button.setOnClickListener(new DisposeDialogListener(context));
	}	
	
	protected int resolveLayout(MClientActivity context) {
		// Stays -1 for message types other than OK and confirmation.
		int templateID = -1;
		AppConstantsResolver resolver = context.getMClientApplication().getConstantResolver();
		
		switch(messageType) {
		case MESSAGE_OK :
			templateID = resolver.getLayoutValue(TEMPLATE_OK);
			break;
		case MESSAGE_CONFIRMATION :
			templateID = resolver.getLayoutValue(TEMPLATE_CONFIRM);
			break;
		}
		
		return templateID;
	}	
	
	private String resolveString(String promptTextOrResourceID, MClientActivity context) {
		String retValue;
		MClientApplication application = context.getMClientApplication();
		 
		try {
			// Treats the text as a string resource name; for example, "Default_Title" shows that
			// resource's text if it exists.
			int stringID = application.getConstantResolver().getStringValue(promptTextOrResourceID);
			retValue = context.getString(stringID);
		}
		catch(Exception ignore) {
			// Any lookup failure means the value is taken as literal text, so "Connection lost" is
			// shown as given.
			retValue = promptTextOrResourceID;
		}
		
		return retValue;
	}
	
	@Override
	public int getID() {
		return 3;
	}

	@Override
	public void onDestroy() {
		// Clearing the cached dialog makes createDialog rebuild it next time; the custom listener
		// is dropped as well, so a reshown instance binds none.
		customClicker = null;
		dialog = null;
	}
	
	@Override
	public void updateDialog(Object... dialogParameters) {
	}

	@Override
	public void initialize(Object... initParams) {} 
	 
	/**
	 * Listens to incoming events that should terminate the 
	 * dialog without performing any other operation
	 */
	private class DisposeDialogListener implements View.OnClickListener {
		
		private MClientActivity actionContext;
		
		public DisposeDialogListener(MClientActivity actionContext) {
			this.actionContext = actionContext;
		}
		
		@Override
		public void onClick(View v) {
			// Dismisses and deregisters the dialog, which also runs onDestroy.
			MessageDialog.this.dismissDialog(actionContext);						
		}
	}
	
	/**
	 * Listens to incoming events, dismisses the dialog and executes the bound events
	 */
	private class EventExecutionListener implements View.OnClickListener {
		
		private MClientActivity actionContext;
		private EventExecuter eventExecuter;
		
		public EventExecutionListener(EventExecuter eventExecuter, MClientActivity actionContext) {
			this.actionContext = actionContext;
			this.eventExecuter = eventExecuter;
		}
		
		@Override
		public void onClick(View v) {
			EventSource source = new EventSource(v, actionContext, null);
			// Dismissing first runs onDestroy on this dialog, but the executer survives because
			// this listener holds its own reference to it.
			MessageDialog.this.dismissDialog(actionContext);			
			eventExecuter.executeEvent(source);						
		}
	}	
}
