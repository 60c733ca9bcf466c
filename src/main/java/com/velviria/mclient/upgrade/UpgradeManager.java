package com.velviria.mclient.upgrade;

import com.velviria.mclient.activity.MClientActivity;

/**
 * Performs the upgrade of the application's stored data.
 */
public interface UpgradeManager {
     /**
      * The activity gives access to the application and its resources.
      */
     void upgrade(MClientActivity activity) throws Exception;
}
