/*
 * Runs the payment step of a checkout. It shows the chosen UPI account and the amount, lets the
 * user switch accounts in a bottom sheet, and pays with that account. Accounts arrive as a JSON
 * array in the "vpaData" extra and the payment as Gson JSON in "tapzoPayment"; the session and
 * user data come from the application object. Proceed sends a key-list request, keeps its CDATA in
 * xmlPayload, then calls InitUPI.getCredential with this activity registered as InitUPI's
 * listener; the MPIN returned to onAccountSelected goes into the payment request. A "0" status
 * completes the payment through nucleiSdk and closes the screen, while pending codes open a
 * status-check screen whose result arrives in onActivityResult.
 */
package com.velviria.icici.bank.imobile.tapzo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Talrolio.BaseActivity2;
import com.bumptech.glide.Glide;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.welrolix.ResponseCallback;
import com.velviria.icici.bank.imobile.utils.LogUtils2;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.priberex.sdk.PriberexApiRequests;
import com.priberex.sdk.bits.model.BitResponse;
import com.priberex.sdk.bits.model.OfferAction;
import com.priberex.sdk.model.Balance;
import com.priberex.sdk.model.Redemption;
import com.ralnotec.sdk.payments.data.NucleiPayment;
import com.ralnotec.test.NucleiSDK;
import com.prirarex.DateUtils;
import com.jalvovik.upi.InitUPI;

import instrumentation.callback.ClickTracker;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Serves as the click listener for every button, including the Go back and Continue buttons inside
 * the bank sheet. It is also the AccountClickListener given to the sheet's adapter and to
 * InitUPI's static listener field.
 */
public class ImaPaymentScreen extends BaseActivity2 implements View.OnClickListener, AccountClickListener {
    Button proceedButton, continueButton;
    TextView editLink, amountText, upiText, bankNameText, accountNumberText;
    ImageView backButton, helpButton, bannerImage;
    /**
     * Taken from the application object in onCreate. finishPayment is called on it when a payment
     * completes, either directly or after the status check.
     */
    NucleiSDK nucleiSdk;
    String memberId;
    String fedId;
    String paymentType;
    String sessionKey;
    String userType;
    /**
     * Deserialized in onCreate and null when the extra is missing, in which case the amount label
     * is left unset. Its totalAmount, transactionId, categoryId and orderId feed the credential
     * request, the payment request and the status screen.
     */
    NucleiPayment payment;
    /**
     * Each call to showBankSheet builds a new sheet and a new adapter. Both are only created once
     * the edit link is tapped.
     */
    BottomSheetDialog bankSheet;
    RecyclerView bankList;
    TextView goBackText;
    AccountListAdapter bankAdapter;
    /**
     * The account the payment uses. It starts as the first parsed account and is replaced only
     * when Continue is pressed in the sheet. startUpiCredential and buildPaymentParams read it
     * without a null check.
     */
    AccountItem selectedAccount;
    /**
     * selectedIndex holds the committed choice. pendingIndex is the row last tapped in the sheet
     * and becomes selectedIndex only in confirmBankSelection; Go back restores the flags from
     * selectedIndex.
     */
    int selectedIndex = 0;
    int pendingIndex = 0;
    /**
     * Set from the CDATA of a successful key-list response and passed unchanged to
     * InitUPI.getCredential.
     */
    String xmlPayload = "";
    /**
     * Gets a new value from InitUPI.generateSeqNumber on each credential request. The same value
     * is sent as SEQ_NO in the payment and as the payToVpa extra to the status screen.
     */
    String seqNumber = "";
    /**
     * Filled by loadAccounts. The sheet's adapter reads this same list object, and selectedIndex
     * and pendingIndex index into it.
     */
    ArrayList<AccountItem> accounts = new ArrayList<>();

    /**
     * Sends the key-list operation for the current session. On a "0" STATUSCODE it stores the
     * CDATA and starts the credential step; any other code, or any parse error, shows a retry
     * toast. The progress indicator shown here is dismissed at the start of the response handler.
     */
    private void loadKeyList() {
        ProgressHelper.show(this);

        JSONObject requestData = new JSONObject();
        // JSONObject.put throws only for a null key or a non-finite number, and these string puts
        // produce neither, so the catch exists only to handle the checked exception.
        try {
            requestData.put("OPERATIONID", "ICUPILSTK01");
            requestData.put("SESSIONKEY", sessionKey);
            requestData.put("IMA", "yes");
        } catch (JSONException e) {
            // ignore
        }

        // The operation ID is given both to the AdapterRequest constructor and inside the request
        // body as OPERATIONID.
        AdapterRequest request = new AdapterRequest("ICUPILSTK01", requestData, "Accounts", "ICAST01",
                this, false, false);
        request.setCallback(new ResponseCallback() {
            @Override
            public void onResponse(JSONArray json) {
                try {
                    ProgressHelper.dismiss();
                    ((JSONObject) json.get(0)).getString("reqcode");
                    // The first array element carries "data" as a JSON string, so it is parsed
                    // again before walking down to MB and then RS.
                    String data = ((JSONObject) json.get(0)).getString("data");
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject mb = jsonObject.getJSONObject("MB");
                    JSONObject resObj = mb.getJSONObject("RS");
                    // Only the exact string "0" counts as success. A missing STATUSCODE makes
                    // getString throw, which also ends in the catch.
                    if (resObj.getString("STATUSCODE").equals("0")) {
                        xmlPayload = resObj.getString("CDATA");
                        // runOnUiThread runs the credential step at once if the callback is
                        // already on the main thread, and posts it to the main thread otherwise.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startUpiCredential();
                            }
                        });
                    } else {
                        ProgressHelper.dismiss();
                        TapzoPlugin.showToast("Sorry, failed to getKeyListForUPI, Please try again");
                    }
                } catch (Exception exception) {
                    TapzoPlugin.logException(exception);
                    ProgressHelper.dismiss();
                    TapzoPlugin.showToast("Sorry, failed to getKeyListForUPI, Please try again");
                }
            }
        });
        // Sends the request; the reply is handled by the callback set above.
        request.execute();
    }

    /**
     * Binds the views and reads the SDK, payment type, session key and user type from the
     * application object. It then fills the account list and the amount from the intent extras.
     * getExtras returns null when the intent has no extras, so this screen must be started with
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ima_payment_screen);
        proceedButton = (Button) findViewById(R.id.btnProceed);
        editLink = (TextView) findViewById(R.id.edit);
        amountText = (TextView) findViewById(R.id.tvAmount);
        upiText = (TextView) findViewById(R.id.tv_upi);
        bankNameText = (TextView) findViewById(R.id.tv_bankname);
        accountNumberText = (TextView) findViewById(R.id.tv_accno);
        backButton = findViewById(R.id.ima_back_button_id);
        helpButton = findViewById(R.id.ima_help_button_id);
        bannerImage = findViewById(R.id.ivBanner);

        // The cast requires the application object to be ApplicationiMobile; with any other
        // application class it throws ClassCastException.
        nucleiSdk = ((ApplicationiMobile) getApplicationContext()).getNucleiSdk();
        paymentType = ((ApplicationiMobile) getApplicationContext()).getPaymentType();
        sessionKey = ((ApplicationiMobile) getApplicationContext()).getSessionKey();
        userType = ((ApplicationiMobile) getApplicationContext()).getUserType();

        Glide.with(this).
                load("https://images.example/offers/cashback-banner.jpg").
                into(bannerImage);

        // A null payment type becomes "" so the equalsIgnoreCase calls in submitPayment and
        // onActivityResult do not throw. "" matches no case in the tracking or transfer-type
        // switches.
        if (paymentType == null) {
            paymentType = "";
        }
        trackPageView(paymentType);

        Bundle bundle = getIntent().getExtras();
        String accountData = bundle.getString("vpaData");
        String mobileNumber = bundle.getString("mobileno");
        String userType2 = bundle.getString("userType");
        // Without "vpaData" no account is selected, and the edit link keeps the visibility set in
        // the layout.
        if (accountData != null) {
            loadAccounts(accountData);
        }

        String paymentMode = bundle.getString("paymode");
        Gson json = new Gson();
        // Gson returns null for a null JSON string, so a missing extra leaves payment null.
        payment = json.fromJson(bundle.getString("tapzoPayment"), NucleiPayment.class);

        if (payment != null) {
            // The amount is shown in Double's default string form, e.g. 250.5 shows as "250.5",
            // unlike the two-decimal string sent to InitUPI.
            amountText.setText("" + payment.totalAmount);
        }

        // Only these four views get listeners here. Go back and Continue get theirs when the sheet
        // is built.
        proceedButton.setOnClickListener(this);
        editLink.setOnClickListener(this);
        backButton.setOnClickListener(this);
        helpButton.setOnClickListener(this);
    }

    /**
     * Notifies the application object each time the screen becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        ((ApplicationiMobile) getApplicationContext()).onNucleiScreenStart();
    }

    /**
     * Clears the static InitUPI listener so the field stops referring to this destroyed activity,
     * then notifies the application object before the normal teardown.
     */
    @Override
    protected void onDestroy() {
        InitUPI.imaSelectedBankListener = null;
        ((ApplicationiMobile) getApplicationContext()).onNucleiHeartBeat();
        super.onDestroy();
    }

    /**
     * Replaces the list with the accounts in the JSON array, marks only the first one as selected
     * and shows it. An empty array or an unparsable string leaves the earlier list and display
     * unchanged. A non-object element midway stops the loop, keeping the accounts parsed so far in
     * the list without showing any of them.
     */
    private void loadAccounts(String accountData) {
        if (accountData == null) {
            return;
        }
        try {
            JSONArray jsonArray = new JSONArray(accountData);
            if (jsonArray.length() > 0) {
                if (accounts != null) {
                    if (accounts.size() > 0) {
                        accounts.clear();
                    }
                    AccountItem account;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject accountObj = jsonArray.getJSONObject(i);
                        account = parseAccount(accountObj);
                        // The first account is the default, which matches selectedIndex 0 below.
                        if (i == 0) {
                            account.setSelected(true);
                        } else {
                            account.setSelected(false);
                        }
                        accounts.add(account);
                    }
                    if (accounts.size() > 0) {
                        selectedAccount = accounts.get(0);
                        selectedIndex = 0;
                        showSelectedAccount(selectedAccount);
                    }
                    // With one account there is nothing to switch to, so the edit link is hidden
                    // but keeps its space in the layout.
                    if (accounts.size() <= 1) {
                        editLink.setVisibility(View.INVISIBLE);
                    } else {
                        editLink.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (JSONException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
    }

    /**
     * Copies each key that is present into the account through the setter called beside it;
     * missing keys leave that field as AccountItem sets it. A JSONException stops the copying, but
     * the partly filled account is still returned.
     */
    private AccountItem parseAccount(JSONObject accountObj) {
        AccountItem account = new AccountItem();
        try {
            if (accountObj.has("mobileNo")) {
                account.setAccountType(accountObj.getString("mobileNo"));
            }
            if (accountObj.has("vpa")) {
                account.setCustomerName(accountObj.getString("vpa"));
            }
            if (accountObj.has("accountNo")) {
                account.setAccountNumber(accountObj.getString("accountNo"));
            }
            if (accountObj.has("accountType")) {
                account.setPanNumber(accountObj.getString("accountType"));
            }
            if (accountObj.has("bankName")) {
                account.setBankName(accountObj.getString("bankName"));
                // The icon is derived from the same name, so an account without "bankName" gets no
                // icon set here.
                account.setIconResId(bankIconFor(accountObj.getString("bankName")));
            }
            if (accountObj.has("ifsc")) {
                account.setCurrency(accountObj.getString("ifsc"));
            }
            if (accountObj.has("dLength")) {
                account.setIfscCode(accountObj.getString("dLength"));
            }
            if (accountObj.has("mpinset")) {
                account.setNickname(accountObj.getString("mpinset"));
            }
            if (accountObj.has("formatType")) {
                account.setEmail(accountObj.getString("formatType"));
            }
            if (accountObj.has("primary")) {
                account.setRemarks(accountObj.getString("primary"));
            }
            if (accountObj.has("bankId")) {
                account.setMobileNumber(accountObj.getString("bankId"));
            }
            if (accountObj.has("name")) {
                account.setStatus(accountObj.getString("name"));
            }
            if (accountObj.has("index")) {
                account.setAddress(accountObj.getString("index"));
            }
        } catch (JSONException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        return account;
    }

    /**
     * Fills the three summary labels from the account; a null account changes nothing.
     */
    private void showSelectedAccount(AccountItem account) {
        if (account != null) {
            upiText.setText(account.getVpa());
            bankNameText.setText(account.getBankName());
            String desc = account.getAccountNumber();
            // Each word character followed by at least four more word characters becomes X, so
            // "123456789" shows as "XXXXX6789". The lookahead counts only inside a run of word
            // characters, so "1234-567890" becomes "1234-XX7890": each run keeps its last four,
            // and runs of four or fewer stay whole.
            String accDesc = desc.replaceAll("\\w(?=\\w{4})", "X");
            accountNumberText.setText(accDesc);
        }
    }

    /**
     * Lowercases the name and returns the icon for the first substring that matches, testing in
     * the order written; a name matching none gets the generic icon. Because the first match wins,
     * longer names are tested before shorter ones they contain, e.g. "kalyan janata sahakari"
     * before "janata sahakari".
     */
    private int bankIconFor(String bankName) {
        // This start value is returned only through the two empty branches. Every other path
        // assigns its own icon.
        int imageResId = R.drawable.ima_bank_icon_indian_overseas;
        if (bankName.toLowerCase().indexOf("state") > -1) {
            imageResId = R.drawable.ima_bank_icon_sbi;
        } else if (bankName.toLowerCase().indexOf("axis") > -1) {
            imageResId = R.drawable.ima_bank_icon_axis;
        } else if (bankName.toLowerCase().indexOf("baroda") > -1) {
            imageResId = R.drawable.ima_bank_icon_bank_of_baroda;
        } else if (bankName.toLowerCase().indexOf("hdfc") > -1) {
            imageResId = R.drawable.ima_bank_icon_hdfc;
        } else if (bankName.toLowerCase().indexOf("kotak") > -1) {
            imageResId = R.drawable.ima_bank_icon_kotak;
        } else if (bankName.toLowerCase().indexOf("yes") > -1) {
            imageResId = R.drawable.ima_bank_icon_yes_bank;
        } else if (bankName.toLowerCase().indexOf("icici") > -1) {
            imageResId = R.drawable.ima_bank_icon_icici;
        } else if (bankName.toLowerCase().indexOf("south indian") > -1) {
            imageResId = R.drawable.ima_bank_icon_south_indian;
        } else if (bankName.toLowerCase().indexOf("indian overseas bank") > -1) {
            // keeps the default Indian Overseas icon
        } else if (bankName.toLowerCase().indexOf("indian bank") > -1) {
            // Reached only when "indian overseas bank" did not match, so "Indian Bank" gets this
            // icon while "Indian Overseas Bank" keeps the default.
            imageResId = R.drawable.ima_bank_icon_indian;
        } else if (bankName.toLowerCase().indexOf("dbs") > -1) {
            imageResId = R.drawable.ima_bank_icon_dbs;
        } else if (bankName.toLowerCase().indexOf("allahabad") > -1) {
            imageResId = R.drawable.ima_bank_icon_allahabad;
        } else if (bankName.toLowerCase().indexOf("andhra") > -1) {
            imageResId = R.drawable.ima_bank_icon_andhra;
        } else if (bankName.toLowerCase().indexOf("canara") > -1) {
            imageResId = R.drawable.ima_bank_icon_canara;
        } else if (bankName.toLowerCase().indexOf("idbi") > -1) {
            imageResId = R.drawable.ima_bank_icon_idbi;
        } else if (bankName.toLowerCase().indexOf("idfc") > -1) {
            imageResId = R.drawable.ima_bank_icon_idfc;
        } else if (bankName.toLowerCase().indexOf("standard") > -1) {
            imageResId = R.drawable.ima_bank_icon_standard_chartered;
        } else if (bankName.toLowerCase().indexOf("uco") > -1) {
            imageResId = R.drawable.ima_bank_icon_uco;
        } else if (bankName.toLowerCase().indexOf("central") > -1) {
            imageResId = R.drawable.ima_bank_icon_central_bank_of_india;
        } else if (bankName.toLowerCase().indexOf("indusind") > -1) {
            imageResId = R.drawable.ima_bank_icon_indus_ind;
        } else if (bankName.toLowerCase().indexOf("citi") > -1) {
            imageResId = R.drawable.ima_bank_icon_city;
        } else if (bankName.toLowerCase().indexOf("karur") > -1) {
            imageResId = R.drawable.ima_bank_icon_kvb;
        } else if (bankName.toLowerCase().indexOf("apna sahakari") > -1) {
            imageResId = R.drawable.ima_bank_icon_apna_sahakari;
        } else if (bankName.toLowerCase().indexOf("bank of maharashtra") > -1) {
            imageResId = R.drawable.ima_bank_icon_bank_of_maharashtra;
        } else if (bankName.toLowerCase().indexOf("union bank of india") > -1) {
            imageResId = R.drawable.ima_bank_icon_union_bank_of_india;
        } else if (bankName.toLowerCase().indexOf("united bank of india") > -1) {
            imageResId = R.drawable.ima_bank_icon_united_bank_of_india;
        } else if (bankName.toLowerCase().indexOf("bank of india") > -1) {
            // Tested after the Union and United names, so "Union Bank of India" has already taken
            // its own icon and never reaches this branch.
            imageResId = R.drawable.ima_bank_icon_bank_of_india;
        } else if (bankName.toLowerCase().indexOf("syrian") > -1) {
            imageResId = R.drawable.ima_bank_icon_catholic_syrian;
        } else if (bankName.toLowerCase().indexOf("city union") > -1) {
            imageResId = R.drawable.ima_bank_icon_city_union;
        } else if (bankName.toLowerCase().indexOf("corporation") > -1) {
            imageResId = R.drawable.ima_bank_icon_corporation;
        } else if (bankName.toLowerCase().indexOf("dcb") > -1) {
            imageResId = R.drawable.ima_bank_icon_dcb;
        } else if (bankName.toLowerCase().indexOf("dena") > -1) {
            imageResId = R.drawable.ima_bank_icon_dena;
        } else if (bankName.toLowerCase().indexOf("equitas") > -1) {
            imageResId = R.drawable.ima_bank_icon_equitas;
        } else if (bankName.toLowerCase().indexOf("federal") > -1) {
            imageResId = R.drawable.ima_bank_icon_federal;
        } else if (bankName.toLowerCase().indexOf("fino") > -1) {
            imageResId = R.drawable.ima_bank_icon_fino_paytech;
        } else if (bankName.toLowerCase().indexOf("parsik") > -1) {
            imageResId = R.drawable.ima_bank_icon_gp_parsik_bank;
        } else if (bankName.toLowerCase().indexOf("overseas") > -1) {
            // keeps the default Indian Overseas icon
        } else if (bankName.toLowerCase().indexOf("jammu") > -1) {
            imageResId = R.drawable.ima_bank_icon_jammu_kashmir;
        } else if (bankName.toLowerCase().indexOf("kalyan janata sahakari") > -1) {
            imageResId = R.drawable.ima_bank_icon_kalyan_janata_sahakari;
        } else if (bankName.toLowerCase().indexOf("janata sahakari") > -1) {
            imageResId = R.drawable.ima_bank_icon_janata_sahakari;
        } else if (bankName.toLowerCase().indexOf("karnataka") > -1) {
            imageResId = R.drawable.ima_bank_icon_karnataka;
        } else if (bankName.toLowerCase().indexOf("lakshmi vilas") > -1) {
            imageResId = R.drawable.ima_bank_icon_lakshmi_vilas;
        } else if (bankName.toLowerCase().indexOf("mahanagar") > -1) {
            imageResId = R.drawable.ima_bank_icon_mahanagar_co_opt;
        } else if (bankName.toLowerCase().indexOf("maharashtra gramin") > -1) {
            imageResId = R.drawable.ima_bank_icon_maharashtra_gramin;
        } else if (bankName.toLowerCase().indexOf("mehsana urban") > -1) {
            imageResId = R.drawable.ima_bank_icon_mehsana_urban;
        } else if (bankName.toLowerCase().indexOf("oriental") > -1) {
            imageResId = R.drawable.ima_bank_icon_oriental_bank_of_commerce;
        } else if (bankName.toLowerCase().indexOf("paytm payments") > -1) {
            imageResId = R.drawable.ima_bank_icon_paytm_payments;
        } else if (bankName.toLowerCase().indexOf("punjab and sind") > -1) {
            imageResId = R.drawable.ima_bank_icon_punjab_sind;
        } else if (bankName.toLowerCase().indexOf("punjab national") > -1) {
            imageResId = R.drawable.ima_bank_icon_punjab_national;
        } else if (bankName.toLowerCase().indexOf("punjab and maharashtra") > -1) {
            imageResId = R.drawable.ima_bank_icon_punjab_maharashtra_co_op;
        } else if (bankName.toLowerCase().indexOf("rajkot nagrik") > -1) {
            imageResId = R.drawable.ima_bank_icon_rajkot_nagarik_sahakari;
        } else if (bankName.toLowerCase().indexOf("ratnakar") > -1) {
            imageResId = R.drawable.ima_bank_icon_rbl;
        } else if (bankName.toLowerCase().indexOf("saraswat bank") > -1) {
            imageResId = R.drawable.ima_bank_icon_saraswat;
        } else if (bankName.toLowerCase().indexOf("syndicate") > -1) {
            imageResId = R.drawable.ima_bank_icon_syndicate;
        } else if (bankName.toLowerCase().indexOf("thane bharat") > -1) {
            imageResId = R.drawable.ima_bank_icon_thane_bharat_sahakari;
        } else if (bankName.toLowerCase().indexOf("gujarat state cooperative") > -1) {
            imageResId = R.drawable.ima_bank_icon_gujarat_cooperative;
        } else if (bankName.toLowerCase().indexOf("the hasti") > -1) {
            imageResId = R.drawable.ima_bank_icon_hasti_cooperative;
        } else if (bankName.toLowerCase().indexOf("tjsb") > -1) {
            imageResId = R.drawable.ima_bank_icon_tjsb;
        } else if (bankName.toLowerCase().indexOf("vasai vikas") > -1) {
            imageResId = R.drawable.ima_bank_icon_vasai_vikas;
        } else if (bankName.toLowerCase().indexOf("vijaya bank") > -1) {
            imageResId = R.drawable.ima_bank_icon_vijaya;
        } else if (bankName.toLowerCase().indexOf("airtel") > -1) {
            imageResId = R.drawable.ima_bank_icon_airtel_payments;
        } else if (bankName.toLowerCase().indexOf("hsbc") > -1) {
            imageResId = R.drawable.ima_bank_icon_hsbc;
        } else if (bankName.toLowerCase().indexOf("tamilnad") > -1) {
            imageResId = R.drawable.ima_bank_icon_tamilnad;
        } else {
            // Fallback for any name that contains none of the substrings above.
            imageResId = R.drawable.ima_bank_icon_others;
        }
        return imageResId;
    }

    /**
     * Dispatches clicks from the main screen and from the bank sheet by view ID. ClickTracker's
     * exit call sits in finally, so it runs even when a case throws.
     */
    @Override
    public void onClick(View view) {
        ClickTracker.onClickEnter(view);
        try {
            switch (view.getId()) {
                case R.id.btnProceed:
                    trackProceedEvent(paymentType);
                    // Tracking comes before the request, so a proceed is counted even if the key
                    // list later fails.
                    requestKeyList();
                    break;
                case R.id.edit:
                    trackEditEvent(paymentType);
                    showBankSheet();
                    break;
                case R.id.tv_go_back:
                    // Go back drops the tapped row. The flags are reset from the committed
                    // selectedIndex, and selectedAccount stays as it was.
                    markSelectedAccount(selectedIndex);
                    if (bankSheet != null) {
                        bankSheet.dismiss();
                    }
                    break;
                case R.id.btn_continue:
                    confirmBankSelection();
                    break;
                case R.id.ima_back_button_id:
                    finish();
                    break;
                case R.id.ima_help_button_id:
                    Toast.makeText(this, "Help Content Yet to Decide.", Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        } finally {
            ClickTracker.onClickExit();
        }
    }

    private void requestKeyList() {
        loadKeyList();
    }

    /**
     * Commits the tapped row. selectedIndex takes pendingIndex in every case, but only an index
     * inside the list changes selectedAccount and the display; the sheet closes either way.
     */
    private void confirmBankSelection() {
        selectedIndex = pendingIndex;
        if (selectedIndex >= 0 && selectedIndex < accounts.size()) {
            selectedAccount = accounts.get(selectedIndex);
            showSelectedAccount(selectedAccount);
        }
        if (bankSheet != null) {
            bankSheet.dismiss();
        }
    }

    /**
     * Builds the input for InitUPI from the selected account and the payment. The inner object
     * holds the transaction details, and the outer one adds xmlPayload and the mobile number
     * prefixed with "91"; the outer object is wrapped in a one-element array. selectedAccount and
     * payment are dereferenced without checks, so both must be set.
     */
    private void startUpiCredential() {
        // Each attempt gets a new sequence number. onAccountSelected later reads this field, so it
        // has to be assigned before credentials are requested.
        seqNumber = InitUPI.generateSeqNumber();
        JSONObject imaData = new JSONObject();
        JSONObject mobileData = new JSONObject();
        try {
            imaData.put("seqno", seqNumber);
            // The amount is sent as a two-decimal string, e.g. 1234.5 becomes "1234.50".
            imaData.put("amount", formatAmount(payment.totalAmount));
            imaData.put("type", 2);
            imaData.put("payeeva", ("payee@exampleupi".toLowerCase()));
            imaData.put("payerva", selectedAccount.getVpa());
            imaData.put("note", "Shopping");
            imaData.put("name", "Example Merchants Ltd");
            imaData.put("account", selectedAccount.getAccountNumber());
            imaData.put("mpinlength", selectedAccount.getMpinLength());
            imaData.put("bankname", selectedAccount.getBankName());

            mobileData.put("xmlPayloadString", xmlPayload);
            mobileData.put("mobileNumber", "91" + selectedAccount.getMobileNo());
            mobileData.put("getUpiData", imaData);
            JSONArray arra = new JSONArray();
            arra.put(mobileData);

            // The listener is stored before getCredential is called so it is already in place when
            // a result comes back; onDestroy clears it.
            InitUPI.imaSelectedBankListener = this;
            InitUPI.getCredential( xmlPayload, "91" + selectedAccount.getMobileNo(), arra);
        } catch (JSONException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
    }

    /**
     * Returns "" for null. The pattern has optional integer digits and exactly two decimals, with
     * DecimalFormat's default half-even rounding, so 1234.567 gives "1234.57" and 0.5 gives ".50".
     */
    private String formatAmount(Double amount) {
        String amountStr = "";
        if (amount != null) {
            DecimalFormat formater = new DecimalFormat("##.00");
            amountStr = formater.format(amount);
        }
        return amountStr;
    }

    /**
     * Builds a new sheet each time, wired to this activity for Go back, Continue and row taps,
     * over the shared accounts list. setCancelable(false) stops back presses and outside taps from
     * closing it, so it closes only through Go back or Continue.
     */
    private void showBankSheet() {
        bankSheet = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        View sheetView = LayoutInflater.from(this).inflate(R.layout.ima_nuclei_bottom_sheet, null);
        bankSheet.setContentView(sheetView);

        bankList = sheetView.findViewById(R.id.lv_banklist);
        goBackText = sheetView.findViewById(R.id.tv_go_back);
        continueButton = sheetView.findViewById(R.id.btn_continue);
        goBackText.setOnClickListener(this);
        continueButton.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // The adapter receives the same list object, so the flag changes made by
        // markSelectedAccount reach it.
        bankAdapter = new AccountListAdapter(this, accounts, this);
        bankList.setLayoutManager(layoutManager);
        bankList.setAdapter(bankAdapter);
        bankSheet.show();
        bankSheet.setCancelable(false);
    }

    /**
     * Sets the selected flag on the row at index and clears it on all the others, then redraws the
     * sheet. It is reached only from sheet clicks, after showBankSheet has created bankAdapter. An
     * index outside the list clears every flag.
     */
    private void markSelectedAccount(int index) {
        AccountItem item;
        if (accounts != null && accounts.size() > 0) {
            for (int i = 0; i < accounts.size(); i++) {
                item = accounts.get(i);
                item.setSelected(i == index);
                accounts.set(i, item);
            }
            bankAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A tap only records pendingIndex and moves the highlight; nothing is committed until Continue
     * is pressed.
     */
    @Override
    public void onItemClick(int position) {
        pendingIndex = position;
        markSelectedAccount(position);
    }

    /**
     * Takes the credential result as a JSON string and reads its "MPIN" value. It then submits the
     * payment with "M" as PRE_APPROVED and the current attempt's sequence number. Malformed input
     * or a missing key is only logged, and no payment is sent.
     */
    @Override
    public void onAccountSelected(String passcode) {
        try {
            JSONObject passData = new JSONObject(passcode);
            String result = passData.getString("MPIN");
            submitPayment("M", result, seqNumber);
        } catch (JSONException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
    }

    /**
     * Sends the payment request and sorts the reply into success, pending, or failure with a
     * message shown to the user.
     */
    private void submitPayment(String preApproved, String mpin, String seqNo) {
        ProgressHelper.show(this);
        JSONObject requestData = buildPaymentParams(preApproved, mpin, seqNo);

        AdapterRequest request = new AdapterRequest("IMANUCLEIPAY", requestData, "billpayment", "ICIQBLPAY01",
                ImaPaymentScreen.this, false, false);
        request.setCallback(new ResponseCallback() {
            @Override
            public void onResponse(JSONArray json) {
                try {
                    ((JSONObject) json.get(0)).getString("reqcode");
                    String data = ((JSONObject) json.get(0)).getString("data");
                    JSONObject jsonObject = new JSONObject(data);

                    JSONObject mb = jsonObject.getJSONObject("MB");
                    JSONObject resObj = mb.getJSONObject("RS");
                    ProgressHelper.dismiss();

                    // Success requires STATUSCODE to be exactly "0". For a recharge by an NTB user
                    // a loyalty accrual is posted first; nothing in its result changes what
                    // happens next.
                    if (resObj.has("STATUSCODE") && (resObj.getString("STATUSCODE").equals("0"))) {
                        // equalsIgnoreCase also lets "recharge", the lowercase value the tracking
                        // switches use, match here.
                        if (paymentType.equalsIgnoreCase("Recharge")) {
                            fedId = ((ApplicationiMobile) getApplicationContext()).getFedId();
                            memberId = ((ApplicationiMobile) getApplicationContext()).getMemberId();
                            String fedInfo = memberId + " FedID: " + fedId;
                            if (userType.equalsIgnoreCase("NTB")) {
                                sendAccrualRequest(fedId, memberId, payment.transactionId, "Prepaid Recharge", "RECHARGE", String.valueOf(payment.totalAmount));
                            }
                        }
                        // Result code 0 is passed to finishPayment, the same value used after a
                        // successful status check.
                        nucleiSdk.finishPayment(payment, 0);
                        finish();
                    } else if (resObj.has("ACTCODE") && resObj.getString("ACTCODE").equals("92") ||
                            (resObj.has("ACTCODE") && resObj.getString("ACTCODE").equals("91")) ||
                            (resObj.has("MESSAGE") && resObj.getString("MESSAGE").equalsIgnoreCase("Transaction initiated"))) {
                        // Because && binds tighter than ||, a reply counts as pending when ACTCODE
                        // is "92" or "91", or when MESSAGE equals "Transaction initiated" ignoring
                        // case. Pending payments open the status screen with request code 101,
                        // which onActivityResult checks.
                        new Handler(getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(ImaPaymentScreen.this, ImaStatusCheckActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("sessionkey", sessionKey);
                                bundle.putString("transactionId", payment.transactionId);
                                // The extra named payToVpa carries seqNumber, the same sequence
                                // number that was sent as SEQ_NO.
                                bundle.putString("payToVpa", seqNumber);
                                bundle.putString("amount", String.valueOf(payment.totalAmount));
                                bundle.putString("category", String.valueOf(payment.categoryId));
                                bundle.putString("orderId", payment.orderId);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, 101);
                            }
                        });
                    } else if (resObj.has("MESSAGE")) {
                        // A failure shows the server's MESSAGE, or else its RESPONSE, exactly as
                        // given. The progress indicator was already dismissed above.
                        String message = resObj.getString("MESSAGE");
                        TapzoPlugin.showToast(message);
                    } else if (resObj.has("RESPONSE")) {
                        String message = resObj.getString("RESPONSE");
                        TapzoPlugin.showToast(message);
                    } else {
                        ProgressHelper.dismiss();
                        // Reached when the reply has no STATUSCODE of "0", no pending code, and
                        // neither MESSAGE nor RESPONSE.
                        TapzoPlugin.showToast("Sorry, unable to proceed. Please try again");
                    }
                } catch (Exception e) {
                    // Any exception ends here, including a missing MB or RS object or a data
                    // string that is not JSON.
                    TapzoPlugin.logException(e);
                    ProgressHelper.dismiss();
                    TapzoPlugin.showToast("Sorry, something went wrong. Please try again");
                }
            }
        });
        request.execute();
    }

    /**
     * Collects the payment fields from the session, the selected account, the payment and the
     * MPIN; fields this flow leaves empty are sent as blank strings. AMOUNT and Amount carry the
     * same Double string, e.g. 250.5 as "250.5". Both catches log the error and return whatever
     * was put before the failure.
     */
    public JSONObject buildPaymentParams(String preApproved, String mpin, String seqNo) {
        JSONObject paramObj = new JSONObject();
        try {
            paramObj.put("OPERATIONID", "IMANUCLEIPAY");
            paramObj.put("SESSIONKEY", sessionKey);
            paramObj.put("ACCOUNT_PROVIDER", "");
            paramObj.put("Txn_Type", "");
            paramObj.put("MPIN", mpin);
            paramObj.put("PAYERVA", selectedAccount.getVpa());
            paramObj.put("PAYEEVA", "payee@exampleupi");
            paramObj.put("AMOUNT", String.valueOf(payment.totalAmount));
            paramObj.put("Amount", String.valueOf(payment.totalAmount));
            paramObj.put("NOTE", "Shopping");
            paramObj.put("IFSC", selectedAccount.getIfsc());
            paramObj.put("ACCOUNT_NUMBER", selectedAccount.getAccountNumber());
            paramObj.put("PRE_APPROVED", preApproved);
            paramObj.put("USE_DEFAULT_ACC", "D");
            paramObj.put("DEFAULTDEBIT", "D");
            paramObj.put("DEFAULTCREDIT", "D");
            paramObj.put("MCCCODE", "5818");
            paramObj.put("Payee_Name", "Example Merchants Ltd");
            paramObj.put("Min_Amount", "");
            paramObj.put("ref_url", "");
            paramObj.put("PURPOSE", "");
            paramObj.put("ProfileId", "");
            paramObj.put("INTITIATION_MODE", "");
            // The lookup is case-sensitive: only the lowercase payment types get a transfer type,
            // and anything else sends "".
            paramObj.put("TRANSFER_TYPE", transferTypeFor(paymentType));
            paramObj.put("BILLER_REFID", payment.transactionId);
            paramObj.put("category", String.valueOf(payment.categoryId));
            paramObj.put("orderId", payment.orderId);
            paramObj.put("paymentMode", "NTB");
            paramObj.put("SEQ_NO", seqNo);
            paramObj.put("IMA", "yes");
            paramObj.put("ISNEW", "YES");

        } catch (JSONException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        } catch (Exception e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        return paramObj;
    }

    /**
     * Maps a lowercase payment type to its transfer-type label; null and unknown types give "".
     * The null check is needed because a switch on a null String throws NullPointerException.
     */
    public String transferTypeFor(String param) {
        String transferType = "";
        if (param == null) {
            return transferType;
        }
        switch (param) {
            case "donations":
                transferType = "Donations - Nuclei";
                break;
            case "recharge":
                transferType = "Prepaid Recharge - Nuclei";
                break;
            case "bus":
                transferType = "Bus Booking - Nuclei";
                break;
            case "hotels":
                transferType = "Hotel Booking - Nuclei";
                break;
            case "flights":
                transferType = "Flight Booking - Nuclei";
                break;
        }
        return transferType;
    }

    /**
     * Handles the status screen's reply. With request code 101, RESULT_OK and non-null data, the
     * boolean "isSuccess" chooses between completing the payment as submitPayment does and showing
     * the "Message" extra. Any other combination, including a cancelled status screen, shows a
     * generic toast and keeps this screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            boolean isSuccess = data.getBooleanExtra("isSuccess", false);
            if (isSuccess) {
                // Applies the same accrual rule as the direct success path in submitPayment.
                if (paymentType.equalsIgnoreCase("Recharge")) {
                    fedId = ((ApplicationiMobile) getApplicationContext()).getFedId();
                    memberId = ((ApplicationiMobile) getApplicationContext()).getMemberId();
                    String fedInfo = memberId + " FedID: " + fedId;
                    if (userType.equalsIgnoreCase("NTB")) {
                        sendAccrualRequest(fedId, memberId, payment.transactionId, "Prepaid Recharge", "RECHARGE", String.valueOf(payment.totalAmount));
                    }
                }
                nucleiSdk.finishPayment(payment, 0);
                finish();
            } else {
                String message = data.getStringExtra("Message");
                TapzoPlugin.showToast(message);
            }
        } else {
            TapzoPlugin.showToast("Sorry, something went wrong. Please try again later.");
        }
    }

    /**
     * Posts an ACCRUAL record for the member, using the transaction ID as the source, the given
     * type, category and amount, and fixed program and sponsor IDs of 5. The date comes from
     * DateUtils with an offset suffix appended. The response is only read, and nothing in it
     * changes this screen.
     */
    private void sendAccrualRequest(String fedId, String memberId, String transactionId, String transferType,String type,String amount) {
        String bitDate = DateUtils.getCurrentDateTime();
        // Indian Standard Time offset
        bitDate = bitDate + "+05:30";
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("h_bit_date", bitDate);
        requestData.put("h_member_id", memberId);
        requestData.put("bill_category", type);
        requestData.put("h_bit_amount", amount);
        requestData.put("h_bit_source_generated_id", transactionId);
        requestData.put("h_program_id", 5);
        requestData.put("h_sponsor_id", 5);
        requestData.put("h_bit_type", transferType);
        requestData.put("h_bit_category", "ACCRUAL");

        String bitrequest = "Request " + requestData;
        // fedId is passed as a separate argument to postRequest and is not included in the map.
        PriberexApiRequests.postRequest(fedId, requestData,
                new PriberexApiRequests.ResponseCallback<BitResponse>() {
                    @Override
                    public void onSuccess(Response<BitResponse> response) {
                        try {
                            String responseCode = String.valueOf(response.code());
                            String result = "";
                            if (response.isSuccessful()) {
                                BitResponse bitResponse = response.body();
                                String bitResponseBody = "";
                                List<OfferAction> listOffer = bitResponse.getOfferActions();

                                // Each list is read in its own try block, so an exception in one
                                // does not stop the others or reach the outer handler.
                                try {
                                    bitResponseBody = "Status " + bitResponse.getStatus();

                                    for (int i = 0; i <= listOffer.size(); i++) {
                                        OfferAction offerAction = listOffer.get(i);
                                        String benefit_type = offerAction.getBenefitType();
                                        String benefit_value = offerAction.getBenefitValue();
                                        String success = offerAction.getSuccess();
                                    }

                                } catch (Exception ex) {
                                    String msg = ex.getMessage();
                                }

                                try {
                                    List<Redemption> redemptionList = bitResponse.getAssignedPrivileges();
                                    for (int i = 0; i <= redemptionList.size(); i++) {

                                        Redemption redemption = redemptionList.get(i);
                                        String scratchCardIcon = redemption.getScratchCardIcon();
                                        String scratchCardNo = redemption.getScratchCardNo();
                                        String noOfScratchCard = String.valueOf(redemption.getNoOfScratchCard());
                                        String promotionalMessage = redemption.getPromotionalMessage();
                                    }
                                } catch (Exception ex) {
                                    String msg = ex.getMessage();
                                }

                                try {
                                    List<Balance> balance = bitResponse.getLoyaltyAccounts();
                                    for (int i = 0; i <= balance.size(); i++) {
                                        String currency_code = String.valueOf(balance.get(i).currencyCode);
                                    }

                                } catch (Exception ex) {
                                    String msg = ex.getMessage();
                                }

                                listOffer.size();

                                result = "getOfferActions " + bitResponse.getOfferActions().toString();
                                result = "getAssignedPrivileges " + bitResponse.getAssignedPrivileges().toString();
                                result = "offerActions.size() " + listOffer.size();

                                result = "getBitId " + bitResponse.getBitId();
                            } else {
                                // errorBody().string() reads the error body; the IOException it
                                // can throw is caught by the handler below.
                                String error = "Error " + response.errorBody().string();
                            }
                        } catch (Exception e) {
                            String error = "Error " + e.getLocalizedMessage();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        String failure = "onFailure " + throwable.getMessage();
                    }
                });
    }

    /**
     * Reports a screen path for the five known lowercase payment types; any other value reports
     * nothing. The null check guards the String switch.
     */
    private void trackPageView(String paymentType) {
        if (paymentType == null) {
            return;
        }
        switch (paymentType) {
            case "donations":
                trackScreenPath("/SCV/imball-Android/Dashboard/BillPay&Reacharge/Nuclie/Donation/PaymentPage");
                break;
            case "recharge":
                trackScreenPath("/SCV/imball-Android/Dashboard/BillPay&Reacharge/Nuclie/Recharge/PaymentPage");
                break;
            case "bus":
                trackScreenPath("/SCV/imball-Android/Dashboard/Tours&Travels//Nuclie/Bus/PaymentPage");
                break;
            case "flights":
                trackScreenPath("/SCV/imball-Android/Dashboard/Tours&Travels//Nuclie/Flight/PaymentPage");
                break;
            case "hotels":
                trackScreenPath("/SCV/imball-Android/Dashboard/Tours&Travels//Nuclie/Hotels/PaymentPage");
                break;
        }
    }

    /**
     * Covers the same five types, each with its own group, category and action names for the
     * Proceed button; unknown types send no event.
     */
    private void trackProceedEvent(String proceedType) {
        if (proceedType == null) {
            return;
        }
        switch (proceedType) {
            case "donations":
                trackEvent("imball-BillPay&Recharge", "imball-BillPay&Recharge-Donation", "imball-BillPay&Recharge-Donation-Payments-Proceed");
                break;
            case "recharge":
                trackEvent("imball-BillPay&Recharge", "imball-BillPay&Recharge-PrepaidRecharge", "imball-BillPay&Recharge-PrepaidRecharge-Payments-Proceed");
                break;
            case "bus":
                trackEvent("imball-Tours&Travels", "imball-Tours&Travels-Bus", "imball-Tours&Travels-Bus-Payments-Proceed");
                break;
            case "flights":
                trackEvent("imball-Tours&Travels", "imball-Tours&Travels-Flight", "imball-Tours&Travels-Flight-Payments-Proceed");
                break;
            case "hotels":
                trackEvent("imball-Tours&Travels", "imball-Tours&Travels-Hotels", "imball-Tours&Travels-Hotels-Payments-Proceed");
                break;
        }
    }

    /**
     * Works like trackProceedEvent, but with the Edit actions sent when the account sheet is
     * opened.
     */
    private void trackEditEvent(String editType) {
        if (editType == null) {
            return;
        }
        switch (editType) {
            case "donations":
                trackEvent("imball-BillPay&Recharge", "imball-BillPay&Recharge-Donation", "imball-BillPay&Recharge-Donation-Payments-Edit");
                break;
            case "recharge":
                trackEvent("imball-BillPay&Recharge", "imball-BillPay&Recharge-PrepaidRecharge", "imball-BillPay&Recharge-PrepaidRecharge-Payments-Edit");
                break;
            case "bus":
                trackEvent("imball-Tours&Travels", "imball-Tours&Travels-Bus", "imball-Tours&Travels-Bus-Payments-Edit");
                break;
            case "flights":
                trackEvent("imball-Tours&Travels", "imball-Tours&Travels-Flight", "imball-Tours&Travels-Flight-Payments-Edit");
                break;
            case "hotels":
                trackEvent("imball-Tours&Travels", "imball-Tours&Travels-Hotels", "imball-Tours&Travels-Hotels-Payments-Edit");
                break;
        }
    }

    /**
     * Tracking is skipped whenever IMOBILE.getInstance() returns null.
     */
    private void trackEvent(String event, String category, String action) {
        if (IMOBILE.getInstance() != null) {
            IMOBILE.getInstance().trackEvent(event, category, action);
        }
    }

    /**
     * Like trackEvent, skips the screen report when IMOBILE has no instance.
     */
    private void trackScreenPath(String screenPath) {
        if (IMOBILE.getInstance() != null) {
            IMOBILE.getInstance().trackScreen(screenPath);
        }
    }
}
