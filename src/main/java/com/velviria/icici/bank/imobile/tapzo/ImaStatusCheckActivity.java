/*
 * Activity that checks a UPI payment's status with the server, using intent extras, and reports
 * the outcome to its caller. onCreate reads the extras and calls checkPaymentStatus. A SUCCESS or
 * FAILURE reply with a bank reference number leads to updatePaymentStatus, which records that
 * outcome on the server. A reply with any other status polls again after 3 seconds, up to five
 * times, and advances the progress bar each time. Outcomes go back through finishWithResult as an
 * isSuccess flag and a message.
 */
package com.velviria.icici.bank.imobile.tapzo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.welrolix.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImaStatusCheckActivity extends AppCompatActivity {

    String payToVpa ;
    String transactionId;
    String amount ;
    String sessionKey;
    String category;
    String orderId;
    ProgressBar progressBar;

    /**
     * Counts the re-polls already scheduled; it is reset to 0 when polling times out.
     */
    int pollCount = 0;
    /**
     * Grows by 20 per re-poll, so five re-polls bring the bar to 100.
     */
    int progress = 0;

    /**
     * Sends an IMAUPIPAYSTATUS request for the stored transaction, and its callback either moves
     * on to the update step, schedules another poll or finishes with a failure.
     */
    private void checkPaymentStatus() {
        JSONObject fingInput = new JSONObject();

        try {
            String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            // The application's refresh token is sent in the IMEI field.
            String IMEI = ((ApplicationiMobile) getApplicationContext()).getRefreshToken();
            fingInput.put("OPERATIONID", "IMAUPIPAYSTATUS");
            fingInput.put("UPITRANID", transactionId);
            // payToVpa goes to the server under the ORIGSEQNO key.
            fingInput.put("ORIGSEQNO", payToVpa);
            fingInput.put("DEVICE_ID", deviceId);
            fingInput.put("IMEI", IMEI);
            fingInput.put("SESSIONKEY", sessionKey);
            fingInput.put("IMA", "yes");
        } catch (JSONException e) {

        }


        AdapterRequest adapterRequest = new AdapterRequest("IMAUPIPAYSTATUS", fingInput, "Accounts", "ICAST01", this, false, false);
        adapterRequest.setCallback(new ResponseCallback() {
            @Override
            public void onResponse(JSONArray array) {

                try {
                    JSONObject rsp = (JSONObject) array.get(0);
                    rsp.getString("reqcode");

                    String dat = rsp.getString("data");
                    JSONObject data = new JSONObject(dat);
                    JSONObject MB = data.getJSONObject("MB");
                    JSONObject rs = MB.getJSONObject("RS");

                    // STATUSCODE "0" only means the call worked; STATUS then tells success,
                    // failure or still pending.
                    if (rs.has("STATUSCODE") && rs.getString("STATUSCODE").equals("0")) {

                        if(rs.has("STATUS") && rs.getString("STATUS").equals("SUCCESS")){

                            // A SUCCESS reply without BankRRN leads to no further step for this
                            // response.
                            if(rs.has("BankRRN")) {
                                final String transactionId = rs.getString("BankRRN");
                                final String status = rs.getString("STATUS");

                                // Posted to the main looper so that the follow-up request starts
                                // from the main thread.
                                new Handler(getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        updatePaymentStatus(transactionId, status);
                                    }
                                });
                            }

                        }else if(rs.has("STATUS") && rs.getString("STATUS").equals("FAILURE")){

                            if(rs.has("BankRRN")) {
                                final String transactionId = rs.getString("BankRRN");
                                final String status = rs.getString("STATUS");
                                new Handler(getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        updatePaymentStatus(transactionId, status);
                                    }
                                });

                            }

                        }else{

                            // Trace: pending replies seen at pollCount 0 to 4 each schedule a
                            // re-poll, and the reply seen at 5 times out. That makes six status
                            // requests in total.
                            if (pollCount < 5) {
                                new Handler(getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        progress = 20 + progress;
                                        progressBar.setProgress(progress);
                                        checkPaymentStatus();

                                    }
                                }, 3000);
                                // Incremented as soon as the re-poll is scheduled, before the
                                // delayed run fires.
                                pollCount++;
                            }else{
                                pollCount = 0;
                                TapzoPlugin.showToast("Transaction timed out. Please check with the beneficiary before retrying.");
                                finishWithResult(false,"Transaction timed out. Please check with the beneficiary before retrying.");
                            }
                        }


                    } else {
                        TapzoPlugin.showToast("Sorry, failed to get checkTransactionStatus, Please try again");
                        finishWithResult(false,"Sorry, failed to get checkTransactionStatus, Please try again");
                    }

            } catch(Exception e){
                TapzoPlugin.logException(e);
                TapzoPlugin.showToast("Sorry, failed to get checkTransactionStatus, Please try again");
                finishWithResult(false,"Sorry, failed to get checkTransactionStatus, Please try again");
            }
        }

    });
        adapterRequest.execute();
}

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A back press reports isSuccess false with the message "User cancelled".
        finishWithResult(false,"User cancelled");
    }

    /**
     * The result code is always RESULT_OK; the caller must read the isSuccess extra to learn the
     * outcome.
     */
    private void finishWithResult(final Boolean isUpdated,final String message){

        Intent intent = new Intent();
        intent.putExtra("Message",message);
        intent.putExtra("isSuccess",isUpdated);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * The transactionId parameter is the bank reference number and hides the field of the same
     * name; the original UPI transaction id is read as this.transactionId.
     */
    private void updatePaymentStatus(final String transactionId,final String paymentStatus) {
        JSONObject fingInput = new JSONObject();

        try {
            fingInput.put("OPERATIONID", "IMAUPDNUCLEI");
            fingInput.put("paymentStatus", paymentStatus);
            fingInput.put("amount", amount);
            fingInput.put("tapzo_transaction_id", this.transactionId);
            fingInput.put("paymentId", transactionId);
            fingInput.put("remarks", "Shopping");
            fingInput.put("SESSIONKEY", sessionKey);
            fingInput.put("category", category);
            fingInput.put("orderId", orderId);
            fingInput.put("IMA", "yes");
        } catch (JSONException e) {

        }


        AdapterRequest adapterRequest = new AdapterRequest("", fingInput, "Accounts", "ICAST01", this, false, false);
        adapterRequest.setCallback(new ResponseCallback() {
            @Override
            public void onResponse(JSONArray array) {

                try {
                    JSONObject rsp = (JSONObject) array.get(0);
                    rsp.getString("reqcode");

                    String dat = rsp.getString("data");
                    JSONObject data = new JSONObject(dat);
                    JSONObject MB = data.getJSONObject("MB");
                    JSONObject rs = MB.getJSONObject("RS");

                    if (rs.has("STATUSCODE") && rs.getString("STATUSCODE").equals("0")) {
                        // isSuccess here means the update was recorded, and the message carries
                        // the payment status, so a FAILURE payment returns true with the message
                        // "FAILURE".
                        finishWithResult(true, paymentStatus);
                    } else {
                        TapzoPlugin.showToast("Sorry, failed to update updatePaymentStatusInfoToNuclei, Please try again");
                        finishWithResult(false,"Sorry, failed to update updatePaymentStatusInfoToNuclei, Please try again");
                    }

                } catch(Exception e){
                    TapzoPlugin.logException(e);
                    TapzoPlugin.showToast("Sorry, failed to update updatePaymentStatusInfoToNuclei, Please try again");
                    finishWithResult(false,"Sorry, failed to update updatePaymentStatusInfoToNuclei, Please try again");
                }
            }

        });
        adapterRequest.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ima_status_check);

        progressBar = findViewById(R.id.nuclei_progress);

        // Polling starts only when extras are present; without them, no request is made.
        if(getIntent() != null  && getIntent().getExtras() != null){

            Bundle bundle = getIntent().getExtras();

            if(bundle != null){
                payToVpa = bundle.getString("payToVpa");
                transactionId = bundle.getString("transactionId");
                amount = bundle.getString("amount");
                // The extras key is the lower-case "sessionkey".
                sessionKey = bundle.getString("sessionkey");
                category = bundle.getString("category");
                orderId = bundle.getString("orderId");
            }

            checkPaymentStatus();
        }


    }
}
