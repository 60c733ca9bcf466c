/*
 * Activates a wallet in two calls on the same instance. prepareRequest drops the current server
 * session and takes the login id and OTAC from the service params or, failing that, from the user
 * inputs. It sets the MAC key to the OTAC digest and sends a DeviceAuthenticationRequest whose PIN
 * key is the digest of the PIN followed by a fresh 16-byte salt. The salt and login id are kept in
 * fields, so onResponse must follow prepareRequest on this object. It stores them with the
 * server's user id in WalletInfo and moves on to DeviceAuthenticationLogin.
 */
package com.velviria.mclient.ow.serviceengine.services;

import com.velviria.mclient.action.ActionChainer;
import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.NullObject;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.core.CryptoService;
import com.velviria.mclient.ow.bindobjects.DeviceAuthenticationRequest;
import com.velviria.mclient.ow.bindobjects.DeviceAuthenticationResponse;
import com.velviria.mclient.ow.bindobjects.WalletInfo;
import com.velviria.mclient.ow.serviceengine.Context;
import com.velviria.mclient.ow.serviceengine.ServiceObject;
import com.velviria.mclient.ow.serviceengine.State;

import java.util.HashMap;

/** Wallet activation logic.
 * <ul>
 * <li> Reads the login id and OTAC from the service params or the user inputs
 * <li> Uses the OTAC digest as MAC key
 * <li> Stores the login id, user id and salt in the wallet info
 * </ul>
 */
@PersistState(isPrepareRequestPersistance = false, stateName = "com.velviria.mclient.ow.serviceengine.services.DeviceAuthenticationLogin")
public class ICICIBankActivation extends State {
    byte[] pin = null;
    /**
     * Replaced by every prepareRequest call, and read back by onResponse so the stored salt
     * matches the one used to build the PIN key that was sent.
     */
    byte[] salt = null;
    String loginId;
    private static final String USER_ALIAS_KEY = "USER_ALIAS";

    public ICICIBankActivation() {
    }

    public String[] getStateResponseObjectGraph() {
        return new String[] {
                DeviceAuthenticationResponse.class.getName(),
                NullObject.class.getName() };
    }

    public BindObject prepareRequest(Context serviceEngineContext,
            MClientApplication activityContext) {
        BindObject bindObject = null;
        activityContext.getServerCommunicator()
                .invalidateSession();

        ServiceObject serviceObject = ServiceObject.getInstance();
        HashMap<String, String> serviceParams = serviceObject.serviceParams;
        String otac = null;
        // A USER_ALIAS service param wins whenever the key exists, even if its value is null or
        // empty; only a missing key falls back to the LoginID input.
        loginId = serviceParams.containsKey(USER_ALIAS_KEY) ? serviceParams
                .get(USER_ALIAS_KEY) : serviceEngineContext.userInputs
                .get("LoginID");
        // OTAC follows the same rule; a null OTAC from both sources throws at getBytes below.
        otac = (serviceParams.containsKey("OTAC")) ? (serviceParams
                .get("OTAC")) : serviceEngineContext.userInputs.get("OTAC");
        byte[] otacDigest = CryptoService.getService().digest(otac.getBytes());
        // The MAC key lives on the shared CryptoService, so it is in place before the request is
        // built and encoded.
        CryptoService.getService().setMacKey(otacDigest);
        // The PIN comes only from user inputs, never from service params.
        String pin1 = serviceEngineContext.userInputs.get("PIN");
        this.pin = pin1.getBytes();
        // Besides returning the key, this replaces the salt field as a side effect.
        byte[] pinKey = createPinKey(pin, true);
        bindObject = prepareAuthenticationRequest(serviceEngineContext,
                activityContext, loginId, pinKey);
        return bindObject;
    }

    public State onResponse(Context serviceEngineContext,
            MClientApplication activityContext, ActionChainer actionChainer,
            BindObject objectIn) {
        DeviceAuthenticationResponse response = (DeviceAuthenticationResponse) objectIn;
        State state = null;

        // A null response leaves WalletInfo untouched and returns a null next state.
        if (response != null) {
            WalletInfo walletInfo = WalletInfo.getInstance();
            walletInfo.loginId = loginId;
            walletInfo.userId = response.userId;
            walletInfo.salt = salt;
            // LoginService treats any status other than 2 as a first login, so this wallet goes
            // through that branch on its next login.
            walletInfo.status = 3;
            int versionId = ((MClientApplication) activityContext)
                    .getConstantResolver().getStringValue("AppVersion");
            walletInfo.version = activityContext.getString(versionId);
            // Any stored wallet row is replaced by this one, and setRecord then updates the
            // in-memory record.
            AndroidSQLiteHelper.getInstance().deleteAllAndInsert(walletInfo);
            WalletInfo.setRecord(walletInfo);

            // The next app start opens the login screen rather than activation.
            activityContext.setAsStartupScreen(
                    "loginscreen", "loginscreen");

            // This state's next step is DeviceAuthenticationLogin, the same state named in the
            // PersistState annotation.
            state = new DeviceAuthenticationLogin();
        }

        return state;
    }

    // The salt is always regenerated, whatever the flag says.
    private byte[] createPinKey(byte[] pin, boolean reinitializeSalt) {
        reinitializeSalt();

        // Layout is PIN bytes then salt: a 4-byte PIN gives a 20-byte buffer, PIN at 0..3 and salt
        // at 4..19, which is then digested.
        byte[] pinKey = new byte[pin.length + salt.length];

        System.arraycopy(pin, 0, pinKey, 0, pin.length);
        System.arraycopy(salt, 0, pinKey, pin.length, salt.length);

        return CryptoService.getService().digest(pinKey);
    }

    private void reinitializeSalt() {
        salt = new byte[16];
        // Filled from the CryptoService secure random source.
        CryptoService.getService().getSecureRandom().nextBytes(salt);
    }

    public DeviceAuthenticationRequest prepareAuthenticationRequest(
            Context serviceEngineContext, MClientApplication activityContext,
            String loginId, byte[] pinKey) {
        // String values are found by resolving a resource id by name through the constant
        // resolver, then reading that resource.
        DeviceAuthenticationRequest request = new DeviceAuthenticationRequest();

        request.loginId = loginId;
        request.pinKey = pinKey;

        // NOTE: get app version and locale id from the current activity context
        request.appVersion = activityContext
                .getString(activityContext.getConstantResolver().getStringValue(
                        "MClientVersion"));
        request.locale = activityContext.getString(activityContext
                .getConstantResolver().getStringValue("locale1"));

        return request;
    }

}
