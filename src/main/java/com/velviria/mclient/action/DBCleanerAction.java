/*
 * Deletes database rows for every action parameter. Each value is split on commas, and the
 * subclass turns each piece, with its key, into a BindObject. That object is passed, with the
 * subclass's criteria, to the shared helper's delete.
 */
package com.velviria.mclient.action;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.core.AndroidSQLiteHelper;

import java.util.Set;

/**
 * DBCleanerAction. Deletes rows from the sqlite database.
 */
public abstract class DBCleanerAction extends Action{
	
	public void doExecute()
	{
		Set<String> keys = actionParams.keySet();
		AndroidSQLiteHelper helper=AndroidSQLiteHelper.getInstance();
		for (String key : keys) 
		{
			String params = actionParams.get(key);
			// For example, the value "a,b" under key K causes two deletes, one for "a" and one for
			// "b".
			String[] paramsSplit = params.split(",");
			for (int ii = 0; ii < paramsSplit.length; ii++) 
			{				
				BindObject bindObject=createRemovable(key,paramsSplit[ii]);
				String[] criteria=createCriteria();
				helper.delete(bindObject, criteria);
			}
		
		}
	}
	
	protected abstract BindObject createRemovable(String key,String actionParam);
	
	abstract protected String[] createCriteria();

}
