/*
 * Creates the database helper at launch: the constant named DBVersion gives an integer resource
 * ID, the integer stored under that ID goes to the helper's constructor, and the helper is
 * installed with setInstance. The other tasks here reach the database only through getInstance.
 */
package com.velviria.mclient.startup;

import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.core.AndroidSQLiteHelper;

public class DatabaseInitTask implements StartUpTask {

	public DatabaseInitTask() {

	}

	@Override
	public void executeTask(MClientActivity activity) throws Exception
	{
		MClientApplication application = activity.getMClientApplication();
		int assetDBSchemaID = application.getConstantResolver().getIntValue("DBVersion");
		AndroidSQLiteHelper.setInstance(new AndroidSQLiteHelper(activity, application.getResources().getInteger(assetDBSchemaID)));
	}
}
