/*
 * Registers a user, registers a device and unregisters a device through a RegistrationClient, and
 * sends each server response through one shared callback that checks the response's runtime type
 * and reports to the caller's ResponseListener. The instance lives inside a holder class loaded at
 * run time: getInstance asks the holder for a stored instance, and only when it gets null does it
 * build one and hand it back. registerUser should come before registerDevice on the same instance.
 * It creates requestId, and its response stores the registration code in cardTypeName; the device
 * request and its response use both values. The user id and mobile number are kept in private
 * shared preferences.
 */
package com.evdelia.hceservice.register;

import android.content.Context;
import android.content.SharedPreferences;

import com.c.c.e.b.ResponseHandler;
import com.evdelia.hceservice.common.EvdeliaSdk;
import com.evdelia.hceservice.common.DynamicClassLoader;
import com.evdelia.hceservice.common.PreferenceStore;
import com.evdelia.hceservice.common.SchemeType;
import com.evdelia.hceservice.common.SdkError;
import com.evdelia.hceservice.common.SdkErrorMapper;
import com.evdelia.hceservice.common.SdkException;
import com.evdelia.hceservice.common.Tags;
import com.evdelia.hceservice.listeners.ResponseListener;
import com.evdelia.hceservice.network.RegistrationClient;
import com.evdelia.hceservice.pojo.RegisterUserResponse;
import com.evdelia.hceservice.pojo.UnRegisterDeviceResponse;
import com.evdelia.hceservice.pojo.registerdevice.RegisterDeviceResponse;
import com.evdelia.hceservice.requestobjects.RegisterRequestParam;
import com.pelvinex.cbp.sdk.facade.VisaPaymentSDK;
import com.pelvinex.cbp.sdk.facade.VisaPaymentSDKImpl;
import com.pelvinex.cbp.sdk.facade.exception.RootDetectException;
import com.pelvinex.cbp.sdk.facade.exception.VisaPaymentSDKException;

import java.nio.ByteBuffer;
import java.security.SecureRandom;

// SDK Registration
public class Registration {

    /**
     * Set again on every getInstance call from the holder's checkCardType result, and used as the
     * target of later holder calls in the constructor and registerUser, so getInstance must run
     * before any of them.
     */
    private static Object reflectTarget;
    /**
     * Subtracted from every char in decodeString after numSwaps is added, so the net shift per
     * char is numSwaps minus 28.
     */
    private static int charShift = 0x1C; // 28

    // Decodes an encoded string: shifts every char, rotates the result and optionally reverses it
    private static String decodeString(boolean reverseStr, int swapMode, int numSwaps, int shiftVal, String src) {
        char[] raw = src == null ? null : src.toCharArray();
        // shiftVal sets the output length, so src must have at least shiftVal chars or the loop
        // runs past the end of raw.
        char[] result = new char[shiftVal];
        int i = 0;
        while (i < shiftVal) {
            // The (char) casts make the arithmetic wrap modulo 65536 instead of going negative.
            result[i] = (char) (raw[i] + numSwaps);
            result[i] = (char) (result[i] - charShift);
            i++;
        }

        // Rotates left by swapMode: with shiftVal 5 and swapMode 2, "abcde" becomes "cdeab",
        // because the first two chars move to the end. swapMode above shiftVal makes arraycopy
        // throw, and 0 skips the step.
        if (swapMode > 0) {
            char[] swapBuf = new char[shiftVal];
            System.arraycopy(result, 0, swapBuf, 0, shiftVal);
            System.arraycopy(swapBuf, 0, result, shiftVal - swapMode, swapMode);
            System.arraycopy(swapBuf, swapMode, result, 0, shiftVal - swapMode);
        }

        // Applied after the rotation, so the same example then yields "baedc".
        if (reverseStr) {
            char[] rev = new char[shiftVal];
            for (int j = 0; j < shiftVal; j++) {
                rev[j] = result[shiftVal - j - 1];
            }
            return new String(rev);
        }

        return new String(result);
    }

    /**
     * One callback serves all three request kinds, and each public request method installs it on
     * the client before sending.
     */
    private ResponseHandler.Callback responseHandler;
    /**
     * Null until registerUser generates it, and passed unchanged to the device registration
     * request.
     */
    private String requestId;
    VisaPaymentSDK paymentSdk;
    private RegistrationClient cardStateStore;
    /**
     * Filled from the registration code of a successful user registration, then handed to
     * CheckCardType when device registration succeeds.
     */
    String cardTypeName;
    /**
     * Stored by registerDevice before the request goes out, so the asynchronous response handler
     * can read it.
     */
    SchemeType schemeType;
    private SharedPreferences preferences;

    private Registration() {
        responseHandler = new ResponseHandler.Callback() {
            @Override
            public void onRequestCompleted(Object responseObject, Object buildNORegister) {
                // The second argument is the listener that the public method passed to the client.
                ResponseListener listener = (ResponseListener) buildNORegister;
                try {
                    if (responseObject instanceof RegisterUserResponse) {
                        RegisterUserResponse response = (RegisterUserResponse) responseObject;
                        // Both 200 and 501 count as success. A null response code throws here, and
                        // the catch below turns that into the default error.
                        if ("200".equals(response.getResponseCode().toString())
                                || "501".equals(response.getResponseCode().toString())) {
                            cardTypeName = response.getRegistrationCode();
                            listener.onSuccess();
                        } else {
                            // A non-numeric code makes parseInt throw, and the catch reports the
                            // default error in its place.
                            listener.onError(SdkErrorMapper.getError(
                                    Integer.parseInt(response.getResponseCode()),
                                    response.getResponseMessage()));
                        }

                    } else if (responseObject instanceof UnRegisterDeviceResponse) {
                        UnRegisterDeviceResponse response = (UnRegisterDeviceResponse) responseObject;

                        if (!"200".equals(response.getResponseCode())) {
                            listener.onError(SdkErrorMapper.getError(
                                    Integer.parseInt(response.getResponseCode()),
                                    response.getResponseMessage()));
                        } else {
                            // Success is reported only when the server accepted the request and
                            // the local device state was reset as well.
                            if (EvdeliaSdk.getInstance(null).resetDevice()) {
                                listener.onSuccess();
                            } else {
                                listener.onError(loadDefaultError());
                            }
                        }
                    } else if (responseObject instanceof RegisterDeviceResponse) {
                        RegisterDeviceResponse response = (RegisterDeviceResponse) responseObject;
                        SdkError defaultError = loadDefaultError();
                        if ("200".equals(response.getResponseCode())) {
                            CheckCardType checkCardType = new CheckCardType(
                                    paymentSdk);
                            // cardTypeName is null here if registerUser has not completed on this
                            // instance. paymentSdk is null if the constructor failed to obtain it.
                            if (checkCardType.handleRegisterDeviceResponse(response, cardTypeName,
                                    schemeType, Boolean.FALSE)) {
                                listener.onSuccess();
                            } else {
                                listener.onError(defaultError);
                            }
                        } else {
                            listener.onError(SdkErrorMapper
                                    .getError(Integer.parseInt(response.getResponseCode()),
                                            response.getResponseMessage()));
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the dispatch above, including one thrown by the listener's
                    // own onSuccess, ends in the default error, so a listener can get onError
                    // after onSuccess.
                    notifyError(buildNORegister);
                }
            }

            @Override
            public void onRequestError(String error, Object buildNORegister) {
                // The error text from the network layer is dropped, and only the default error
                // reaches the listener.
                notifyError(buildNORegister);
            }
        };

        try {
            Context appContext = (Context) invokeHolder(reflectTarget, "getPaymentAppProviderId", null);
            // If getInstance fails, paymentSdk stays null and the constructor goes on.
            paymentSdk = VisaPaymentSDKImpl.getInstance(appContext);
        } catch (VisaPaymentSDKException vpe) {
            // the payment SDK stays unset
        } catch (Exception vpe) {
            if (vpe instanceof VisaPaymentSDKException) { // handle VSDK Exceptions here
                if (vpe instanceof RootDetectException) { // Root detected
                    StringBuffer str_buf = new StringBuffer();
                    str_buf.append("RootDetectException thrown : "
                            + vpe.getLocalizedMessage());
                } else { // Other SDK generated Exceptions
                    StringBuffer str_buf = new StringBuffer();
                    str_buf.append("VisaPaymentSDKException thrown 11: "
                            + vpe.getLocalizedMessage());
                }
            } else if (vpe instanceof NoSuchMethodException) {
                if (vpe.getMessage().toString().contains("libraryTamper")) {
                    StringBuffer str_buf = new StringBuffer();
                    str_buf.append("NoSuchMethodException thrown: "
                            + vpe.getMessage());
                }
            } else { // Other App generated Exceptions
                vpe.printStackTrace();
            }
        }

        // The context is fetched again outside the try, so a failure here escapes the constructor,
        // unlike the lookup above.
        Context appLevelContext = (Context) invokeHolder(reflectTarget, "getPaymentAppProviderId", null);
        // Mode 0 is Context.MODE_PRIVATE, and the file name comes from decodeString.
        preferences = appLevelContext.getSharedPreferences(
                decodeString(true, 4, 129, 27, "").intern(), 0);
        cardStateStore = new RegistrationClient();
    }

    /**
     * Constructing a Registration needs reflectTarget, so it is refreshed before the
     * stored-instance check.
     */
    public static Registration getInstance() {
        reflectTarget = invokeHolder(null, "checkCardType", null);
        if (invokeHolder(reflectTarget, "replenishCard", null) == null) {
            Registration registration = new Registration();
            invokeHolder(reflectTarget, "valueOf", new Class<?>[]{Registration.class}, registration);
        }
        return (Registration) invokeHolder(reflectTarget, "replenishCard", null);
    }

    public byte[] convertDoubletoByteArray(double value) {
        // ByteBuffer's default order is big-endian, so 1.0 yields 3F F0 00 00 00 00 00 00.
        ByteBuffer buffer = ByteBuffer.allocate(0x8);
        buffer.putDouble(value);
        return buffer.array();
    }

    /**
     * get userId
     */
    public String getUserId() {
        // Returns the email address saved by registerUser, or null if none was saved.
        return preferences.getString(Tags.USER_ID.getTag(), null);
    }

    public void registerDevice(RegisterRequestParam value,
                               ResponseListener buildNORegister) throws SdkException {
        buildNORegister.onStarted();
        schemeType = value.getSchemeType();
        // Reset before each request because the client holds a single callback.
        cardStateStore.setResponseCallback(responseHandler);
        cardStateStore.registerDevice(requestId, value, buildNORegister);
    }

    public void registerUser(String emailAddress, String mobileNo,
                             String customerId, ResponseListener buildNORegister)
            throws SdkException {
        // apply() writes asynchronously. The mobile number is stored under the IMEI tag.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(Tags.USER_ID.getTag(), emailAddress);
        editor.putString(Tags.IMEI.getTag(), mobileNo);
        editor.apply();

        invokeHolder(reflectTarget, "values", new Class<?>[]{String.class}, mobileNo);
        buildNORegister.onStarted();
        cardStateStore.setResponseCallback(responseHandler);
        StringBuilder requestIdBuf = new StringBuilder();
        SecureRandom alphaNumeric = new SecureRandom();
        // Builds 24 chars from a 36-char alphabet. nextFloat is in [0,1), so the index stays in
        // 0..35; for example 0.5 × 36 = 18 gives 'S'.
        while (requestIdBuf.length() < 24) {
            String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
            requestIdBuf.append(chars.charAt((int) (alphaNumeric
                    .nextFloat() * chars.length())));
        }
        // Overwrites any earlier id, so a later registerDevice uses the id from the latest
        // registerUser call.
        requestId = requestIdBuf.toString();
        PreferenceStore.putString(Tags.MDES_PAY_INSTANCE_ID.getTag(), requestId,
                Tags.USER_DETAILS.getTag());
        cardStateStore.registerUser(emailAddress, requestId, customerId,
                buildNORegister);
    }

    public void unRegisterDevice(String emailAddress,
                                 String schemeIndicator, ResponseListener buildNORegister) throws SdkException {
        // Unregistering does not use requestId; on a 200 response the callback also resets the
        // local device.
        buildNORegister.onStarted();
        cardStateStore.setResponseCallback(responseHandler);
        cardStateStore.unRegisterDevice(emailAddress,
                schemeIndicator, buildNORegister);
    }

    // Reports the default SDK error when the given object is a listener
    private static void notifyError(Object buildNORegister) {
        // Objects that are not listeners are ignored without any report.
        if (buildNORegister instanceof ResponseListener) {
            ((ResponseListener) buildNORegister).onError(loadDefaultError());
        }
    }

    // Reads the default SDK error from the dynamically loaded error class
    private static SdkError loadDefaultError() {
        try {
            // Reads the public static field named valueOf from the loaded class, and any failure
            // is rethrown unchecked.
            return (SdkError) ((Class<?>) DynamicClassLoader.loadClass(92, (char) 24721, 37))
                    .getField("valueOf").get(null);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    // Invokes a method of the dynamically loaded holder class, rethrowing the invoked method's own exception
    private static Object invokeHolder(Object target, String methodName, Class<?>[] parameterTypes,
                                       Object... args) {
        try {
            // Finds a public method by name and parameter types. A null type array means a
            // no-argument method, and a null target means a static call.
            return ((Class<?>) DynamicClassLoader.loadClass(49, (char) 17519, 43))
                    .getMethod(methodName, parameterTypes).invoke(target, args);
        } catch (Throwable e) {
            // Reflection wraps the invoked method's exception in InvocationTargetException, so the
            // cause is unwrapped to let callers see the original.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so checked exceptions pass through without being declared. The
        // RuntimeException return type lets callers write throw sneakyThrow(e) to end a path.
        throw (T) thrown;
    }

}
