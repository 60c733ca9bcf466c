package com.velviria.mclient.action;

import com.velviria.mclient.core.MessageDialog;

/**
 * This class creates a MessageDialog and displays the info header and body messages
 * The header and body are defined in the screen in the action parameter 
 * 
 *
 */
public class ShowInfoScreenAction extends Action{
		
		
		final String INFO_HEADER = "INFO_HEADER";
		final String INFO_DESCRIPTION = "INFO_DESCRIPTION";
		
		@Override
		protected void doExecute() {
			// Missing header or description keys reach the dialog as null.
			String title = (String) actionParams.get(INFO_HEADER);
			String description = (String) actionParams.get(INFO_DESCRIPTION);
			MessageDialog infoDialog = new MessageDialog(title, 1, description);
			infoDialog.show(contextAsActivity());
		}
}
