/*
 * Shows a logout confirmation dialog as soon as the screen is created. Yes logs out through the
 * application and finishes, and No only finishes.
 */
package com.ralnotec.sdk.landing.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.analytics.NucleiAnalyticsTracker;
import com.ralnotec.sdk.databinding.NuActivitySdkLogoutBinding;
import com.ralnotec.sdk.deeplink.AppDeepLink;

@AppDeepLink("/user/logout")
public class SdkLogoutActivity extends AppCompatActivity {

    private static final String TAG = SdkLogoutActivity.class.getSimpleName();

    NuActivitySdkLogoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.nu_activity_sdk_logout, null, false);

        setContentView(binding.getRoot());

        showConfirmationDialog();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // A heartbeat is sent on every resume and on every user interaction.
        NucleiAnalyticsTracker.sendNucleiHeartBeat();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        NucleiAnalyticsTracker.sendNucleiHeartBeat();
    }

    private void showConfirmationDialog() {

        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.nu_logout_confirmation))
                .setPositiveButton(getString(R.string.nu_yes),
                        this::onPositiveClicked)
                .setNegativeButton(getString(R.string.nu_no),
                        this::onNegativeClicked)
                .create()
                .show();

    }

    private void closeScreen() {
        finish();
    }

    private void onPositiveClicked(DialogInterface dialog, int which) {
        performLogout();
    }

    private void onNegativeClicked(DialogInterface dialog, int which) {
        closeScreen();
    }

    private void performLogout() {
        // Logout runs before finish, so it completes even though this screen then closes.
        NucleiApplication.getInstance().logout();
        finish();
    }
}
