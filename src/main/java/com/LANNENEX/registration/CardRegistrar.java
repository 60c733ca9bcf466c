/*
 * Turns a card-list JSON object into stored registration state, then drives registration through
 * the Evdelia SDK. parseCards applies the theme, copies the user id and session key into
 * PaymentTransaction, splits the two card arrays into lists kept on the ApplicationiMobile
 * instance, and calls startCardRegistration. If the SDK is not initialized, registerUser runs
 * first and its success callback calls registerDevice; otherwise CardRegistrationActivity opens at
 * once. The userId and progressDialog fields are shared across these steps, so parseCards must run
 * first for the SDK calls to receive the parsed user id.
 */
package com.LANNENEX.registration;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import com.LANNENEX.PaymentTransaction;
import com.LANNENEX.theme.CardThemeHelper;
import com.evdelia.hceservice.common.EvdeliaSdk;
import com.evdelia.hceservice.common.SchemeType;
import com.evdelia.hceservice.common.SdkError;
import com.evdelia.hceservice.common.SdkException;
import com.evdelia.hceservice.listeners.ResponseListener;
import com.evdelia.hceservice.register.Registration;
import com.evdelia.hceservice.requestobjects.RegisterRequestParam;
import com.velviria.icici.bank.imobile.ApplicationiMobile;

import java.sql.Time;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardRegistrar {

    Context context;

    /**
     * These start empty. parseCards fills userId, sessionKey and email, and both registerUser and
     * registerDevice read userId from here.
     */
    String userId = "", sessionKey = "", email = "";
    EvdeliaSdk sdk;
    String deviceId;
    /**
     * Created in the user-registration onStarted callback. It is dismissed by either error
     * callback or by device-registration success, so one spinner spans both SDK steps.
     */
    ProgressDialog progressDialog;

    public CardRegistrar(EvdeliaSdk sdk, Context context){
        new HashMap<>();
        this.context = context;
        this.sdk = sdk;
    }

    /**
     * This method parses the credit and debit card lists from the json object and stores them in the application
     */
    public void parseCards(JSONObject mJsonObject1) {
        // Any missing key or wrong type throws a JSONException, which is only printed. Steps
        // already done stay done, such as the theme and the PaymentTransaction fields set before a
        // card entry fails, and no registration starts.
        try {
            //apply the theme sent with the card list
            String ProductCode = mJsonObject1.getString("theme");
            // Applied before any card is read, so the theme takes effect even if parsing fails
            // later.
            CardThemeHelper.applyProductTheme(ProductCode);

            //get the card lists as jsonarrays
            JSONArray creditcardarray = mJsonObject1.getJSONArray("creditCardList");

            JSONArray debitcardarray = mJsonObject1.getJSONArray("debitCardList");
            if (userId != "" || email != "") {
                //Clear the values kept from an earlier call
                userId = "";
                email = "";
            }
            userId = mJsonObject1.getString("userid");
            sessionKey = mJsonObject1.getString("sessionKey");

            // These are static fields, so the values are set before either card list is parsed.
            PaymentTransaction.userId = userId;
            PaymentTransaction.sessionKey = sessionKey;

            email = mJsonObject1.getString("email");
            List<CardDetails> cardDetailsList = new ArrayList<CardDetails>();
            List<CardDetails> toBeRegisteredCards = new ArrayList<CardDetails>();

            // Entries of creditCardList fill cardDetailsList, which goes to
            // setNfcRegistrationQueue.
            for (int i = 0; i < creditcardarray.length(); i++) {
                JSONObject innerObject = creditcardarray.getJSONObject(i);
                String name = innerObject.getString("Name");
                String cardNumber = innerObject.getString("CardNo");
                String expiryMonth = innerObject.getString("ExpMonth");
                // Two-digit years get a 20 prefix, so an ExpYear of 27 becomes 2027.
                String expiryYear = "20" + innerObject.getString("ExpYear");
                String cardType = innerObject.getString("CardType");
                Boolean isCredit = innerObject.getBoolean("IsCredit");
                String cardImageUrl = innerObject.getString("ImageUrl");
                String cardStatus = innerObject.getString("CardStatus");

                CardDetails cd = new CardDetails(cardNumber, cardImageUrl, expiryMonth, expiryYear, name, cardType, isCredit,
                        cardStatus);
                cd.getLabel();
                cardDetailsList.add(cd);

            }

            // Entries of debitCardList fill toBeRegisteredCards, which goes to
            // setPendingRegistrations.
            for (int i = 0; i < debitcardarray.length(); i++) {
                JSONObject innerObject = debitcardarray.getJSONObject(i);
                String name = innerObject.getString("Name");
                String cardNumber = innerObject.getString("CardNo");
                String expiryMonth = innerObject.getString("ExpMonth");
                String expiryYear = "20" + innerObject.getString("ExpYear");
                String cardType = innerObject.getString("CardType");
                Boolean isCredit = innerObject.getBoolean("IsCredit");
                String cardImageUrl = innerObject.getString("ImageUrl");
                String cardStatus = innerObject.getString("CardStatus");

                CardDetails cd = new CardDetails(cardNumber, cardImageUrl, expiryMonth, expiryYear, name, cardType, isCredit,
                        cardStatus);
                cd.getCardNumber();
                toBeRegisteredCards.add(cd);

            }

            cardDetailsList.toString();
            toBeRegisteredCards.toString();

            ((ApplicationiMobile) context.getApplicationContext()).setPendingRegistrations(toBeRegisteredCards);
            ((ApplicationiMobile) context.getApplicationContext()).setNfcRegistrationQueue(cardDetailsList);
            // After this merge, the list passed to setRegistrationList holds the credit entries
            // first and then the debit entries.
            cardDetailsList.addAll(toBeRegisteredCards);

            ((ApplicationiMobile) context.getApplicationContext()).setBranchCode(userId);

            ((ApplicationiMobile) context.getApplicationContext()).setCustomerName(email);

            for (CardDetails cd : cardDetailsList) {
                cd.getCardNumber();
            }

            ((ApplicationiMobile) context.getApplicationContext()).setRegistrationList(cardDetailsList);
            // Reached only after every key has parsed, because any earlier JSONException jumps
            // straight to the catch.
            startCardRegistration();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * This method checks for required registrations and navigates user to appropriate action
     */
    public void startCardRegistration() {
       // An initialized SDK skips both user and device registration and opens
       // CardRegistrationActivity directly.
       if(!sdk.isSdkInitialized())
            registerUser();
       else {
           Intent i = new Intent(context, CardRegistrationActivity.class);
           context.startActivity(i);
       }
    }

    /**
     * This method uses Evdelia SDK API to register the user
     */
    public void registerUser() {
        Registration instance = Registration.getInstance();
        ResponseListener responseListener = new ResponseListener() {
            // Dismisses the spinner and shows the SDK message; nothing retries, and registerDevice
            // is not called.
            @Override
            public void onError(SdkError sdkError) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(context, String.valueOf(sdkError.getMessage()), Toast.LENGTH_SHORT).show();
                sdkError.toString();
            }

            @Override
            public void onStarted() {
                // A non-cancelable indeterminate spinner that stays up through registerDevice
                // until that step's success or error dismisses it.
                progressDialog = new ProgressDialog(context);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage("Setting up your cards..");
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }

            @Override
            public void onSuccess() {
                // The spinner is not dismissed here, so it stays up until registerDevice reports
                // back.
                registerDevice();
            }
        };

        try {
            // ANDROID_ID from Settings.Secure. If it is null, nothing is sent and no spinner or
            // message appears.
            deviceId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            if (deviceId != null) {
                if (userId != null)
                    instance.registerUser
                            (userId, deviceId, "", responseListener);
            }

        } catch (SdkException e) {
            // Errors thrown by registerUser itself arrive here rather than in onError.
            Toast.makeText(context, e.getErrorCode() + " RegisterUser", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }


    /**
     * This method uses Evdelia SDK API to register the device after the registration of the user
     */
    public void registerDevice() {
        Registration instance = Registration.getInstance();
        RegisterRequestParam registerRequestParam = new RegisterRequestParam();
        // Both the payment app id and the user id come from the userId field, so they are empty
        // strings if parseCards has not run.
        registerRequestParam.setPaymentAppId(userId);
        registerRequestParam.setUserId(userId);
        registerRequestParam.setMobilePin("1234");
        registerRequestParam.setDeviceName(Build.MODEL);
        registerRequestParam.setSchemeType(SchemeType.ALL);


        String res = "Register device=====>>" + registerRequestParam.getPaymentAppId() + "\n" +
                registerRequestParam.getUserId() + "\n" +
                registerRequestParam.getMobilePin() + "\n" +
                registerRequestParam.getSchemeType() + "\n" +
                registerRequestParam.getDeviceName();

        ResponseListener responseListener = new ResponseListener() {
            @Override
            public void onError(SdkError sdkError) {

                // Dismisses the spinner started during user registration and shows the SDK error
                // code.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(context, sdkError.getErrorCode() + " RegisterUserDevice", Toast.LENGTH_SHORT).show();
                //inidcates failure to associate device with user
                String failure = "RegisterUserDeviceFailure: " + sdkError.getMessage() + ":::" + sdkError.getErrorCode();
                int h = new Time(System.currentTimeMillis()).getHours();
                int m = new Time(System.currentTimeMillis()).getMinutes();
                int s = new Time(System.currentTimeMillis()).getSeconds();
                String currentTimestamp = String.valueOf(h) + ":" + String.valueOf(m) + ":" + String.valueOf(s);
            }

            @Override
            public void onStarted() {
                int h = new Time(System.currentTimeMillis()).getHours();
                int m = new Time(System.currentTimeMillis()).getMinutes();
                int s = new Time(System.currentTimeMillis()).getSeconds();
                String currentTimestamp = String.valueOf(h) + ":" + String.valueOf(m) + ":" + String.valueOf(s);
            }

            @Override
            public void onSuccess() {

                // Ends the spinner that has spanned both steps, then opens
                // CardRegistrationActivity, the same screen an initialized SDK opens directly.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                int h = new Time(System.currentTimeMillis()).getHours();
                int m = new Time(System.currentTimeMillis()).getMinutes();
                int s = new Time(System.currentTimeMillis()).getSeconds();
                String currentTimestamp = String.valueOf(h) + ":" + String.valueOf(m) + ":" + String.valueOf(s);

                Intent i = new Intent(context, CardRegistrationActivity.class);
                context.startActivity(i);
            }
        };

        try {

            // The outcome arrives through responseListener. An SdkException thrown here only shows
            // its code and does not dismiss a spinner already showing.
            instance.registerDevice(registerRequestParam, responseListener);
        } catch (SdkException e) {
            Toast.makeText(context, e.getErrorCode() + "RegisterUserDevice", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }


}
