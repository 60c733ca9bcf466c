/*
 * Deletes one stored content record and then refreshes the current screen. It reads "Content Id"
 * and "Content Type" from the activity's intent parameters and deletes the matching row through
 * the shared SQLite helper. It then builds a fresh ContentAdapter for the intent's action and
 * rebinds it to the root view that the constants resolver maps to that action. Any failure along
 * the way is rethrown as a TechnicalException.
 */
package com.velviria.mclient.action;

import com.velviria.mclient.ApplicationWeaver;
import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.content.Content;
import com.velviria.mclient.content.ContentAdapter;
import com.velviria.mclient.content.ContentManager;
import com.velviria.mclient.content.DatasourceBinding;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.core.TechnicalException;

import java.util.Map;

/**
 * Deletes the selected content entry and rebinds the screen's adapter.
 * @see Action
 */
public class UpdateContentAction extends Action{

	@Override
	public void doExecute() {
		try{
			MClientActivity curActivity = contextAsActivity();
			ApplicationWeaver weaveApp = getApplicationWeaver();
			
			Map<String,String> actionParams = curActivity.intentToActionParams();
			String entryID = actionParams.get ("Content Id");
			String contentType = actionParams.get("Content Type");
			
			//delete the record from the database
			AndroidSQLiteHelper sqlHelper = AndroidSQLiteHelper.getInstance ();
			Content deleteRec = new Content(contentType,entryID);
			// The column array names which Content fields form the delete condition, so only a row
			// matching both type and id is removed.
			sqlHelper.delete(deleteRec, new String[]{"type", "id"});
			
			// The intent action string keys both the root view lookup and the new adapter, so the
			// rebinding targets the same view the screen was built with.
			String actionID = curActivity.getIntent().getAction();
			int boundViewId = getConstantsResolver().getRootViewId(actionID);
			
			ContentManager contentManager = new ContentManager();
			contentManager.setActionParams(actionParams);
			ContentAdapter curAdapter = new ContentAdapter(contentManager,actionID);
			
			//rebind the adapter so the screen is refreshed
			DatasourceBinding metaDatasource = new DatasourceBinding(boundViewId,curAdapter);
			// Defining the binding alone does not refresh anything; the apply call on the next
			// line pushes it into the bound layout, and both run after the delete so the adapter
			// is rebuilt afterwards.
			weaveApp.defineDatasourceBinding(curActivity.getBoundLayout(),metaDatasource);
			weaveApp.applyDatasourceBindings(curActivity,curActivity.getBoundLayout());
		}catch(Exception e){
			// Checked and unchecked failures are wrapped alike.
			throw new TechnicalException(e);
		}		
	}

}
