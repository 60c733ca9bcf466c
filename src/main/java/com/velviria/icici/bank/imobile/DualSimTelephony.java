/*
 * Finds out once, on first access, whether SIM slots 0 and 1 are in the ready state, and keeps the
 * answers in static fields that the instance getters return. It calls slot-indexed
 * TelephonyManager methods by name through reflection, first trying the "...Gemini" variants and,
 * if either slot fails, retrying both slots with the plain method names. Every reflective failure
 * is logged and turned into ReflectiveCallException, which only drives that fallback and never
 * leaves getInstance().
 */
package com.velviria.icici.bank.imobile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.velviria.icici.bank.imobile.utils.LogUtils2;

import java.lang.reflect.Method;

/**
 * The class enables method invocation to fetch information related to mobile telephony which is not
 * explicitly available in the TelephonyManager class provided by Android. Helps on dual SIM
 * capabilities. Uses reflection to do all this.
 */
public final class DualSimTelephony {

    /**
     * Created by the first getInstance() call; every later call returns it unchanged and ignores
     * the context it is given.
     */
    private static DualSimTelephony instance;

    /**
     * Starts false and is set true only when a reflective state lookup for slot 1 returns the
     * ready state.
     */
    private static boolean sim1Ready;

    /**
     * First taken from the standard getSimState(), then replaced by any reflective result that
     * succeeds.
     */
    private static boolean sim0Ready;

    /**
     * Private constructor blocker for Singleton
     */
    private DualSimTelephony() {}

    /**
     * @param methodName
     * @param slotId
     * @return phone info
     */
    private static String invokeTelephonyMethod(Context context, String methodName, int slotId)
            throws ReflectiveCallException {
        // Resolves the method on the runtime class of the TelephonyManager instance, so a method
        // declared only on a device-specific subclass can still be found; getMethod also finds
        // public inherited methods.
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        try {
            Class<?> telephonyManagerClass = Class.forName(telephonyManager.getClass().getName());
            Method phoneInfoMethod;
            phoneInfoMethod = telephonyManagerClass.getMethod(methodName, int.class);

            Object phoneInfoLookup;
            phoneInfoLookup = phoneInfoMethod.invoke(telephonyManager, slotId);

            // A method that returns null gives null here rather than throwing, so the caller
            // cannot tell it apart from a missing value.
            if (null != phoneInfoLookup) {
                return phoneInfoLookup.toString();
            } else {
                return null;
            }
        } catch (Exception exception) {
            LogUtils2.logError(Log.getStackTraceString(exception));
            throw new ReflectiveCallException(methodName);
        }
    }

    /**
     *
     * @param context
     */
    @SuppressLint("MissingPermission")
    public static DualSimTelephony getInstance(Context context) {
        // Detection runs only on this first call; later calls never refresh the readiness flags,
        // even if a SIM is inserted or removed.
        if (instance == null) {
            instance = new DualSimTelephony();
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            @SuppressWarnings("unused")
            String deviceId = null;

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    deviceId = telephonyManager.getImei(0);
                } else {
                    deviceId = telephonyManager.getDeviceId();
                }
            }

            try {
                deviceId = invokeTelephonyMethod(context, "getDeviceIdGemini", 0);
                String deviceIdB = invokeTelephonyMethod(context, "getDeviceIdGemini", 1);

            } catch (ReflectiveCallException exception) {
                LogUtils2.logError(Log.getStackTraceString(exception));
                try {

                    deviceId = invokeTelephonyMethod(context, "getDeviceId", 0);
                    String deviceIdB = invokeTelephonyMethod(context, "getDeviceId", 1);

                } catch (ReflectiveCallException e) {
                    LogUtils2.logError(Log.getStackTraceString(exception));
                }
            }

            // Defaults are in place before the reflective attempts: slot 0 from the standard API,
            // slot 1 not ready.
            sim0Ready = telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
            sim1Ready = false;

            // If the slot-0 Gemini call works and the slot-1 call throws, the catch below retries
            // both slots with getSimState; if that retry then fails on slot 1, sim0Ready holds the
            // plain slot-0 result and sim1Ready stays false.
            try {
                sim0Ready = isSimReady(context, "getSimStateGemini", 0);
                sim1Ready = isSimReady(context, "getSimStateGemini", 1);

            } catch (ReflectiveCallException exception) {
                LogUtils2.logError(Log.getStackTraceString(exception));
                try {
                    sim0Ready = isSimReady(context, "getSimState", 0);
                    sim1Ready = isSimReady(context, "getSimState", 1);
                } catch (ReflectiveCallException e) {
                    LogUtils2.logError(Log.getStackTraceString(exception));
                }
            }
        }
        return instance;
    }

    /**
     *
     * @param methodName
     * @param slotId
     * @return SIM isReady
     * @throws ReflectiveCallException
     */
    private static boolean isSimReady(Context context, String methodName, int slotId)
            throws ReflectiveCallException {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        try {
            Class<?> telephonyManagerClass = Class.forName(telephonyManager.getClass().getName());
            Method phoneInfoMethod;
            phoneInfoMethod = telephonyManagerClass.getMethod(methodName, int.class);

            Object phoneInfoLookup;
            phoneInfoLookup = phoneInfoMethod.invoke(telephonyManager, slotId);

            // The result is read through its string form and parsed as an int; a non-numeric value
            // throws NumberFormatException, which the catch below turns into
            // ReflectiveCallException, while a null result simply means not ready.
            if (null != phoneInfoLookup
                    && Integer.parseInt(phoneInfoLookup.toString()) == TelephonyManager.SIM_STATE_READY) {
                return true;
            } else {
                return false;
            }
        } catch (Exception exception) {
            LogUtils2.logError(Log.getStackTraceString(exception));
            throw new ReflectiveCallException(methodName);
        }
    }

    /**
     * Returns the value found when the singleton was created, not the current SIM state.
     */
    public boolean isSim0Ready() {
        return sim0Ready;
    }

    public boolean isSim1Ready() {
        return sim1Ready;
    }

    /**
     * Checked exception used only inside this class to move from the Gemini method names to the
     * plain ones.
     */
    private static class ReflectiveCallException extends Exception {

        private static final long serialVersionUID = -996812356902545308L;

        public ReflectiveCallException(String detailMessage) {
            super(detailMessage);
        }
    }
}
