package com.ralnotec.onboarding.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.ralnotec.onboarding.R;
import com.ralnotec.onboarding.controller.OtpVerifyController;
import com.ralnotec.onboarding.controller.SignInController;
import com.ralnotec.sdk.base.BaseActivity;
import com.ralnotec.sdk.deeplink.AppDeepLink;
import com.ralnotec.sdk.deeplink.DeepLinkHandler;
import com.ralnotec.sdk.landing.ui.activity.LandingActivity;
import com.ralnotec.sdk.model.SignupData;
import com.ralnotec.sdk.provider.SDKManager;
import com.ralnotec.sdk.user.UserManager;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuToast;

/**
 * Registered as a deep link target for the path given here, so this screen can be opened by that
 * link as well as through start().
 */
@AppDeepLink("/onbarding")
public class NucleiOnBoardingActivity extends BaseActivity implements OtpVerifyController.Callback,
        SignInController.Callback {

    /**
     * Hosts the sign-in and OTP controllers. It is created in setupRouter and must exist before
     * any controller is pushed or popped.
     */
    private Router loginRouter;

    /**
     * To check whether the user is logged in or not
     */
    private void assertUserNotLoggedIn() {
        // A logged-in user is sent to the landing screen and this activity is finished.
        if (UserManager.getInstance().isUserLoggedIn()) {
            LandingActivity.startActivity(this);
            finish();
            return;
        }
    }

    /**
     * To attach the loginContoller, which is called at the time of initialization
     */
    private void attachLoginController() {
        SignInController signInController = SignInController.newInstance();
        controllerUtil.pushController(loginRouter, signInController, false);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void hideLoader() {
        hideFullScreenProgressDialog();
    }

    @Override
    public void log(String msg) {
        Logger.log(this.getClass().getSimpleName(), msg);
    }

    @Override
    public void logException(Throwable throwable) {
        Logger.logException(this.getClass().getSimpleName(), throwable);
    }

    /**
     * To move to the OTP verify screen
     *
     * @param signupData user input data required to verify login
     */
    @Override
    public void moveToVerifyOtpScreen(SignupData signupData) {
        controllerUtil.pushController(loginRouter, OtpVerifyController.newInstance(signupData), false);
    }

    /**
     * Overriding onBackPressed to pop controller from stack
     */
    @Override
    public void onBackPressed() {
        // Back first pops the top controller, so OTP returns to sign-in. The activity handles back
        // itself only when nothing was popped.
        boolean controllerPopped = controllerUtil.popController(loginRouter);
        if (!controllerPopped) {
            super.onBackPressed();
        }
    }

    /**
     * To manage flow of the program, here onCreate is the initiator
     *
     * @param savedInstanceState passed savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupRouter, which looks up container_controller in it.
        // The router must exist before attachLoginController pushes onto it.
        setContentView(R.layout.nu_nuclei_login_activity);
        assertUserNotLoggedIn();
        setupRouter(savedInstanceState);
        attachLoginController();
    }

    /**
     * Opens the landing screen, or the pending redirect deeplink, once signup succeeds
     */
    @Override
    public void onSignupSuccess() {
        // An empty redirect target means there is no pending deep link.
        if (SDKManager.getInstance().getRedirectTo().isEmpty()) {
            LandingActivity.startActivity(this);
        } else {
            // Opens the redirect deeplink in a cleared, new task
            DeepLinkHandler.openDeeplinkClearTaskNewTask(SDKManager.getInstance().getRedirectTo());
        }
    }

    /**
     * To setup the router on the controller container; saved router state is not restored
     *
     * @param savedInstanceState savedInstanceState from onCreate
     */
    private void setupRouter(Bundle savedInstanceState) {
        // Passing null means no router state is restored, so after recreation the stack starts
        // again from the sign-in controller pushed in onCreate.
        loginRouter = Conductor.attachRouter(this,
                (ViewGroup) findViewById(R.id.container_controller), null);
    }

    @Override
    public void showLoader() {
        showFullScreenProgressDialog();
    }

    public static void start(Context context) {
        // SignInController reads sdkPartnerKey from this config data when building signup data, so
        // without it the screen is not opened.
        if (SDKManager.getInstance().getSDKConfigData() != null) {
            Intent intent = new Intent(context, NucleiOnBoardingActivity.class);
            // NEW_TASK lets a non-activity context start this screen. CLEAR_TOP with SINGLE_TOP
            // reuses an existing instance in the task instead of stacking a second one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            NuToast.show("Configuration Data is not available");
        }

    }
}
