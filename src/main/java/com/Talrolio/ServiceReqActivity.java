/*
 * Shows the user's deliverables and service requests as one list, each with a progress percentage.
 * onCreate builds a hashed and encrypted request. If the application object already holds an
 * earlier response string, onCreate passes it straight to populateList. Otherwise sendRequest
 * posts the request and the reply arrives in onResponse. A reply whose STATUS is 200 is stored on
 * the application object and parsed by populateList, which feeds ServiceReqAdapter. Any other
 * reply shows a dialog that closes the screen. calculateProgressPer and getDayOfYear turn each
 * entry's three date strings into its percentage.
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

import com.Talrolio.adapter.ServiceReqAdapter;
import com.Talrolio.crypto.AesCipher;
import com.Talrolio.crypto.Sha256Hasher;
import com.Talrolio.data.Constants;
import com.Talrolio.data.ServiceReqPojo;
import com.Talrolio.dialog.DiscoverHelpDialog;
import com.Talrolio.network.AsyncAdapter;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.NetworkStatusChecker;
import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.welrolix.ResponseCallback;
import com.velviria.icici.bank.imobile.utils.LogUtils2;
import storage.prefs.AppPrefs;
import storage.prefs.TraceLogger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceReqActivity extends BaseActivity2 implements ResponseCallback {
    /**
     * Assigned in onCreate before populateList can run, so populateList can set the adapter on it
     * directly.
     */
    RecyclerView serviceList;

    /**
     * Parses a stored or fresh response string into rows and binds them to the RecyclerView. Any
     * JSON or date problem aborts the whole list rather than skipping one entry.
     */
    private void populateList(String response)
    {
        try
        {
            JSONObject data = new JSONObject(response);
            JSONArray dmpData, srData;
            // SR_DELIVERABLE is required, because getJSONObject throws if it is absent. DMP and SR
            // are read with optJSONArray, so either array may be missing and is then skipped.
            data = data.getJSONObject("SR_DELIVERABLE");
            dmpData = data.optJSONArray("DMP");
            srData = data.optJSONArray("SR");

            ArrayList<ServiceReqPojo.SRDMP> list = new ArrayList<ServiceReqPojo.SRDMP>();
            ServiceReqPojo.SRDMP object;

            // Deliverables are added before service requests, and each array keeps its server
            // order in the list.
            if(dmpData != null){
                for(int i = 0; i < dmpData.length(); i++){
                    object = new ServiceReqPojo.SRDMP();

                    JSONObject tempObj = dmpData.getJSONObject(i);
                    object.setREQUESTDESC(tempObj.getString("REQUEST_DESC"));
                    object.setTRACKINGNUMBER(tempObj.getString("TRACKING_NUMBER"));
                    object.setSTATUS(tempObj.getString("STATUS"));
                    object.setACTUALCLOSEDATE(tempObj.getString("ACTUAL_CLOSE_DATE"));
                    object.setREQUESTDATE(tempObj.getString("REQUEST_DATE"));
                    object.setTARGETCLOSEDATE(tempObj.getString("TARGET_CLOSE_DATE"));
                    object.setSERVICE_TYPE("Deliverable");
                    // SYS_DATE from the server stands in for "now", so the percentage does not
                    // depend on the device clock.
                    object.setPer(calculateProgressPer(tempObj.getString("REQUEST_DATE"), tempObj.getString("SYS_DATE"), tempObj.getString("TARGET_CLOSE_DATE")));

                    list.add(object);
                }
            }

            if(srData != null){
                for(int i = 0; i < srData.length(); i++){
                    object = new ServiceReqPojo.SRDMP();

                    JSONObject tempObj = srData.getJSONObject(i);
                    object.setREQUESTDESC(tempObj.getString("REQUEST_DESC"));
                    object.setTRACKINGNUMBER(tempObj.getString("TRACKING_NUMBER"));
                    object.setSTATUS(tempObj.getString("STATUS"));
                    object.setACTUALCLOSEDATE(tempObj.getString("ACTUAL_CLOSE_DATE"));
                    object.setREQUESTDATE(tempObj.getString("REQUEST_DATE"));
                    object.setTARGETCLOSEDATE(tempObj.getString("TARGET_CLOSE_DATE"));
                    object.setSERVICE_TYPE("Service Request");
                    object.setPer(calculateProgressPer(tempObj.getString("REQUEST_DATE"), tempObj.getString("SYS_DATE"), tempObj.getString("TARGET_CLOSE_DATE")));

                    list.add(object);
                }
            }

            // The adapter is set only after both arrays parse fully; on failure the RecyclerView
            // keeps whatever it showed before.
            ServiceReqAdapter adapter = new ServiceReqAdapter(ServiceReqActivity.this, list);
            serviceList.setAdapter(adapter);
        }
        catch (Exception e)
        {
            ((ApplicationiMobile)getApplicationContext()).setUpiHandle(null);
            LogUtils2.logError(Log.getStackTraceString(e));
        }
    }

    /**
     * The percentage is elapsed days over planned days, both taken as day-of-year values. For
     * example, request day 10, system day 25 and target day 40 give b=15 and a=30, so the result
     * is 1500/30 = 50. Integer division truncates, and the result can exceed 100 once the system
     * date passes the target.
     */
    private int calculateProgressPer(String reqDate, String systemDate, String targetDate)
    {
        int requestDateDay, targetCloseDateDay, systemDateDay, a, b;

        requestDateDay = getDayOfYear(reqDate);
        systemDateDay = getDayOfYear(systemDate);
        a = Math.abs(getDayOfYear(targetDate) - requestDateDay);
        b = Math.abs(requestDateDay - systemDateDay);

        try
        {
            // When the target and request fall on the same day of the year, a is 0 and the
            // ArithmeticException path returns 100.
            return (b * 100) / a;
        }
        catch (Exception e)
        {
            LogUtils2.logError(Log.getStackTraceString(e));
            return 100;
        }
    }

    public void backPressed(View v){
        finish();
    }

    public void help(View view) {
        FragmentManager fm = getSupportFragmentManager();
        DiscoverHelpDialog alertDialog = new DiscoverHelpDialog();
        alertDialog.show(fm, "Dialog Fragment");
    }

    /**
     * The callback is registered before connect so that the reply is delivered to onResponse.
     */
    public void sendRequest(String api, JSONObject securedObject, String tagName) {
        AsyncAdapter asyncAdapter = new AsyncAdapter(api, securedObject, "DashboardAdapter", tagName, this, false, true);
        asyncAdapter.setResponseCallback(this);
        asyncAdapter.connect();
    }

    /**
     * Expects a two-digit day, an abbreviated month name and a two-digit year, parsed with the
     * device's default locale. It returns 1 to 366, or 0 when parsing fails, and that 0 then feeds
     * into calculateProgressPer.
     */
    public int getDayOfYear(String date)
    {
        DateFormat formatter = new SimpleDateFormat("dd MMM yy");
        Date date2;
        try
        {
            date2= formatter.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date2);
            return cal.get(Calendar.DAY_OF_YEAR);
        }
        catch (ParseException e)
        {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sr_req);
        ((LinearLayout)findViewById(R.id.headerll)).setBackgroundColor(getResources().getColor(((ApplicationiMobile)getApplicationContext()).getSelectedIndex()));
        serviceList = (RecyclerView) findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ServiceReqActivity.this);
        serviceList.setLayoutManager(layoutManager);

        JSONObject securedObject, object;
        object = new JSONObject();
        securedObject = new JSONObject();

        try
        {
            // RRN gets a newly generated id on every request built here.
            object.put("USERID", AppPrefs.getUserId(ServiceReqActivity.this));
            object.put("RRN", AppPrefs.generateRandomId());
            object.put("CHANNEL", Constants.CHANNEL);
            object.put("MOBILE", AppPrefs.getMno(ServiceReqActivity.this));
            object.put("routeToProcess", "srDeliverables");

            //hash the payload
            Sha256Hasher sha256Hasher = new Sha256Hasher();
            // The hash is taken before hashValue is added, so it covers only the five fields
            // above. The whole object, hash included, is then encrypted into securedStr.
            String hashedString = sha256Hasher.sha256Hex(object.toString());
            object.put("hashValue", hashedString);

            //encrypt request params
            AesCipher aesCipher = new AesCipher();
            String encryptedString = aesCipher.encrypt(object.toString());

            securedObject.put("securedStr", encryptedString);
        }
        catch (JSONException e)
        {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        catch (Exception e)
        {
            LogUtils2.logError(Log.getStackTraceString(e));
        }

        // A response stored by an earlier successful visit is reused, which skips the network call
        // and the progress dialog.
        String savedUpiHandle = ((ApplicationiMobile) getApplicationContext()).getUpiHandle();
        if(savedUpiHandle != null)
        {
            populateList(savedUpiHandle);
        }
        else
        {
            //send request to server
            if (NetworkStatusChecker.getInstance().isNetworkAvailable()) {
                //start progress dialog
                Constants.showProgressDialog(ServiceReqActivity.this);
                sendRequest("srDeliverables", securedObject, "securedChallengeEnhanced");
            }else{
                //stop progress dialog
                Constants.stopProgressDialog();
                Constants.showToast(ServiceReqActivity.this);
                finish();
            }
        }
    }

    @Override
    public void onResponse(JSONArray responseArray) {
        //stop progress dialog
        Constants.stopProgressDialog();

        try
        {
            // Only the first element of the response array is read; it carries both the reqcode
            // and the data string.
            TraceLogger.log("reqcode is " + ((JSONObject) responseArray.get(0)).getString("reqcode"));
            String dataVal = ((JSONObject) responseArray.get(0)).getString("data");
            LogUtils2.logDebug("Discover Service Req response data::"+dataVal);

            if(dataVal!=null){
                JSONObject resultJsonObject = new JSONObject(dataVal);

                // STATUS is compared as text, so a numeric 200 in the JSON also matches through
                // optString.
                if(resultJsonObject.optString("STATUS").equals("200"))
                {
                    ((ApplicationiMobile)getApplicationContext()).setUpiHandle(dataVal);
                    populateList(dataVal);
                }
                else if(resultJsonObject.optString("ERROR_CODE").equals("E02"))
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ServiceReqActivity.this);
                    builder.setMessage(Constants.E02_SR).setNeutralButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                    AlertDialog dialog = builder.create();
                    // The dialog cannot be dismissed by back or an outside tap, so OK, which
                    // finishes the activity, is the only way out.
                    dialog.setCancelable(false);
                    dialog.show();
                }
                else
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ServiceReqActivity.this);
                    builder.setMessage(Constants.E01).setNeutralButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                    AlertDialog dialog = builder.create();
                    // Same non-cancelable behaviour as the E02 case, but with the general error
                    // message.
                    dialog.setCancelable(false);
                    dialog.show();
                }
            }else{
                // No list is shown in this branch, and the screen stays open.
                Constants.showToast(ServiceReqActivity.this);
            }

            TraceLogger.log("Welrolix: onResponse call" + responseArray);
        }
        catch (JSONException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
    }
}
