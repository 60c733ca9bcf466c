/*
 * Initialises the shared CryptoService, handing it the application object taken from the activity
 * being launched.
 */
package com.velviria.mclient.startup;

import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.core.CryptoService;

public class CryptoServiceInitTask implements StartUpTask {
  @Override
  public void executeTask(MClientActivity activity) throws Exception   {
    CryptoService.getService().init(activity.getMClientApplication());    
  }
}
