/*
 * Shows the distinct buckets of a transaction category master so the user can pick one.
 * onViewCreated reads the bucket, category and eventId arguments, then either reuses the master
 * cached on the application object through getPaymentRemarks or, when online, sends an encrypted
 * categoryMaster request whose reply reaches onResponse. A successful reply is cached through
 * setPaymentRemarks and handed to loadCategories, which keeps only the DR or CR rows for the
 * application's debit/credit type and binds a BucketAdapter.
 */
package com.Talrolio.categories;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Talrolio.adapter.BucketAdapter;
import com.Talrolio.callback.CompletionCallback;
import com.Talrolio.crypto.AesCipher;
import com.Talrolio.crypto.Sha256Hasher;
import com.Talrolio.data.CRDR;
import com.Talrolio.data.Constants;
import com.Talrolio.data.TranxCatePojo;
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
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the buckets from the category master for the current debit/credit type. The host activity
 * must implement CompletionCallback and BucketAdapter.BucketSelectionListener, because both casts fail
 * otherwise.
 */
public class EditCategoriesFragment extends Fragment implements ResponseCallback {
    RecyclerView recyclerView;
    BucketAdapter categoryAdapter;
    /**
     * Every bucket/category pair of the chosen type, rebuilt on each loadCategories call and
     * handed whole to the adapter.
     */
    ArrayList<CRDR> cards;
    /**
     * Host activity cast in onCreateView; the toolbar back view calls its onComplete.
     */
    private CompletionCallback navigationHost;
    /**
     * Current bucket and category of the transaction, taken from the arguments and forwarded to
     * BucketAdapter.
     */
    String bucket, category;
    long eventId;
    /**
     * Builds two views of the master: cards keeps every pair in order, while the HashMap keyed by
     * bucket collapses duplicates, so two DR rows in bucket "Food" give one list entry. The bucket
     * list follows HashMap iteration order, not server order. Any exception clears the cached
     * master with setPaymentRemarks(null), so the next onViewCreated fetches it again.
     */
    private void loadCategories(String result) {
        // Parse the result and populate the bucket and category lists
        try {
            TranxCatePojo trax = new Gson().fromJson(result, TranxCatePojo.class);
            cards = new ArrayList<>();
            HashMap<String, String> map = new HashMap<>();
            ArrayList<String> list = new ArrayList<>();
            // The type comes from the application object, not the arguments; any value other than
            // "DR" selects the CR list.
            if(((ApplicationiMobile)IMOBILE.currentContext.getApplicationContext()).getDebitCreditType().equals("DR")) {
                for (TranxCatePojo.DR dr : trax.getCategoryList().getDR()) {
                    CRDR card = new CRDR();
                    card.setBUCKET(dr.getBUCKET());
                    card.setCATEGORY(dr.getCATEGORY());
                    cards.add(card);
                    map.put(dr.getBUCKET(), dr.getBUCKET());
                }
            } else {
                for (TranxCatePojo.CR cr : trax.getCategoryList().getCR()) {
                    CRDR card = new CRDR();
                    card.setBUCKET(cr.getBUCKET());
                    card.setCATEGORY(cr.getCATEGORY());
                    map.put(cr.getBUCKET(), cr.getBUCKET());
                    cards.add(card);
                }
            }
            for(Map.Entry<String, String> entry : map.entrySet()) {
                list.add(entry.getKey());
            }
            categoryAdapter = new BucketAdapter(getActivity(), list, cards, bucket, category, eventId);
            recyclerView.setAdapter(categoryAdapter);
            // If the activity does not implement BucketSelectionListener the cast throws, and the
            // catch below then clears the cache and logs the error.
            categoryAdapter.setListener((BucketAdapter.BucketSelectionListener)getActivity());
        } catch (Exception e) {
            ((ApplicationiMobile)getActivity().getApplicationContext()).setPaymentRemarks(null);
            LogUtils2.logError(Log.getStackTraceString(e));
        }
    }
    /**
     * Creates an AsyncAdapter for the route and payload and registers this fragment, so the
     * server's reply arrives in onResponse.
     */
    public void sendCategoryRequest(String urlVal, JSONObject params, String object) {
        AsyncAdapter calltoserver = new AsyncAdapter(urlVal,
                params, "DashboardAdapter", object, getActivity(), Boolean.FALSE, Boolean.TRUE);
        calltoserver.setResponseCallback(this);
        calltoserver.connect();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.edit_categories_fragment, null);
        navigationHost = (CompletionCallback) getActivity();
        return view;
    }

    @Override
    public void onResponse(JSONArray url) {
        // Stopped first so the dialog closes on every path, including the parse errors below.
        Constants.stopProgressDialog();
        TraceLogger.log("Welrolix: onResponse call" +url);
        try {
            JSONObject jObj = (JSONObject) url.get(0);
            String response = jObj.getString("data");
            if(response != null) {
                TranxCatePojo trax = new Gson().fromJson(response, TranxCatePojo.class);
                if (trax.getSTATUS().equals("200")) {
                    // getActivity() is null once the fragment is detached; caching is skipped
                    // then, though loadCategories is still called.
                    if (getActivity() != null) {
                        ((ApplicationiMobile) getActivity().getApplicationContext()).setPaymentRemarks(response);
                    }
                    loadCategories(response);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("Alert");
                    builder.setMessage(Constants.E01).setNeutralButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            } else {
                Constants.showToast(getActivity());
            }
        } catch (JSONException ex) {
            LogUtils2.logError(Log.getStackTraceString(ex));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        bucket = getArguments().getString("bucket");
        category = getArguments().getString("category");
        eventId = getArguments().getLong("eventId");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Back and done live in the activity's toolbar, not this layout; clearing done's listener
        // removes any handler an earlier fragment attached, such as RecategorizeFragment's submit.
        getActivity().findViewById(R.id.back_toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationHost.onComplete();
            }
        });
        getActivity().findViewById(R.id.done).setOnClickListener(null);
        // Use the cached category master if present, else fetch it
        String result = ((ApplicationiMobile)getActivity().getApplicationContext()).getPaymentRemarks();
        // A cached master skips the network; onResponse refreshes the cache and loadCategories
        // clears it when parsing fails.
        if(result != null) {
            loadCategories(result);
        } else {
            if (NetworkStatusChecker.getInstance().isNetworkAvailable()) {
                Constants.showProgressDialog(getActivity());
                sendCategoryRequest("categoryMaster",
                        buildCategoryMasterRequest(), "securedChallengeEnhanced");
            } else {
                Constants.stopProgressDialog();
                Constants.showToast(getActivity());
            }
        }
    }
    /**
     * Puts user id, a fresh random RRN, channel, mobile number and route into one object, hashes
     * its JSON text with SHA-256, adds the hex as hashValue, then encrypts the whole object and
     * returns it as {"securedStr": ...}. If anything throws, the error is logged and the returned
     * object has no securedStr.
     */
    public JSONObject buildCategoryMasterRequest() {
        JSONObject params = new JSONObject();
        JSONObject secStr = new JSONObject();
        try {
            params.put("USERID", AppPrefs.getUserId(getActivity()));
            String appCustomerId = AppPrefs.generateRandomId();
            params.put("RRN", appCustomerId);
            params.put("CHANNEL", Constants.CHANNEL);
            params.put("MOBILE", AppPrefs.getMno(getActivity()));
            params.put("routeToProcess", "categoryMaster");
            // Hash the plain request, then wrap the encrypted form
            Sha256Hasher hasher = new Sha256Hasher();
            // The digest is taken before hashValue is added, so it covers every other field but
            // not itself.
            String hex = hasher.sha256Hex(params.toString());
            params.put("hashValue", hex);
            AesCipher aesCipher = new AesCipher();
            String encStr = aesCipher.encrypt(params.toString());
            secStr.put("securedStr", encStr);
        } catch (JSONException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        } catch (Exception e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        return secStr;
    }
}
