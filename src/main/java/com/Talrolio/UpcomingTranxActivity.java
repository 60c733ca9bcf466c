/*
 * Shows the user's upcoming transactions in a list. The data comes from a response string cached
 * on the application through setPinStatus or, if none is cached, from an encrypted
 * "upcomingEvents" request. A successful reply is cached and then rendered through handleData,
 * which records a screen view. showUpcomingList then fills the list and always opens
 * DiscoverSuccessDialog. If rendering throws, the cache is cleared so the next visit fetches the
 * data again.
 */
package com.Talrolio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Talrolio.adapter.UpcomingTranxAdapter;
import com.Talrolio.crypto.AesCipher;
import com.Talrolio.crypto.Sha256Hasher;
import com.Talrolio.dialog.DiscoverHelpDialog;
import com.Talrolio.dialog.DiscoverSuccessDialog;
import com.Talrolio.data.Constants;
import com.Talrolio.data.UpcomingTranxPojo;
import com.Talrolio.network.AsyncAdapter;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.NetworkStatusChecker;
import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.welrolix.ResponseCallback;
import com.velviria.icici.bank.imobile.utils.LogUtils2;
import storage.prefs.AppPrefs;
import storage.prefs.TraceLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpcomingTranxActivity extends BaseActivity2 implements ResponseCallback {

    /**
     * Set up in onCreate before either branch that fills it.
     */
    RecyclerView recyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upcomingtranx);

        LinearLayout headerLayout = findViewById(R.id.headerll);
        headerLayout.setBackgroundColor(getResources().getColor(((ApplicationiMobile) getApplicationContext()).getSelectedIndex()));
        recyclerView = findViewById(R.id.rv);

        LinearLayoutManager manager = new LinearLayoutManager(UpcomingTranxActivity.this);
        recyclerView.setLayoutManager(manager);

        String pinData = ((ApplicationiMobile) getApplicationContext()).getPinStatus();

            if(pinData!=null)
            {
                handleData(pinData);
            }
            else {

                if (NetworkStatusChecker.getInstance().isNetworkAvailable()) {


                    sendRequest("upcomingEvents", buildRequestPayload(), "securedChallengeEnhanced");
                } else {

                    // Offline with no cache, only a toast appears; no adapter is set and the
                    // screen stays open.
                    Constants.showToast(UpcomingTranxActivity.this);
                }
            }
    }

    private void handleData(String jsonString)
    {
        try
        {

            // The screen view is recorded only when the IMOBILE instance exists.
            if(IMOBILE.getInstance() != null)
                IMOBILE.getInstance().trackScreenView("/SCV/iMobileNxt-Android/Discover/UpcomingTransactions");

            showUpcomingList(jsonString);


        }
        catch (Exception e)
        {

            ((ApplicationiMobile) getApplicationContext()).setPinStatus(null);
            LogUtils2.logError(Log.getStackTraceString(e));
        }
    }

    private void showUpcomingList(String dataString)
    {
        // Built before parsing so the adapter still gets a list, maybe empty, when parsing fails.
        ArrayList<UpcomingTranxPojo.UpComingTranx> upcomingTrnxList = new ArrayList<UpcomingTranxPojo.UpComingTranx>();

        try
        {

                JSONObject jsonObj = new JSONObject(dataString);

                // Any missing key throws JSONException and ends the loop. Items parsed before that
                // are kept: if the third entry lacks MERCHANT, the first two are shown.
                JSONArray tranxArray = jsonObj.getJSONArray("getUpcomingTransactions");
                for(int i=0; i<tranxArray.length();i++)
                {
                    JSONObject ob = tranxArray.getJSONObject(i);
                    UpcomingTranxPojo.UpComingTranx val = new UpcomingTranxPojo.UpComingTranx();
                    // The CATEGORY field is stored as the item text.
                    val.setITEM(ob.getString("CATEGORY"));
                    val.setMERCHANT(ob.getString("MERCHANT"));
                    // org.json's getDouble also accepts a numeric string.
                    val.setDUEAMT(ob.getDouble("DUE_AMT"));
                    val.setDUEDATE(ob.getString("DUE_DATE"));
                    val.setRECOMMENDATION(ob.getString("RECOMMENDATION"));

                    upcomingTrnxList.add(val);
                }

        }
        catch (JSONException ex)
        {
            LogUtils2.logError(Log.getStackTraceString(ex));
        }


            UpcomingTranxAdapter categoryAdapter = new UpcomingTranxAdapter(UpcomingTranxActivity.this, upcomingTrnxList);

            recyclerView.setAdapter(categoryAdapter);





            FragmentManager fm = getSupportFragmentManager();
            DiscoverSuccessDialog dialogFragment = new DiscoverSuccessDialog();
            // The success dialog opens every time the list is shown, even when it is empty or
            // parsing failed.
            dialogFragment.show(fm, "EditCategorySuccessDialog");
    }

    /**
     * Same scheme as the category request: SHA-256 hex of the plain fields is added as hashValue,
     * then the whole object is AES-encrypted under securedStr.
     */
    public JSONObject buildRequestPayload(){

        JSONObject payload = new JSONObject();
        JSONObject payloadEncrypted = new JSONObject();
        try {
            payload.put("USERID",AppPrefs.getUserId(UpcomingTranxActivity.this));
            payload.put("RRN",AppPrefs.generateRandomId());
            payload.put("CHANNEL", Constants.CHANNEL);
            payload.put("MOBILE",AppPrefs.getMno(UpcomingTranxActivity.this));
            payload.put("routeToProcess","upcomingEvents");
            String hash = new Sha256Hasher().sha256Hex(payload.toString());
            payload.put("hashValue",hash);

            String payloadEnc = new AesCipher().encrypt(payload.toString());
            payloadEncrypted.put("securedStr",payloadEnc);
        }catch (JSONException e){
            LogUtils2.logError(Log.getStackTraceString(e));
        }catch (Exception e){
            LogUtils2.logError(Log.getStackTraceString(e));
        }

        // If hashing or encryption throws, the object returned has no securedStr and is still
        // sent.
        return payloadEncrypted;
    }

    public void backPressed(View view) {
        finish();
    }

    public void help(View view) {
        FragmentManager fm = getSupportFragmentManager();
        DiscoverHelpDialog dialogFragment = new DiscoverHelpDialog();
        dialogFragment.show(fm, "Dialog Fragment");
    }

    /**
     * The progress dialog is shown here; onResponse closes it.
     */
    public void  sendRequest(String reqCode , JSONObject payloadEncrypted, String responseType){

        Constants.showProgressDialog(UpcomingTranxActivity.this);

        AsyncAdapter request = new AsyncAdapter(reqCode, payloadEncrypted, "DashboardAdapter", responseType,
                UpcomingTranxActivity.this,false,true);
        request.setResponseCallback(this);
        request.connect();
    }

    @Override
    public void onResponse(JSONArray response) {
        Constants.stopProgressDialog();

        TraceLogger.log("Welrolix: onResponse call"+response);

        try
        {
            String reqCode = (String) ((JSONObject) response.get(0)).getString("reqcode");
            TraceLogger.log("reqcode is "+reqCode);

            String data = (String) ((JSONObject) response.get(0)).getString("data");
            LogUtils2.logDebug("Discover upcomming response data::"+data);

            // Replies for any other request code are ignored after logging.
            if(!reqCode.equals("upcomingEvents"))
            {
                return;
            }

            try
            {
                JSONObject jsonObject = new JSONObject(data);
                // optString gives "" for a missing STATUS, which falls into the error branch.
                String status = jsonObject.optString("STATUS");
                if(status.equals("200"))
                {
                    ((ApplicationiMobile) getApplicationContext()).setPinStatus(data);

                    handleData(data);
                }
                else {
                    // Error code E02 gets its own message; every other failure shows the generic
                    // E01 alert.
                    boolean e02 =  jsonObject.optString("ERROR_CODE").equals("E02");
                    if (e02)
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(UpcomingTranxActivity.this);
                        builder.setTitle("Alert");
                        builder.setMessage(Constants.E02)
                                // Add action buttons
                                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                    else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(UpcomingTranxActivity.this);
                        builder.setTitle("Alert");
                        builder.setMessage(Constants.E01)
                                // Add action buttons
                                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });

                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }

                }

            }
            catch (JSONException e)
            {
                // Catches a data string that is not a JSON object; no alert or list is shown then.
                LogUtils2.logError(Log.getStackTraceString(e));
            }

        }catch (JSONException e)
        {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
    }
}
