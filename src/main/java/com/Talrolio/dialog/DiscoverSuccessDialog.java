/*
 * Shows a themed dialog over its own layout with the same controls as the help dialog. An email
 * link opens a chooser prefilled with device and account details, a second link opens a fixed
 * document URL, and the okay and cancel buttons dismiss it. onCreateView inflates the view, tints
 * the card by app theme, builds the email body once, removes the dialog's title and background,
 * and attaches the listeners. Each listener is bracketed by ClickTracker.onClickEnter and a
 * finally-guarded onClickExit.
 */
package com.Talrolio.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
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
import tracking.click.ClickTracker;
import storage.prefs.AppPrefs;

public class DiscoverSuccessDialog extends DialogFragment {

    /**
     * Makes the same API-level choice as the help dialog's copy: getDeviceId before O, getImei(0)
     * on O through P, and the ANDROID_ID secure setting from Q on. For example, API 26 returns
     * getImei(0).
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

        // getActivity() and getDialog() are dereferenced without checks, so the fragment must be
        // attached and displayed as a dialog when this runs.
        View v = inflater.inflate(R.layout.dailog_success_edit_category, container,
                false);

        RelativeLayout layout = v.findViewById(R.id.iv1);


        final int sdk = Build.VERSION.SDK_INT;

        // Only the four listed color ids change the card; any other selectedIndex leaves the XML
        // background. The JELLY_BEAN split exists because setBackground arrived in API 16 and
        // setBackgroundDrawable is the older equivalent.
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

        StringBuffer details = new StringBuffer();
        details.append("Hi,\n\n");
        details.append("Please find my details below:");


        // Android Version here is the integer API level held in sdk, for example 34, not the
        // release name. The app version is a fixed literal rather than read from the package
        // manager, so changing the installed version does not change this text.
        details.append("Android Version:"+sdk+"\n"+"iMobile Version:8.8.5\n");

        details.append("Device:"+getDeviceIdentifier(getActivity())+"\n");
        details.append("Account Number:"+((ApplicationiMobile) IMOBILE.instance.getApplicationContext())
                .getCurrentPage()+"\n");
        details.append("Mobile Number:"+ AppPrefs.getMno(getActivity())+"\n");

        details.append("User ID:"+ AppPrefs.getUserId(getActivity())+"\n");


        details.append("Please find the description of my issue below:");

        // request a window without the title
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // make dialog itself transparent
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // The listener keeps this final reference and reads toString() on each tap. No appends
        // follow, so the text stays as built here.
        final StringBuffer finalDetails = details;
        v.findViewById(R.id.tv3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClickEnter(v);
                try {

                    // ACTION_SEND with text/plain, the recipients passed as a String array, and
                    // createChooser let the user pick the sending app on every tap.
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@acme.example"});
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

                    // Hands the document URL to whichever app handles https links.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://www.acme.example/managed-assets/docs/terms-condition/imobile-nxt-tnc.pdf"));
                    startActivity(i);

                } finally {
                    ClickTracker.onClickExit();
                }
            }
        });
        // okay_btn and cancel_btn both only dismiss the dialog.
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
