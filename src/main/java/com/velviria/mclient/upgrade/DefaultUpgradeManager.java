/*
 * Clears stored data during an upgrade, either directly or after a confirmation dialog. When
 * confirmation is configured, upgrade posts a DialogInvoker to the handler and then blocks on the
 * lock; the dialog's UpgradeClickListener records the choice in shouldTruncate and notifies the
 * lock, after which upgrade either empties every table or deletes only the listed contents. The
 * application field is set by upgrade and read by getContents, so removeContents needs upgrade to
 * have set it first.
 */
package com.velviria.mclient.upgrade;

import android.os.Handler;
import android.view.View;

import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.content.Content;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.core.MessageDialog;
import com.velviria.mclient.core.MessageDialogClickListener;

import java.util.ArrayList;

/**
 * Default upgrade mechanism: either truncates all tables or removes the
 * contents listed in the ContentsToBeRemoved resource, optionally after
 * asking the user.
 */
public class DefaultUpgradeManager implements UpgradeManager{

	private MClientApplication application;
	/**
	 * Created with the no-argument constructor, so it posts to the looper of the thread that
	 * builds this manager; upgrade must run on another thread, because it waits while the dialog
	 * runs on that one.
	 */
	private Handler handler = new Handler();
	private Object lock = Object.class;
	/**
	 * Stays false unless the right-hand dialog button is pressed; with any other button only the
	 * listed contents are removed.
	 */
	private boolean shouldTruncate;

	void setShouldTruncate(boolean shouldTruncate) {
		this.shouldTruncate = shouldTruncate;
	}
	/**
	 * Asks the user (if configured) and then truncates the tables or removes
	 * the listed contents.
	 */
	@Override
	public void upgrade(MClientActivity activity) throws Exception {
		application = activity.getMClientApplication();
		boolean requiresUserIntervention = application.getResources().getBoolean(application.getConstantResolver().getBooleanValue("requiresUserInterventionForUpgrade"));
		if(requiresUserIntervention){
			handler.post(new DialogInvoker(activity));
			synchronized (lock) {
				// Wait until the user has answered the confirmation dialog
				lock.wait();
				if(shouldTruncate){
					cleanUpTables();
				}else{
					removeContents();
				}
			}
		}else{
			removeContents();
		}
	}

	/**
	 * Truncates all the Database tables other than android_metadata.
	 */
	private void cleanUpTables(){
		AndroidSQLiteHelper helper = AndroidSQLiteHelper.getInstance();
		ArrayList<String> tables = helper.getTableNames();
		for (String tableName : tables) 
		{
			// android_metadata is the table Android keeps for the database locale, so it is left
			// untouched.
			if(!tableName.equals("android_metadata"))
			{
				helper.deleteAll(tableName);
			}
		}
	}

	/**
	 * Cleans up the content with contentId and the contentType specified 
	 * in the xml resource ContentsToBeRemoved   
	 */
	protected void removeContents() {
		ArrayList<Content> contentsToBeRemoved = getContents("ContentsToBeRemoved");
		AndroidSQLiteHelper helper = AndroidSQLiteHelper.getInstance();
		if (contentsToBeRemoved != null) {
			for (Content content : contentsToBeRemoved) {
				helper.delete(content,new String[]{"type","id"});
			}
		}
	}

	private ArrayList<Content> getContents(String constantStringName) {
		int contentsToBeRemoved = application.getConstantResolver().getStringArrayValue(constantStringName);
		CharSequence[] contentIDs = application.getResources().getTextArray(contentsToBeRemoved);
		ArrayList<Content> contentsToBeDeleted = new ArrayList<Content>();
		for(int i = 0 ; i < contentIDs.length ; i++){
			String contentDetails = (String)contentIDs[i];
			// Entries must have the form type_id; entries with no underscore are skipped and only
			// the first two parts count, so news_12 gives type news and id 12, and a_b_c gives
			// type a and id b.
			if(contentDetails.indexOf("_") != -1){
				String[] contentDetailsSplitted = contentDetails.split("_");
				String contentType = contentDetailsSplitted[0];
				String contentId = contentDetailsSplitted[1];
				contentsToBeDeleted.add(new Content(contentType,contentId));
			}
		}
		return contentsToBeDeleted;
	}
	
	private class UpgradeClickListener extends MessageDialogClickListener{

        @Override
        public void onClick(View v) {
            MessageDialog messageDialog = getMessageDialog();
            // Dismisses the dialog first, then notifies inside a synchronized block, because
            // Object.notify requires holding the monitor; this wakes the thread waiting in
            // upgrade.
            messageDialog.dismissDialog((MClientActivity)v.getContext());
            if (v.getId() == messageDialog.getRightButtonID()){
                setShouldTruncate(true);
            }
            synchronized(lock){
            	lock.notify();
            }
        }
    }

	private class DialogInvoker implements Runnable {

		private MClientActivity activity;

		DialogInvoker(MClientActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			final MClientApplication mClientApplication = activity.getMClientApplication();
			String title = 	mClientApplication.getString(mClientApplication.getConstantResolver().getStringValue("UpgradeConfirmMessage"));
			MessageDialog messageDialog = new MessageDialog(null, 3, title,new UpgradeClickListener());
			messageDialog.setSeverity(2); 
			messageDialog.show(activity);    
		}

	}
}
