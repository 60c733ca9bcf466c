/*
 * Logs in an activated wallet; the subclass supplies the PIN through getPin. prepareRequest sets
 * the global user id, rebuilds the MAC key from the PIN and the salt stored in WalletInfo, and
 * sends an empty NullObject. onResponse installs any data key the server returns. On a first
 * login, meaning a status other than 2, it stores status 2 and writes the sync-or-skip screen ids
 * into the shared ServiceObject params. Every non-null response restarts the logout timer.
 * onResponse always returns null, so no further state follows.
 */
package com.velviria.mclient.ow.serviceengine.services;

import com.velviria.mclient.action.ActionChainer;
import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.NullObject;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.core.CryptoService;
import com.velviria.mclient.ow.bindobjects.ServiceResponse;
import com.velviria.mclient.ow.bindobjects.WalletInfo;
import com.velviria.mclient.ow.logoff.LoginAwareApplication;
import com.velviria.mclient.ow.serviceengine.Context;
import com.velviria.mclient.ow.serviceengine.ServiceObject;
import com.velviria.mclient.ow.serviceengine.State;
import com.velviria.mclient.ow.serviceengine.services.sync.Sync;
import com.velviria.mclient.util.Util;

import java.util.HashMap;

/**
 * Authenticates the user.
 * 
 * <ul>
 * <li>Derives the MAC key from the given PIN and the stored salt</li>
 * </ul>
 * 
 * The PIN is supplied by the subclass.
 */
public abstract class LoginService extends State {

    public String[] getStateResponseObjectGraph() {
        return new String[] { ServiceResponse.class.getName(),
                NullObject.class.getName() };
    }

    public BindObject prepareRequest(Context serviceEngineContext,
            MClientApplication activityContext) {
        WalletInfo walletInfo = WalletInfo.getInstance();
        // Util.userID is static, so the user id read from WalletInfo is visible app-wide from here
        // on.
        Util.userID = walletInfo.userId;
        byte[] pin = getPin(serviceEngineContext);
        // The salt must already be in WalletInfo, as written during activation; a null salt fails
        // at its length below.
        byte[] salt = walletInfo.salt;
        // Same PIN-then-salt layout as activation, so the same PIN and salt rebuild the same key:
        // a 4-byte PIN and 16-byte salt make 20 bytes to digest.
        byte[] pinKey = new byte[pin.length + salt.length];
        System.arraycopy(pin, 0, pinKey, 0, pin.length);
        System.arraycopy(salt, 0, pinKey, pin.length, salt.length);
        CryptoService.getService().setMacKey(
                CryptoService.getService().digest(pinKey));

        return new NullObject();
    }

    public State onResponse(Context serviceEngineContext,
            MClientApplication activityContext, ActionChainer actionChainer,
            BindObject objectIn) {
        ServiceResponse response = (ServiceResponse) objectIn;

        WalletInfo walletInfo = WalletInfo.getInstance();

        if (response != null) {
            // Without a new data key the one already held by CryptoService stays in use.
            if (response.dataKey != null) {
                CryptoService.getService().setDataKey(response.dataKey);
            }

            // On the first login, mark the wallet as logged in and install the sync or skip screen.
            if(walletInfo.status != 2) {
            	walletInfo.status = 2;
                AndroidSQLiteHelper.getInstance().deleteAllAndInsert(
                        walletInfo);
                WalletInfo.setRecord(walletInfo);

                // These go into the ServiceObject singleton's params, not the engine context's
                // action params.
                HashMap<String, String> param = ServiceObject.getInstance().serviceParams;
                param.put("Screen Id","SyncOrSkipScreen");
                param.put("Content Type", "syncorskip");
                param.put("Content Id", "syncorskip");
            }

            // Restart the logout timer after a successful login.
            LoginAwareApplication loginAwareApplication = (LoginAwareApplication) activityContext;
            loginAwareApplication.startLogoutTimer();
        }

        return null;
    }

    private State doSync(Context serviceEngineContext) {
        String SYNC_SUMMARY_SCREEN_ID = "Show Sync Summary";
        String MAIN_CONTENT_TYPE = "main";
        String MAIN_CONTENT_ID = "main";
        String SYNC = "4";

        HashMap<String, String> actionParams = serviceEngineContext
                .getActionParams();
        actionParams.put("Screen Id", SYNC_SUMMARY_SCREEN_ID);
        actionParams.put("Content Type", MAIN_CONTENT_TYPE);
        actionParams.put("Content Id", MAIN_CONTENT_ID);
        actionParams.put("Service Id", SYNC);
        actionParams.put("Server Action Name", "sync.device");

        return new Sync();
    }

    /**
     * Must return non-null bytes, since prepareRequest reads their length.
     */
    abstract byte[] getPin(Context context);
}
