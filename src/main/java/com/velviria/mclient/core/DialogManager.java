/*
 * Base for dialogs shown through an activity's managed-dialog calls, keeping a static registry of
 * live managers for each activity ComponentName. show registers the manager and then asks the
 * activity to show the dialog under the manager's ID. dismissDialog removes the dialog and then
 * deregisters the manager, which also runs onDestroy. getDialogManager finds a registered manager
 * by that ID, so IDs must be unique among managers live on one activity.
 */
package com.velviria.mclient.core;

import android.app.Dialog;
import android.content.ComponentName;

import com.velviria.mclient.activity.MClientActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class DialogManager  {
	
	/**
	 * A list is created on the first registration for an activity and kept even after it becomes
	 * empty.
	 */
	private static Map<ComponentName, List<DialogManager>> managedDialogRegistry = new HashMap<ComponentName, List<DialogManager>>();
	
	public abstract int getID();
	
	public abstract Dialog createDialog(MClientActivity context);
	
	public abstract void onDestroy();
	
	public final void show(MClientActivity activity) {
		registerDialogManager(activity, this);
		// Registration comes first so that a lookup by this ID during dialog creation can find the
		// manager.
		activity.showDialog(getID());
	}
	
	public final void dismissDialog(MClientActivity activity) {
		activity.removeDialog(getID());	
		deregisterDialogManager(activity, this);
	}
	
	public static void registerDialogManager(MClientActivity activity, DialogManager dialogManager) {
		List<DialogManager> dialogManagers = managedDialogRegistry.get(activity.getComponentName());
		
		if(dialogManagers == null) {
			dialogManagers = new ArrayList<DialogManager>();
			managedDialogRegistry.put(activity.getComponentName(), dialogManagers);
		}
		
		// There is no duplicate check: showing the same manager twice adds it twice, and each
		// dismiss removes one entry.
		dialogManagers.add(dialogManager);
	}
	
	public static void deregisterDialogManager(MClientActivity activity, DialogManager dialogManager) {
		List<DialogManager> dialogManagers = managedDialogRegistry.get(activity.getComponentName());
		
		if(dialogManagers != null) {
			// onDestroy runs whenever the activity has a list, even if this manager is not in it.
			dialogManager.onDestroy();
			dialogManagers.remove(dialogManager);
		}		
	}
	
	/**
	 * @throws TechnicalException if no dialog manager with the given ID is registered for the activity
	 */
	public static DialogManager getDialogManager(MClientActivity activity, int managerID) {
		List<DialogManager> dialogManagers = managedDialogRegistry.get(activity.getComponentName());
		
		if(dialogManagers != null) {
			// Returns the first match in registration order.
			for(DialogManager dialogManager : dialogManagers) {
				if(dialogManager.getID() == managerID) {
					return dialogManager;
				}
			}
		}
		else 
			throw new TechnicalException("There are not dialog managers registered for activity " + activity.getComponentName());

		// Also reached when the activity's list exists but is empty.
		throw new TechnicalException("DialogManager for ID " +  managerID + " does not exist" );
	}
	
	public abstract void updateDialog(Object...dialogParameters);
	
	public abstract void initialize(Object...initParams);
}
