/*
 * Drives one card through token digitization and shows its progress. onCreate reads the card type,
 * credit flag and card number from the launch intent, binds the views, applies the current theme
 * resources and then calls startDigitization. The SDK listener callbacks switch which of the init,
 * success and failure layouts is visible, posting view work through runOnUiThread, and record
 * digitized and tokenId. Cards whose number starts with 4 also get an analytics transaction on
 * approval or error. The outcome reaches CardDigitizer.callback only when a button routed to
 * navigateToDashBoard is tapped, after which the activity finishes.
 */
package com.LANNENEX.digitalization;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Talrolio.BaseActivity2;
import com.LANNENEX.PaymentTransaction;
import com.LANNENEX.registration.CardDetails;
import com.LANNENEX.theme.CardThemeHelper;
import com.evdelia.hceservice.common.CardType;
import com.evdelia.hceservice.common.EvdeliaSdk;
import com.evdelia.hceservice.common.SdkError;
import com.evdelia.hceservice.common.SdkException;
import com.evdelia.hceservice.digitizationApi.Digitization;
import com.evdelia.hceservice.listeners.DigitizationListener;
import com.evdelia.hceservice.requestobjects.DigitizationRequestParam;
import com.evdelia.hceservice.responseobject.StepUpRequest;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Progress screen for digitizing one card through the Evdelia SDK. It switches between the init,
 * success and failure layouts. When the user leaves, it reports the result through
 * CardDigitizer.callback.
 */
public class DigitalizationProgressActivity extends BaseActivity2 {

    Context context;
    String tokenId;
    /**
     * Empty-string defaults remain when the intent lacks a cardType extra; startDigitization then
     * matches neither card type and leaves the request's card type unset.
     */
    String cardType = "", cardNumber = "", emailAddress = "";
    Intent launchIntent;
    CardThemeHelper themeHelper;
    /**
     * Assigned only inside the cardType branch of onCreate; it selects the Credit or Debit label
     * for analytics events and the tracked page names.
     */
    Boolean isCredit;
    List<CardDetails> cards = new ArrayList<CardDetails>();
    TextView initialisingText, pleaseWaitText, successText;
    ProgressBar progressBar;
    Button backButton, setDefaultButton;
    ImageView backArrowImage;
    LinearLayout headerLayout;
    RelativeLayout initLayout, failureLayout, successLayout;
    Handler handler = new Handler();
    /**
     * digitized is written by the listener, true in onApproved and false in onError; together with
     * tokenId it is what navigateToDashBoard reports to the callback.
     */
    Boolean setAsDefault, digitized;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digitalization_progress);

        CardThemeHelper.trackPage("/SCV/iMobile-Android/TaptoPay/MakePayment/Scannerpage");

        themeHelper = new CardThemeHelper();
        context = this;
        try {
            // The returned instance is not kept; an SdkException is only printed, so onCreate
            // still proceeds to startDigitization.
            EvdeliaSdk.getInstance(getApplication());
        } catch (SdkException e) {
            e.printStackTrace();
        }
        launchIntent = getIntent();
        if (launchIntent != null) {
            // All three extras are read only when cardType is present; isCredit defaults to false
            // if that extra is absent.
            if (launchIntent.hasExtra("cardType")) {
                cardType = launchIntent.getStringExtra("cardType");
                isCredit = launchIntent.getBooleanExtra("isCredit",false);
                cardNumber = launchIntent.getStringExtra("cardNumber");
            }
        }

        initialisingText = (TextView) findViewById(R.id.nfc_initalising_tv);
        failureLayout = (RelativeLayout) findViewById(R.id.digital_failure_rl);
        successLayout = (RelativeLayout) findViewById(R.id.digital_success_rl);
        initLayout = (RelativeLayout) findViewById(R.id.digital_init_rl);
        pleaseWaitText = (TextView) findViewById(R.id.nfc_init_please_wait_tv);
        ImageView gifImage = (ImageView) findViewById(R.id.nfc_init_img);
        progressBar = (ProgressBar) findViewById(R.id.nfc_progress);
        successText = (TextView) findViewById(R.id.nfc_digital_success_tv);
        backButton = (Button) findViewById(R.id.nfc_back_btn);
        Button doneBtn = (Button) findViewById(R.id.nfc_done_btn);
        headerLayout = (LinearLayout) findViewById(R.id.nfc_header);
        backArrowImage = (ImageView) findViewById(R.id.nfc_backarrow_img);
        setDefaultButton = (Button) findViewById(R.id.nfc_setdefault_btn);

        // The registration list is used only for its size. Exactly one registered card makes this
        // card the default automatically in navigateToDashBoard.
        cards = ((ApplicationiMobile) getApplicationContext()).getRegistrationList();

        // The customer name from the application object is what the digitization request receives
        // as its email address.
        emailAddress = ((ApplicationiMobile) context.getApplicationContext()).getCustomerName();


        // With onBackPressed overridden to do nothing, the back arrow only shows a toast, so the
        // screen can be left only through the buttons handled by navigateToDashBoard.
        backArrowImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "Cannot go back in this Stage", Toast.LENGTH_SHORT).show();
            }
        });

        // These resource ids are read from CardThemeHelper's static fields, so whatever
        // applyProductTheme last set decides the look. Without a call, the PB defaults apply.
        headerLayout.setBackgroundResource(CardThemeHelper.headerImage);
        backButton.setBackgroundResource(CardThemeHelper.paymentBackground);
        backArrowImage.setImageResource(CardThemeHelper.backArrowIcon);
        setDefaultButton.setBackgroundResource(CardThemeHelper.paymentBackground);

        // Called with the field read from the intent, which is an empty string if no cardType
        // extra was supplied.
        startDigitization(cardType);
    }

    /**
     * Not calling super blocks system back navigation during digitization.
     */
    @Override
    public void onBackPressed() {
        //Do nothing if in this stage
    }

    /**
     * Hides the other two layouts so that only the failure layout shows. Callers run it inside
     * runOnUiThread because it changes view visibility.
     */
    private void showFailurePage() {

        if(isCredit)
            CardThemeHelper.trackPage("/SCV/iMobile-Android/TaptoPay/NFC/CreditCard-FailurePage");
        else
            CardThemeHelper.trackPage("/SCV/iMobile-Android/TaptoPay/EnableNFC/DebitCard-FailurePage");

        failureLayout.setVisibility(View.VISIBLE);
        successLayout.setVisibility(View.GONE);
        initLayout.setVisibility(View.GONE);
    }

    /**
     * Maps the type case-insensitively: "visa" gives CardType.VTS and "MASTERCARD" gives
     * CardType.MDES. Any other value sends the request with no card type set.
     */
    public void startDigitization(String cardType) {

        DigitizationRequestParam digitizationRequest = new DigitizationRequestParam();

        if (cardType.equalsIgnoreCase("Visa"))
            digitizationRequest.setCardType(CardType.VTS);
        else if (cardType.equalsIgnoreCase("MasterCard"))
            digitizationRequest.setCardType(CardType.MDES);

        digitizationRequest.setEmailAddress(emailAddress);

        // Each callback posts its layout changes through runOnUiThread rather than touching views
        // directly. digitized and tokenId are set before those posts.
        Digitization.getInstance().digitize(digitizationRequest, new DigitizationListener() {

            @Override
            public void onStarted() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        failureLayout.setVisibility(View.GONE);
                        successLayout.setVisibility(View.GONE);
                        initLayout.setVisibility(View.VISIBLE);

                        if (Build.VERSION.SDK_INT >= 24) {
                            // Tints the spinner with the theme's accent colour so it matches the
                            // header and buttons set in onCreate.
                            progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(CardThemeHelper.accentColor), PorterDuff.Mode.SRC_IN);
                        } else
                            progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(CardThemeHelper.accentColor), PorterDuff.Mode.SRC_IN);

                    }
                });
            }

            @Override
            public void onRequireAdditionalAuthentication(String s, String s1, List<StepUpRequest> list, Object o) {

            }

            // The first argument is kept as tokenId and later passed to onCardStatus and
            // onDefaultCardChanged.
            @Override
            public void onApproved(String s, Object o) {

                digitized = true;
                tokenId = s;

                // Only numbers whose first digit is 4 submit an event, labelled Visa. A number
                // starting 4 on a credit card sends a Credit/Visa/Success event with code "0"; a
                // number starting 5 sends nothing.
                if (cardNumber.substring(0, 1).equals("4")) {
                    if (isCredit) {
                        PaymentTransaction paymentTransaction = new PaymentTransaction("Credit", "Visa", "Success", "0", "ICIENABLENFC", "");
                        themeHelper.submitEvent(paymentTransaction, context);
                    } else {
                        PaymentTransaction paymentTransaction = new PaymentTransaction("Debit", "Visa", "Success", "0", "ICIENABLENFC", "");
                        themeHelper.submitEvent(paymentTransaction, context);
                    }
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if(isCredit)
                            CardThemeHelper.trackPage("/SCV/iMobile-Android/TaptoPay/NFC/CreditCard-SuccessPage");
                        else
                            CardThemeHelper.trackPage("/SCV/iMobile-Android/TaptoPay/EnableNFC/DebitCard-SuccessPage");

                        failureLayout.setVisibility(View.GONE);
                        successLayout.setVisibility(View.VISIBLE);
                        initLayout.setVisibility(View.GONE);

                    }
                });
            }

            // A decline shows the generic enable-failure dialog without an error code. digitized
            // and tokenId are not changed here.
            @Override
            public void onDeclined() {
                CardThemeHelper.showMessageDialog(CardThemeHelper.enableFailureMessage, context);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showFailurePage();
                    }
                });
            }

            @Override
            public void onError(SdkError sdkError) {
                // Same first-digit rule as onApproved, but the event carries "Fail" and the SDK
                // error code as a string.
                if (cardNumber.substring(0, 1).equals("4")) {
                    if (isCredit) {
                        PaymentTransaction paymentTransaction = new PaymentTransaction("Credit", "Visa", "Fail", "" + sdkError.getErrorCode(), "ICIENABLENFC", "");
                        themeHelper.submitEvent(paymentTransaction, context);
                    } else {
                        PaymentTransaction paymentTransaction = new PaymentTransaction("Debit", "Visa", "Fail", "" + sdkError.getErrorCode(), "ICIENABLENFC", "");
                        themeHelper.submitEvent(paymentTransaction, context);
                    }
                }


                // Resetting here makes a later onCardStatus report failure with an empty token.
                digitized = false;
                tokenId = "";

                String error = sdkError.getMessage() + "::" + sdkError.getErrorCode();

                // The error code is appended to the generic message. For example, code 101 gives
                // the message followed by " (#101)".
                CardThemeHelper.showMessageDialog(CardThemeHelper.enableFailureMessage + " (#" + sdkError.getErrorCode() + ")", context);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showFailurePage();
                    }
                });
            }

        });

    }

    /**
     * The tapped view's id picks the branch. Back and done report setAsDefault true only when
     * exactly one card is registered, and then also announce the token as the new default. The
     * set-default button always does both. Any id still reaches finish.
     */
    public void navigateToDashBoard(View view) {

        switch (view.getId()) {
            case R.id.nfc_back_btn:
            case R.id.nfc_done_btn:
                // With zero or several registered cards, the status is reported as not default and
                // the default card is left unchanged.
                if (cards.size() != 1) {
                    setAsDefault = false;
                    if (CardDigitizer.callback != null)
                        CardDigitizer.callback.onCardStatus(digitized, setAsDefault, tokenId);
                } else {
                    if (CardDigitizer.callback != null) {
                        setAsDefault = true;
                        CardDigitizer.callback.onCardStatus(digitized, setAsDefault, tokenId);
                        CardDigitizer.callback.onDefaultCardChanged(tokenId);
                    }
                }
                break;
            case R.id.nfc_setdefault_btn:
                setAsDefault = true;
                if (CardDigitizer.callback != null) {
                    CardDigitizer.callback.onCardStatus(digitized, setAsDefault, tokenId);
                    CardDigitizer.callback.onDefaultCardChanged(tokenId);
                }
                break;
        }

        // Runs for every id, so the screen closes even when no callback is registered.
        finish();

    }

}
