/*
 * Shows one voucher as a scratch card, records its availment once the card is revealed, and
 * returns a result to the caller. onCreate reads the account id and access token from the
 * application object, then reads the voucher's code, name, cost, logo and list position from the
 * launching intent, and fills the card. The reveal listener hides the scratch layer and starts a
 * GIF at 60% revealed, and sends the availment request when the view reports onReveal. A
 * successful response vibrates and, two seconds later, finishes with RESULT_OK and the position.
 * An error response opens a dialog that finishes on OK. The shared analyticsBundle gathers event
 * keys across these steps and is pushed on reveal, on success and on network failure.
 */
package com.prirarex.scratchcard;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Renvivan.ScratchView;
import com.Talrolio.BaseActivity2;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.appPermission.IRewardGtmTracker;
import com.priberex.sdk.PriberexApiRequests;
import com.priberex.sdk.bits.model.BitResponse;
import com.prirarex.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import retrofit2.Response;

public class ScratchCardActivity extends BaseActivity2 implements View.OnClickListener {
    /**
     * Holds the single privilege code added in onCreate and is sent as the h_privileges value.
     */
    ArrayList<String> privileges = new ArrayList<>();
    int productCost = 0;
    /**
     * Set at 60% revealed; onStop and onclicktouchoutside read it to decide whether to finish with
     * RESULT_OK.
     */
    boolean scratched = false;
    String privilegeCode;
    String memberToken;
    String fedId;
    /**
     * Read from the intent with a default of 0 and returned to the caller as "re_position".
     */
    int position;
    private String productName;
    TextView companyNameText, amountText;
    ImageView gifView, logoView;
    RelativeLayout gratificationLayout, scratchBackgroundLayout, congoTextLayout;
    ScratchView scratchView;
    private String productLogo;
    Bundle analyticsBundle;
    /**
     * Read from the application in onCreate. Whenever it equals "ETB" in any case, segment is
     * added to the analytics bundle before each event.
     */
    String customerType;
    String segment;
    private ImageView cancelButton;

    /**
     * Must run after setContentView because it looks views up in the inflated layout; the cancel
     * button's clicks go to onClick.
     */
    private void initViews() {
        RelativeLayout scratchLayout = findViewById(R.id.scratch_rel_layout);
        cancelButton = findViewById(R.id.img_cancel_offer_scratch_card);
        gratificationLayout = findViewById(R.id.gratification);
        congoTextLayout = findViewById(R.id.rel_congo_text);
        scratchBackgroundLayout = findViewById(R.id.rl_scratch_background);
        companyNameText = findViewById(R.id.tv_name_offer_company);
        amountText = findViewById(R.id.amount);
        logoView = findViewById(R.id.img_logo_scratch_card);
        scratchView = findViewById(R.id.scratch_view);
        cancelButton.setOnClickListener(this);

    }

    /**
     * Builds the request map and posts it with the member token. The bit date is
     * DateUtils.getCurrentDateTime() with a fixed "+05:30" offset appended. The privileges list is
     * sent as it stands.
     */
    private void sendAvailmentRequest(String memberToken, String fedId) {
        Date formattedDate = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-d'T'HH:mm", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String dateString = "formattedDate => " + sdf.format(formattedDate);
        Map<String, Object> offerAvailRequest = new HashMap<>();
        offerAvailRequest.put("h_bit_date", DateUtils.getCurrentDateTime() + "+05:30");
        offerAvailRequest.put("h_member_id", fedId);
        offerAvailRequest.put("h_bit_category", "AVAILMENT");
        offerAvailRequest.put("h_program_id", 5);
        offerAvailRequest.put("h_sponsor_id", 5);
        offerAvailRequest.put("h_privileges", privileges);
        String loggerRequest = "Request " + offerAvailRequest;
        PriberexApiRequests.postRequest(memberToken, offerAvailRequest, new PriberexApiRequests.ResponseCallback<BitResponse>() {
            @Override
            public void onSuccess(Response<BitResponse> response) {
                try {
                    // isSuccessful is true for 2xx codes. A null body throws at the next line, the
                    // catch below handles it, and the activity then stays open.
                    if (response.isSuccessful()) {
                        String loggerResponse = "IfResponse " + response.body().getStatus();
                        if (customerType.equalsIgnoreCase("ETB")) {
                            analyticsBundle.putString("segment", segment);
                        }
                        analyticsBundle.putString("EventCategory", "imball_ScratchCard");
                        analyticsBundle.putString("EventAction", "ScratchedCard_Successfully");
                        analyticsBundle.putString("EventLabel", productName + "_Voucher");
                        IRewardGtmTracker.INSTANCE.pushIRewardEvent(ScratchCardActivity.this, analyticsBundle, "custom_event");
                        try {
                            Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                            if (Build.VERSION.SDK_INT >= 26) {
                                // Vibrates for 200 ms at amplitude 2 on the 1 to 255 scale. Older
                                // API levels use the duration-only call with the same 200 ms.
                                v.vibrate(VibrationEffect.createOneShot(200, 2));
                            } else {
                                v.vibrate(200);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The Handler uses the looper of the thread running this callback. The
                        // result is set and the activity finished 2000 ms later.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent();
                                intent.putExtra("details_page", "details_page");
                                intent.putExtra("re_position", position);
                                setResult(RESULT_OK, intent);
                                finish();
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            }
                        }, 2000);
                    } else {
                        // The error body is read once and its text picks the dialog message. A
                        // body containing PRIVILEGE_EXPIRED shows the expired message, and any
                        // other body shows "Response is Empty".
                        String resMsg = response.errorBody().string();
                        String loggerResponseElse = "ELseResponse " + resMsg;
                        if (customerType.equalsIgnoreCase("ETB")) {
                            analyticsBundle.putString("segment", segment);
                        }
                        analyticsBundle.putString("EventCategory", "imball_ScratchCard");
                        analyticsBundle.putString("EventAction", "UnscratchedCard");
                        analyticsBundle.putString("EventLabel", "Scracthed_Failure");
                        if (resMsg.contains("PRIVILEGE_EXPIRED")) {
                            showErrorDialog("Sorry! This unscratched voucher is EXPIRED");
                        } else {
                            showErrorDialog("Response is Empty");
                        }
                    }
                } catch (Exception e) {
                    String loggerError = "onResponse " + e.getMessage();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // On a network failure only the analytics event is pushed; no dialog is shown and
                // the activity stays open.
                if (customerType.equalsIgnoreCase("ETB")) {
                    analyticsBundle.putString("segment", segment);
                }
                analyticsBundle.putString("EventCategory", "imball_ScratchCard");
                analyticsBundle.putString("EventAction", "UnscratchedCard");
                analyticsBundle.putString("EventLabel", "Scracthed_Failure");
                IRewardGtmTracker.INSTANCE.pushIRewardEvent(ScratchCardActivity.this, analyticsBundle, "custom_event");
                String loggerError = "onFailure " + t.getMessage();
            }
        });
    }

    /**
     * Confirming also finishes the activity. setResult is not called on this path, so the caller
     * gets the default RESULT_CANCELED.
     */
    private void showErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ScratchCardActivity.this);
        builder.setTitle("Error!");
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton(
                "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        finish();
                    }
                });
        // This overrides the earlier setCancelable(true), so the dialog can only be closed with
        // OK.
        builder.setCancelable(false);
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    @Override
    public void onClick(View view) {
        h.f.a.a.a.g(view);
        // The finally block runs the closing call on every path, including when finish() throws.
        try {
            switch (view.getId()) {
                case R.id.img_cancel_offer_scratch_card:
                    finish();
                    break;

            }
        } finally {
            h.f.a.a.a.h();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; both the framework and support
        // versions of the request are made.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_scratch_card);
        // A touch outside the window does not close the card.
        setFinishOnTouchOutside(false);
        // The transparent background leaves only the card layout drawn over the previous screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        gifView = findViewById(R.id.imageview);
        initViews();
        customerType = ((ApplicationiMobile) getApplicationContext()).getActivationCode();
        segment = ((ApplicationiMobile) getApplicationContext()).getAppDeviceId();
        analyticsBundle = new Bundle();
        try {
            fedId = ((ApplicationiMobile) getApplicationContext()).getSelectedAccount();
            memberToken = ((ApplicationiMobile) getApplicationContext()).getAccessToken();
            String loggerGettingdata = "FedID: " + fedId + " MemberToken: " + memberToken;


            // Both values must be non-null. Otherwise the dialog is shown and no reveal listener
            // is set, so scratching triggers nothing.
            if (memberToken != null && fedId != null) {
                try {
                    Intent intent = getIntent();
                    privilegeCode = intent.getStringExtra("privilege_code");
                    productName = intent.getStringExtra("product_name");
                    // Missing int extras become 0 and missing strings become null; a null code is
                    // still added to privileges.
                    productCost = intent.getIntExtra("product_cost", 0);
                    productLogo = intent.getStringExtra("product_logo");
                    position = intent.getIntExtra("position", 0);
                    String PositionValue = String.valueOf(position);
                    privileges.add(privilegeCode);
                    companyNameText.setText(productName);
                    // A cost of 500 gives "Yay! Here's your *Rs.500* voucher"; the asterisks are
                    // literal text.
                    amountText.setText("Yay! Here's your *Rs." + String.valueOf(productCost) + "* voucher");
                    com.bumptech.glide.Glide.with(ScratchCardActivity.this).load(productLogo).into(logoView);
                } catch (Exception e) {
                    e.getMessage();
                }

                scratchView.setRevealListener(new ScratchView.RevealListener() {
                    @Override
                    public void onRevealPercentChanged(ScratchView view, float percent) {
                        // Runs on every reported change, including below the threshold, so the
                        // background and layout are set again each time.
                        gratificationLayout.setBackgroundResource(R.drawable.rectangle_2191_scratch_cropped);
                        scratchBackgroundLayout.setVisibility(View.VISIBLE);

                        // Treat the card as scratched once 60% of it is revealed
                        if (percent >= 0.60) {
                            scratched = true;
                            String i = "onRevealPercentChangedListener: " + String.valueOf(percent);
                            view.setVisibility(View.INVISIBLE);
                            congoTextLayout.setVisibility(View.INVISIBLE);
                            com.bumptech.glide.Glide.with(ScratchCardActivity.this).asGif().load(R.drawable.rewards_gif_transparent_resized).into(gifView);
                            if (customerType.equalsIgnoreCase("ETB")) {
                                analyticsBundle.putString("segment", segment);
                            }
                            analyticsBundle.putString("EventCategory", "imball_ScratchCard");
                            analyticsBundle.putString("EventAction", "UnscratchedCard");
                            analyticsBundle.putString("EventLabel", "Scratched_Successfully");
                            IRewardGtmTracker.INSTANCE.pushIRewardEvent(ScratchCardActivity.this, analyticsBundle, "custom_event");
                        }
                    }

                    @Override
                    public void onReveal(ScratchView view) {
                        // Uses the token and id captured in onCreate; a request is sent each time
                        // onReveal fires.
                        sendAvailmentRequest(memberToken, fedId);
                    }
                });
            } else {
                showErrorDialog("Member ID or Token is Empty");
            }
        } catch (Exception e) {
            // Any exception from reading the application values ends onCreate here without a
            // dialog.
            String getNullValue = "Getting Null Value " + e.getMessage();
        }
    }


    /**
     * If the card was scratched, leaving the screen finishes with RESULT_OK and the position.
     * setResult comes before finish so the caller receives it. An unscratched card stays open.
     */
    @Override
    protected void onStop() {

        String scS = String.valueOf(scratched);
        if (scratched) {
            Intent intent = new Intent();
            intent.putExtra("details_page", "details_page");
            intent.putExtra("re_position", position);
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            setFinishOnTouchOutside(false);
        }
        super.onStop();

    }

    /**
     * Has the public void(View) shape that layout onClick attributes require. Unlike onStop, it
     * sets RESULT_OK without "re_position".
     */
    public void onclicktouchoutside(View v) {

        String scS = String.valueOf(scratched);
        if (scratched) {
            Intent intent = new Intent();
            intent.putExtra("details_page", "details_page");
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            setFinishOnTouchOutside(false);
        }
    }


}
