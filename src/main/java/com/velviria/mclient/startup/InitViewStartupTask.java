package com.velviria.mclient.startup;

import com.velviria.mclient.action.ShowScreenAction;
import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.core.StartupScreenInfo;

/**
 * Handles the initial view task: fetches the startup screen
 * setup from the database and, if it's not found, falls back to
 * the launcher activity layout of the application.
 */

public class InitViewStartupTask implements StartUpTask {

	/**
	 * Gets the StartupScreenInfo from the database and initiates the action
	 * with the layout resource name and intent name
	 */
	@Override
	public void executeTask(MClientActivity activity) throws Exception {

		String layoutResName = null;
		String intentName = null;

		MClientApplication mClientApplication = activity.getMClientApplication();

		// If any lookup below throws, the names keep whatever was set so far, possibly null, and
		// the screen is still shown with them.
		try {
			AndroidSQLiteHelper dbHelper = AndroidSQLiteHelper.getInstance();

			StartupScreenInfo startupScreenInfo = (StartupScreenInfo) dbHelper
					.selectSingle(StartupScreenInfo.class);

			if (startupScreenInfo != null) {
				layoutResName = startupScreenInfo.layoutResName;
				intentName = startupScreenInfo.intentName;
			} else {
				// No stored startup screen: use the launcher layout's name. "login_main" gives
				// intent "login", the text before the first underscore; without an underscore the
				// intent equals the layout name.
				int layoutID = mClientApplication.getApplicationWeaver().getLauncherActivityLayoutID();
				 layoutResName = mClientApplication.getConstantResolver().getLayoutName(layoutID);
				 intentName = layoutResName;
				 if (layoutResName.indexOf("_") != -1) {
						intentName = layoutResName.substring(0, layoutResName.indexOf("_"));
				}
			}
		} catch (Exception e) {
		}

		ShowScreenAction showScreenAction = new ShowScreenAction(intentName,
				layoutResName);
		showScreenAction.execute(activity);

	}
}
