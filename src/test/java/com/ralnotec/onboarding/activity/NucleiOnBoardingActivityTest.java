/*
 * Runs the onboarding activity with an OTP login configuration and checks three things: it opens
 * on sign-in, the country code opens a two-entry country list, and a ten-digit number leads to the
 * OTP screen. Each test starts the test SDK and installs an SDKConfigData with loginType "otp"
 * before building the activity, so the configuration already exists when setup() runs the
 * lifecycle. Work that finishes later is waited for with TestSdk.await polls, and the SDK state is
 * reset after every test.
 */
package com.ralnotec.onboarding.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;

import com.ralnotec.onboarding.R;

import com.ralnotec.sdk.model.SDKConfigData;
import com.ralnotec.sdk.provider.SDKManager;
import com.ralnotec.test.TestSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NucleiOnBoardingActivityTest {

    @After
    public void dropSdk() {
        TestSdk.reset();
    }

    /** With the partner's OTP login configured, onboarding opens on the sign-in screen. */
    @Test
    public void opensSignIn() {
        TestSdk.init();
        SDKConfigData config = new SDKConfigData();
        config.loginType = "otp";
        SDKManager.getInstance().setSDKConfigData(config);

        // setup() drives the activity through create, start and resume, and idling the looper
        // afterwards runs any work those steps posted.
        NucleiOnBoardingActivity activity = Robolectric.buildActivity(NucleiOnBoardingActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        EditText mobile = activity.findViewById(R.id.et_mobile);
        assertNotNull(mobile);
        assertEquals(View.VISIBLE, mobile.getVisibility());
        assertNotNull(activity.findViewById(R.id.btn_submit));
        // Finding a SignInController confirms that the sign-in controller is showing, not just
        // some layout that happens to use the same view ids.
        assertNotNull(com.ralnotec.test.Screens.find(activity, com.ralnotec.onboarding.controller.SignInController.class));
    }

    /** The country code on sign-in opens the country list (CountryListController) with the SDK's countries (India, UAE). */
    @Test
    public void countryCodeOpensTheCountryList() throws Exception {
        TestSdk.init();
        SDKConfigData config = new SDKConfigData();
        config.loginType = "otp";
        SDKManager.getInstance().setSDKConfigData(config);
        NucleiOnBoardingActivity activity = Robolectric.buildActivity(NucleiOnBoardingActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        // the countries come from the SDK's country service, else its stored copy, else the bundled list
        TestSdk.await(30, () -> !((android.widget.TextView) activity.findViewById(R.id.tv_country_code)).getText().toString().isEmpty());
        // The click waits until the country code text is filled, so it acts on countries that have
        // already loaded.
        activity.findViewById(R.id.tv_country_code).performClick();
        // Each poll idles the looper so the pushed list screen can attach. The wait succeeds only
        // once the list's adapter holds exactly 2 rows, one for each country.
        TestSdk.await(() -> {
            ShadowLooper.idleMainLooper();
            androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.rvCountryList);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        });
    }

    /** A valid number on sign-in opens the OTP screen (OtpVerifyController) for that number. */
    @Test
    public void aValidNumberOpensTheOtpScreen() throws Exception {
        TestSdk.init();
        SDKConfigData config = new SDKConfigData();
        config.loginType = "otp";
        SDKManager.getInstance().setSDKConfigData(config);
        NucleiOnBoardingActivity activity = Robolectric.buildActivity(NucleiOnBoardingActivity.class).setup().get();
        TestSdk.await(30, () -> !((android.widget.TextView) activity.findViewById(R.id.tv_country_code)).getText().toString().isEmpty());

        ((EditText) activity.findViewById(R.id.et_mobile)).setText("9876543210");
        // Submitting with "9876543210" should push the OTP screen. The wait is for the OTP field
        // to exist, and then the mobile_number label must contain the digits that were typed.
        activity.findViewById(R.id.btn_submit).performClick();
        TestSdk.await(() -> activity.findViewById(R.id.et_otp) != null);
        org.junit.Assert.assertTrue(((android.widget.TextView) activity.findViewById(R.id.mobile_number)).getText().toString().contains("9876543210"));
    }
}
