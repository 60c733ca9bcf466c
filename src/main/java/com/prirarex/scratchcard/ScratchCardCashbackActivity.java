/*
 * The activity shows a scratch card for one cashback privilege and, once the card is revealed,
 * tries to pay that cashback out. The launching Intent supplies the privilege code, amount, status
 * and a JSON copy of the offer, and onCreate reads the session values from ApplicationiMobile. On
 * reveal, an AVAILABLE card with a positive amount goes to requestCashback, which posts an
 * AVAILMENT bit through PriberexApiRequests. Only an accepted bit leads on to
 * submitCashbackPayment, which sends a JSON payment request through BoldAsyncAdapter. A zero
 * status there vibrates the phone and, after two seconds, opens a full-screen details popup from
 * which the user can share a screenshot or close. One analyticsBundle is reused for every tracking
 * event, and each showErrorDialog path finishes the activity when OK is pressed.
 */
package com.prirarex.scratchcard;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.Renvivan.ScratchView;
import com.Talrolio.BaseActivity2;
import com.bumptech.glide.Glide;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.appPermission.IRewardGtmTracker;
import com.velviria.icici.bank.imobile.welrolixNew.BoldAsyncAdapter;
import com.velviria.icici.bank.imobile.welrolix.ResponseCallback;
import com.google.gson.Gson;
import com.priberex.sdk.PriberexApiRequests;
import com.priberex.sdk.bits.model.BitResponse;
import com.priberex.sdk.model.OfferPrivilege;
import com.prirarex.DateUtils;
import storage.prefs.PocPrefs;
import storage.prefs.TraceLogger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ScratchCardCashbackActivity extends BaseActivity2 implements View.OnClickListener {
    /**
     * Set to this in onCreate; submitCashbackPayment uses it to read ANDROID_ID from the content
     * resolver.
     */
    Context context;
    /**
     * Passed to requestCashback as the auth token; onCreate wires the scratch listener only when
     * this and memberId are both non-null.
     */
    String memberToken;
    String memberId;
    /**
     * Read from the "privilege_code_cashback" extra and added to privileges, which is sent as
     * h_privileges.
     */
    String privilegeCode;
    /**
     * Comes from the "cashback_cost" extra, default 0. A value of 0 or less blocks the claim on
     * reveal. Otherwise it is sent unformatted as AMOUNT, so 50.0 is sent as "50.0".
     */
    double cashbackCost = 0d;
    ImageView cancelDetailsIcon, cashbackImage;
    TextView amountText, offerCompanyName, creditedToText;
    RelativeLayout mainLayout;
    LinearLayout cardDetailsLayout;
    /**
     * Created in showCashbackPopup and dismissed by the details close icon; it is null until a
     * payment has succeeded.
     */
    PopupWindow detailsPopup;
    RelativeLayout shareLayout, gratificationLayout, congratsLayout, belowLayout;

    private ImageView cancelOfferIcon;
    ScratchView scratchView;
    ProgressDialog progressDialog;
    /**
     * Holds the single privilege code added in onCreate.
     */
    ArrayList<String> privileges = new ArrayList<>();
    /**
     * Only "AVAILABLE", in any letter case, lets a revealed card be claimed; any other value shows
     * the already-used dialog.
     */
    String cashbackStatus;
    String profileId,sessionKey;
    OfferPrivilege cashbackData;
    /**
     * Filled from ApplicationiMobile in onCreate; a null payerVpa is replaced by defaultVpa when
     * the payment JSON is built.
     */
    String payeeVpa, payeeName, beneName,payerVpa;
    String customerType,segment;
    /**
     * One Bundle shared by every event. Each event overwrites the category, action and label keys,
     * so a "segment" entry, once put for an ETB customer, stays in all later events.
     */
    Bundle analyticsBundle;
    String accountNumber,ifscCode;
    /**
     * Counts re-sends of the bit request after a non-406 error. It is never reset, so each
     * activity instance retries at most once.
     */
    int retryCount = 0;
    /**
     * Copied from the RS object of a successful payment response.
     */
    String TRANSACTIONID, TRANSTIME;
    /**
     * Fallback values that submitCashbackPayment uses for payer VPA, account number and IFSC when
     * the session values are null.
     */
    String defaultVpa = "rewardscashback@examplebank";
    String defaultAccountNo = "0103CHBRPROM";
    String defaultIfscCode = "ICIC0000000";

    /**
     * Shows the loader and posts an AVAILMENT bit for this member with the privilege list. On an
     * HTTP success it records an event and hands over to submitCashbackPayment with the loader
     * still showing; that method hides it later. On an HTTP error, 406 ends with a used-card
     * dialog, and other codes re-send once.
     */
    private void requestCashback(String authToken, String sourceAccount) {
        showLoader("Cashback is processing, please wait...");
        Date formatDate = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-d'T'HH:mm", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String formattedDate = sdf.format(formatDate);

        Map bitRequest = new HashMap();
        // Current date-time from DateUtils with a fixed "+05:30" offset appended as text.
        bitRequest.put("h_bit_date", DateUtils.getCurrentDateTime() + "+05:30");
        bitRequest.put("h_member_id",sourceAccount);
        bitRequest.put("h_bit_category","AVAILMENT");
        bitRequest.put("h_program_id",5);
        bitRequest.put("h_sponsor_id",5);
        bitRequest.put("h_privileges",privileges);

        PriberexApiRequests.postRequest(authToken, bitRequest, new PriberexApiRequests.ResponseCallback<BitResponse>() {
            @Override
            public void onSuccess(retrofit2.Response<BitResponse> response) {
                try {
                    // Retrofit treats only 2xx codes as successful.
                    if (response.isSuccessful()) {
                        BitResponse data = response.body();
                        String status = "IfResponse " + data.getStatus();
                        if (customerType.equalsIgnoreCase("ETB")) {
                            analyticsBundle.putString("segment", segment);
                        }
                        analyticsBundle.putString("EventCategory", "imball_ScratchCard");
                        analyticsBundle.putString("EventAction", "ScratchedCard_Successfully");
                        analyticsBundle.putString("EventLabel", cashbackCost + "_Cashback");
                        IRewardGtmTracker.INSTANCE.pushIRewardEvent(ScratchCardCashbackActivity.this, analyticsBundle, "custom_event");

                        // Payment is attempted only after the bit was accepted, so a rejected bit
                        // never triggers a transfer.
                        submitCashbackPayment();
                    } else {
                        // Reads the error body as a string, which consumes it.
                        String str = response.errorBody().string();

                        if (customerType.equalsIgnoreCase("ETB")) {
                            analyticsBundle.putString("segment", segment);
                        }
                        analyticsBundle.putString("EventCategory", "imball_ScratchCard");
                        analyticsBundle.putString("EventAction", "UnscratchedCard");
                        analyticsBundle.putString("EventLabel", "Scracthed_Failure");

                        // A 406 is taken to mean the card was already claimed, so no retry is
                        // made.
                        if (response.code() == 406) {
                            hideLoader();
                            showErrorDialog("Sorry! This card is USED already");
                        } else {
                            // Retry the request once before giving up
                            if (retryCount < 1) {
                                retryCount++;
                                String count = String.valueOf(retryCount);
                                // Trace: the first failure raises retryCount from 0 to 1 and
                                // re-sends with the same token and account. A second failure finds
                                // 1, which is not below 1, and shows the maximum-attempt dialog.
                                requestCashback(authToken, sourceAccount);
                            } else {
                                hideLoader();
                                showErrorDialog("You have reached maximum attempt to call API");
                            }
                        }
                    }
                } catch (Exception e) {
                    hideLoader();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (customerType.equalsIgnoreCase("ETB")) {
                    analyticsBundle.putString("segment", segment);
                }
                analyticsBundle.putString("EventCategory", "imball_ScratchCard");
                analyticsBundle.putString("EventAction", "UnscratchedCard");
                analyticsBundle.putString("EventLabel", "Scracthed_Failure");

                progressDialog.dismiss();
            }
        });
    }

    /**
     * Builds a content URI through FileProvider and opens a send chooser with the image and share
     * text. The authority string must match a provider declared for the app, or getUriForFile
     * throws. Setting a VmPolicy from an empty builder replaces whatever StrictMode VM policy was
     * in force.
     */
    private void shareFile(File filePath) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        Uri imageUri = FileProvider.getUriForFile(this, "com.velviria.icici.bank.imobile.provider", filePath);
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_SUBJECT, "");
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharing_text));
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        startActivity(Intent.createChooser(share, getString(R.string.share_title)));//Select app for share
        // Restores the close icon that the share click hid before capturing.
        cancelDetailsIcon.setVisibility(View.VISIBLE);
    }

    /**
     * The later setCancelable(false) overrides the earlier true, so the dialog can only be left
     * through OK, which also finishes the activity.
     */
    private void showErrorDialog(String msg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Error!");
        alertDialogBuilder.setMessage(msg);
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                ScratchCardCashbackActivity.this.finish();
            }
        });

        alertDialogBuilder.setCancelable(false);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Inflates the details layout into a full-screen PopupWindow and records a popup-view event.
     * The popup is shown 500 ms later at the bottom of mainLayout. The amount comes from the
     * cashbackData field. cancelDetailsIcon and shareLayout get their views and click listeners
     * only inside the delayed runnable, so their onClick cases depend on the popup having been
     * shown.
     */
    private void showCashbackPopup(OfferPrivilege cashbackData) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.scratch_card_cashback_details, null);

        cardDetailsLayout = popupView.findViewById(R.id.linear_cashback_card_details);
        detailsPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (customerType.equalsIgnoreCase("ETB")) {
            analyticsBundle.putString("segment", segment);
        }
        analyticsBundle.putString("EventCategory", "imball_ScratchCard");
        analyticsBundle.putString("EventAction", "ScratchedCard");
        analyticsBundle.putString("EventLabel", "View_PopUp");
        IRewardGtmTracker.INSTANCE.pushIRewardEvent(ScratchCardCashbackActivity.this, analyticsBundle, "open_screent");

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade);
                cardDetailsLayout.startAnimation(animation);
                // showAtLocation needs mainLayout to be attached; the delay gives the transition
                // from the gratification layout time to happen first.
                detailsPopup.showAtLocation(mainLayout, Gravity.BOTTOM, 0, 0);

                cancelDetailsIcon = popupView.findViewById(R.id.img_cancel_cashback_details);
                cancelDetailsIcon.setOnClickListener(ScratchCardCashbackActivity.this);

                amountText = popupView.findViewById(R.id.cashback_details_txt_amount);
                creditedToText = popupView.findViewById(R.id.cashback_details_txt_creditedto);
                shareLayout = popupView.findViewById(R.id.cashback_share_screen);
                shareLayout.setOnClickListener(ScratchCardCashbackActivity.this);

                try {
                    if (ScratchCardCashbackActivity.this.cashbackData != null) {
                        if (ScratchCardCashbackActivity.this.cashbackData.getValue() != null) {
                            // The regex removes a trailing dot followed only by zeros: 50.0 shows
                            // as "₹50", while 50.5 stays "₹50.5".
                            amountText.setText("₹" + String.valueOf(ScratchCardCashbackActivity.this.cashbackData.getValue()).replaceAll("\\.0*$", ""));
                        }
                    }
                    // Any exception while filling the texts is ignored, leaving the popup with its
                    // layout defaults.
                    creditedToText.setText(((ApplicationiMobile) getApplicationContext()).getCustomerId());
                } catch (Exception e) {
                }
            }
        }, 500);
    }

    /**
     * Both modes pass cardDetailsLayout to ScreenshotUtils.takeScreenshot. A non-null bitmap is
     * saved into the directory from getScreenshotDirectory and then shared. The file name uses the
     * enum's string form, which for an enum without its own toString gives screenshotFULL.jpg.
     */
    private void captureScreenshot(ScreenshotMode nType) {
        Bitmap bitmap = null;
        switch (nType) {
            case FULL:
                bitmap = ScreenshotUtils.takeScreenshot(cardDetailsLayout);
                String Bitmap = String.valueOf(bitmap);
                break;
            case CUSTOM:
                bitmap = ScreenshotUtils.takeScreenshot(cardDetailsLayout);
                String Bitmap1 = String.valueOf(bitmap);
                break;
        }
        if (bitmap != null) {
            File saveScreenWallpaper = ScreenshotUtils.getScreenshotDirectory(ScratchCardCashbackActivity.this);
            File file = ScreenshotUtils.saveBitmap(bitmap, "screenshot" + nType + ".jpg", saveScreenWallpaper);
            shareFile(file);
            String File = String.valueOf(file);
        }
    }

    /**
     * Looks up the scratch-card views and wires the offer close icon to onClick; it must run after
     * setContentView.
     */
    private void initViews() {
        cancelOfferIcon = findViewById(R.id.img_cancel_offer_scratch_card);
        gratificationLayout = findViewById(R.id.gratification_cashback);
        congratsLayout = findViewById(R.id.rel_congo_text);
        belowLayout = findViewById(R.id.cashback_below_layout);
        offerCompanyName = findViewById(R.id.tv_name_offer_company);
        ImageView imageView = findViewById(R.id.img_logo_scratch_card);
        scratchView = findViewById(R.id.scratch_view_cashback);
        cancelOfferIcon.setOnClickListener(this);
    }

    /**
     * Builds the payment request as a flat JSONObject from session fields, fixed values and the
     * defaults for missing values. It then runs it through BoldAsyncAdapter under operation id
     * ICISCRCASHBACK. A JSONException while building is only printed, and the request is still
     * sent with whatever keys were added before it.
     */
    public void submitCashbackPayment() {
        JSONObject enrollementData = new JSONObject();
        try {
            enrollementData.put("OPERATIONID", "ICISCRCASHBACK");
            enrollementData.put("TRANSFER_TYPE", "ScratchCardCashback");
            // ANDROID_ID is the per-app, per-user device identifier from Settings.Secure.
            enrollementData.put("DEVICEID", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            enrollementData.toString();
            enrollementData.toString();

            enrollementData.put("TRANSTYPE", "PAYREQUEST");
            enrollementData.put("USEDEFAULTACC","Y");
            enrollementData.toString();

            enrollementData.put("PAYEE_VPA", payeeVpa);
            enrollementData.put("PAYEENAME", payeeName);
            enrollementData.put("BENE_NAME", beneName);
            enrollementData.put("BENE_MOBILE_NO", "5550100100");
            enrollementData.put("MOBILE", "5550100100");
            enrollementData.toString();

            // The same amount string goes under two key spellings, AMOUNT and Amount.
            enrollementData.put("AMOUNT", String.valueOf(cashbackCost));
            enrollementData.put("Amount", String.valueOf(cashbackCost));
            // All three payer-address keys get the same value: payerVpa, or defaultVpa when it is
            // null.
            if(payerVpa!=null) {
                enrollementData.put("PAYER_VPA", payerVpa);
                enrollementData.put("PAYERVA", payerVpa);
                enrollementData.put("VIRTUALADDRESS", payerVpa);
            }else {
                enrollementData.put("PAYER_VPA", defaultVpa);
                enrollementData.put("PAYERVA", defaultVpa);
                enrollementData.put("VIRTUALADDRESS", defaultVpa);
            }
            enrollementData.toString();

            enrollementData.put("Note", "CASHBACK");
            enrollementData.put("AccountType", "SBA");
            enrollementData.put("TRANSID", "UPIPAY");
            // A null accountNumber sends defaultAccountNo under both account keys; IFSC falls back
            // to defaultIfscCode the same way.
            if(accountNumber!=null) {
                enrollementData.put("VPA_ACCNO", accountNumber);
                enrollementData.put("ACCOUNT_NUMBER", accountNumber);
            }else {
                enrollementData.put("VPA_ACCNO", defaultAccountNo);
                enrollementData.put("ACCOUNT_NUMBER", defaultAccountNo);
            }
            if(ifscCode!=null) {
                enrollementData.put("IFSC", ifscCode);
            }else {
                enrollementData.put("IFSC", defaultIfscCode);
            }

            // A null profileId sends a fixed literal profile id instead.
            if(profileId!=null) {
                enrollementData.put("SC_PROFILEID",profileId);
            }else {
                enrollementData.put("SC_PROFILEID","163473014");
            }
            enrollementData.toString();
            enrollementData.put("PREAPPROVED", "A");
            enrollementData.put("REMARKS", "CASHBACK");
            enrollementData.put("PAYEEVA",payeeVpa);
            enrollementData.put("DEFAULTCREDIT", "D");
            enrollementData.put("DEFAULTDEBIT", "D");
            enrollementData.put("MPIN", "");
            enrollementData.put("ACCOUNT_PROVIDER", "74");
            enrollementData.put("SEQ_NO", "");

            enrollementData.toString();

            enrollementData.put("SESSIONKEY", sessionKey);
            // JSONObject.put replaces the earlier MOBILE entry, so the key appears once.
            enrollementData.put("MOBILE", "5550100100");
            // The IMEI key is given the value returned by getRefreshToken from the application
            // object.
            enrollementData.put("IMEI", ((ApplicationiMobile)IMOBILE.getInstance().getApplicationContext()).getRefreshToken());
            enrollementData.put("IMA", "yes");
            enrollementData.put("SKIP", "yes");

            enrollementData.toString();

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        final BoldAsyncAdapter cpMobRe = new BoldAsyncAdapter("ICISCRCASHBACK", enrollementData, "Insurance", "ICILID");
        // The listener must be set before execute so the response is delivered to it.
        cpMobRe.setResponseListener(new ResponseCallback() {

            @Override
            public void onResponse(JSONArray pResults) {
                try {
                    final String tempReqCode = ((JSONObject) pResults.get(0)).getString("reqcode");
                    TraceLogger.log("reqcode is " + tempReqCode);
                    if ("ICISCRCASHBACK".equals(tempReqCode)) {
                        try {
                            String tmpRespData = ((JSONObject) pResults.get(0)).getString("data");
                            JSONObject data = new JSONObject(tmpRespData);
                            // Success needs two levels: statusCode "200" in data, then STATUSCODE
                            // "0" inside MB.RS. Any other outer status gives the generic payment
                            // dialog.
                            if (data.optString("statusCode").equals("200")) {
                                JSONObject mobJson = data.optJSONObject("MB");

                                JSONObject rsJson = mobJson.optJSONObject("RS");
                                rsJson.optString("STATUSCODE");
                                if (rsJson.optString("STATUSCODE").equalsIgnoreCase("0")) {
                                    TRANSTIME = rsJson.optString("TRANSTIME");
                                    TRANSACTIONID = rsJson.optString("TRANSACTIONID");
                                    ((ApplicationiMobile) getApplicationContext()).onNotificationReceived(TRANSTIME);
                                    PocPrefs.setTransactionDate(ScratchCardCashbackActivity.this, TRANSTIME);
                                    final String tempTrans = TRANSTIME;

                                    final String tempId = TRANSACTIONID;

                                    try {
                                        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            // A 200 ms one-shot vibration with amplitude 2 on the
                                            // 1 to 255 scale. Older versions use the plain
                                            // duration call, and any vibrator failure is only
                                            // printed.
                                            vibrator.vibrate(VibrationEffect.createOneShot(200, 2));
                                        } else {
                                            vibrator.vibrate(200);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    hideLoader();
                                    // After 2000 ms the gratification layout is hidden and
                                    // stretched to match its parent, then the details popup opens.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                                gratificationLayout.setVisibility(View.INVISIBLE);
                                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                                        RelativeLayout.LayoutParams.MATCH_PARENT);
                                                gratificationLayout.setLayoutParams(params);
                                                showCashbackPopup(cashbackData);
                                            } catch (Exception e) {
                                                e.getMessage();
                                            }
                                        }
                                    }, 2000L);
                                } else {
                                    // A non-zero STATUSCODE shows the server's MESSAGE text and
                                    // finishes on OK.
                                    String tmpErrMsg = rsJson.optString("MESSAGE");

                                    hideLoader();
                                    showErrorDialog(tmpErrMsg);
                                }
                            } else {
                                hideLoader();
                                showErrorDialog("Error in Payment processesing. will try after somtime");
                            }
                        } catch (JSONException jsonex) {
                            jsonex.printStackTrace();
                            jsonex.getMessage();
                            hideLoader();
                            showErrorDialog("Error in Payment processesing. will try after somtime");
                        }
                    }
                } catch (JSONException jsex) {
                    jsex.printStackTrace();
                    hideLoader();
                    showErrorDialog("Error in Payment processesing. will try after somtime");
                }
            }
        });
        cpMobRe.execute();
    }

    /**
     * Creates one ProgressDialog lazily and reuses it, only updating the message. A second call,
     * such as during the retry, keeps the same dialog showing.
     */
    public void showLoader(String msg) {
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);

        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Safe to call before any loader exists, because it checks for null first.
     */
    public void hideLoader() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel_offer_scratch_card:
                finish();
                break;

            case R.id.img_cancel_cashback_details:
                setResult(RESULT_OK, new Intent());
                if (customerType.equalsIgnoreCase("ETB")) {
                    analyticsBundle.putString("segment", segment);
                }
                analyticsBundle.putString("EventCategory", "imball_ScratchCard");
                analyticsBundle.putString("EventAction", "ScratchedCard_PopUp");
                analyticsBundle.putString("EventLabel", "Cross_Icon");
                IRewardGtmTracker.INSTANCE.pushIRewardEvent(ScratchCardCashbackActivity.this, analyticsBundle, "custom_event");
                detailsPopup.dismiss();
                finish();
                break;

            case R.id.cashback_share_screen:
                // Hidden for the capture; shareFile makes it visible again after starting the
                // chooser.
                cancelDetailsIcon.setVisibility(View.INVISIBLE);
                captureScreenshot(ScreenshotMode.FULL);
                if (customerType.equalsIgnoreCase("ETB")) {
                    analyticsBundle.putString("segment", segment);
                }
                analyticsBundle.putString("EventCategory", "imball_ScratchCard");
                analyticsBundle.putString("EventAction", "ScratchedCard_PopUp");
                analyticsBundle.putString("EventLabel", "Share");
                IRewardGtmTracker.INSTANCE.pushIRewardEvent(ScratchCardCashbackActivity.this, analyticsBundle, "custom_event");
                break;
        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_scratch_card_cashback);
        setFinishOnTouchOutside(false);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        context=this;

        SharedPreferences sharedPreferences = this.getPreferences(MODE_PRIVATE);
        mainLayout = findViewById(R.id.cb_rel_main);
        cashbackImage = findViewById(R.id.cashback_imageview);
        initViews();

        // customerType is compared with "ETB" before every analytics event to decide whether the
        // segment is added.
        customerType = ((ApplicationiMobile) getApplicationContext()).getActivationCode();
        segment = ((ApplicationiMobile) getApplicationContext()).getAppDeviceId();
        analyticsBundle = new Bundle();

        try {
            memberId = ((ApplicationiMobile) getApplicationContext()).getSelectedAccount();
            memberToken = ((ApplicationiMobile) getApplicationContext()).getAccessToken();
            payeeVpa =    ((ApplicationiMobile) getApplicationContext()).getCustomerId();
            payeeName =   ((ApplicationiMobile) getApplicationContext()).getPrimarySavingsAccount();
            beneName =    ((ApplicationiMobile) getApplicationContext()).getSecondaryAccount();
            String  overdraftAccount =  ((ApplicationiMobile) getApplicationContext()).getOverdraftAccount();
            sessionKey =    ((ApplicationiMobile) getApplicationContext()).getLoginId();
            String  sourceAccount =  ((ApplicationiMobile) getApplicationContext()).getSourceAccount();
            payerVpa =  ((ApplicationiMobile) getApplicationContext()).getMobileNumber();
            accountNumber=  ((ApplicationiMobile) getApplicationContext()).getUserType();
            ifscCode=  ((ApplicationiMobile) getApplicationContext()).getVpaAddress();
            profileId=  ((ApplicationiMobile) getApplicationContext()).getDataPayload();

            // Both values must be present for the scratch card to be wired; otherwise the
            // empty-member dialog closes the screen.
            if (memberToken != null && memberId != null) {
                try {
                    Intent intent = getIntent();
                    privilegeCode = intent.getStringExtra("privilege_code_cashback");
                    cashbackCost = intent.getDoubleExtra("cashback_cost", 0);
                    intent.getIntExtra("position", 0);
                    this.privileges.add(privilegeCode);
                    // Shows the amount with a trailing ".0" removed: a cashback_cost of 50.0
                    // becomes "₹50 Cashback".
                    offerCompanyName.setText("₹" + String.valueOf(cashbackCost).replaceAll("\\.0*$", "") + " Cashback");
                    cashbackStatus = intent.getStringExtra("cashback_status");

                    Gson gson = new Gson();
                    String json = intent.getStringExtra("MyObjectcashback");
                    // Gson returns null for a null string, which leaves cashbackData null so the
                    // popup skips the amount text.
                    cashbackData = gson.fromJson(json, OfferPrivilege.class);
                } catch (Exception e) {
                    e.getMessage();
                }
                // Two callbacks drive the scratch flow: the reveal percentage updates the visuals,
                // and the full reveal starts the claim.
                scratchView.setRevealListener(new ScratchView.RevealListener() {
                    @Override
                    public void onReveal(ScratchView scratchView) {
                        try {
                            // Posting to the main looper keeps the dialogs and the loader on the
                            // UI thread, whatever thread ScratchView calls back on.
                            Handler mainHandler = new Handler(ScratchCardCashbackActivity.this.getMainLooper());
                            Runnable myRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // Decision chain, for example: status "available" with cost 0
                                    // shows the zero-cashback dialog; status AVAILABLE with cost
                                    // 25 and a non-empty token and member id calls
                                    // requestCashback; any other status shows the already-used
                                    // dialog.
                                    if (cashbackStatus.equalsIgnoreCase("AVAILABLE")) {
                                        if (cashbackCost<=0){
                                            showErrorDialog("You earned 0 cashback. Better Luck Next time!!");
                                        }else {
                                            if (memberToken != null && !memberToken.equals("")) {
                                                if (memberId != null && !memberId.equals("")) {
                                                    requestCashback(memberToken, memberId);
                                                }
                                            }
                                        }
                                    }
                                    else {
                                        showErrorDialog("Cashback already USED!!");
                                    }
                                }
                            };
                            mainHandler.post(myRunnable);

                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onRevealPercentChanged(ScratchView scratchView, float v) {
                        try {
                            gratificationLayout.setBackgroundResource(R.drawable.rectangle_2191_scratch_cropped);
                            belowLayout.setVisibility(View.VISIBLE);
                            // Treat the card as scratched once 60% is revealed
                            if (v >= 0.6) {
                                String per = "onRevealPercentChangedListener: " + String.valueOf(v);
                                scratchView.setVisibility(View.INVISIBLE);
                                congratsLayout.setVisibility(View.INVISIBLE);
                                Glide.with(ScratchCardCashbackActivity.this)
                                        .asGif()
                                        .load(R.drawable.rewards_gif_transparent_resized)
                                        .into(cashbackImage);
                                if (customerType.equalsIgnoreCase("ETB")) {
                                    analyticsBundle.putString("segment", segment);
                                }
                                analyticsBundle.putString("EventCategory", "imball_ScratchCard");
                                analyticsBundle.putString("EventAction", "UnscratchedCard");
                                analyticsBundle.putString("EventLabel", "Scratched_Successfully");
                                IRewardGtmTracker.INSTANCE.pushIRewardEvent(ScratchCardCashbackActivity.this, analyticsBundle, "custom_event");
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                });

            } else {
                // Finishes on OK, so a session without a member id or token cannot use the card.
                showErrorDialog("Member ID or Token is Empty");
            }
        }catch (Exception e){
            // Any exception during setup is swallowed; the screen stays open with whatever was
            // initialised.
            String s= "Getting Null Value "+ e.getMessage();
        }
    }
}
