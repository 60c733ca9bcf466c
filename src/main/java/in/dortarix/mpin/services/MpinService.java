/*
 * Abstract base for the app-supplied service that answers requests forwarded by DortarixIPC.
 * Subclasses implement handleRequest and report through ResultCallback2, and DortarixIPC reaches
 * the instance through LocalBinder after binding. The static preInit records SDK info and
 * initialises logging, assets and a session. It then asks FileRenewer to renew four remote zip
 * files whose paths are built from string resources.
 */
package in.dortarix.mpin.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import in.dortarix.android_lib.SdkLauncher;
import in.dortarix.android_lib.utils.AssetUtils;
import in.dortarix.android_lib.utils.SessionManager;
import in.dortarix.android_lib.core.FileRenewer;
import in.dortarix.android_lib.core.SdkLogger;
import in.dortarix.mpin.R;

public abstract class MpinService extends Service {
    private LocalBinder binder = new LocalBinder();

    /**
     * All steps share one try block, so any exception, such as a missing resource, is logged and
     * the remaining steps are skipped.
     */
    public static void preInit(Context context) {
        try {
            SdkLauncher.setSdkInfo("mpin", context.getResources().getString(R.string.mpin_version));
            // init logger
            SdkLogger.init(context);

            AssetUtils.initialize();

            SessionManager.startSession(new Bundle(), context);

            String bankName = context.getResources().getString(R.string.bank).toLowerCase();
            String bundleChannel = "release";

            // Only the exact string "true" selects the beta channel; any other value keeps
            // release.
            if (context.getResources().getString(R.string.beta_assets).equals("true")) {
                bundleChannel = "beta";
            }

            String base_url = "https://cdn.example/mpin-sdk";
            base_url += "/" + bundleChannel;
            base_url += "/"+ bankName;

            String remotes_version = context.getResources().getString(R.string.remotes_version);

            // The boot loader and index bundle paths include remotes_version, while the two config
            // files sit directly under channel and bank. For bank "Abc" on release with
            // remotes_version "r1", the boot loader path ends in
            // /release/abc/r1/v1-boot_loader.zip.
            String boot_loader_url = base_url + "/" + remotes_version + "/v1-boot_loader.zip";
            String index_bundle_url = base_url + "/" + remotes_version + "/v1-index_bundle.zip";

            String config_url = base_url + "/v1-config.zip";
            String native_config_url = base_url + "/v1-native_config.zip";

            // Start remote files download.
            FileRenewer.renewFile(boot_loader_url, "", context, null);
            FileRenewer.renewFile(index_bundle_url, "", context, null);
            FileRenewer.renewFile(config_url, "", context, null);
            FileRenewer.renewFile(native_config_url, "", context, null);

        } catch (Exception e) {
            SdkLogger.logException("MPINService", "Exception while doing preInit", e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * The reply to the client is sent only from the callback, so an implementation must eventually
     * call onResponse or onError.
     */
    public abstract void handleRequest(int what, String data, ResultCallback2 callback);

    public class LocalBinder extends Binder {
        /**
         * Package-private, so only classes in this package, such as DortarixIPC, can get the
         * instance from the binder.
         */
        MpinService getService() {
            return MpinService.this;
        }
    }
}
