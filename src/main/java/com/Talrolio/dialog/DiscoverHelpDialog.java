/*
 * Shows a themed help dialog that offers to email support with a prefilled body of device and
 * account details, to open a web page, or to close. onCreateView does all the work: it inflates
 * the layout, tints the card for the current app theme, builds the body once, removes the dialog's
 * title and background, and attaches four click listeners. The email listener captures the
 * finished body, so it carries the values read when the view was created. Every listener wraps its
 * action in ClickTracker.onClickEnter and onClickExit, with the exit in a finally block so it runs
 * even when the action throws.
 */
package com.Talrolio.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.utils.LogUtils2;
import tracking.click.ClickTracker;
import storage.prefs.AppPrefs;

public class DiscoverHelpDialog extends DialogFragment {

    /**
     * Chooses the identifier by API level. Below Q it asks TelephonyManager, using getImei(0) for
     * the first slot on O through P and getDeviceId before O. On Q and later it returns the
     * ANDROID_ID secure setting instead. For example, API 28 takes the getImei branch and API 30
     * takes ANDROID_ID. The context is used only to get the telephony service.
     */
    public static String getDeviceIdentifier(Context context) {
        String deviceId;
        final TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                deviceId = mTelephony.getImei(0);
            } else {
                deviceId = mTelephony.getDeviceId();
            }
        } else {
            deviceId = Settings.Secure.getString(IMOBILE.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        return deviceId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // getActivity() and getDialog() are used below without null checks, so this relies on the
        // fragment being attached and shown as a dialog rather than embedded.
        View v = inflater.inflate(R.layout.dailog_help_discover, container,
                false);

        RelativeLayout layout = v.findViewById(R.id.iv1);


        final int sdk = Build.VERSION.SDK_INT;

        // selectedIndex is compared with color resource ids to pick one of four card drawables. If
        // it matches none of them, the layout keeps its XML background. Each branch uses
        // setBackgroundDrawable below JELLY_BEAN because setBackground only exists from API 16.
        if (((ApplicationiMobile) IMOBILE.instance.getApplicationContext()).selectedIndex == R.color.iRetailTheme) {

            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                layout.setBackgroundDrawable(ContextCompat.getDrawable(IMOBILE.instance, R.drawable.dialog_iretail));
            } else {
                layout.setBackground(ContextCompat.getDrawable(IMOBILE.instance, R.drawable.dialog_iretail));
            }
        } else if (((ApplicationiMobile) IMOBILE.instance.getApplicationContext()).selectedIndex == R.color.PBTheme) {

            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                layout.setBackgroundDrawable(ContextCompat.getDrawable(IMOBILE.instance, R.drawable.dialog_pb));
            } else {
                layout.setBackground(ContextCompat.getDrawable(IMOBILE.instance, R.drawable.dialog_pb));
            }
        } else if (((ApplicationiMobile) IMOBILE.instance.getApplicationContext()).selectedIndex == R.color.GPCTheme) {

            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                layout.setBackgroundDrawable(ContextCompat.getDrawable(IMOBILE.instance, R.drawable.dialog_gpc));
            } else {
                layout.setBackground(ContextCompat.getDrawable(IMOBILE.instance, R.drawable.dialog_gpc));
            }
        } else if (((ApplicationiMobile) IMOBILE.instance.getApplicationContext()).selectedIndex == R.color.WealthTheme) {

            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                layout.setBackgroundDrawable(ContextCompat.getDrawable(IMOBILE.instance, R.drawable.dialog_wealth));
            } else {
                layout.setBackground(ContextCompat.getDrawable(IMOBILE.instance, R.drawable.dialog_wealth));
            }
        }

        // The body is a greeting, then one label:value line per detail, then a closing prompt
        // after which the user types the issue.
        StringBuffer details = new StringBuffer();
        details.append("Hi,\n\n");
        details.append("Please find my details below:\n");

        details.append("Android Version:" + Build.VERSION.RELEASE + "\n");
        // The version line is added only if the lookup succeeds and versionName is non-null. A
        // NameNotFoundException is logged and skipped, so the rest of the body is still built.
        try {
            String appVersion = getActivity().getPackageManager().getPackageInfo(IMOBILE.getAppContext().getPackageName(), 0).versionName;
            if (appVersion != null) {
                details.append("iMobile Version:").append(appVersion).append("\n");
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }

        details.append("Device:" + getDeviceIdentifier(getActivity()) + "\n");
        details.append("Account Number:" + ((ApplicationiMobile) IMOBILE.instance.getApplicationContext())
                .getCurrentPage() + "\n");
        details.append("Mobile Number:" + AppPrefs.getMno(getActivity()) + "\n");

        details.append("User ID:" + AppPrefs.getUserId(getActivity()) + "\n");


        details.append("Please find the description of my issue below:");

        // request a window without the title
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // make dialog itself transparent
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        final String[] TO = {"support@acme.example"};
        // The listener captures this final reference and calls toString() on each tap. Nothing is
        // appended after this point, so every email carries the same text.
        final StringBuffer finalDetails = details;
        v.findViewById(R.id.tv3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClickEnter(v);
                try {

                    // EXTRA_EMAIL takes a String array, which is why TO is an array. Wrapping the
                    // intent in createChooser shows the app picker on every tap instead of using a
                    // remembered default.
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_EMAIL, TO);
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Acme iMobile Discover Query");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, finalDetails.toString());
                    startActivity(Intent.createChooser(sendIntent, "Send Email"));


                } finally {
                    ClickTracker.onClickExit();
                }
            }
        });
        v.findViewById(R.id.tv4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClickEnter(v);
                try {

                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://www.acme.example/sitemap.page"));
                    startActivity(i);

                } finally {
                    ClickTracker.onClickExit();
                }
            }
        });
        // The okay and cancel buttons do the same thing: both only dismiss the dialog.
        Button okay = (Button) v.findViewById(R.id.okay_btn);
        okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClickEnter(v);
                try {

                    getDialog().dismiss();

                } finally {
                    ClickTracker.onClickExit();
                }
            }
        });
        v.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClickEnter(v);
                try {

                    getDialog().dismiss();
                } finally {
                    ClickTracker.onClickExit();
                }
            }
        });

        return v;
    }
}
