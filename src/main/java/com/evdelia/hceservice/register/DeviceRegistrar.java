/*
 * Turns a device-registration response into an InitializationData and hands it to the EvdeliaSdk
 * singleton, registering the Mastercard side, the Visa side or both, depending on the scheme type.
 * The register method first fetches a payment-app object through a reflective static call and
 * keeps it in a field. Later reflective calls use it as the receiver to get the Mcbp instance and
 * the Android Context. Each scheme branch sets its own flag only on a "200" response code, and
 * reports its failures without aborting. The flags are then merged with the stored initialization
 * data before setupSdk decides whether to initialize.
 */
package com.evdelia.hceservice.register;

import android.content.Context;

import com.evdelia.hceservice.common.ClassResolver;
import com.evdelia.hceservice.common.EvdeliaSdk;
import com.evdelia.hceservice.common.SchemeType;
import com.evdelia.hceservice.common.SdkError;
import com.evdelia.hceservice.common.SdkException;
import com.evdelia.hceservice.common.model.InitializationData;
import com.evdelia.hceservice.fcm.PushServiceInfo;
import com.evdelia.hceservice.pojo.registerdevice.DeviceDasResponse;
import com.evdelia.hceservice.pojo.registerdevice.Mdes;
import com.evdelia.hceservice.pojo.registerdevice.RegisterDeviceResponse;
import com.google.firebase.iid.FirebaseInstanceId;
import com.sylatix.mpsdk.componentinterface.remotemanagement.MpaManagementHelper;
import com.sylatix.mpsdk.interfaces.Mcbp;
import com.pelvinex.cbp.sdk.facade.EnrollDeviceDasResponse;
import com.pelvinex.cbp.sdk.facade.VisaPaymentSDK;
import com.pelvinex.cbp.sdk.facade.VisaPaymentSDKImpl;
import com.pelvinex.cbp.sdk.facade.exception.VisaPaymentSDKException;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public final class DeviceRegistrar {

    /**
     * Supplied at construction and used only in the Visa branch to process the device enrollment
     * response.
     */
    private VisaPaymentSDK visaSdk;
    /**
     * Replaced at the start of every register call, and must be set before either scheme branch
     * runs, because their reflective calls use it as the receiver.
     */
    private Object paymentAppInstance;

    public DeviceRegistrar(VisaPaymentSDK visaSdk) {
        this.visaSdk = visaSdk;
    }

    /**
     * Returns false without touching the SDK when neither scheme flag is set. Otherwise it marks
     * the data as initialized, attaches FCM push info and passes everything to the EvdeliaSdk
     * singleton; exceptions from initializeSdk propagate to the caller.
     */
    private static boolean setupSdk(InitializationData initializationData, String fcmToken) throws Exception {
        // Nothing to initialize unless at least one scheme is registered
        if (!initializationData.isMdesInitialized() && !initializationData.isVtsInitialized()) {
            return false;
        }
        initializationData.setSdkInitialized(true);
        PushServiceInfo pushServiceInfo = new PushServiceInfo();
        // A non-null empty token is replaced by the current Firebase token, while null or
        // non-empty values are stored as given; both callers in this class pass the Firebase
        // token.
        if (fcmToken != null && fcmToken.equalsIgnoreCase("")) {
            pushServiceInfo.setToken(FirebaseInstanceId.getInstance().getToken());
        } else {
            pushServiceInfo.setToken(fcmToken);
        }
        pushServiceInfo.setServiceType(PushServiceInfo.ServiceType.FCM);
        initializationData.setPushServiceInfo(pushServiceInfo);
        EvdeliaSdk.getInstance((Context) null).initializeSdk(initializationData);
        return true;
    }

    /**
     * Returns true only when setupSdk ran. Because forceInitialize is unboxed below, it must be
     * non-null, and so must the response's encryption flag.
     */
    public final boolean register(RegisterDeviceResponse registerDeviceResponse, String userId, SchemeType schemeType, Boolean forceInitialize) throws Exception {
        try {
            // Static field read; the value is not used
            ((Class) ClassResolver.resolve(92, (char) 24721, 37)).getField("valueOf").get(null);
            InitializationData initializationData = new InitializationData();
            // All flags start false, so only a branch that fully succeeds can set its scheme to
            // true.
            initializationData.setMdesInitialized(false);
            initializationData.setVtsInitialized(false);
            initializationData.setSdkInitialized(false);
            initializationData.setUserId(userId);
            try {
                this.paymentAppInstance = ((Class) ClassResolver.resolve(49, (char) 17519, 43)).getMethod("checkCardType", new Class[0]).invoke((Object) null, new Object[0]);
            } catch (Throwable th) {
                // Reflective invoke wraps the target's exception, so its cause is rethrown to let
                // callers see the real failure; a wrapper without a cause is rethrown as is.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            initializationData.setEncryptionEnabled(registerDeviceResponse.getEncryptionEnabled().booleanValue());
            if (initializationData.isEncryptionEnabled()) {
                // The protected value is passed as its 8-byte big-endian double encoding, together
                // with the password string, and the returned bytes are kept as the encrypted
                // value.
                byte[] valueBytes = doubleToBytes(registerDeviceResponse.getProtectedValue());
                Object obj = this.paymentAppInstance;
                byte[] encryptedValue;
                try {
                    encryptedValue = (byte[]) ((Class) ClassResolver.resolve(49, (char) 17519, 43)).getMethod("valueOf", new Class[]{byte[].class, String.class}).invoke(obj, new Object[]{valueBytes, "ENCRYPTION_PASSWORD_PLACEHOLDER"});
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                initializationData.setEncryptedValue(encryptedValue);
            }
            initializationData.setConfigVersion(5);

            // Mastercard (MDES) registration
            if (schemeType == null || schemeType == SchemeType.ALL || schemeType == SchemeType.MASTERCARD) {
                // The inner handlers turn GeneralSecurityException or any other Exception into an
                // SdkException built from a static error field. The outer handler passes that
                // error code to a static method, so an MDES failure leaves the flag false while
                // the Visa branch and setup still run.
                try {
                    try {
                        if (registerDeviceResponse.getMdes() != null) {
                            // A null MDES section or any code other than exactly "200" skips
                            // registration silently.
                            if ("200".equals(registerDeviceResponse.getMdesResponseCode())) {
                                Mcbp mcbp;
                                try {
                                    mcbp = (Mcbp) ((Class) ClassResolver.resolve(49, (char) 17519, 43)).getMethod("getPaymentAppInstanceId", new Class[0]).invoke(this.paymentAppInstance, new Object[0]);
                                } catch (Throwable th) {
                                    Throwable cause = th.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw th;
                                }
                                MpaManagementHelper mpaManagementHelper = mcbp.getMpaManagementHelper();
                                Mdes mdes = registerDeviceResponse.getMdes();
                                // The keys are wrapped rather than decoded here, so the helper
                                // converts the hex strings when it reads them, together with the
                                // remote management URL.
                                mpaManagementHelper.setRegistrationResponseData(new MdesEncryptedKeys(mdes), registerDeviceResponse.getMdes().getRemoteManagementUrl());
                                initializationData.setMdesInitialized(true);
                            }
                        }
                    } catch (GeneralSecurityException e) {
                        e.printStackTrace();
                        throw new SdkException((SdkError) ((Class) ClassResolver.resolve(92, (char) 24721, 37)).getField("valueOf").get(null));
                    } catch (Exception e) {
                        throw new SdkException((SdkError) ((Class) ClassResolver.resolve(92, (char) 24721, 37)).getField("getPaymentAppInstanceId").get(null));
                    }
                } catch (SdkException e) {
                    Object[] objArr = {Integer.valueOf(e.getErrorCode())};
                    try {
                        ((Class) ClassResolver.resolve(92, (char) 24721, 37)).getMethod("valueOf", new Class[]{Integer.TYPE}).invoke((Object) null, objArr);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
            }

            // Visa (VTS) registration
            if (schemeType == null || schemeType == SchemeType.ALL || schemeType == SchemeType.VISA) {
                // A VisaPaymentSDKException is swallowed and leaves the Visa flag false;
                // SdkExceptions are reported with their code, as in the Mastercard branch.
                try {
                    if (registerDeviceResponse.getVtsResponseCode() != null) {
                        // Once the code is "200", the VTS section and its DAS response are
                        // dereferenced without null checks.
                        if ("200".equals(registerDeviceResponse.getVtsResponseCode())) {
                            DeviceDasResponse deviceDasResponse = registerDeviceResponse.getVts().getDeviceDasResponse();
                            // Copies the three device identifiers from the server response into
                            // the Visa SDK's enrollment object.
                            EnrollDeviceDasResponse enrollDeviceDasResponse = new EnrollDeviceDasResponse();
                            enrollDeviceDasResponse.setDeviceID(deviceDasResponse.getDeviceId());
                            enrollDeviceDasResponse.setDeviceIDType(deviceDasResponse.getDeviceIdType());
                            enrollDeviceDasResponse.setDeviceKeyID(deviceDasResponse.getDeviceKeyId());
                            VisaPaymentSDK visaPaymentSDK = this.visaSdk;
                            Object obj3 = this.paymentAppInstance;
                            Context context;
                            try {
                                context = (Context) ((Class) ClassResolver.resolve(49, (char) 17519, 43)).getMethod("getPaymentAppProviderId", new Class[0]).invoke(obj3, new Object[0]);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            visaPaymentSDK.processEnrollDeviceDasResponse(context, enrollDeviceDasResponse);
                            Object obj4 = this.paymentAppInstance;
                            Context initContext;
                            try {
                                initContext = (Context) ((Class) ClassResolver.resolve(49, (char) 17519, 43)).getMethod("getPaymentAppProviderId", new Class[0]).invoke(obj4, new Object[0]);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            // The callback discards both the result and any error, so the Visa
                            // flag is set as soon as initialize returns.
                            VisaPaymentSDKImpl.initialize(initContext, new DasVerifyCallback());
                            initializationData.setVtsInitialized(true);
                        }
                    }
                } catch (VisaPaymentSDKException e) {
                    // Visa enrollment failures are not reported
                } catch (SdkException e) {
                    Object[] objArr = {Integer.valueOf(e.getErrorCode())};
                    try {
                        ((Class) ClassResolver.resolve(92, (char) 24721, 37)).getMethod("valueOf", new Class[]{Integer.TYPE}).invoke((Object) null, objArr);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
            }

            // The stored initialization data supplies the state of any scheme this call did not
            // register.
            EvdeliaSdk instance = EvdeliaSdk.getInstance((Context) null);
            // When forced, the Visa flag is taken from stored data while the Mastercard flag keeps
            // this call's result. For example, MDES registered now and Visa stored as true gives
            // both true; setupSdk still returns false if both end up false.
            if (forceInitialize.booleanValue()) {
                initializationData.setVtsInitialized(instance.getInitializationData().isVtsInitialized());
                return setupSdk(initializationData, FirebaseInstanceId.getInstance().getToken());
            }
            // Without force, a call where no scheme succeeded leaves the stored state untouched
            // and returns false.
            if (!initializationData.isMdesInitialized() && !initializationData.isVtsInitialized()) {
                return false;
            }
            // Keep the state of the scheme that was not registered now
            if (schemeType == SchemeType.VISA) {
                // For VISA or MASTERCARD, the other scheme's flag is copied from stored data. For
                // ALL or null nothing is copied, so a scheme that failed now is recorded as false.
                initializationData.setMdesInitialized(instance.getInitializationData().isMdesInitialized());
            }
            if (schemeType == SchemeType.MASTERCARD) {
                initializationData.setVtsInitialized(instance.getInitializationData().isVtsInitialized());
            }
            return setupSdk(initializationData, FirebaseInstanceId.getInstance().getToken());
        } catch (Throwable undeclared) {
            // Rethrows unwrapped reflection failures without declaring Throwable
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Big-endian IEEE 754 layout, which is ByteBuffer's default; for example, 1.0 becomes 3F F0 00
     * 00 00 00 00 00.
     */
    private static byte[] doubleToBytes(double d) {
        ByteBuffer allocate = ByteBuffer.allocate(8);
        allocate.putDouble(d);
        byte[] array = allocate.array();
        return array;
    }

    /**
     * Erasure makes the cast unchecked, so the original Throwable is thrown unchanged. The
     * RuntimeException return type only lets callers write "throw sneakyThrow(...)"; the method
     * never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
