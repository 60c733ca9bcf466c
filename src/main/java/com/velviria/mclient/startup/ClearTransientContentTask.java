package com.velviria.mclient.startup;

import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.content.Content;
import com.velviria.mclient.core.AndroidSQLiteHelper;

/**
 * Contents saved with nature value zero are transient (non cached) contents.
 * When the activity starts all of them are removed from the database so that
 * they are fetched again.
 */
public class ClearTransientContentTask implements StartUpTask {

	@Override
	public void executeTask(MClientActivity activity) throws Exception {
		// Only the nature field is used as the match, so every stored content with nature zero is
		// deleted, whatever its other fields.
		Content contentToDelete = new Content();
		contentToDelete.nature = 0;
		AndroidSQLiteHelper.getInstance().delete(contentToDelete, new String[]{"nature"});
	}
}
