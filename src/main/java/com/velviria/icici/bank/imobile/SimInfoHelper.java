/*
 * Gathers SIM details for the app: a static list of per-SIM identifiers, instance arrays of up to
 * two subscription names and ids, and a SIM count. getSimIdentifiersJson() fills the shared static
 * list, which hasMultipleSims() and getSimCount() later read, so it must run first or
 * getSimCount() returns 1. The constructor gets DualSimTelephony's readiness flags and, on API 22
 * and above, loads the subscription names and ids. sendSms() then sends through the subscription
 * chosen by id, or through the default SIM on older versions.
 */
package com.velviria.icici.bank.imobile;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.velviria.icici.bank.imobile.utils.LogUtils2;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SimInfoHelper {
    /**
     * Static, so every instance sees the entries from the most recent getSimIdentifiersJson()
     * call.
     */
    static ArrayList<String> simIdentifiers = new ArrayList<String>();
    Context context;
    DualSimTelephony telephony;

    /**
     * Holds SIM names on the device
     */
    String[] simNames = new String[2];
    /**
     * Holds subscription Ids for SIM cards.
     */
    int[] simSubscriptionIds = new int[2];
    /**
     * Holds total count of SIM cards on the device.
     */
    int simCount = 1;

    /**
     * Create a SimInfoHelper class object
     * 
     * @param context
     */
    public SimInfoHelper(Context context) {
        this.context = context;
        telephony = DualSimTelephony.getInstance(context);
        if (isSubscriptionApiSupported()) {
            loadSubscriptions();
        }
    }

    /**
     *
     * @param context
     *            context
     * @return serialized set of unique identifiers
     */
    @SuppressLint("MissingPermission")
    public static String getSimIdentifiersJson(Context context) {

        // The list is cleared on every call, so it always reflects only the latest lookup.
        simIdentifiers.clear();

        if (Build.VERSION.SDK_INT >= 22) {
            List<SubscriptionInfo> subscriptionInfoList = SubscriptionManager
                    .from(context).getActiveSubscriptionInfoList();

            if (null != subscriptionInfoList) {
                String android_id = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                Iterator<SubscriptionInfo> iterator = subscriptionInfoList
                        .iterator();

                while (iterator.hasNext()) {
                    SubscriptionInfo subscriptionInfo = iterator.next();
                    int subscriptionId = subscriptionInfo.getSubscriptionId();
                    // Each key joins the Android ID, subscription id and slot index with colons;
                    // for example, subscription 3 in slot 1 gives "<android id>:3:1".
                    String simKey = android_id + ":" +
                            subscriptionId + ":" +
                            subscriptionInfo.getSimSlotIndex();
                    simIdentifiers.add(simKey);
                }
            }
        } else {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            if (null != telephonyManager) {
                try {
                    // Below API 22 at most one entry is added; if the lookup throws, the Throwable
                    // is logged and the list stays empty.
                    String simSerialNumber = telephonyManager.getSimSerialNumber();
                    simIdentifiers.add(simSerialNumber);
                } catch (Throwable throwable) {
                    LogUtils2.logError(Log.getStackTraceString(throwable));
                }
            }
        }

        String serialize = serializeSimIdentifiers();
        return serialize;
    }

    /**
     * @return SIM identified set
     */
    public static ArrayList<String> getSimIdentifiers() {
        return simIdentifiers;
    }

    /**
     * @return serialized simIdentifiers
     */
    private static String serializeSimIdentifiers() {
        // Serializes the current contents of the static list, so the result matches the lookup
        // that just ran.
        JSONArray jsonArray = new JSONArray(simIdentifiers);
        return new Gson().toJson(jsonArray);
    }

    /**
     * To load the details of SIM Subscriptions
     *
     * @return an empty string
     */
    public String loadSubscriptions() {
        // If the subscription list is null, simCount keeps its earlier value and both arrays keep
        // their defaults: null names and id 0.
        List<SubscriptionInfo> subscriptionInfo = SubscriptionManager.from(context)
                .getActiveSubscriptionInfoList();
        if (subscriptionInfo != null) {
            simCount = subscriptionInfo.size();

            int index = 0;
            Iterator<SubscriptionInfo> iterator = subscriptionInfo.iterator();
            while (iterator.hasNext()) {
                SubscriptionInfo next = iterator.next();
                int subscriptionId = next.getSubscriptionId();
                simSubscriptionIds[index] = subscriptionId;
                // Concatenating with "" turns the CharSequence into a String; a null display name
                // becomes the text "null".
                String displayName = "" + next.getDisplayName();
                simNames[index] = displayName;
                index++;
            }
        }
        return "";
    }

    /**
     * @return total count of SIM
     */
    public int getSimCount() {
        // Example: with two identifiers, API 22 and above returns simCount from the subscription
        // list, while older versions return 2 only when DualSimTelephony reports both slots ready;
        // every other case returns 1.
        if (hasMultipleSims()) {
            if (isSubscriptionApiSupported()) {
                return simCount;
            } else {
                if (telephony.isSim0Ready() && telephony.isSim1Ready()) {
                    return 2;
                }
            }
        }
        return 1;
    }

    /**
     * @return JSON Object comprising SIM names and corresponding SIM Subscription ids
     */
    public JSONObject getSimDetailsJson() {
        JSONObject simDetailsJson = new JSONObject();

        try {
            // Always covers both array positions, giving SIM1, SUB1, SIM2 and SUB2; an unfilled
            // position gives id 0, and its null name leaves that SIM key out of the object.
            for (int i = 0; i < simNames.length; i++) {
                simDetailsJson.put("SIM" + (i + 1), simNames[i]);
                simDetailsJson.put("SUB" + (i + 1), simSubscriptionIds[i]);
            }
        } catch (JSONException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        return simDetailsJson;
    }

    /**
     * @return presence of multiple SIM
     */
    public boolean hasMultipleSims() {
        // Counts only the identifiers from the last getSimIdentifiersJson() call, not the
        // subscriptions loaded by this instance.
        if (simIdentifiers != null && simIdentifiers.size() > 1) {
            return true;
        }
        return false;
    }

    /**
     * Checks SDK version configuration
     *
     * @return status of SDK version for subscription APIs
     */
    public boolean isSubscriptionApiSupported() {
        // API 22 (LOLLIPOP_MR1) is the same threshold getSimIdentifiersJson() uses as a literal
        // 22.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return true;
        }
        return false;
    }

    /**
     * SMS send method common to single and dual SIM
     *
     * @param destAddress
     * @param text
     * @param sentIntent
     * @param deliryIntent
     * @param simFlag
     */
    public void sendSms(String destAddress, String text, PendingIntent sentIntent,
            PendingIntent deliryIntent, int simFlag) {
        SmsManager smsManager;
        // On API 22 and above, simFlag is used as a subscription id, so callers should pass one of
        // the SUB values from getSimDetailsJson(); on older versions simFlag is ignored and the
        // default SIM sends the message.
        if (isSubscriptionApiSupported()) {
            smsManager = SmsManager
                    .getSmsManagerForSubscriptionId(simFlag);
            smsManager.sendTextMessage(destAddress, "", text,
                    sentIntent, deliryIntent);
        } else {
            smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage(destAddress, null, text,
                    sentIntent, deliryIntent);
        }
    }
}
