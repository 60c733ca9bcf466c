/*
 * Shows the transaction timeline in a RecyclerView and tells the host activity when the list has
 * loaded. onViewCreated picks one source in order: a transaction already held by the application
 * object, a response string the application keeps through setSessionId, a network request, or,
 * with no network, a toast. The request body carries a SHA-256 hash of the plain fields and is
 * then AES-encrypted into a single field; the reply arrives in onResponse, which caches and
 * renders a successful reply or shows a blocking alert that finishes the activity. renderTranxList
 * parses with Gson, installs an adapter, stores the list on the application object, notifies the
 * listener and starts background category tracking.
 */
package com.Talrolio.categories;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Talrolio.adapter.TransactionAdapter;
import com.Talrolio.crypto.AesCipher;
import com.Talrolio.crypto.Sha256Hasher;
import com.Talrolio.data.Constants;
import com.Talrolio.data.TranxPojo;
import com.Talrolio.network.AsyncAdapter;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.NetworkStatusChecker;
import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.welrolix.ResponseCallback;
import com.velviria.icici.bank.imobile.utils.LogUtils2;
import com.google.gson.Gson;

import storage.prefs.AppPrefs;
import storage.prefs.TraceLogger;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TranxFragment extends Fragment implements ResponseCallback {

    public interface OnListLoadedListener {
        void onListLoaded(boolean loadStatus);
    }

    /**
     * Set in onAttach; renderTranxList calls it with true once a list is shown.
     */
    TranxFragment.OnListLoadedListener listener;

    RecyclerView recyclerView;
    TransactionAdapter adapter;
    /**
     * Shown or hidden by showTransactions depending on whether the list is empty.
     */
    TextView noRecordsView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tranx, null);
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        noRecordsView = (TextView) view.findViewById(R.id.No_rec);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);
        // The order of these checks decides the data source; a network request is made only when
        // neither cached source is available.
        if(((ApplicationiMobile)getActivity().getApplicationContext()).isConnected()) {
            // The connected flag is cleared right after this adapter is set, so the next creation
            // falls through to the later sources.
            TranxPojo tranxPojo = ((ApplicationiMobile)getActivity().getApplicationContext()).getLastTransaction();
            adapter = new TransactionAdapter(getActivity(), tranxPojo);
            recyclerView.setAdapter(adapter);
            ((ApplicationiMobile)getActivity().getApplicationContext()).setConnected(false);
        } else if (((ApplicationiMobile)getActivity().getApplicationContext()).getSessionId() != null) {
            // This value holds the raw JSON of an earlier successful response, stored by
            // onResponse, so it is rendered without a new request.
            String data = ((ApplicationiMobile)getActivity().getApplicationContext()).getSessionId();
            renderTranxList(data);
        } else if(NetworkStatusChecker.getInstance().isNetworkAvailable()==true){

            // The dialog opened here is closed in onResponse.
            Constants.showProgressDialog(getActivity());
            sendRequest("tranxTimeline",buildRequestBody(),"securedChallengeEnhanced");
        }
        else {
            // Any open dialog is stopped before the offline toast is shown.
            Constants.stopProgressDialog();
            Constants.showToast(getActivity());
        }

    }
    /**
     * Returns an object whose only field is securedStr; if any step throws, the error is logged
     * and the object comes back without that field.
     */
    public JSONObject buildRequestBody() {

        JSONObject requestJsonObject = new JSONObject();
        JSONObject dataObject = new JSONObject();

        try {
            requestJsonObject.put("USERID", AppPrefs.getUserId(getActivity()));
            requestJsonObject.put("RRN", AppPrefs.generateRandomId());
            requestJsonObject.put("CHANNEL", Constants.CHANNEL);
            requestJsonObject.put("MOBILE", AppPrefs.getMno(getActivity()));
            requestJsonObject.put("routeToProcess", "transactionTimeline");

            AesCipher aesCipher = new AesCipher();
            Sha256Hasher shaHash = new Sha256Hasher();
            // The hash covers only the fields put so far, not hashValue itself.
            String hashedValue = shaHash.sha256Hex(requestJsonObject.toString());
            requestJsonObject.put("hashValue",hashedValue);
            // Encryption runs after hashValue is added, so the ciphertext carries both the fields
            // and their hash.
            String securedString = aesCipher.encrypt(requestJsonObject.toString());
            dataObject.put("securedStr", securedString);

        } catch (JSONException je) {
            LogUtils2.logError(Log.getStackTraceString(je));
        } catch (Exception ce) {
            LogUtils2.logError(Log.getStackTraceString(ce));
        }
        return dataObject;
    }
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            listener = (TranxFragment.OnListLoadedListener) activity;
        }
        catch (ClassCastException e)
        {
            // The message is replaced and the original exception is not chained.
            throw new ClassCastException(activity.toString() + " must implement onSomeEventListener");
        }
    }

    public void sendRequest(String routeToProcess, JSONObject signedInputObject,String callbackMethod) {
        AsyncAdapter requestAdapter = new AsyncAdapter(routeToProcess, signedInputObject, "DashboardAdapter",callbackMethod, getActivity(), false, true);
        // Registering this fragment routes the adapter's result to onResponse.
        requestAdapter.setResponseCallback(this);
        requestAdapter.connect();
    }

    @Override
    public void onResponse(JSONArray jsonArray) {
        // The progress dialog is closed first, before any parsing that could fail.
        Constants.stopProgressDialog();
        TraceLogger.log("Welrolix: onResponse call" + jsonArray);
        try {
            // Expects the first element to be an object whose "data" string holds JSON text; a
            // missing element or key throws a JSONException, which is caught and logged below.
            JSONObject dataObj = (JSONObject)jsonArray.get(0);
            String data = dataObj.getString("data");
            LogUtils2.logDebug("Discover Tranxtimeline response data::" + data);
            if (data != null){

                JSONObject jsonObject = new JSONObject(data);

                // optString returns an empty string when STATUS is missing, so the comparison
                // below cannot hit null.
                String responseStatus = jsonObject.optString("STATUS");

                // Only status "200" caches the data in the application object and renders it.
                if (responseStatus.equals("200")){
                    ((ApplicationiMobile)getActivity().getApplicationContext()).setSessionId(data);
                    renderTranxList(data);
                } else {
                    // Both branches show the same alert, whose OK button finishes the activity;
                    // only the message differs, E02 versus E01.
                    if (jsonObject.optString("ERROR_CODE").equals("E02")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("Alert");
                        builder.setMessage(Constants.E02)
                                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        getActivity().finish();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        // Not cancelable, so the back key cannot dismiss it and the user must tap
                        // OK.
                        alert.setCancelable(false);
                        alert.show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("Alert");
                        builder.setMessage(Constants.E01)
                                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        getActivity().finish();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.setCancelable(false);
                        alert.show();
                    }
                }
            } else {
                Constants.showToast(getActivity());
            }
        } catch (JSONException je) {
            LogUtils2.logError(Log.getStackTraceString(je));
        }
    }

    private void renderTranxList(String data) {
        // Any failure clears the cached data, so the next creation sends a request instead of
        // re-parsing the same string.
        try {
            Gson gson = new Gson();
            // Gson maps the response JSON onto TranxPojo.
            TranxPojo tranxPojo = gson.fromJson(data, TranxPojo.class);
            adapter = new TransactionAdapter(getActivity(), tranxPojo);
            recyclerView.setAdapter(adapter);
            ((ApplicationiMobile)getActivity().getApplicationContext()).setTransactionList(tranxPojo.getTRANSACTIONS());
            listener.onListLoaded(true);
            // Tracking starts only after the list is shown and the listener has been told.
            trackCategories(tranxPojo);
        } catch (Exception e) {
            ((ApplicationiMobile)getActivity().getApplicationContext()).setSessionId(null);
            LogUtils2.logError(Log.getStackTraceString(e));
        }
    }

    /**
     * Sorts the caller's list in place using the natural ordering of TRANSACTION, but only when an
     * adapter exists; the no-records view is updated either way, so an empty list shows it.
     */
    public void showTransactions(ArrayList<TranxPojo.TRANSACTION> list) {
        if(adapter!=null) {
            Collections.sort(list);
            adapter.setTransactions(list);
        }
        if(list.size() <= 0) {
            noRecordsView.setVisibility(View.VISIBLE);
        } else {
            noRecordsView.setVisibility(View.GONE);
        }
    }

    // Reports a screen view per category of every transaction that is not flagged as deleted
    private void trackCategories(TranxPojo list) {
        // The loop runs on a background thread so that tracking calls do not block the UI.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                ArrayList<TranxPojo.TRANSACTION> objlist=list.getTRANSACTIONS();
                for(int i=0;i<objlist.size();i++){
                    TranxPojo.TRANSACTION obj=objlist.get(i);

                    String category=obj.getCategory();
                    // A null flag, "Y" in any case, the text "null" in any case, and an empty
                    // string all skip tracking; any other value, such as "N", reports a screen
                    // view.
                    if(obj.getDel_FLAG()==null){

                    }else if(obj.getDel_FLAG().equalsIgnoreCase("Y")){

                    }
                    else if(obj.getDel_FLAG().equalsIgnoreCase("null")){
                    }
                    else if(obj.getDel_FLAG().equals("")){

                    }
                    else{
                        // String concatenation turns a null category into the suffix "null".
                        String screenName="/SCV/iMobileNxt-Android/Discover-Transactional-Recco-View/Discover-Recco-View-"+category;
                        IMOBILE.getInstance().trackScreenView(screenName);
                    }
                }
                return null;
            }
        }.execute();
    }
}
