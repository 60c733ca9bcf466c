/*
 * Shows an activation screen explaining that an SMS must be sent within a time limit, then hands
 * the number and text received from the caller to the device's SMS app. The caller supplies the
 * "MobNumber", "SMS_Message" and "isNRIActivation" extras. The send button passes the first two to
 * sendSms, which starts the application's activation timer before opening the SMS composer. Each
 * exit path in the class goes through finishWithResult, so the caller must read the "isSendSMS"
 * extra to tell success from failure.
 */
package com.velviria.icici.bank.imobile;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import monitoring.agent.callback.ui.ClickTracker;

public class ActivationSendMessageActivity extends AppCompatActivity {
    String mobileNumber;
    String smsMessage;
    TextView smsTextView, messageTextView;
    TextView noteTextView, noteDotTextView;
    Button sendButton;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Copying the current configuration and forcing fontScale to 1.0 keeps text at its
        // designed size whatever the user's system font setting. The override has to be applied
        // here, before the context is used to inflate views.
        Configuration override = new Configuration(base.getResources().getConfiguration());
        override.fontScale = 1.0f;
        applyOverrideConfiguration(override);
    }

    /**
     * Result code -1 is RESULT_OK even on failure; the outcome travels in isSendSMS, and
     * StatusText carries the message to show, empty on success.
     */
    void finishWithResult(Boolean isSendSMS, String StatusText) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("StatusText", StatusText);
        resultIntent.putExtra("isSendSMS", isSendSMS);
        setResult(-1, resultIntent);
        finish();
    }

    void sendSms(String SmsTo, String SmsText) {
        // A null number or body ends the screen with a failure result instead of opening an empty
        // composer.
        if (SmsTo == null || SmsText == null) {
            finishWithResult(false, "Failed to get SMS details, please try again.");
            return;
        }
        // The SENDTO intent with an smsto: URI lets the SMS app prefill the recipient and body
        // from "address" and "sms_body"; the user still has to press send there.
        Intent smsIntent = new Intent("android.intent.action.SENDTO");
        smsIntent.setData(Uri.parse("smsto:" + SmsTo));
        smsIntent.putExtra("address", SmsTo);
        smsIntent.putExtra("sms_body", SmsText);
        ((ApplicationiMobile) getApplicationContext()).startActivationTimer();
        startActivityForResult(smsIntent, 4455);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 4455 from sendSms is handled, and resultCode and data are not checked, so
        // any return from the SMS app reports isSendSMS true.
        if (requestCode == 4455) {
            finishWithResult(true, "");
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving with back reports failure, together with a prompt that the SMS is needed.
        finishWithResult(false, "Please send SMS to proceed activation.");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String MessageText;
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_activation_send_message);
        this.smsTextView = (TextView) findViewById(R.id.user_sms_text_id);
        this.messageTextView = (TextView) findViewById(R.id.user_message_text_id_2);
        this.noteTextView = (TextView) findViewById(R.id.user_message_text_id_4);
        this.noteDotTextView = (TextView) findViewById(R.id.user_message_text_id_4_dot);
        this.sendButton = (Button) findViewById(R.id.send_message_btn_id);
        // Only a caller whose package matches this app's is accepted; getCallingActivity
        // identifies the activity that started this one for a result.
        if (getIntent() == null || !getCallingActivity().getPackageName().equals("com.velviria.icici.bank.imobile")) {
            finishWithResult(false, "Failed to get SMS details, please try again.");
        } else {
            Intent callerIntent = getIntent();
            this.mobileNumber = callerIntent.getStringExtra("MobNumber");
            this.smsMessage = callerIntent.getStringExtra("SMS_Message");
            // NRI activation hides the note and its bullet (8 is View.GONE); other activations
            // show them (0 is View.VISIBLE).
            if (callerIntent.getBooleanExtra("isNRIActivation", false)) {
                this.noteTextView.setVisibility(8);
                this.noteDotTextView.setVisibility(8);
            } else {
                this.noteTextView.setVisibility(0);
                this.noteDotTextView.setVisibility(0);
            }
            // The seconds value comes from the application object, the same object whose timer
            // sendSms starts. Html.fromHtml then renders the <b> tags as bold.
            MessageText = "Please click on <b>Send SMS</b> once you are redirected to your SMS Inbox. The SMS has to be sent within <b>" + ((ApplicationiMobile) getApplicationContext()).getActivationTimeoutSeconds() + " seconds</b>, else message sending will fail and activation will not go through.";
            this.messageTextView.setText(Html.fromHtml(MessageText, (Html.ImageGetter) null, (Html.TagHandler) null));
            if (IMOBILE.getTracker() != null) {
                IMOBILE.getTracker().trackPageView("/SCV/iMobile-Android/Activation/SMSGeneration/SendMessage-Page");
            }
        }
        // The listener is also set after a failed caller check; the number and message fields are
        // then null, and sendSms turns that into a failure result.
        this.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onClickEnter and onClickExit bracket the handler, and the finally block makes
                // the exit call run even if sendSms throws.
                ClickTracker.onClickEnter(v);
                try {
                    ActivationSendMessageActivity activationSendMessageActivity = ActivationSendMessageActivity.this;
                    activationSendMessageActivity.sendSms(activationSendMessageActivity.mobileNumber, ActivationSendMessageActivity.this.smsMessage);
                } finally {
                    ClickTracker.onClickExit();
                }
            }
        });
    }
}
