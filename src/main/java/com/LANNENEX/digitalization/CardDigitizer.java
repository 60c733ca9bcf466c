/*
 * Runs a card through the card SDK's digitization flow and toggles NFC payment for cards that are
 * already digitized. checkEligibility sends the card data for an eligibility check; when terms
 * must be accepted it opens showTermsDialog, whose agree button starts
 * DigitalizationProgressActivity. toggleCardNfc finds the SDK card by instrument id and calls
 * performCardLcm to suspend or resume it, which logs an event and reports the outcome through the
 * static callback. The cardDetails and progressDialog fields are shared between these calls and
 * the SDK listeners, so checkEligibility or toggleCardNfc must set the card before its listeners
 * fire.
 */
package com.LANNENEX.digitalization;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.LANNENEX.PaymentTransaction;
import com.LANNENEX.registration.CardDetails;
import com.LANNENEX.theme.CardThemeHelper;
import com.evdelia.hceservice.common.EvdeliaSdk;
import com.evdelia.hceservice.common.PaymentCard;
import com.evdelia.hceservice.common.SdkError;
import com.evdelia.hceservice.common.SdkException;
import com.evdelia.hceservice.digitizationApi.ConsumerEntryMode;
import com.evdelia.hceservice.digitizationApi.Digitization;
import com.evdelia.hceservice.digitizationApi.PanSource;
import com.evdelia.hceservice.listeners.CheckCardEligibilityListener;
import com.evdelia.hceservice.listeners.ResponseListener;
import com.evdelia.hceservice.requestobjects.CardEligibilityRequestParam;
import com.evdelia.hceservice.requestobjects.CardLcmOperation;
import com.evdelia.hceservice.requestobjects.CardLcmReasonCode;
import com.evdelia.hceservice.requestobjects.CardLcmRequestParam;
import com.evdelia.hceservice.responseobject.contentguid.ContentGuid;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class CardDigitizer {

    /**
     * Card list cache filled by setDefaultCard; if getAllCards throws there, the previous list (or
     * null) is kept.
     */
    private ArrayList<PaymentCard> cards;
    EvdeliaSdk sdk;
    /**
     * Static, so one listener receives results from every CardDigitizer instance and the last
     * assignment wins; it is null-checked before each use.
     */
    public static DigitizationCallback callback;
    Context context;
    /**
     * Stays empty when the constructor's lookup fails; checkEligibility attaches it only when
     * non-null, so an empty string is still sent.
     */
    String userId = "";
    /**
     * Created in a listener's onStarted and dismissed on success or error, so dismissal only works
     * if the SDK calls onStarted first; the null and isShowing checks cover the case where it did
     * not.
     */
    private ProgressDialog progressDialog;
    /**
     * The card being handled, read later by the LCM listener and by the terms dialog's agree
     * button, so it must be set before those run.
     */
    CardDetails cardDetails;
    CardThemeHelper nfcHelper = new CardThemeHelper();

    public CardDigitizer(Context context) {
        this.context = context;
        try {
            // If the application context is not an Application or not ApplicationiMobile, the
            // exception is caught and a toast is shown; sdk may then stay null, or be set while
            // userId stays empty.
            sdk = EvdeliaSdk.getInstance((Application) context.getApplicationContext());
            ApplicationiMobile obj = (ApplicationiMobile) context.getApplicationContext();
            userId = obj.getCustomerId();
        } catch (Exception e) {
            Toast.makeText(context, "Oops ! Currently we are facing some technical issues. Please try again later.", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Encodes a string as UTF-8 bytes for the SDK request and returns an empty array on
     * UnsupportedEncodingException; a null string throws NullPointerException.
     */
    private byte[] toBytes(String str) {
        byte[] result = new byte[0];
        try {
            result = str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Only cards not yet digitized are sent; the request carries PAN, expiry and holder name
     * marked as key-entered, manually sourced data with locale en-US.
     */
    public void checkEligibility(CardDetails cardDetails) {
        if (!cardDetails.isDigitized()) {
            byte[] account = toBytes(cardDetails.getCardNumber());
            byte[] month = toBytes(cardDetails.getExpiryMonth());
            byte[] year = toBytes(cardDetails.getExpiryYear());

            // Stored before the asynchronous call because the terms dialog's agree button reads it
            // to fill the progress activity's extras.
            this.cardDetails = cardDetails;
            CardEligibilityRequestParam cardEligibilityRequestParam = new CardEligibilityRequestParam();
            cardEligibilityRequestParam.setAccountNumber(account);
            if (cardDetails.isCredit()) {
                cardEligibilityRequestParam.setExpiryMonth(month);
                cardEligibilityRequestParam.setExpiryYear(year);
                cardEligibilityRequestParam.setCardholderName(cardDetails.getCardholderName());
            } else {
                cardEligibilityRequestParam.setExpiryMonth(month);
                cardEligibilityRequestParam.setExpiryYear(year);
                cardEligibilityRequestParam.setCardholderName(cardDetails.getCardholderName());

            }
            cardEligibilityRequestParam.setConsumerEntryMode(ConsumerEntryMode.KEYENTERED);
            cardEligibilityRequestParam.setLocale("en-US");
            cardEligibilityRequestParam.setPanSource(PanSource.MANUALLYENTERED);
            if (userId != null) {
                cardEligibilityRequestParam.setUserId(userId);
            }

            // The listener gets onStarted (which shows the spinner), then either onError or
            // onTermsAndConditionsRequired; each of these outcomes closes the spinner first.
            Digitization.getInstance().checkCardEligibility(cardEligibilityRequestParam, new CheckCardEligibilityListener() {
                @Override
                public void onError(SdkError sdkError) {
                    // Only called in case of an error
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // The SDK error code is appended, e.g. code 12 shows the enable-failure text
                    // followed by " (#12)".
                    CardThemeHelper.showMessageDialog(CardThemeHelper.enableFailureMessage + " (#" + sdkError.getErrorCode() + ")", context);
                }

                @Override
                public void onStarted() {
                    progressDialog = new ProgressDialog(context);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setMessage("Please wait...");
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                }

                @Override
                public void onTermsAndConditionsRequired(ContentGuid contentGuid) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // A null content GUID closes the spinner without any dialog, so the flow stops
                    // there silently.
                    if (contentGuid != null) {
                        showTermsDialog(contentGuid);

                    }
                }
            });

        } else {
            Toast.makeText(context, "write code", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * An SDK card whose state reads active is suspended and one that reads suspended is resumed;
     * any other state, an unknown or null instrument id, or an unavailable SDK does nothing.
     */
    public void toggleCardNfc(CardDetails cardDetails) {
        this.cardDetails = cardDetails;

        if (cardDetails.getInstrumentId() != null) {

            String instrument_id = cardDetails.getInstrumentId();
            PaymentCard paymentCard = null;
            ArrayList<PaymentCard> allCards;
            try {
                if (sdk != null) {
                    allCards = sdk.getAllCards();
                } else
                    allCards = null;
            } catch (Exception e) {
                e.printStackTrace();
                allCards = null;
            }
            if (allCards != null) {
                // There is no break, so if several SDK cards share the instrument id (compared
                // ignoring case), the last one wins.
                for (PaymentCard cards1 : allCards) {
                    if (cards1.getInstrumentId().equalsIgnoreCase(instrument_id)) {
                        paymentCard = cards1;
                    }
                }
            }

            if (paymentCard != null) {
                // The state is compared by its text form, so this relies on that text matching
                // "active" or "suspended" ignoring case.
                String cardStatus = String.valueOf(paymentCard.getCardState());



                if (cardStatus.equalsIgnoreCase("active")) {

                    performCardLcm(paymentCard, CardLcmOperation.SUSPEND, CardLcmReasonCode.CUSTOMER_CONFIRMED);

                } else if (cardStatus.equalsIgnoreCase("suspended")) {


                    performCardLcm(paymentCard, CardLcmOperation.RESUME, CardLcmReasonCode.CUSTOMER_CONFIRMED);
                }
            }
        }

    }

    /**
     * Sends a suspend or resume request with the given reason code; the listener logs an analytics
     * event, closes the spinner and reports true or false through callback. It reads
     * this.cardDetails, so a card must have been set by an earlier call.
     */
    public void performCardLcm(final PaymentCard paymentCard, final CardLcmOperation lcmOperation, CardLcmReasonCode reasonCode) {
        CardLcmRequestParam cardLcmRequestParam = new CardLcmRequestParam();
        cardLcmRequestParam.setReasonCode(reasonCode);
        cardLcmRequestParam.setPaymentCard(paymentCard);

        cardLcmRequestParam.setCardLcmOperation(lcmOperation);


        Digitization digitize = Digitization.getInstance();
        try {
            digitize.performCardLcm(cardLcmRequestParam, new ResponseListener() {
                @Override
                public void onSuccess() {
                    // Events are only submitted when the card number starts with "4" and are
                    // labelled Visa; RESUME maps to ICIENABLENFC and any other operation to
                    // ICIDISABLENFC, with Credit or Debit from isCredit and code "0" on success.
                    if (lcmOperation == CardLcmOperation.RESUME) {

                        if (cardDetails.getCardNumber().substring(0, 1).equals("4")) {
                            if (cardDetails.isCredit()) {
                                PaymentTransaction paymentTransaction = new PaymentTransaction("Credit", "Visa", "Success", "0", "ICIENABLENFC", "");
                                nfcHelper.submitEvent(paymentTransaction, context);
                            } else {
                                PaymentTransaction paymentTransaction = new PaymentTransaction("Debit", "Visa", "Success", "0", "ICIENABLENFC", "");
                                nfcHelper.submitEvent(paymentTransaction, context);
                            }
                        }


                    } else {
                        if (cardDetails.getCardNumber().substring(0, 1).equals("4")) {
                            if (cardDetails.isCredit()) {
                                PaymentTransaction paymentTransaction = new PaymentTransaction("Credit", "Visa", "Success", "0", "ICIDISABLENFC", "");
                                nfcHelper.submitEvent(paymentTransaction, context);
                            } else {
                                PaymentTransaction paymentTransaction = new PaymentTransaction("Debit", "Visa", "Success", "0", "ICIDISABLENFC", "");
                                nfcHelper.submitEvent(paymentTransaction, context);
                            }
                        }
                    }
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (callback != null) {
                        callback.onLcmResult(true);
                    }
                }

                @Override
                public void onError(SdkError sdkError) {

                    // Same event mapping as onSuccess, but with status Fail and the SDK error code
                    // turned into a string.
                    if (lcmOperation == CardLcmOperation.RESUME) {
                        if (cardDetails.getCardNumber().substring(0, 1).equals("4")) {
                            if (cardDetails.isCredit()) {
                                PaymentTransaction paymentTransaction = new PaymentTransaction("Credit", "Visa", "Fail", sdkError.getErrorCode() + "", "ICIENABLENFC", "");
                                nfcHelper.submitEvent(paymentTransaction, context);
                            } else {
                                PaymentTransaction paymentTransaction = new PaymentTransaction("Debit", "Visa", "Fail", sdkError.getErrorCode() + "", "ICIENABLENFC", "");
                                nfcHelper.submitEvent(paymentTransaction, context);
                            }
                        }
                    } else {
                        if (cardDetails.getCardNumber().substring(0, 1).equals("4")) {
                            if (cardDetails.isCredit()) {
                                PaymentTransaction paymentTransaction = new PaymentTransaction("Credit", "Visa", "Fail", sdkError.getErrorCode() + "", "ICIDISABLENFC", "");
                                nfcHelper.submitEvent(paymentTransaction, context);
                            } else {
                                PaymentTransaction paymentTransaction = new PaymentTransaction("Debit", "Visa", "Fail", sdkError.getErrorCode() + "", "ICIDISABLENFC", "");
                                nfcHelper.submitEvent(paymentTransaction, context);
                            }
                        }
                    }

                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // The callback is told about the failure before the error dialog appears.
                    if (callback != null) {
                        callback.onLcmResult(false);
                    }

                    // RESUME failures show the enable-failure message and all others the
                    // disable-failure message, each followed by the error code.
                    if (lcmOperation == CardLcmOperation.RESUME) {
                        CardThemeHelper.showMessageDialog(CardThemeHelper.enableFailureMessage + " (#" + sdkError.getErrorCode() + ")", context);
                    } else {
                        CardThemeHelper.showMessageDialog(CardThemeHelper.disableFailureMessage + " (#" + sdkError.getErrorCode() + ")", context);
                    }


                }

                @Override
                public void onStarted() {
                    progressDialog      = new ProgressDialog(context);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    // Spinner text follows the operation: RESUME shows the enabling text, anything
                    // else the disabling text.
                    if (lcmOperation == CardLcmOperation.RESUME) {
                        progressDialog.setMessage("Enabling Card for NFC Payments...");
                    } else {
                        progressDialog.setMessage("Disabling Card for NFC Payments...");
                    }
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                }

            });
        } catch (SdkException e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the first SDK card whose instrument id matches (ignoring case) the default, after
     * resetting the previous default.
     */
    public void setDefaultCard(CardDetails cardDetails) {
        String instrument_id = cardDetails.getInstrumentId();

        try {
            cards = sdk.getAllCards();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cards != null) {
            for (PaymentCard card : cards) {
                if (instrument_id.equalsIgnoreCase(card.getInstrumentId())) {
                    sdk.resetDefaultCard();
                    sdk.setDefaultCard(card);
                    break;
                }
            }
        }
        // The callback fires with the requested id even when no SDK card matched or the card list
        // could not be read.
        if (callback != null) {
            callback.onDefaultCardChanged(instrument_id);
        }
    }

    /**
     * Builds a non-cancelable terms dialog from activity_termsn_conditions; only the agree button
     * or the tc_tv2 text can close it.
     */
    public void showTermsDialog(ContentGuid guid) {
        LayoutInflater inflater = LayoutInflater.from(context);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = inflater.inflate(R.layout.activity_termsn_conditions, null);
        builder.setView(view);
        final Button button;
        final TextView enableCard;
        button = (Button) view.findViewById(R.id.agreeBtn);
        TextView disclaimerTxt = (TextView) view.findViewById(R.id.tcTxtView);
        enableCard = (TextView) view.findViewById(R.id.tc_tv2);
        SpannableString discTnCLink = new SpannableString("I Agree to all terms and conditions to this services. You can read the terms and conditions by Clicking Here");
        //click on terms and conditions url
        ClickableSpan discClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.bank.example/docs/terms-and-conditions.pdf"));
                    context.startActivity(browserIntent);
                } catch (Exception e) {
                    Toast.makeText(context, "No application found to open PDF, please install one.", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The link is drawn in dark red, rgb(128, 0, 0), without an underline.
                ds.setColor(Color.rgb(128, 0, 0));
                ds.setUnderlineText(false);
            }
        };

        // Offsets 95 to 108 cover exactly "Clicking Here", the last 13 characters of the
        // 108-character text; changing the text means updating both spans.
        discTnCLink.setSpan(discClickableSpan, 95, 108, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        discTnCLink.setSpan(new StyleSpan(Typeface.BOLD), 95, 108, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        disclaimerTxt.setText(discTnCLink);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        disclaimerTxt.setMovementMethod(LinkMovementMethod.getInstance());

        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        button.setBackgroundResource(CardThemeHelper.paymentBackground);
        // Agree closes the dialog, logs the event and opens DigitalizationProgressActivity with
        // the card type, credit flag and card number from the stored cardDetails.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                h.f.a.a.a.g(v);
                try {
                    dialog.dismiss();
                    CardThemeHelper.logEvent("TaptoPay", "TnC-Pop-up", "IAgree-click");
                    Intent intent = new Intent(context, DigitalizationProgressActivity.class);
                    intent.putExtra("cardType", cardDetails.getCardType());
                    intent.putExtra("isCredit", cardDetails.isCredit());
                    intent.putExtra("cardNumber", cardDetails.getCardNumber());
                    context.startActivity(intent);
                } finally {
                    h.f.a.a.a.h();
                }
            }
        });
        // The tc_tv2 text only shows a reminder toast and closes the dialog without starting
        // digitization.
        enableCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                h.f.a.a.a.g(v);
                try {
                    Toast.makeText(context, "Please enable card first", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                } finally {
                    h.f.a.a.a.h();
                }
            }
        });
        // A transparent window background leaves only the inflated layout's own shape visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();


    }

}
