/*
 * Runs the checkout screen on which a signed-in user picks a pay-now source (savings account,
 * credit card or pocket) or a pay-later account, then submits the NucleiPayment passed in the
 * launch intent. onCreate parses the intent's JSON account lists into per-type display lists of
 * "TYPE-NUMBER" strings. showAccountSection and refreshAccountSelection then decide which buttons,
 * texts and spinner are visible. Choosing an account reads its balance from the balances cache or
 * sends an AdapterRequest whose reply comes back through onResponse, which caches it and redraws
 * the labels on the UI thread. Proceed to pay checks the cached balance and sends one of two
 * payment requests; onResponse then finishes the SDK payment or shows a decline dialog or alert.
 */
package com.velviria.icici.bank.imobile.tapzo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.appsflyer.AppsFlyerLib;
import com.clevertap.android.sdk.CleverTapAPI;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.iMobilePlugin;
import com.velviria.icici.bank.imobile.welrolix.ResponseCallback;
import com.velviria.icici.bank.imobile.utils.LogUtils2;
import com.google.gson.Gson;
import com.ralnotec.sdk.payments.data.NucleiPayment;
import com.ralnotec.test.NucleiSDK;
import app.tracking.click.capture.ClickTracker;
import storage.prefs.PocPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NucleiETBPaymentScreen extends AppCompatActivity implements View.OnClickListener, ResponseCallback {
    /**
     * Overwritten with '*' characters when an ICIPAYNUCLEINLI payment reply reports success.
     */
    char[] secretChars;
    /**
     * Parsed with Gson from the "tapzoPayment" extra in onCreate; totalAmount, categoryId, orderId
     * and transactionId feed the balance check and the payment requests, and the object is handed
     * to sdk.finishPayment on success.
     */
    NucleiPayment payment;
    /**
     * Comes from the "themeType" extra and is set to "" when absent. Every theme helper compares
     * it case-insensitively with "", "PB", "GPC" or "Wealth"/"WSL"/"WM", and leaves the view as it
     * is for any other value.
     */
    String themeType;
    /**
     * Taken from the "paymode" extra and sent unchanged as paymentMode in both payment requests.
     */
    String payMode;
    /**
     * The one full-screen dialog in use, either the payment progress view or the decline view;
     * both builders return early while it is showing, so a second one is never stacked on top.
     */
    Dialog dialog;
    /**
     * Read from the optional "brandName" extra; submitPayment adds it to the request only when it
     * is non-null and non-empty.
     */
    String brandName;
    TextView amountText;
    Spinner accountSpinner;
    TextView dropDownView;
    /**
     * Set to true by showAccountSection and by checking the pay-now radio, and to false when pay
     * later is checked. It decides which half of updateBalanceLabel runs and whether the
     * account-type buttons respond to taps.
     */
    boolean payNowSelected = false;
    /**
     * Mirrors the pay-later radio's checked state and is passed to showAccountsForType as the flag
     * that lets the pay-later list be shown.
     */
    boolean payLaterSelected = false;
    NucleiSDK sdk;
    Button savingsButton, creditButton, pocketButton;
    Button proceedButton;
    /**
     * Account or card number currently chosen, used as the key into balances. The select methods,
     * fetch methods and showAccountsForType all write it, and onResponse stores a balance reply
     * under whatever value it holds when the reply arrives.
     */
    String selectedAccount = "";
    LinearLayout paymentLayout;
    private CardView payNowCard;
    private CardView payLaterCard;
    /**
     * One of "savingslist", "creditcard", "pocketslist" or "paylater", written by
     * showAccountsForType. The spinner listener, updateBalanceLabel and trackProceedEvent read it
     * to decide how to treat the current selection.
     */
    String accountType = "savingslist";
    TextView balanceText;
    TextView payLaterBalText;
    TextView payLaterAmtText;
    TextView payLaterLowText;
    TextView upiMailText;
    TextView multiBalText;
    TextView accountTypeText;
    String category;
    /**
     * Balance cache keyed by trimmed account number. A missing key means no reply has been stored
     * yet and triggers a fetch. An empty string means a reply came back with no value and leads to
     * a blank label. Any other value must parse as a double for isBalanceSufficient and
     * showLowBalanceText.
     */
    HashMap<String, String> balances = new HashMap<>();
    /**
     * From the "odAccount" extra. When non-empty and the total is at most 10000, onCreate prefixes
     * it with "PL-" and makes it the only pay-later entry.
     */
    String odAccount;
    /**
     * Copied from payment.transactionId by startPayment just before the request is built, and sent
     * as tapzo_transaction_id.
     */
    public String transactionId = "";
    /**
     * True only between a proceedToPay that passed the balance check and the next onResponse. That
     * reply then dismisses the payment dialog instead of the ProgressHelper spinner and resets the
     * flag.
     */
    private boolean amountValid;
    RelativeLayout spinnerLayout;
    TextView accountsText;

    /**
     * Finishes this activity when the finish broadcast is received.
     */
    String finishAction = "com.velviria.icici.bank.imobile.tapzo.paymentscreenfinish";
    /**
     * Registered for finishAction in onResume and unregistered in onDestroy, so any component
     * broadcasting that action closes this screen.
     */
    BroadcastReceiver finishReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * elapsedRealtime in milliseconds of the last proceed tap that was accepted; starting at 0
     * lets the first tap through.
     */
    private long lastClickTime = 0;
    /**
     * Savings "displaytxt" strings from the "savingsAccount" extra. Like the other three display
     * lists, each entry is split on "-", with part 0 used as the account type and part 1 as the
     * number.
     */
    private ArrayList<String> savingsAccounts = new ArrayList<>();
    /**
     * Entries are "CCR-" followed by the card's "accno", built in onCreate so they fit the same
     * split-on-dash format.
     */
    private ArrayList<String> creditCards = new ArrayList<>();
    private ArrayList<String> pockets = new ArrayList<>();
    /**
     * Holds at most one entry, the "PL-" prefixed odAccount added in onCreate.
     */
    private ArrayList<String> payLaterAccounts = new ArrayList<>();
    /**
     * Filled with "accnoall" from each element of the "accounts" array in the "accdata" extra;
     * displayTexts receives the matching "displaytxt" values in the same order.
     */
    private ArrayList<String> accountNumbers = new ArrayList<>();
    private ArrayList<String> displayTexts = new ArrayList<>();
    /**
     * Read from "sessionkey" in the "accdata" JSON. Every request sets it as SESSIONKEY except
     * submitPaymentNli.
     */
    String sessionKey;
    private RadioButton payLaterRadio;
    private RadioButton payNowRadio;

    /**
     * Attaches the base context with font scale as 1.0 so that font will not be affected with
     * device font size
     */
    @Override
    protected void attachBaseContext(final Context baseContext) {
        super.attachBaseContext(baseContext);
        Configuration override;
        // Copies the current configuration so fontScale is the only value changed.
        // applyOverrideConfiguration has to run before the activity's resources are first used,
        // which is why the override is placed in attachBaseContext.
        override = new Configuration(baseContext.getResources().getConfiguration());
        override.fontScale = 1.0f;
        applyOverrideConfiguration(override);
    }

    /**
     * Shows an alert message with given message string on a background handler thread.
     *
     * @param message alert message
     */
    private void showAlertAsync(final String message) {
        // Every call starts a new HandlerThread and posts showAlert to its looper, so the dialog
        // is built on that thread rather than the main one.
        HandlerThread ht = new HandlerThread("asyncadapter");
        ht.start();
        Handler h = new Handler(ht.getLooper());
        h.post(new Runnable() {
            @Override
            public void run() {
                showAlert(message);
            }
        });
    }

    /**
     * Sets the selected account number to {@link #selectedAccount} and
     * shows the corresponding balance in UI.
     *
     * @param accountNumber Account number of the selected account
     * @param accountType   Account type of the selected account
     */
    private void selectSavingsAccount(String accountNumber, String accountType) {
        // The trimmed number is the cache key, and there are three cases. If no value is cached,
        // fetchAccountBalance starts a request and onResponse fills the label later. A non-empty
        // value is shown at once, for example "500.00" gives "Available Balance: ₹500.00". An
        // empty value clears the label.
        selectedAccount = accountNumber.trim();
        if (balances.get(accountNumber.trim()) == null) {
            fetchAccountBalance(accountNumber.trim(), accountType);
        } else if (!balances.get(accountNumber.trim()).isEmpty() && balances.get(accountNumber.trim()) != null) {
            String text = "Available Balance: ₹" + balances.get(accountNumber.trim());
            updateBalanceOnUi(text);
        } else {
            updateBalanceOnUi("");
        }
    }

    /**
     * Check whether the balance is sufficient to make payment or not.
     *
     * @return true if balance is sufficient, otherwise returns false
     */
    private boolean isBalanceSufficient() {
        // Starts as true, so an account whose balance is missing or empty passes. Only a cached
        // value below payment.totalAmount fails: with a total of 1000.0, "900.50" gives false and
        // "1000" gives true, since being equal counts as enough. A non-numeric cached value makes
        // Double.parseDouble throw NumberFormatException.
        boolean bSufficient = true;
        if (balances.get(selectedAccount) != null && !balances.get(selectedAccount).isEmpty()) {
            double balance = Double.parseDouble(balances.get(selectedAccount));
            if (!(balance >= payment.totalAmount)) {
                bSufficient = false;
            }
        }
        return bSufficient;
    }

    /**
     * Shows the balance for the Credit Card.
     *
     * @param accountNumber Credit card number
     * @param cardNumber    Value passed to the pocket card lookup if reading the cached balance fails
     */
    private void showCreditCardBalance(String accountNumber, String cardNumber) {
        try {
            // Uses the same three-way cache lookup as selectSavingsAccount, but a miss calls
            // fetchCreditCardBalance. Any exception raised here instead calls fetchPocketCardInfo
            // with the second argument; callers in this class pass the part before the dash.
            selectedAccount = accountNumber.trim();
            if (balances.get(accountNumber.trim()) == null) {
                fetchCreditCardBalance(accountNumber.trim());
            } else if (!balances.get(accountNumber.trim()).isEmpty() && balances.get(accountNumber.trim()) != null) {
                String text = "Available Balance: ₹" + balances.get(accountNumber.trim());
                updateBalanceOnUi(text);
            } else {
                updateBalanceOnUi("");
            }
        } catch (Exception e) {
            fetchPocketCardInfo(cardNumber);
        }
    }

    /**
     * Fetches account balance for corresponding account type
     * using brooklyn service adapter
     *
     * @param accountNumber Account number of the selected account
     * @param accountType   Account type of the selected account
     */
    private void fetchAccountBalance(String accountNumber, String accountType) {
        // selectedAccount is written before sending so onResponse files the "BalReq" reply under
        // this account. That reply is read from AccountList.Record.BALDetails.AvlBalance. A
        // JSONException while filling the request is only logged, and the request is still sent.
        this.selectedAccount = accountNumber;
        // The spinner stays up until onResponse calls ProgressHelper.dismiss, which it does
        // whenever amountValid is false.
        ProgressHelper.show(NucleiETBPaymentScreen.this);
        JSONObject req = new JSONObject();
        try {
            req.put("OPERATIONID", "ICAST01");
            req.put("SESSIONKEY", sessionKey);
            req.put("Accountnum", accountNumber);
            req.put("AccountType", accountType);
            req.put("RequestFrom", "IMobile");
        } catch (JSONException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        // This activity is registered as the callback, so the reply reaches onResponse, and the
        // "BalReq" request code selects the balance branch there.
        AdapterRequest request = new AdapterRequest("BalReq", req, "UPI", "ICREGVPA01", NucleiETBPaymentScreen.this, true, true);
        request.setCallback(NucleiETBPaymentScreen.this);
        request.execute();
    }

    /**
     * Shows an alert message with given message string on a background handler thread.
     *
     * @param message alert message
     */
    private void showAlertAsyncAlt(final String message) {
        // Works the same way as showAlertAsync. onResponse uses this one for the server's MESSAGE
        // text on a failed payment and the other for the generic connection error.
        HandlerThread ht = new HandlerThread("asyncadapter");
        ht.start();
        Handler h = new Handler(ht.getLooper());
        h.post(new Runnable() {
            @Override
            public void run() {
                showAlert(message);
            }
        });
    }

    /**
     * Fetches credit card balance using brooklyn service adapter
     *
     * @param accountNumber Given credit card
     */
    private void fetchCreditCardBalance(String accountNumber) {
        // Does not set selectedAccount itself; it relies on showCreditCardBalance having set it,
        // so the "CreditCardBalReq" reply is stored under the right card. onResponse reads that
        // reply from CreditLimitDetails.AvailableCreditLimit.
        ProgressHelper.show(NucleiETBPaymentScreen.this);
        JSONObject req = new JSONObject();
        try {
            req.put("OPERATIONID", "ICIAVAILABLECRDLMT");
            req.put("SESSIONKEY", sessionKey);
            req.put("CardNo", accountNumber);
        } catch (JSONException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        AdapterRequest request = new AdapterRequest("CreditCardBalReq", req, "CreditCard", "ICCCS01", NucleiETBPaymentScreen.this, true, true);
        request.setCallback(NucleiETBPaymentScreen.this);
        request.execute();
    }

    /**
     * Reports the ultra checkout page path for the respective category.
     *
     * @param category Category of the transaction
     */
    private void openCheckoutPage(String category) {
        // The page path depends on the NLI flag and the category. The NLI table has no donations
        // entry, and an unmatched category reports nothing. Switching on a null string throws,
        // which is why onCreate replaces a null category with "".
        if (TapzoPlugin.openedFromNli) {
            switch (category) {
                case "hotels":
                    navigateToCheckout("/SCV/iMobile-Android/Shop-HotelLI/Hotel/HotelNLINuclei-ultracheckout");
                    break;
                case "flights":
                    navigateToCheckout("/SCV/iMobile-Android/Shop-FlightLI/Flight/FlightNLINuclei-ultracheckout");
                    break;
                case "bus":
                    navigateToCheckout("/SCV/iMobile-Android/Shop-BusLI/Bus/BusNLINuclei-ultracheckout");
                    break;
            }
        } else {
            switch (category) {
                case "hotels":
                    navigateToCheckout("/SCV/iMobile-Android/Shop-HotelLI/Hotel/HotelLINuclei-ultracheckout");
                    break;
                case "flights":
                    navigateToCheckout("/SCV/iMobile-Android/Shop-FlightLI/Flight/FlightLINuclei-ultracheckout");
                    break;
                case "bus":
                    navigateToCheckout("/SCV/iMobile-Android/Shop-BusLI/Bus/BusLINuclei-ultracheckout");
                    break;
                case "donations":
                    navigateToCheckout("/SCV/iMobile-Android/Shop-Donation/Donation/DonationLINuclei-ultracheckout");
                    break;
            }
        }
    }

    /**
     * Tracks the iMobile events
     *
     * @param eventCategory Event category
     * @param eventAction   Event Action
     * @param eventLabel    Event Label
     */
    private static void trackIMobileEvent(String eventCategory, String eventAction, String eventLabel) {
        // Nothing is tracked when IMOBILE has no instance.
        if (IMOBILE.getInstance() != null) {
            IMOBILE.getInstance().trackEvent(eventCategory, eventAction, eventLabel);
        }
    }

    /**
     * Tracks the submit event for the given category with the help of iMobile
     *
     * @param tab category of the transaction
     */
    private void trackSubmitEvent(String tab) {
        // Uses the same category table as openCheckoutPage, but sends event categories with the
        // shared "ultracheckoutPay" / "Submit" action and label. NLI again has no donations case.
        if (TapzoPlugin.openedFromNli) {
            switch (tab) {
                case "hotels":
                    trackIMobileEvent("HotelsNLINUCL", "ultracheckoutPay", "Submit");
                    break;
                case "flights":
                    trackIMobileEvent("FlightNLINUCL", "ultracheckoutPay", "Submit");
                    break;
                case "bus":
                    trackIMobileEvent("BusNLINUCL", "ultracheckoutPay", "Submit");
                    break;
            }
        } else {
            switch (tab) {
                case "hotels":
                    trackIMobileEvent("HotelsLINUCL", "ultracheckoutPay", "Submit");
                    break;
                case "flights":
                    trackIMobileEvent("FlightLINUCL", "ultracheckoutPay", "Submit");
                    break;
                case "bus":
                    trackIMobileEvent("BusLINUCL", "ultracheckoutPay", "Submit");
                    break;
                case "donations":
                    trackIMobileEvent("DonationLINUCL", "ultracheckoutPay", "Submit");
                    break;
            }
        }
    }

    /**
     * Sets the selected account number to {@link #selectedAccount} and
     * shows the corresponding balance in UI.
     *
     * @param accountNumber Account number of the selected account
     * @param accountType   Account type of the selected account
     */
    private void selectPayLaterAccount(String accountNumber, String accountType) {
        // Same cache lookup as selectSavingsAccount, except a cached value goes to the label
        // without the "Available Balance" prefix, because the pay-later half of updateBalanceLabel
        // adds its own "₹".
        selectedAccount = accountNumber.trim();
        if (balances.get(accountNumber.trim()) == null) {
            fetchAccountBalance(accountNumber.trim(), accountType);
        } else if (!balances.get(accountNumber.trim()).isEmpty() && balances.get(accountNumber.trim()) != null) {
            updateBalanceOnUi(balances.get(accountNumber.trim()));
        } else {
            updateBalanceOnUi("");
        }
    }

    /**
     * Calls the brooklyn service ICIPAYNUCLEI to debit the amount from the selected account
     */
    private void submitPayment() {
        JSONObject req = new JSONObject();
        try {
            req.put("OPERATIONID", "ICIPAYNUCLEI");
            req.put("SESSIONKEY", sessionKey);
            // The spinner's selected text is split on "-". For "CCR-1234", part 0 "CCR" becomes
            // AccountType and the trimmed part 1 "1234" becomes FromAccount. Text without a dash
            // throws ArrayIndexOutOfBoundsException, which the generic catch below logs, and the
            // request is sent with only the fields already added.
            String account = accountSpinner.getSelectedItem().toString();
            String[] selectedAccount = account.split("-");
            req.put("FromAccount", selectedAccount[1].trim());
            req.put("PaymntRemrks", "");
            req.put("MerchantId", "");
            req.put("ConsumerNumber", "");
            req.put("payeeId", "");
            req.put("amount", String.valueOf(payment.totalAmount));
            req.put("category", String.valueOf(payment.categoryId));
            req.put("orderId", payment.orderId);
            req.put("paymentMode", payMode);
            // brandName is sent only when the "brandName" extra carried a non-empty value.
            if (brandName != null && !brandName.equals("")) {
                req.put("brandName", brandName);
            }
            req.put("AccountType", selectedAccount[0]);
            req.put("TotalNoOfPayments", "");
            req.put("ScheduleBegngDate", "");
            req.put("PayementFrequency", "");
            req.put("TotalNoOfPayments", "");
            // transactionId was copied from the payment by startPayment just before this method
            // ran.
            req.put("tapzo_transaction_id", transactionId);

        } catch (JSONException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        } catch (Exception e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        // The empty request code means onResponse handles this reply in its final branch, where
        // STATUSCODE "0" counts as success and "1" or "3" shows the decline dialog.
        AdapterRequest request = new AdapterRequest("", req, "UPI", "ICREGVPA01", NucleiETBPaymentScreen.this, true, true);
        request.setCallback(NucleiETBPaymentScreen.this);
        request.execute();
    }

    /**
     * Sets the selected pocket's card number to {@link #selectedAccount} and
     * shows the corresponding balance in UI.
     *
     * @param accountNumber Account number of the selected account
     * @param accountType   Account type of the selected account
     */
    private void selectPocketAccount(String accountNumber, String accountType) {
        try {
            // Uses the same cache lookup as the savings and card variants; a miss fetches the
            // pocket card info by number. If an exception is thrown, the lookup is retried with
            // the second argument, which callers pass as the part before the dash.
            selectedAccount = accountNumber.trim();
            if (balances.get(accountNumber.trim()) == null) {
                fetchPocketCardInfo(accountNumber.trim());
            } else if (!balances.get(accountNumber.trim()).isEmpty() && balances.get(accountNumber.trim()) != null) {
                String text = "Available Balance: ₹" + balances.get(accountNumber.trim());
                updateBalanceOnUi(text);
            } else {
                updateBalanceOnUi("");
            }
        } catch (Exception e) {
            fetchPocketCardInfo(accountType);
        }
    }

    /**
     * Fetches the pocket card info using brooklyn service adapter
     *
     * @param cardNumber Given pocket card number
     */
    private void fetchPocketCardInfo(String cardNumber) {
        // selectedAccount is written first so the "pocReq" reply, read from AVAILBALAMT, is cached
        // under this card. Unlike the other fetchers, the request is created and sent inside the
        // try, so a JSONException while filling it means nothing is sent.
        this.selectedAccount = cardNumber;
        ProgressHelper.show(NucleiETBPaymentScreen.this);
        JSONObject req = new JSONObject();
        try {
            req.put("OPERATIONID", "ICPOCCARDINFO");
            req.put("SESSIONKEY", sessionKey);
            req.put("CARDNUMBER", cardNumber);
            AdapterRequest request = new AdapterRequest("pocReq", req, "Accounts", "ICFDS01", NucleiETBPaymentScreen.this, true, true);
            request.setCallback(NucleiETBPaymentScreen.this);
            request.execute();
        } catch (JSONException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
    }

    /**
     * Tracks the particular tab with the help of iMobile
     *
     * @param tab tab name
     */
    private void trackScreen(String tab) {
        if (IMOBILE.getInstance() != null) {
            // Reports a screen state name such as "CreditCard" or "ProceedToPay" when IMOBILE has
            // an instance.
            IMOBILE.getInstance().trackState(tab);
        }
    }

    /**
     * Passes the given page path to iMobile
     *
     * @param tabPath page path
     */
    private void navigateToCheckout(String tabPath) {
        if (IMOBILE.getInstance() != null) {
            // Reports the page path chosen by openCheckoutPage when IMOBILE has an instance.
            IMOBILE.getInstance().trackPage(tabPath);
        }
    }

    /**
     * Calls the brooklyn service ICIPAYNUCLEINLI to debit the amount from the selected account
     */
    private void submitPaymentNli() {
        JSONObject req = new JSONObject();
        try {
            req.put("OPERATIONID", "ICIPAYNUCLEINLI");
            // Splits the selected spinner text into AccountType and FromAccount the same way as
            // submitPayment. Unlike that request, this one carries no SESSIONKEY and no brandName.
            String account = accountSpinner.getSelectedItem().toString();
            String[] selectedAccount = account.split("-");
            req.put("FromAccount", selectedAccount[1].trim());
            req.put("PaymntRemrks", "");
            req.put("MerchantId", "");
            req.put("ConsumerNumber", "");
            req.put("payeeId", "");
            req.put("amount", String.valueOf(payment.totalAmount));
            req.put("category", String.valueOf(payment.categoryId));
            req.put("orderId", payment.orderId);
            req.put("paymentMode", payMode);
            req.put("AccountType", selectedAccount[0]);
            req.put("TotalNoOfPayments", "");
            req.put("ScheduleBegngDate", "");
            req.put("PayementFrequency", "");
            req.put("TotalNoOfPayments", "");
            req.put("tapzo_transaction_id", transactionId);
            // The device token from the application class is sent as WLDEVICEID only when
            // non-empty. If IMOBILE has no instance, fcm stays "" and the field is left out.
            String fcm = "";
            if (IMOBILE.getInstance() != null) {
                fcm = ((ApplicationiMobile) IMOBILE.getInstance().getApplicationContext()).getFcmToken();
            }
            if (!fcm.equals("")) {
                req.put("WLDEVICEID", fcm);
            }
            req.put("OSTYPE", "Android");
            // The refresh token is sent as IMEI01 only when present and non-empty;
            // TapzoPlugin.inputStrings is handled the same way.
            String refreshTok = null;
            if (IMOBILE.getInstance() != null) {
                refreshTok = ((ApplicationiMobile) IMOBILE.getInstance().getApplicationContext()).getRefreshToken();
            }
            if (refreshTok != null && !refreshTok.equals("")) {
                req.put("IMEI01", refreshTok);
            }
            if (TapzoPlugin.inputStrings != null && !TapzoPlugin.inputStrings.equalsIgnoreCase("")) {
                req.put("inputStrings", TapzoPlugin.inputStrings);
            }

        } catch (JSONException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        } catch (Exception e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        // The "ICIPAYNUCLEINLI" request code sends the reply to its own branch in onResponse,
        // where STATUSCODE "0" finishes the payment and any other code shows the server MESSAGE.
        AdapterRequest request = new AdapterRequest("ICIPAYNUCLEINLI", req, "Services", "ICIMMID01", NucleiETBPaymentScreen.this, false, false);
        request.setCallback(NucleiETBPaymentScreen.this);
        request.execute();
    }

    /**
     * Check which account is selected.
     */
    private void refreshAccountSelection() {
        // Each account type is highlighted in turn, pockets then cards then savings, and each
        // later present type overrides the earlier highlight, so the last present type stays
        // selected. For example, with no savings, two cards and one pocket, the credit button ends
        // up selected and the card list is shown.
        boolean savingsWithCreditCard = savingsAccounts.size() > 0 && creditCards.size() > 0;
        boolean savingsWithPockets = savingsAccounts.size() > 0 && pockets.size() > 0;
        boolean creditCardWithPockets = creditCards.size() > 0 && pockets.size() > 0;
        boolean showingCreditCardOnly = creditCards.size() > 0;

        if (pockets.size() > 0) {
            pocketButton.setVisibility(View.VISIBLE);
            pocketButton.setClickable(true);
            paymentLayout.setClickable(true);
            setSelectedButtonTheme(pocketButton);
            setUnselectedButtons(savingsButton, creditButton);
        } else {
            pocketButton.setVisibility(View.GONE);
        }
        if (creditCards.size() > 0) {
            creditButton.setVisibility(View.VISIBLE);
            paymentLayout.setClickable(true);
            setSelectedButtonTheme(creditButton);
            setUnselectedButtons(savingsButton, pocketButton);
        } else {
            creditButton.setVisibility(View.GONE);
        }
        if (savingsAccounts.size() > 0) {
            savingsButton.setVisibility(View.VISIBLE);
            savingsButton.setPressed(true);
            savingsButton.setClickable(true);
            paymentLayout.setClickable(true);
            setSelectedButtonTheme(savingsButton);
            setUnselectedButtons(pocketButton, creditButton);
        } else {
            savingsButton.setVisibility(View.GONE);
        }
        // All three savings branches make the same call; the list shown follows the same
        // precedence as the highlight: savings, then cards, then pockets.
        if (savingsWithCreditCard) {
            showAccountsForType("Savings Account", true, savingsAccounts, creditCards, pockets, payLaterAccounts);
        } else if (savingsWithPockets) {
            showAccountsForType("Savings Account", true, savingsAccounts, creditCards, pockets, payLaterAccounts);
        } else if (savingsAccounts.size() > 0) {
            showAccountsForType("Savings Account", true, savingsAccounts, creditCards, pockets,payLaterAccounts);
        } else {
            // Any credit card shows the card list; pockets are shown only when there are neither
            // savings accounts nor cards.
            if (showingCreditCardOnly || creditCardWithPockets) {
                showAccountsForType("Credit Card", true, savingsAccounts, creditCards, pockets,payLaterAccounts);
            } else if (pockets.size() > 0) {
                showAccountsForType("Pocket", true, savingsAccounts, creditCards, pockets,payLaterAccounts);
            }
        }
    }

    /**
     * Shows the different account sections based on the condition whether accounts exists or not
     */
    private void showAccountSection() {
        // Nothing is changed unless at least one pay-now source exists, so an intent with only a
        // pay-later account leaves both cards at their layout defaults.
        boolean showAccountSections = savingsAccounts.size() > 0 || pockets.size() > 0 || creditCards.size() > 0;
        if (showAccountSections) {

            // The pay-later card appears only when onCreate added the "PL-" entry, and it starts
            // with its radio drawn unselected.
            if (payLaterAccounts.size() > 0) {
                payLaterCard.setVisibility(View.VISIBLE);
                applyRadioUnselectedTheme(payLaterRadio);
            } else {
                payLaterCard.setVisibility(View.GONE);
            }
            payNowCard.setVisibility(View.VISIBLE);
            paymentLayout.setClickable(true);
            enableAccountButtons();
            // refreshAccountSelection runs before payNowSelected is set below. The list it shows
            // is not gated on that flag because showAccountsForType is called with true directly.
            refreshAccountSelection();
            payNowRadio.setEnabled(true);
            payNowRadio.setChecked(true);
            payNowSelected = true;
            setRadioSelectedTheme(payNowRadio);
        }
    }

    /**
     * Enables all the account buttons
     */
    private void enableAccountButtons() {
        // Re-enables taps on all three type buttons; the select methods turn them off again while
        // pay later is active.
        savingsButton.setClickable(true);
        creditButton.setClickable(true);
        pocketButton.setClickable(true);
    }

    /**
     * Returns the corresponding category label as per the category
     *
     * @param category category of the transaction
     * @return category label
     */
    private String getCategoryLabel(String category) {
        String categoryLabel = "";
        // Unknown categories map to "", so event names built from this label start with an
        // underscore; an unknown category yields "_UltraCheckOut_Landing".
        switch (category) {
            case "hotels":
                categoryLabel = "Hotel";
                break;
            case "flights":
                categoryLabel = "Flight";
                break;
            case "bus":
                categoryLabel = "Bus";
                break;
            case "donations":
                categoryLabel = "Donation";
                break;
        }
        return categoryLabel;
    }

    /**
     * Runs the UI with payment initiated GTM event and call the debit payment service.
     */
    private void startPayment() {
        // The analytics event and progress dialog are posted to the UI thread, while the request
        // is built on the calling thread. For category "bus" the event is
        // "Bus_UltraCheckOut_PaymentInitiate".
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                trackGtmEvent(getCategoryLabel(category) + "_UltraCheckOut_PaymentInitiate",
                        "", "", "open_screen");
                showSuccessDialog();
            }
        });
        // Copied before either request is built because both read transactionId into
        // tapzo_transaction_id.
        transactionId = payment.transactionId;
        if (TapzoPlugin.openedFromNli) {
            submitPaymentNli();
        } else {
            submitPayment();
        }
    }

    /**
     * Asks the application class to refresh the session via {@link ApplicationiMobile#sendHeartbeatRequest()}
     */
    private void refreshSession() {
        // Called before most user actions; it asks the application class for a session heartbeat
        // and waits for nothing.
        ApplicationiMobile app = (ApplicationiMobile) getApplicationContext();
        app.sendHeartbeatRequest();

    }

    /**
     * Shows the insufficient balance message in the decline dialog
     */
    private void showInsufficientBalance() {
        // showDeclineDialog logs its own "UltraCheckout_Error_" event with the same message, so
        // this path records that event name twice.
        String message = getResources().getString(R.string.insufficientBal);
        trackGtmEvent("UltraCheckout_Error_" + message, "", "", "open_screen");
        showDeclineDialog(getResources().getString(R.string.insufficientBal));

    }

    /**
     * Maintains the UI for the Account Blocks
     *
     * @param type balance text to show
     */

    private void updateBalanceLabel(String type) {
        // In pay-now mode, a low balance goes to multiBalText when there is more than one savings
        // account or more than one card, whichever type is selected. For example, with one savings
        // account and three cards, a low savings balance still uses multiBalText. Otherwise it
        // goes to balanceText. A sufficient balance uses multiBalText only when the selected type
        // itself has several entries.
        if (payNowSelected) {
            if (!isBalanceSufficient()) {
                int accountSize = 1;
                if (savingsAccounts.size() > accountSize) {
                    showLowBalanceWarning(true);
                } else if (creditCards.size() > accountSize) {
                    showLowBalanceWarning(true);
                } else {
                    showLowBalanceWarning(false);
                }
            } else {
                if ((savingsAccounts.size() > 1 && accountType.equals("savingslist")) ||
                        (creditCards.size() > 1 && accountType.equals("creditcard"))) {
                    showMultiBalance(type);
                } else {
                    multiBalText.setVisibility(View.GONE);
                    if (type != null) {
                        balanceText.setVisibility(View.VISIBLE);
                        balanceText.setText(type);
                        // Resets the 18dip size and clears the error icon, because
                        // showLowBalanceText may have left balanceText at 12dip with an icon.
                        balanceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
                        balanceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        applyTextTheme(balanceText);
                    } else {
                        balanceText.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // In pay-later mode a low balance replaces the amount with the red warning. Otherwise
            // the raw value is shown with a "₹" prefix, and an empty value hides all three
            // pay-later texts.
            if (!isBalanceSufficient()) {
                payLaterBalText.setVisibility(View.GONE);
                payLaterAmtText.setVisibility(View.GONE);
                payLaterLowText.setVisibility(View.VISIBLE);
                showLowBalanceText(payLaterLowText);
            } else {
                if (!type.isEmpty() && type != null) {
                    payLaterLowText.setVisibility(View.GONE);
                    payLaterBalText.setVisibility(View.VISIBLE);
                    payLaterAmtText.setVisibility(View.VISIBLE);
                    payLaterAmtText.setText("₹" + type);
                    applyTextTheme(payLaterAmtText);
                } else {
                    payLaterBalText.setVisibility(View.GONE);
                    payLaterAmtText.setVisibility(View.GONE);
                    payLaterLowText.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // onClickStart and onClickEnd bracket every click; the finally block makes sure the end
        // call runs even if a handler throws.
        ClickTracker.onClickStart(v);
        try {
            switch (v.getId()) {
                case R.id.proceedToPay:
                    // Both tracking calls run before the debounce in onProceedClicked, so they
                    // also log taps that the debounce then ignores.
                    trackAppsFlyerEvent("iMobile_UltraCheckOut_ProceedToPay");
                    trackProceedEvent();
                    onProceedClicked();
                    break;
                case R.id.rootView:
                    refreshSession();
                    break;
                case R.id.paynow_rb:
                    trackGtmEvent("UltraCheckOut_Landing", getCategoryLabel(category), "PayNow_select", "custom_event");
                    onPayNowSelected(v);
                    break;
                case R.id.paylater_rb:
                    trackGtmEvent("UltraCheckOut_Landing", getCategoryLabel(category), "PayLater_select", "custom_event");
                    onPayLaterSelected(v);
                    break;
                case R.id.savings:
                    trackGtmEvent("UltraCheckOut_Landing", getCategoryLabel(category), "PayNow_SavingAcc", "custom_event");
                    selectSavings();
                    break;
                case R.id.credit:
                    trackGtmEvent("UltraCheckOut_Landing", getCategoryLabel(category), "PayNow_CreditCard", "custom_event");
                    selectCreditCard();
                    break;
                case R.id.pocket:
                    trackGtmEvent("UltraCheckOut_Landing", getCategoryLabel(category), "PayNow_Pocket", "custom_event");
                    selectPocket();
                    break;
                case R.id.tapzo_back_arrow:
                    trackGtmEvent("UltraCheckOut_Landing", getCategoryLabel(category), "BackButton", "custom_event");
                    finish();
                    break;
                default:
                    break;
            }
        } finally {
            ClickTracker.onClickEnd();
        }
    }

    /**
     * Selects the account as Credit card and shows the appropriate information as per the theme type.
     */
    private void selectCreditCard() {
        if (payNowSelected) {
            // Clears the balance text left from the previously shown type before the card list
            // takes over.
            multiBalText.setText("");
            paymentLayout.setClickable(true);
            creditButton.setClickable(true);
            setSelectedButtonTheme(creditButton);
            setUnselectedButtons(pocketButton, savingsButton);
            showAccountsForType("Credit Card", payNowSelected, savingsAccounts, creditCards, pockets,payLaterAccounts);
        } else {
            // While pay later is active, the button and payment layout stop accepting taps instead
            // of switching lists; onPayNowSelected re-enables them.
            paymentLayout.setClickable(false);
            creditButton.setClickable(false);
        }
    }

    /**
     * Selects the account as pocket and shows the appropriate information as per the theme type.
     */
    private void selectPocket() {
        if (payNowSelected) {
            paymentLayout.setClickable(true);
            pocketButton.setClickable(true);
            setSelectedButtonTheme(pocketButton);
            setUnselectedButtons(creditButton, savingsButton);
            showAccountsForType("Pocket", payNowSelected, savingsAccounts, creditCards, pockets,payLaterAccounts);
        } else {
            paymentLayout.setClickable(false);
            pocketButton.setClickable(false);
        }
    }

    /**
     * Selects the account as savings and refreshes the account selection.
     */

    private void selectSavings() {
        if (payNowSelected) {
            // Instead of selecting savings directly, this reruns refreshAccountSelection, which
            // picks savings whenever any exist; the savings button is hidden when there are none.
            refreshAccountSelection();
        } else {
            paymentLayout.setClickable(false);
            savingsButton.setClickable(false);
        }
    }

    /**
     * Switches the screen to the pay later option when its radio button is checked.
     *
     * @param view pay later radio button
     */

    private void onPayLaterSelected(View view) {
        refreshSession();
        // The radio's checked state after the tap decides whether anything changes; a tap that
        // leaves it unchecked does nothing further.
        payLaterSelected = ((RadioButton) view).isChecked();
        if (payLaterSelected) {
            payNowSelected = false;
            payNowRadio.setChecked(false);
            setRadioSelectedTheme(payLaterRadio);
            applyRadioUnselectedTheme(payNowRadio);
            setUnselectedButtons(savingsButton, creditButton);
            // The pocket button gets the same unselected look that setUnselectedButtons gives the
            // other two.
            pocketButton.setBackgroundResource(R.drawable.tapzo_background);
            pocketButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_black));
            // Hides every pay-now element before showAccountsForType fills in the pay-later entry.
            accountsText.setVisibility(View.GONE);
            balanceText.setVisibility(View.GONE);
            spinnerLayout.setVisibility(View.GONE);
            balanceText.setVisibility(View.GONE);
            accountTypeText.setVisibility(View.GONE);
            multiBalText.setVisibility(View.GONE);
            multiBalText.setVisibility(View.GONE);
            showAccountsForType("PayLater", payLaterSelected, savingsAccounts, creditCards, pockets,payLaterAccounts);
        }
    }

    /**
     * Switches the screen to the pay now option when its radio button is checked.
     *
     * @param view pay now radio button
     */
    private void onPayNowSelected(View view) {
        refreshSession();
        // When checked, this clears the pay-later state, re-enables the type buttons and rebuilds
        // the default selection through selectSavings, which now passes its payNowSelected check.
        payNowSelected = ((RadioButton) view).isChecked();
        if (payNowSelected) {
            payLaterSelected = false;
            payLaterRadio.setChecked(false);
            setRadioSelectedTheme(payNowRadio);
            applyRadioUnselectedTheme(payLaterRadio);
            enableAccountButtons();
            selectSavings();
        }
    }

    /**
     * Ignores repeated taps within one second and proceeds to pay otherwise
     */
    private void onProceedClicked() {
        // Taps less than 1000 ms after the last accepted one are dropped. Taps at 5000 ms and 5600
        // ms leave only the first accepted, while one at 6100 ms is accepted because 1100 ms have
        // passed. Only accepted taps move lastClickTime forward.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        proceedToPay();
    }

    /**
     * Track the ultracheckout Proceed to pay clicks
     */
    private void trackProceedEvent() {
        // Any accountType other than the three pay-now values, which in practice means "paylater",
        // is reported as PayLater.
        if (accountType.equals("savingslist")) {
            trackCleverTapEvent("UltraCheckOut_ProceedToPay", "SA");
            trackGtmEvent("UltraCheckOut_Landing",getCategoryLabel(category), "ProceedToPay_SavingAcc", "custom_event");
        } else if (accountType.equals("creditcard")) {
            trackCleverTapEvent("UltraCheckOut_ProceedToPay", "CC");
            trackGtmEvent("UltraCheckOut_Landing", getCategoryLabel(category),"ProceedToPay_CreditCard", "custom_event");
        } else if (accountType.equals("pocketslist")) {
            trackCleverTapEvent("UltraCheckOut_ProceedToPay", "Pocket");
            trackGtmEvent("UltraCheckOut_Landing",getCategoryLabel(category), "ProceedToPay_Pocket", "custom_event");
        } else {
            trackCleverTapEvent("UltraCheckOut_ProceedToPay", "PayLater");
            trackGtmEvent("UltraCheckOut_Landing", getCategoryLabel(category), "ProceedToPay_PayLater", "custom_event");

        }
    }

    /**
     * Track the CleverTap events from the ultracheckout screen
     *
     * @param eventName     event name
     * @param paymentMethod payment method, added only when not empty
     */
    private void trackCleverTapEvent(String eventName, String paymentMethod) {
        // CleverTap is only used when getDefaultInstance returns an instance. The landing call
        // passes "", which leaves out the PaymentMethod key.
        CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(this);
        HashMap<String, Object> eventValue;
        if (cleverTapAPI != null) {
            eventValue = new HashMap<>();
            eventValue.put("CategoryName", getCategoryLabel(category));
            if (!paymentMethod.isEmpty() && paymentMethod != null) {
                eventValue.put("PaymentMethod", paymentMethod);
            }
            cleverTapAPI.pushEvent(eventName, eventValue);
        }
    }

    /**
     * Tracks the AppsFlyer event
     *
     * @param eventName event name
     */
    private void trackAppsFlyerEvent(String eventName) {
        try {
            // The event is sent with an empty value map; any exception from AppsFlyer is logged
            // and does not reach the caller.
            HashMap<String, Object> afValues = new HashMap<>();
            if (IMOBILE.getAppContext() != null && eventName != null) {
                AppsFlyerLib.getInstance().logEvent(IMOBILE.getAppContext(), eventName, afValues);
            }

        } catch (Exception e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
    }

    /**
     * Tracks the Google Tag Manager event.
     *
     * @param category eventCategory for this event
     * @param action   eventAction for this event
     * @param label    eventLabel for this event
     * @param type     eventType for this event
     */
    private void trackGtmEvent(String category, String action, String label, String type) {
        // The category parameter shadows the field of the same name, so callers pass the
        // already-built event category. Empty action and label are left out, while screen_name and
        // login_status are fixed. The event is logged under the name in type, and only when a
        // Firebase Analytics instance exists.
        String fedId = PocPrefs.getFedId(IMOBILE.getInstance());
        String refreshTok = iMobilePlugin.getClientId();
        Bundle params = new Bundle();
        params.putString("EventCategory", category);
        if (!action.isEmpty() && action != null) {
            params.putString("EventAction", action);
        }
        if (!label.isEmpty() && label != null) {
            params.putString("EventLabel", label);
        }
        params.putString("screen_name", "Shop_Ultracheckout");
        params.putString("login_status", "LI");
        params.putString("user_id", fedId);
        params.putString("client_id", refreshTok);
        if (ApplicationiMobile.getFirebaseAnalytics() != null) {
            LogUtils2.logDebug("NucleiETB GTM event == " + params.toString());
            ApplicationiMobile.getFirebaseAnalytics().logEvent(type, params);
        }
    }

    /**
     * Updates the balance label on the UI thread
     *
     * @param type balance text to show
     */
    private void updateBalanceOnUi(final String type) {
        // Replies and fetches can run away from the main thread. runOnUiThread runs the update at
        // once when called on the main thread and otherwise posts it.
        runOnUiThread(() -> updateBalanceLabel(type));
    }

    /**
     * Process the payment for the accounts selected
     */
    public void proceedToPay() {
        // Both branches leave the proceed button enabled, and a balance that is unknown or empty
        // counts as sufficient. Only the passing branch sets amountValid, so the next onResponse
        // dismisses the payment dialog rather than the ProgressHelper spinner.
        refreshSession();
        if (!isBalanceSufficient()) {
            proceedButton.setEnabled(true);
            proceedButton.setClickable(true);
            amountValid = false;
            runOnUiThread(() -> showInsufficientBalance());
        } else {
            proceedButton.setEnabled(true);
            proceedButton.setClickable(true);
            amountValid = true;
            trackScreen("ProceedToPay");
            trackSubmitEvent(category);
            startPayment();
        }
    }

    /**
     * Sets the theme to the Button
     *
     * @param button account type button
     */
    private void applyButtonTheme(Button button) {
        // Sets the proceed and home button backgrounds for the known themes.
        if (themeType.equalsIgnoreCase("")) {
            button.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_bg));
        } else if (themeType.equalsIgnoreCase("PB")) {
            button.setBackground(ContextCompat.getDrawable(this, R.drawable.tapzo_pb_btn));
        } else if (themeType.equalsIgnoreCase("GPC")) {
            button.setBackground(ContextCompat.getDrawable(this, R.drawable.tapzo_gpc_btn));
        } else if( themeType.equalsIgnoreCase("Wealth") || themeType.equalsIgnoreCase("WSL")|| themeType.equalsIgnoreCase("WM")) {
            button.setBackground(ContextCompat.getDrawable(this, R.drawable.tapzo_wealth_btn));
        }
    }

    /**
     * Populates the account spinner with Account details
     *
     * @param accounts Only account number and account type
     */
    private void populateAccountSpinner(ArrayList<String> accounts) {
        // getDropDownView keeps the most recently inflated drop-down row in dropDownView. Setting
        // a new adapter resets the selection to the first entry, which the spinner reports through
        // onItemSelected.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.ultracheckout_spinner_item, accounts) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                dropDownView = (TextView) view;
                return view;
            }
        };
        accountSpinner.setPrompt("Select Account");
        adapter.setDropDownViewResource(R.layout.ultracheckout_spinner_item);
        accountSpinner.setAdapter(adapter);
    }

    /**
     * Sets the radio button theme when unselected is made.
     *
     * @param button radio button
     */
    private void applyRadioUnselectedTheme(RadioButton button) {
        // Mirrors setRadioSelectedTheme with the unselected drawables; onPayNowSelected and
        // onPayLaterSelected call the pair together so exactly one radio looks selected.
        if (themeType.equalsIgnoreCase("")) {
            button.setButtonDrawable(ContextCompat.getDrawable(this,
                    R.drawable.ic_radio_button_default_unselect));
        } else if (themeType.equalsIgnoreCase("PB")) {
            button.setButtonDrawable(ContextCompat.getDrawable(this,
                    R.drawable.ic_radio_button_pb_unselect));
        } else if (themeType.equalsIgnoreCase("GPC")) {
            button.setButtonDrawable(ContextCompat.getDrawable(this,
                    R.drawable.ic_radio_button_gpc_unselect));
        } else if( themeType.equalsIgnoreCase("Wealth") || themeType.equalsIgnoreCase("WSL")|| themeType.equalsIgnoreCase("WM")) {
            button.setButtonDrawable(ContextCompat.getDrawable(this,
                    R.drawable.ic_radio_button_wealth_unselect));
        }
    }

    /**
     * Shows that low balance message text for multi and savings balance
     *
     * @param b true for showing the low balance warning in the multi balance text, false for the balance text
     */
    private void showLowBalanceWarning(boolean b) {
        // Runs only when a non-empty balance is cached; b chooses between the multi-account text
        // and the single balance text. Without a balance, both texts are cleared or hidden.
        if (balances.get(selectedAccount) != null && !balances.get(selectedAccount).isEmpty()) {
            if (b) {
                balanceText.setVisibility(View.GONE);
                multiBalText.setVisibility(View.VISIBLE);
                showLowBalanceText(multiBalText);
            } else {
                multiBalText.setVisibility(View.GONE);
                balanceText.setVisibility(View.VISIBLE);
                showLowBalanceText(balanceText);
            }
        } else {
            multiBalText.setText("");
            balanceText.setVisibility(View.GONE);
        }
    }

    /**
     * Updates the text view with low balance message
     *
     * @param t Text view
     */
    private void showLowBalanceText(TextView t) {
        t.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
        // The cached string is re-parsed, so it is shown in Double.toString form: "900.5" appears
        // as "₹900.5" and "1000" as "₹1000.0".
        String lText = "Low balance: ₹" + Double.parseDouble(balances.get(selectedAccount)) + " "+ "Please select another account";
        t.setText(lText);
        t.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.tapzo_red));
        t.setCompoundDrawablePadding(5);
        // The error icon and 12dip size set here are undone by updateBalanceLabel and
        // showMultiBalance when a sufficient balance is shown later.
        t.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_nuclei_error,0,0,0);
    }

    /**
     * Shows the multi balance message in Multi balance text
     *
     * @param type balance text to show
     */
    private void showMultiBalance(String type) {
        // A non-empty text replaces the single balance view, and any low-balance icon is removed
        // first; null or empty leaves both views blank.
        if (type != null && !type.isEmpty()) {
            balanceText.setVisibility(View.GONE);
            multiBalText.setVisibility(View.VISIBLE);
            multiBalText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            multiBalText.setText(type);
            applyTextTheme(multiBalText);
        } else {
            balanceText.setVisibility(View.GONE);
            multiBalText.setText("");
        }
    }

    /**
     * Sets the appropriate view design for the account buttons when unselected
     *
     */
    private void setUnselectedButtons(Button buttonone, Button buttontwo) {
        // Both buttons get the plain background and black text whatever the theme.
        buttonone.setBackgroundResource(R.drawable.tapzo_background);
        buttonone.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_black));
        buttontwo.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_black));
        buttontwo.setBackgroundResource(R.drawable.tapzo_background);
    }

    /**
     * Sets the selected Account button theme
     *
     * @param button Selected account button
     */
    private void setSelectedButtonTheme(Button button) {
        // The selected button gets the theme's highlighted background and text colour; the Wealth
        // variants use black text.
        if (themeType.equalsIgnoreCase("")) {
            button.setBackgroundResource(R.drawable.tapzo_button_click);
            button.setTextColor(ContextCompat.getColor(this, R.color.firstPos));
        } else if (themeType.equalsIgnoreCase("PB")) {
            button.setBackgroundResource(R.drawable.tapzo_pb_click);
            button.setTextColor(ContextCompat.getColor(this, R.color.PBTheme));
        } else if (themeType.equalsIgnoreCase("GPC")) {
            button.setBackgroundResource(R.drawable.tapzo_gpc_click);
            button.setTextColor(ContextCompat.getColor(this, R.color.GPCTheme));
        } else if (themeType.equalsIgnoreCase("Wealth") || themeType.equalsIgnoreCase("WSL") || themeType.equalsIgnoreCase("WM")) {
            button.setBackgroundResource(R.drawable.tapzo_wealth_click);
            button.setTextColor(ContextCompat.getColor(this, R.color.color_black));
        }
    }

    /**
     * Sets the corresponding image loaded as per the theme type.
     *
     * @param i progress bar image
     */
    private void applyProgressImageTheme(ImageView i) {
        // Sets the payment dialog image for the known themes; the Wealth variants reuse the PB
        // image.
        if (themeType.equalsIgnoreCase("")) {
            i.setBackground(ContextCompat.getDrawable(this,
                    R.drawable.nuclei_ntb_payment_default_pb));
        } else if (themeType.equalsIgnoreCase("PB")) {
            i.setBackground(ContextCompat.getDrawable(this,
                    R.drawable.nuclei_ntb_payment_pb));
        } else if (themeType.equalsIgnoreCase("GPC")) {
            i.setBackground(ContextCompat.getDrawable(this,
                    R.drawable.nuclei_ntb_payment_gpc_pb));
        } else if(themeType.equalsIgnoreCase("Wealth") || themeType.equalsIgnoreCase("WSL") || themeType.equalsIgnoreCase("WM")) {
            i.setBackground(ContextCompat.getDrawable(this,
                    R.drawable.nuclei_ntb_payment_pb));
        }
    }

    /**
     * Sets the radio button theme
     *
     * @param button radio button
     */
    private void setRadioSelectedTheme(RadioButton button) {
        // Selected counterpart of applyRadioUnselectedTheme, using the same theme matching.
        if (themeType.equalsIgnoreCase("")) {
            button.setButtonDrawable(ContextCompat.getDrawable(this,
                    R.drawable.ic_radio_button_default_select));
        } else if (themeType.equalsIgnoreCase("PB")) {
            button.setButtonDrawable(ContextCompat.getDrawable(this,
                    R.drawable.ic_radio_button_pb_selected));
        } else if (themeType.equalsIgnoreCase("GPC")) {
            button.setButtonDrawable(ContextCompat.getDrawable(this,
                    R.drawable.ic_radio_button_gpc_select));
        } else if (themeType.equalsIgnoreCase("Wealth")|| themeType.equalsIgnoreCase("WSL") || themeType.equalsIgnoreCase("WM")) {
            button.setButtonDrawable(ContextCompat.getDrawable(this,
                    R.drawable.ic_radio_button_wealth_select));
        }
    }

    /**
     * Sets the text color as per the corresponding theme
     *
     * @param text text view to color
     */
    private void applyTextTheme(TextView text) {
        // Colours the amount and balance texts for the known themes; other values keep the colour
        // the view already had.
        if (themeType.equalsIgnoreCase("")) {
            text.setTextColor(ContextCompat.getColor(this, R.color.firstPos));
        } else if (themeType.equalsIgnoreCase("PB")) {
            text.setTextColor(ContextCompat.getColor(this, R.color.PBTheme));
        } else if (themeType.equalsIgnoreCase("GPC")) {
            text.setTextColor(ContextCompat.getColor(this, R.color.GPCTheme));
        } else if (themeType.equalsIgnoreCase("Wealth")|| themeType.equalsIgnoreCase("WSL") || themeType.equalsIgnoreCase("WM")) {
            text.setTextColor(ContextCompat.getColor(this, R.color.PBTheme));
        }
    }

    /**
     * Sets the relative layout's background as per the theme
     *
     * @param layout Header
     */
    private void applyHeaderTheme(RelativeLayout layout) {
        // Sets the header background on both the screen and the dialog for the known themes.
        if (themeType.equalsIgnoreCase("")) {
            layout.setBackground(ContextCompat.getDrawable(this, R.drawable.tapzo_main_rl));
        } else if (themeType.equalsIgnoreCase("PB")) {
            layout.setBackground(ContextCompat.getDrawable(this, R.drawable.tapzo_pb_rl));
        } else if (themeType.equalsIgnoreCase("GPC")) {
            layout.setBackground(ContextCompat.getDrawable(this, R.drawable.tapzo_gpc_rl));
        } else if (themeType.equalsIgnoreCase("Wealth") || themeType.equalsIgnoreCase("WSL") || themeType.equalsIgnoreCase("WM")) {
            layout.setBackground(ContextCompat.getDrawable(this, R.drawable.tapzo_wealth_rl));
        }
    }

    /**
     * Shows the accounts as per their account type.
     * If this is a single account then display a text view
     * otherwise display a spinner for account selection.
     *
     * @param type             Account type
     * @param payNowStatus     whether the accounts should be shown
     * @param savings          savings accounts
     * @param creditCards      credit cards
     * @param pockets          pockets
     * @param payLaterAccounts pay later accounts
     */
    private void showAccountsForType(String type, boolean payNowStatus, ArrayList<String> savings, ArrayList<String> creditCards, ArrayList<String> pockets,ArrayList<String> payLaterAccounts) {

        // Nothing happens when the flag is false. Each entry is split on "-", with part 1 as the
        // number and part 0 as the type. A single entry is shown as plain text and its balance is
        // looked up directly, while several entries show the spinner. The spinner is filled in
        // both cases because the payment requests read its selected item.
        if (payNowStatus) {
            if (type.equals("Savings Account")) {
                accountType = "savingslist";
                if (savings.size() == 1) {
                    accountsText.setVisibility(View.VISIBLE);
                    accountsText.setText(savings.get(0));
                    balanceText.setVisibility(View.VISIBLE);
                    balanceText.setText("");
                    multiBalText.setVisibility(View.GONE);
                    String accountNo[] = savings.get(0).split("-");
                    selectedAccount = accountNo[1];
                    // No balance lookup happens in the NLI flow, for single entries here or on
                    // spinner selection.
                    if (!TapzoPlugin.openedFromNli) {
                        selectSavingsAccount(accountNo[1], accountNo[0]);
                    }
                    spinnerLayout.setVisibility(View.GONE);
                    accountTypeText.setVisibility(View.GONE);
                } else {
                    accountsText.setVisibility(View.GONE);
                    balanceText.setVisibility(View.GONE);
                    // With several accounts the balance text starts empty; the spinner's
                    // onItemSelected looks up the chosen account.
                    multiBalText.setVisibility(View.VISIBLE);
                    multiBalText.setText("");
                    multiBalText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    spinnerLayout.setVisibility(View.VISIBLE);
                    accountTypeText.setVisibility(View.VISIBLE);
                    accountTypeText.setText("Select Savings Account");
                }
                trackScreen("SavingsAccountSelection");
                populateAccountSpinner(savings);
            } else if (type.equals("PayLater")) {
                accountType = "paylater";
                // Only the single-entry case sets the pay-later text and selection, and the list
                // never holds more than one entry.
                if (payLaterAccounts.size() == 1) {
                    upiMailText.setVisibility(View.VISIBLE);
                    upiMailText.setText(payLaterAccounts.get(0));
                    String accountNo[] = payLaterAccounts.get(0).split("-");
                    selectedAccount = accountNo[1];
                    if (!TapzoPlugin.openedFromNli) {
                        selectPayLaterAccount(accountNo[1], accountNo[0]);
                    }
                }
                trackScreen("PayLater");
                populateAccountSpinner(payLaterAccounts);
            } else if (type.equals("Credit Card")) {
                accountType = "creditcard";
                if (creditCards.size() == 1) {
                    balanceText.setVisibility(View.GONE);
                    accountsText.setVisibility(View.VISIBLE);
                    accountsText.setText(creditCards.get(0));
                    String accountNo[] = creditCards.get(0).split("-");
                    if (!TapzoPlugin.openedFromNli) {
                        // showCreditCardBalance sets selectedAccount to the trimmed number; the
                        // untrimmed part written on the next line then replaces it.
                        showCreditCardBalance(accountNo[1], accountNo[0]);
                    }
                    selectedAccount = accountNo[1];
                    spinnerLayout.setVisibility(View.GONE);
                    multiBalText.setVisibility(View.GONE);
                    accountTypeText.setVisibility(View.GONE);
                } else {
                    accountsText.setVisibility(View.GONE);
                    balanceText.setVisibility(View.GONE);
                    multiBalText.setVisibility(View.VISIBLE);
                    multiBalText.setText("");
                    multiBalText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    spinnerLayout.setVisibility(View.VISIBLE);
                    accountTypeText.setVisibility(View.VISIBLE);
                    accountTypeText.setText("Select Credit Card");
                }
                trackScreen("CreditCard");
                populateAccountSpinner(creditCards);
            } else {
                // Any type other than the three handled above falls through to the pocket list.
                accountType = "pocketslist";
                if (pockets.size() == 1) {
                    accountsText.setVisibility(View.VISIBLE);
                    balanceText.setVisibility(View.GONE);
                    accountsText.setText(pockets.get(0));
                    String accountNo[] = pockets.get(0).split("-");
                    if (!TapzoPlugin.openedFromNli) {
                        selectPocketAccount(accountNo[1], accountNo[0]);
                    }
                    selectedAccount = accountNo[1];
                    multiBalText.setVisibility(View.GONE);
                    spinnerLayout.setVisibility(View.GONE);
                    accountTypeText.setVisibility(View.GONE);
                }
                trackScreen("PocketsAccountSelection");
                populateAccountSpinner(pockets);
                // An empty pocket list sends an empty text through updateBalanceOnUi so the labels
                // are reset.
                if(pockets != null && pockets.size() <= 0) {
                    String text = "";
                    updateBalanceOnUi(text);
                }
            }
        }
    }

    /**
     * Shows an alert dialog with given message.
     *
     * @param message Alert message
     */
    private void showAlert(String message) {
        // AlertCloseListener decides whether OK closes only the alert or the whole screen.
        AlertDialog alertDialog = new AlertDialog.Builder(NucleiETBPaymentScreen.this).create();
        alertDialog.setMessage(message);
        alertDialog.setButton("OK", new AlertCloseListener());
        alertDialog.show();
    }

    /**
     * Close the payment screen activity based on whether
     * it is opened from NLI or normal flow.
     */
    class AlertCloseListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // In the NLI flow OK dismisses only the alert and the user stays on the screen;
            // otherwise OK finishes the activity.
            if (TapzoPlugin.openedFromNli) {
                dialog.dismiss();
            } else {
                finish();
            }
        }
    }

    /**
     * Dismisses the dialog screen
     */
    public void dismissDialog(){
        // Safe to call when no dialog has been built yet; onResponse calls it after a successful
        // payment and at the start of a payment reply.
        if(dialog!=null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Initialises the view when this screen is launched.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view is looked up before the helpers below run, because showAccountSection and the
        // theme helpers read these fields directly.
        setContentView(R.layout.activity_nuclei_etb_payment);
        amountText = (TextView) findViewById(R.id.amtTV);
        accountSpinner = (Spinner) findViewById(R.id.sp_cashflow);

        proceedButton = (Button) findViewById(R.id.proceedToPay);
        proceedButton.setOnClickListener(NucleiETBPaymentScreen.this);

        payLaterBalText = (TextView) findViewById(R.id.payLaterBal);
        payLaterBalText.setVisibility(View.GONE);

        payLaterAmtText = (TextView) findViewById(R.id.payLaterAmt);
        payLaterAmtText.setVisibility(View.GONE);

        payLaterLowText = (TextView) findViewById(R.id.payLaterLowAmt);
        payLaterLowText.setVisibility(View.GONE);

        upiMailText = (TextView) findViewById(R.id.upiMailIdTv);
        upiMailText.setVisibility(View.GONE);

        accountTypeText = (TextView) findViewById(R.id.accountTypeTv);
        accountTypeText.setVisibility(View.GONE);

        multiBalText = (TextView) findViewById(R.id.mulbalTV);
        balanceText = (TextView) findViewById(R.id.balTV);
        balanceText.setVisibility(View.GONE);

        accountsText = (TextView) findViewById(R.id.AccsTV);
        accountsText.setVisibility(View.GONE);

        spinnerLayout = (RelativeLayout) findViewById(R.id.spinner_rl);
        spinnerLayout.setVisibility(View.GONE);
        paymentLayout = (LinearLayout) findViewById(R.id.payment_layout);

        savingsButton = (Button) findViewById(R.id.savings);
        savingsButton.setOnClickListener(NucleiETBPaymentScreen.this);
        savingsButton.setVisibility(View.GONE);

        creditButton = (Button) findViewById(R.id.credit);
        creditButton.setOnClickListener(NucleiETBPaymentScreen.this);
        creditButton.setVisibility(View.GONE);

        pocketButton = (Button) findViewById(R.id.pocket);
        pocketButton.setOnClickListener(NucleiETBPaymentScreen.this);
        pocketButton.setVisibility(View.GONE);
        LinearLayout proceedLayout = (LinearLayout) findViewById(R.id.proceed_layout);

        sdk = ((ApplicationiMobile) getApplicationContext()).getNucleiSdk();
        // The category comes from getNucleiUserId; it is replaced by "" when null because the
        // category switches throw on a null string.
        category = ((ApplicationiMobile) getApplicationContext()).getNucleiUserId();
        if (category == null) {
            category = "";
        }

        openCheckoutPage(category);
        Bundle accountDataBundle = getIntent().getExtras();
        String accountData = accountDataBundle.getString("accdata");
        String savingAcccounts = accountDataBundle.getString("savingsAccount");
        String invalidPocketAccounts = accountDataBundle.getString("pocketsAccount");
        String creditCardAccounts = accountDataBundle.getString("creditCardAccount");
        odAccount = accountDataBundle.getString("odAccount");
        payMode = accountDataBundle.getString("paymode");
        if (accountDataBundle.containsKey("brandName")) {
            brandName = accountDataBundle.getString("brandName");
        }
        // themeType must be non-null before applyHeaderTheme runs, since each theme helper calls
        // equalsIgnoreCase on it.
        themeType = accountDataBundle.getString("themeType");
        if (themeType == null) {
            themeType = "";
        }
        Gson gson = new Gson();
        String paymentData = accountDataBundle.getString("tapzoPayment");
        payment = gson.fromJson(paymentData, NucleiPayment.class);
        RelativeLayout progressHeader = (RelativeLayout) findViewById(
                R.id.tapzo_header_bg);
        applyHeaderTheme(progressHeader);

        ImageView backArrow = findViewById(
                R.id.tapzo_back_arrow);
        backArrow.setOnClickListener(this);

        applyButtonTheme(proceedButton);
        trackAppsFlyerEvent("iMobile_UltraCheckOut_Landing");
        trackCleverTapEvent("UltraCheckOut_Landing", "");
        trackGtmEvent(getCategoryLabel(category) + "_UltraCheckOut_Landing", "", "", "open_screen");
        try {
            // Each account list is parsed in its own try, so a malformed list is logged and leaves
            // only that list empty. A failure here also leaves sessionKey unset.
            JSONObject accountInfo = new JSONObject(accountData);
            JSONArray accounts = accountInfo.getJSONArray("accounts");
            sessionKey = accountInfo.getString("sessionkey");
            for (int i = 0; i < accounts.length(); i++) {
                JSONObject account = accounts.getJSONObject(i);
                accountNumbers.add(account.getString("accnoall"));
                displayTexts.add(account.getString("displaytxt"));
            }
        } catch (JSONException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        try {
            JSONArray accounts = new JSONArray(savingAcccounts);
            for (int i = 0; i < accounts.length(); i++) {
                JSONObject account = accounts.getJSONObject(i);
                savingsAccounts.add(account.getString("displaytxt"));
            }
        } catch (JSONException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        try {
            JSONArray cards = new JSONArray(creditCardAccounts);
            for (int i = 0; i < cards.length(); i++) {
                JSONObject card = cards.getJSONObject(i);
                // An "accno" of "4000" becomes "CCR-4000", which the later split on "-" turns into
                // type "CCR" and number "4000".
                creditCards.add("CCR-" + card.getString("accno"));
            }
            creditCards.toString();
        } catch (JSONException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        try {
            JSONArray cards = new JSONArray(invalidPocketAccounts);
            for (int i = 0; i < cards.length(); i++) {
                JSONObject card = cards.getJSONObject(i);
                pockets.add(card.getString("displaytxt"));
            }
        } catch (JSONException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        // A total of 8500.0 or exactly 10000.0 adds the pay-later entry; 12000.0 does not, so the
        // pay-later card stays hidden.
        if (!odAccount.isEmpty()) {
            if (!(payment.totalAmount > 10000.0)) {
                odAccount = "PL-" + odAccount;
                payLaterAccounts.add(odAccount);
            }
        }
        // The radios and cards must be found before showAccountSection, which sets their
        // visibility and drawables.
        payNowRadio = findViewById(R.id.paynow_rb);
        payNowRadio.setOnClickListener(this);
        payNowCard = (CardView) findViewById(R.id.payNowCardView);
        payLaterCard = (CardView) findViewById(R.id.payLaterCardView);
        payLaterRadio = findViewById(R.id.paylater_rb);
        payLaterRadio.setOnClickListener(this);
        showAccountSection();
        // Shows the double in Java's default form, so a total of 1500 reads "₹1500.0".
        amountText.setText("₹" + payment.totalAmount);
        applyTextTheme(amountText);
        accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ClickTracker.onItemSelectedStart(view, position);
                try {
                    refreshSession();
                    // Only savings and card selections trigger a lookup; pocket and pay-later
                    // spinners change nothing when an item is chosen.
                    if (accountType.equals("savingslist")) {
                        trackGtmEvent("UltraCheckOut_Landing", getCategoryLabel(category), "AccDropDown_SavingAcc", "custom_event");
                        String account = accountSpinner.getSelectedItem().toString();
                        String[] selectedAccount = account.split("-");
                        if (!TapzoPlugin.openedFromNli) {
                            selectSavingsAccount(selectedAccount[1], selectedAccount[0]);
                        }
                    } else if (accountType.equals("creditcard")) {
                        trackGtmEvent("UltraCheckOut_Landing", getCategoryLabel(category), "AccDropDown_CreditCard", "custom_event");
                        String account = accountSpinner.getSelectedItem().toString();
                        String[] selectedAccount = account.split("-");
                        if (!TapzoPlugin.openedFromNli) {
                            showCreditCardBalance(selectedAccount[1], selectedAccount[0]);
                        }
                    }
                } finally {
                    ClickTracker.onItemSelectedEnd();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // do nothing
            }
        });
    }

    /**
     * Unregister the broadcast listener
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume.
        unregisterReceiver(finishReceiver);
    }

    /**
     * Finishes the screen when the home action is selected.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ClickTracker.onOptionsItemSelectedStart(item);
        try {
            switch (item.getItemId()) {
                case android.R.id.home:
                    // The toolbar home action finishes the screen the same way the back arrow
                    // does.
                    finish();
                    return true;
            }
            return super.onOptionsItemSelected(item);
        } finally {
            ClickTracker.onOptionsItemSelectedEnd();
        }
    }

    /**
     * Does nothing beyond the default pause handling.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Applies action on the selected account as per their account type
     *
     * @param result The JSON response.
     */
    @Override
    public void onResponse(JSONArray result) {
        String reqCode;
        // amountValid decides what gets closed: the payment dialog for a payment reply, or the
        // ProgressHelper spinner for a balance reply.
        if (amountValid) {
            dismissDialog();
            amountValid = false;
        } else {
            ProgressHelper.dismiss();
        }
        try {
            // The reply's first element carries reqcode, which names the request, and data, a JSON
            // string. A statusCode of "200" inside data means the MB.RS body can be read.
            reqCode = ((JSONObject) result.get(0)).getString("reqcode");
            String response = ((JSONObject) result.get(0)).getString("data");
            JSONObject json = new JSONObject(response);
            if(json.optString("statusCode").equals("200")) {
                JSONObject mobileBanking = json.getJSONObject("MB");
                JSONObject jsonResult = mobileBanking.getJSONObject("RS");
                if ("BalReq".equals(reqCode)) {
                    try {
                        JSONObject accountList = jsonResult.getJSONObject("AccountList");
                        JSONObject record = accountList.getJSONObject("Record");
                        JSONObject balancemDetails = record.getJSONObject("BALDetails");
                        String balance = balancemDetails.getString("AvlBalance");
                        // The balance is cached under selectedAccount as it stands when the reply
                        // arrives, before the label is redrawn.
                        balances.put(selectedAccount, balance);
                        if (!balance.isEmpty() && balance != null) {
                            if (payNowSelected) {
                                String text = "Available Balance: ₹" +balance;
                                updateBalanceOnUi(text);
                            } else {
                                // In pay-later mode the raw amount is passed on, because
                                // updateBalanceLabel adds "₹" itself.
                                updateBalanceOnUi(balance);
                            }
                        } else {
                            String text = "";
                            updateBalanceOnUi(text);
                        }
                    } catch (JSONException balEx) {
                        String text = "";
                        updateBalanceOnUi(text);
                        LogUtils2.logError(Log.getStackTraceString(balEx));
                    }
                } else if ("pocReq".equals(reqCode)) {
                    try {
                        String balance = jsonResult.getString("AVAILBALAMT");
                        if (!balance.isEmpty() && balance != null) {
                            String text = "Available Balance: ₹" +jsonResult.getString("AVAILBALAMT");
                            updateBalanceOnUi(text);
                        } else {
                            String text = "";
                            updateBalanceOnUi(text);
                        }
                        // The pocket balance is cached under selectedAccount, which
                        // fetchPocketCardInfo set to the requested card number.
                        balances.put(selectedAccount, jsonResult.getString("AVAILBALAMT"));
                    } catch (JSONException e) {
                        LogUtils2.logError(Log.getStackTraceString(e));
                    }
                } else if ("CreditCardBalReq".equals(reqCode)) {
                    try {
                        JSONObject creditLimitDetails = jsonResult.getJSONObject("CreditLimitDetails");
                        String balance = creditLimitDetails.getString("AvailableCreditLimit");
                        balances.put(selectedAccount, balance);
                        if (!balance.isEmpty() && balance != null) {
                            String text = "Available Balance: ₹" +balance;
                            updateBalanceOnUi(text);
                        } else {
                            String text = "";
                            updateBalanceOnUi(text);
                        }
                    } catch (JSONException e) {
                        String text = "";
                        updateBalanceOnUi(text);
                        LogUtils2.logError(Log.getStackTraceString(e));
                    }
                } else if (reqCode.equalsIgnoreCase("ICIPAYNUCLEINLI")) {
                    // STATUSCODE "0" means success: it reports the NLI service event when a
                    // service code exists, completes the payment with the SDK and finishes the
                    // screen. Any other code shows the server MESSAGE.
                    if (jsonResult.getString("STATUSCODE").equals("0")) {
                        Arrays.fill(secretChars, '*');
                        String serviceCode = TapzoPlugin.getNliServiceCode(category);
                        if (IMOBILE.getInstance() != null && !serviceCode.equals("")) {
                            IMOBILE.getInstance().trackServiceEvent(serviceCode, "Pay", "Submit");
                        }
                        sdk.finishPayment(payment, 0);
                        finish();
                        dismissDialog();
                    } else {
                        showAlertAsyncAlt(jsonResult.getString("MESSAGE"));
                    }
                } else {
                    // Replies to submitPayment arrive here because of its empty request code. "0"
                    // completes the payment, "1" or "3" show the decline dialog, and any other
                    // code shows the server MESSAGE.
                    if (jsonResult.getString("STATUSCODE").equals("0")) {
                        String serviceCode = TapzoPlugin.getServiceCode(category);
                        if (IMOBILE.getInstance() != null && !serviceCode.equals("")) {
                            IMOBILE.getInstance().trackServiceEvent(serviceCode, "ultracheckoutPay", "Submit");
                        }
                        sdk.finishPayment(payment, 0);
                        finish();
                        dismissDialog();
                    } else if (jsonResult.getString("STATUSCODE").equals("1") || jsonResult.getString("STATUSCODE").equals("3")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Keeps the first 99 characters of the server error text for the
                                // analytics event name.
                                String msgLimit = getResources().getString(R.string.serverErrorMsg).substring(0, 99);
                                String msg = "UltraCheckout_Error_" + msgLimit;
                                trackGtmEvent(msg, "", "", "open_screen");
                                showDeclineDialog(getResources().getString(R.string.serverErrorMsg));
                            }
                        });
                    } else {
                        showAlertAsyncAlt(jsonResult.getString("MESSAGE"));
                    }
                }
            } else {
                // A non-200 status logs an error event built from the MESSAGE object and shows a
                // generic connection alert.
                JSONObject messageObj = json.getJSONObject("MB").getJSONObject("RS").getJSONObject("MESSAGE");
                String msgLimit = messageObj.length() > 100 ? messageObj.toString().substring(0, 99) : messageObj.toString();
                trackGtmEvent("UltraCheckout_Error_" + msgLimit, "", "", "open_screen");
                showAlertAsync("Problem connecting to the server. Please try again.");
            }
        } catch (JSONException e) {
            // Any parse failure in the reply is logged and shown as a technical difficulty decline
            // dialog on the UI thread.
            LogUtils2.logError(Log.getStackTraceString(e));
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String msg = "UltraCheckout_Error_" + getResources().getString(R.string.technicalDifficultyMsg);
                    trackGtmEvent(msg, "", "", "open_screen");
                    showDeclineDialog(getResources().getString(R.string.technicalDifficultyMsg));
                }
            });
        }
    }

    /**
     * Register the broadcast listener
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Registers the finish receiver each time the screen resumes; onDestroy unregisters it.
        IntentFilter finishFilter = new IntentFilter();
        finishFilter.addAction(finishAction);
        registerReceiver(finishReceiver, finishFilter);
    }

    /**
     * Get the text color as per the corresponding theme
     *
     * @return Int color
     */
    public int getThemeTextColor() {
        // Gives the tint used for the progress bar; unlike the other theme helpers, it returns
        // black for every theme it does not recognise.
        if (themeType.equalsIgnoreCase("")) {
            return ContextCompat.getColor(this, R.color.firstPos);
        } else if (themeType.equalsIgnoreCase("PB")) {
            return ContextCompat.getColor(this, R.color.PBTheme);
        } else if (themeType.equalsIgnoreCase("GPC")) {
            return ContextCompat.getColor(this, R.color.GPCTheme);
        } else if (themeType.equalsIgnoreCase("Wealth") || themeType.equalsIgnoreCase("WSL") || themeType.equalsIgnoreCase("WM")) {
            return ContextCompat.getColor(this, R.color.color_black);
        } else {
            return ContextCompat.getColor(this, R.color.color_black);
        }
    }

    /**
     * Shows the payment progress dialog
     */
    void showSuccessDialog(){

        // Returns early while any dialog is showing, so a second tap cannot open another one. The
        // shared layout is shown with only the success section visible.
        if(dialog!=null && dialog.isShowing()){
            return;
        }
        dialog = new Dialog(NucleiETBPaymentScreen.this, R.style.Theme_AppCompat_Light_NoActionBar_FullScreen);
        dialog.setContentView(R.layout.nuclei_etb_payment_pb_dialog);
        ProgressBar pBar = dialog.findViewById(R.id.pBar);
        ImageView pImg = dialog.findViewById(R.id.progress_img);
        ConstraintLayout sLayout = dialog.findViewById(R.id.sucess_layout);
        sLayout.setVisibility(View.VISIBLE);
        LinearLayout dLayout = dialog.findViewById(R.id.decline_layout);
        dLayout.setVisibility(View.GONE);

        RelativeLayout progressHeader = dialog.findViewById(
                R.id.tapzo_header);
        applyHeaderTheme(progressHeader);
        ImageView backArrow = dialog.findViewById(R.id.tapzo_back_arrow);
        backArrow.setVisibility(View.VISIBLE);
        backArrow.setOnClickListener(this);
        applyProgressImageTheme(pImg);
        // Both branches tint the indeterminate drawable with the theme colour using SRC_IN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            pBar.getIndeterminateDrawable().setColorFilter(getThemeTextColor(),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        } else{
            pBar.getIndeterminateDrawable().setColorFilter(getThemeTextColor(),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        }
        dialog.show();
        // Replaces the activity listener set above, so the back arrow dismisses only this dialog
        // and leaves the screen open.
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClickStart(view);
                try {
                    dialog.dismiss();
                } finally {
                    ClickTracker.onClickEnd();
                }

            }
        });
    }

    /**
     * Shows the Decline dialog for the respective message
     * @param msg Decline message
     */
    public void showDeclineDialog(String msg){
        // Returns early while any dialog is showing, so a decline raised while the payment dialog
        // is up is skipped. Otherwise the shared layout is shown with only the decline section
        // visible, and an error event is logged with the message.
        if(dialog!=null && dialog.isShowing()){
            return;
        }
        dialog = new Dialog(NucleiETBPaymentScreen.this, R.style.Theme_AppCompat_Light_NoActionBar_FullScreen);
        dialog.setContentView(R.layout.nuclei_etb_payment_pb_dialog);
        RelativeLayout progressHeader = (RelativeLayout) dialog.findViewById(
                R.id.tapzo_header);
        applyHeaderTheme(progressHeader);
        ImageView backArrow = dialog.findViewById(R.id.tapzo_back_arrow);
        backArrow.setVisibility(View.GONE);
        ConstraintLayout sLayout = dialog.findViewById(R.id.sucess_layout);
        sLayout.setVisibility(View.GONE);
        LinearLayout dLayout = dialog.findViewById(R.id.decline_layout);
        TextView decTv = dialog.findViewById(R.id.decline_msg_tv);
        Button homeBtn = dialog.findViewById(R.id.homeBtn_tapzo);
        homeBtn.setOnClickListener(this);
        homeBtn.setVisibility(View.VISIBLE);
        applyButtonTheme(homeBtn);
        dLayout.setVisibility(View.VISIBLE);
        decTv.setText(msg);
        String amsg = "UltraCheckout_Error_" + msg;
        trackGtmEvent(amsg, "", "", "open_screen");
        dialog.show();
        // Replaces the activity listener set above, so the home button only dismisses the dialog.
        homeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClickStart(view);
                try {
                    dialog.dismiss();
                } finally {
                    ClickTracker.onClickEnd();
                }

            }
        });
    }
}
