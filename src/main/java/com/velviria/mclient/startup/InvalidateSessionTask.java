package com.velviria.mclient.startup;

import com.velviria.mclient.activity.MClientActivity;

public class InvalidateSessionTask implements StartUpTask {

    /**
     * Invalidates the previously created server session when the activity starts.
     */
	@Override
	public void executeTask(MClientActivity activity) throws Exception 
	{
		// Runs on every activity launch, so each launch discards the earlier session.
		activity.getMClientApplication().getServerCommunicator().invalidateSession();
	}
}
