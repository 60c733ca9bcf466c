/*
 * Abstract entry point. Subclasses supply the container view id and the debug and local-asset
 * flags, and createView passes them, with the activity and settings bundle, to
 * SdkInitializer.initialize, which returns the shared MystiqueView.
 */
package in.dortarix.android_lib;

import android.app.Activity;
import android.os.Bundle;

import in.dortarix.android_lib.core.SdkInitializer;
import in.dortarix.mystique.MystiqueView;

import org.json.JSONException;

public abstract class SdkLauncher {
    
    /**
     * Only records the name and version; no setup happens until createView.
     */
    public static void setSdkInfo(String sdkName, String sdkVersion) {
        SdkInitializer.setSdkInfo(sdkName, sdkVersion);
    }
    
    public abstract boolean isGodelDebuggable();
    
    public abstract boolean isLocalAssets();
    
    public MystiqueView createView(final Activity activity, final Bundle letSettings,
                                   String sdkName, String sdkVersion) throws JSONException {
        return SdkInitializer.initialize(activity, getContainerId(), letSettings,
                sdkName, sdkVersion, isGodelDebuggable(), isLocalAssets());
    }
    
    public abstract int getContainerId();
}
