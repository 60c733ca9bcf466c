/*
 * Works out where an app launch came from and turns that into campaign attribution values. The
 * constructor runs the whole parse at once: it takes a referrer URI from the launching intent's
 * query, or else from the activity or intent referrer, sorts it by scheme and host into source,
 * medium and the other campaign fields, and copies the non-null ones into referrerStore.
 * buildCampaignBundle and hasReferrerData only read referrerStore afterwards. The parsed fields
 * are static, so all instances share them, and each construction that finds a referrer URI resets
 * them before parsing.
 */
package com.velviria.icici.bank.imobile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ParseException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.velviria.icici.bank.imobile.utils.LogUtils2;
import com.google.android.gms.appindexing.AndroidAppUri;

import java.util.Set;

public class InstallReferrerTracker {
    private Activity activity;
    private Context appContext;
    /**
     * Static and shared by every instance; processInstallReferrer uses these as scratch space
     * before copying the non-null values into referrerStore.
     */
    private static String utmMedium;
    private static String utmSource;
    private static String utmCampaign;
    private static String utmTerm;
    private static String utmContent;
    private static String gclid;
    private static String trafficSource;
    private static String TRUE_VALUE = "true", FALSE_VALUE= "false";
    /**
     * Holds this instance's results: slot1 source, slot2 medium, slot3 term, slot4 content, slot5
     * campaign, slot6 gclid, slot7 traffic source, and slot8 the string "true" or "false" telling
     * whether a referrer was attributed.
     */
    FieldBag referrerStore = new FieldBag();

    public InstallReferrerTracker(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
        // All parsing happens here, so buildCampaignBundle and hasReferrerData see the final
        // values as soon as the constructor returns.
        processInstallReferrer();
    }

    private void processInstallReferrer(){
        // The same "installref" preferences file also holds the registered custom schemes that
        // isRegisteredScheme reads.
        final SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences("installref", activity.getApplicationContext().MODE_PRIVATE);
        // The default is true, so with no stored flag the referrer is parsed; only an explicit
        // stored false takes this branch, which flips the flag to true and records no attribution,
        // so the next construction parses normally.
        if(!prefs.getBoolean("ir_sent", true)) {
            prefs.edit().putBoolean("ir_sent", true).commit();
            referrerStore.setSlot8(FALSE_VALUE);
        } else {
            Uri appLinkUri;
            // A launch URI whose query carries referrer, gclid or utm_source wins over the
            // activity or intent referrer.
            appLinkUri = getQueryReferrer(activity);

            if (appLinkUri == null) {
                appLinkUri = getReferrerUri(activity);
            }
            if (appLinkUri != null) {
                // Cleared first because the fields are static and would otherwise carry values
                // from an earlier instance into this one.
                utmMedium = null;
                utmSource = null;
                utmCampaign = null;
                utmTerm = null;
                utmContent = null;
                gclid = null;
                trafficSource = null;
                // A URI with no scheme is treated like a web link.
                if ((appLinkUri.getScheme() == null ||
                        (appLinkUri.getScheme().equals("http") || appLinkUri.getScheme().equals("https")))) {
                    String host = appLinkUri.getHost();
                        if (host != null && host.matches("^(http:\\/\\/www\\.|https:\\/\\/www\\.|http:\\/\\/|https:\\/\\/)?(www\\.)?(google)\\.[a-z]{2,5}(\\.[a-z]{2,5})?(:[0-9]{1,5})?(\\/.*)?$")) {
                            utmMedium = "organic";
                            utmSource = "google.com";
                        } else {
                            utmMedium = "referral";
                            // The host is only a placeholder here: the query reads below overwrite
                            // source and medium, even with null when a parameter is absent.
                            utmSource = host;
                            try {
                                // getQueryParameter throws on a non-hierarchical URI, so each read
                                // is wrapped on its own; a failure leaves that one field at its
                                // earlier value.
                                utmSource = appLinkUri.getQueryParameter("utm_source");
                            } catch(Exception e){
                                LogUtils2.logError(Log.getStackTraceString(e));
                            }
                            try {
                                utmMedium = appLinkUri.getQueryParameter("utm_medium");
                            } catch(Exception e){
                                LogUtils2.logError(Log.getStackTraceString(e));
                            }
                            try {
                                utmCampaign = appLinkUri.getQueryParameter("utm_campaign");
                            } catch(Exception e){
                                LogUtils2.logError(Log.getStackTraceString(e));
                            }
                            try {
                                gclid = appLinkUri.getQueryParameter("gclid");
                            } catch(Exception e){
                                LogUtils2.logError(Log.getStackTraceString(e));
                            }
                            try {
                                utmTerm = appLinkUri.getQueryParameter("utm_term");
                            } catch(Exception e){
                                LogUtils2.logError(Log.getStackTraceString(e));
                            }
                            try {
                                utmContent = appLinkUri.getQueryParameter("utm_content");
                            } catch(Exception e){
                                LogUtils2.logError(Log.getStackTraceString(e));
                            }
                            try {
                                trafficSource = appLinkUri.getQueryParameter("traffic_source");
                            } catch(Exception e){
                                LogUtils2.logError(Log.getStackTraceString(e));
                            }
                            if (TextUtils.isEmpty(utmSource) && TextUtils.isEmpty(gclid)) {
                                utmMedium = "referral";
                                utmSource = host;
                            }
                        }
                } else if (appLinkUri.getScheme().equals("android-app")) {
                    String packageName = AndroidAppUri.newAndroidAppUri(appLinkUri).getPackageName();
                    if ("com.google.android.googlequicksearchbox".equals(packageName)) {
                        String refUri = appLinkUri.toString();
                        // The Google search app counts as organic only when the full URI mentions
                        // a google.co domain; otherwise it is left unattributed.
                        if (refUri.contains("google.co")) {
                            utmMedium = "organic";
                            utmSource = "google_app";
                        } else {
                            utmMedium = null;
                            utmSource = null;
                        }
                    } else if ("com.google.appcrawler".equals(packageName)) {
                        // crawler and store referrals are not attributed
                    } else if ("com.android.vending".equals(packageName)) {
                    } else if ("com.sec.android.app.launcher".equals(packageName)) {
                        // Launcher opens, like the crawler and store cases above, leave source and
                        // medium null, so no slot is written and slot8 stays unset rather than
                        // "false".
                        utmMedium = null;
                        utmSource = null;
                    } else {
                        // Any other app is a referral whose source is its package name.
                        utmMedium = "referral";
                        utmSource = packageName;
                    }
                } else if (isRegisteredScheme(appLinkUri.getScheme())) {
                    utmMedium = "referral";
                    utmSource = appLinkUri.getScheme();
                    try {
                        utmSource = appLinkUri.getQueryParameter("utm_source");
                    } catch(Exception e){
                        LogUtils2.logError(Log.getStackTraceString(e));
                    }
                    try {
                        utmMedium = appLinkUri.getQueryParameter("utm_medium");
                    } catch(Exception e){
                        LogUtils2.logError(Log.getStackTraceString(e));
                    }
                    try {
                        utmCampaign = appLinkUri.getQueryParameter("utm_campaign");
                    } catch(Exception e){
                        LogUtils2.logError(Log.getStackTraceString(e));
                    }
                    try {
                        gclid = appLinkUri.getQueryParameter("gclid");
                    } catch(Exception e){
                        LogUtils2.logError(Log.getStackTraceString(e));
                    }
                    try {
                        utmTerm = appLinkUri.getQueryParameter("utm_term");
                    } catch(Exception e){
                        LogUtils2.logError(Log.getStackTraceString(e));
                    }
                    try {
                        utmContent = appLinkUri.getQueryParameter("utm_content");
                    } catch(Exception e){
                        LogUtils2.logError(Log.getStackTraceString(e));
                    }
                    try {
                        trafficSource = appLinkUri.getQueryParameter("traffic_source");
                    } catch(Exception e){
                        LogUtils2.logError(Log.getStackTraceString(e));
                    }
                    if (TextUtils.isEmpty(utmSource) && TextUtils.isEmpty(gclid) && !TextUtils.isEmpty(appLinkUri.getScheme())) {
                        utmMedium = "referral";
                        utmSource = appLinkUri.getScheme();
                    }
                }
			try {
                    // Only non-null fields are written, so an absent field leaves its slot
                    // unwritten; a known source also marks slot8 as attributed.
                    if (null != utmSource) {
						referrerStore.setSlot1(utmSource);
						referrerStore.setSlot8(TRUE_VALUE);
                    }
                } catch(Exception e){
                    LogUtils2.logError(Log.getStackTraceString(e));
                }
                try {
                    if (null != utmMedium) {
						referrerStore.setSlot2(utmMedium);
                    }
                } catch(Exception e){
                    LogUtils2.logError(Log.getStackTraceString(e));
                }
                try{
                    if(null!=utmCampaign) {
						referrerStore.setSlot5(utmCampaign);
                    }
                }catch(Exception e){
                    LogUtils2.logError(Log.getStackTraceString(e));
                }
                try{
                    if(null!=utmTerm) {
						referrerStore.setSlot3(utmTerm);
                    }
                }catch(Exception e){
                    LogUtils2.logError(Log.getStackTraceString(e));
                }
                try{
                    if(null!=utmContent) {
						referrerStore.setSlot4(utmContent);
                    }
                }catch(Exception e){
                    LogUtils2.logError(Log.getStackTraceString(e));
                }
                try{
                    if(null!=trafficSource) {
						referrerStore.setSlot7(trafficSource);
                    }
                }catch(Exception e){
                    LogUtils2.logError(Log.getStackTraceString(e));
                }
                try{
                    // A gclid overrides attribution: a known source becomes "google", a known
                    // medium becomes "cpc", and slot8 is set to true even when no source was
                    // found.
                    if(null!=gclid) {
						referrerStore.setSlot6(gclid);
						if (null != utmSource) {
							referrerStore.setSlot1("google");
						}
						if (null != utmMedium) {
							referrerStore.setSlot2("cpc");
						}
						referrerStore.setSlot8("true");
                    }
                }catch(Exception e){
                    LogUtils2.logError(Log.getStackTraceString(e));
                }
            } else {
				// With no referrer URI at all, an explicit false is recorded.
				referrerStore.setSlot8(FALSE_VALUE);
            }}}
    /**
     * On API 22 and later Activity.getReferrer is used, except that Chrome and
     * com.google.android.talk referrers defer to the intent extras, and a self-referral prefers
     * the extras but falls back to itself; older releases read only the intent extras.
     */
    private Uri getReferrerUri(Activity activity) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (activity.getReferrer() != null) {
                if (activity.getReferrer().toString().equals("android-app://com.android.chrome")) {
                    // For these two referrers the result may be null, because the activity
                    // referrer is not used as a fallback.
                    uri = getIntentReferrer(activity);
                    return uri;
                } else if ((activity.getReferrer().toString().equals("android-app://" +
                        "com.google.android.talk"))) {
                    uri = getIntentReferrer(activity);
                    return uri;
                } else if (activity.getReferrer().toString().equals("android-app://" +
                        activity.getPackageName())) {
                    uri = getIntentReferrer(activity);
                    if (uri == null) {
                        uri = activity.getReferrer(); }
                    return uri;
                }}
            uri = activity.getReferrer();
            return uri;
        }
        uri = getIntentReferrer(activity);
        return uri; }
    /**
     * Tries the typed EXTRA_REFERRER Uri first, then the string form under the referrer-name
     * extra, and returns null if neither gives a URI.
     */
    private Uri getIntentReferrer(Activity activity) {
        Intent intent = activity.getIntent();
        Uri referrerUri = intent.getParcelableExtra(Intent.EXTRA_REFERRER);
        if (referrerUri != null) {
            return referrerUri;
        }
        String referrer = intent.getStringExtra("android.intent.extra.REFERRER_NAME");
        if (referrer != null) {
            try {
                referrerUri = Uri.parse(referrer);
            } catch (ParseException e) {
                LogUtils2.logError(Log.getStackTraceString(e));
                referrerUri = null; }
            if (referrerUri != null) {
                return referrerUri; }}
        return null; }
    /**
     * Returns a URI only when the launching intent's data query has a referrer, gclid or
     * utm_source parameter; names are checked in iteration order and the first match decides.
     */
    private Uri getQueryReferrer(Activity activity) {
        Intent thisIntent = activity.getIntent();
        Uri data = thisIntent.getData();

        if (data != null) {
            Set<String> queryKeys = data.getQueryParameterNames();

            if (queryKeys.size() > 0) {
                for (String key : queryKeys) {
                    if (key.matches("referrer")) {
                        // the decoded "referrer" value becomes the query of a new URI on the same scheme and host
                        try {
                            String[] segmentedData = data.getEncodedQuery().split("=",2);
                            String referrerTmp = "";

                            if (segmentedData.length == 2) { referrerTmp = Uri.decode(segmentedData[1]);
                            }
                            // If building the URI throws, the error is logged and the loop moves
                            // on to the next parameter name.
                            return Uri.parse(data.getScheme() + "://" + data.getHost() + "?" + referrerTmp); }catch (Exception e) {
                            LogUtils2.logError(Log.getStackTraceString(e)); }
                    }
                    if (key.matches("gclid")) { return data; }
                    if (key.matches("utm_source")) { return data; }
                }
            }
        }
        return null; }
    /**
     * Returns true only if the scheme is in the string set stored under "scheme" in the installref
     * preferences; with no stored set, no scheme is registered.
     */
    private boolean isRegisteredScheme(String scheme) {
        String installRefScheme = "installref";
        SharedPreferences sPrefs = appContext.getSharedPreferences(installRefScheme, appContext.MODE_PRIVATE);
        Set<String> installRefSources = sPrefs.getStringSet("scheme",null);
        return (installRefSources != null && installRefSources.contains(scheme)); }
    /**
     * Maps the stored slots onto the utm_ keys, gclid, traffic_source and cp_present, skipping any
     * slot that is null.
     */
    public Bundle buildCampaignBundle() {
        final String source = "utm_source";
        final String medium = "utm_medium";
        final String campaign = "utm_campaign";
        final String term = "utm_term";
        final String content = "utm_content";
        final String googleClickId = "gclid";
        final String installReferralFlow = "traffic_source";
        final String conversionValue= "cp_present";
        Bundle referrerBundle = new Bundle();
        try {
            if (referrerStore.getSlot1() != null) {
                referrerBundle.putString(source, referrerStore.getSlot1()); }}catch(Exception e){
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        try {
            if (referrerStore.getSlot2() != null) {
                referrerBundle.putString(medium, referrerStore.getSlot2()); } }catch(Exception e){
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        try {
            if (referrerStore.getSlot5() != null) {
                referrerBundle.putString(campaign, referrerStore.getSlot5()); }}catch(Exception e){
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        try {
            if (referrerStore.getSlot3() != null) {
                referrerBundle.putString(term, referrerStore.getSlot3()); } }catch(Exception e){
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        try {
            if (referrerStore.getSlot4() != null) {
                referrerBundle.putString(content, referrerStore.getSlot4()); } }catch(Exception e){
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        try{
            if (referrerStore.getSlot7() != null) {
                referrerBundle.putString(installReferralFlow, referrerStore.getSlot7()); }
        } catch(Exception e){
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        try{
            // With a gclid, a missing source and medium are filled with "google" and "cpc"; values
            // already present are kept.
            if (referrerStore.getSlot6() != null) {
                referrerBundle.putString(googleClickId, referrerStore.getSlot6());
                if (referrerStore.getSlot1() == null) {
                    referrerBundle.putString(source,"google"); }
                if (referrerStore.getSlot2() == null) {
                    referrerBundle.putString(medium,"cpc"); } }
        }catch(Exception e){
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        try {
            if (referrerStore.getSlot8() != null) {
                referrerBundle.putString(conversionValue, referrerStore.getSlot8()); } }catch(Exception e){
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        return referrerBundle;
    }
/**
 * The condition reduces to: slot8 is "true" or slot7 is set. For example slot8 "false" with a
 * traffic source still gives true, while slot8 "false" and no traffic source gives false.
 */
public boolean hasReferrerData() {
        return ((referrerStore.getSlot8() != null || referrerStore.getSlot7() != null) &&
                ( TRUE_VALUE.equals(referrerStore.getSlot8()) || referrerStore.getSlot7() != null ));
    }}
