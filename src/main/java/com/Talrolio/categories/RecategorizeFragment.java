/*
 * Lets the user move one transaction to another category and sends the change to the server.
 * onViewCreated reads the names, current category, bucket and eventId arguments and binds a
 * CategoryAdapter whose callback records newCategory. Done, as toolbar view or menu item, sends an
 * encrypted changeCategory request; onResponse stores a successful reply on the application object
 * and tells the host through CategoryUpdateListener.
 */
package com.Talrolio.categories;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Talrolio.adapter.CategoryAdapter;
import com.Talrolio.callback.CompletionCallback;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lets the user pick a new category from the "cateList" argument and submits it for eventId. The
 * host must implement CompletionCallback and CategoryUpdateListener.
 */
public class RecategorizeFragment extends Fragment implements ResponseCallback {
    /**
     * Receives true on success and also after failures, once the alert is dismissed or when the
     * reply is empty or unreadable.
     */
    private CategoryUpdateListener listener;
    RecyclerView recyclerView;
    CategoryAdapter categoryAdapter;
    private CompletionCallback navigationHost;
    /**
     * Names shown in the list, from the "cateList" argument.
     */
    private ArrayList<String> categoryNames;
    private String category, bucket;
    /**
     * Null until the user taps a category; the toolbar done button will not submit while it is
     * null or empty.
     */
    String newCategory;
    private long eventId;
    /**
     * Creates an AsyncAdapter for the route and payload and registers this fragment, so the reply
     * arrives in onResponse.
     */
    public void sendRecategorizeRequest(String urlVal, JSONObject params, String object) {
        AsyncAdapter calltoserver = new AsyncAdapter(urlVal,
                params, "DashboardAdapter", object, getActivity(), Boolean.FALSE, Boolean.TRUE);
        calltoserver.setResponseCallback(this);
        calltoserver.connect();
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.discover_menu_tranx, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.categories_view, null);
        // Both casts run when the view is created, so a host lacking either interface fails here
        // rather than on reply.
        navigationHost = (CompletionCallback) getActivity();
        listener = (CategoryUpdateListener) getActivity();
        return view;
    }

    /**
     * When online, the done item shows the progress dialog and sends the request built from the
     * current fields; only that item returns true.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.done:
                if (NetworkStatusChecker.getInstance().isNetworkAvailable()) {
                    Constants.showProgressDialog(getActivity());
                    sendRecategorizeRequest("changeCategory",
                            buildRecategorizeRequest(), "securedChallengeEnhanced");
                } else {
                    Constants.stopProgressDialog();
                    Constants.showToast(getActivity());
                }
                return true;
        }
        return false;
    }

    public interface CategoryUpdateListener {
        void onUpdateResult(boolean isSuccess);
    }
    @Override
    public void onResponse(JSONArray url) {
        Constants.stopProgressDialog();
        TraceLogger.log("Welrolix: onResponse call" +url);
        try {
            JSONObject jObj = (JSONObject) url.get(0);
            String response = jObj.getString("data");
            if(response != null) {
                TranxPojo trax = new Gson().fromJson(response, TranxPojo.class);
                // Checking for null first stops a reply without STATUS from throwing and sends it
                // to the failure alert.
                if ((trax.getSTATUS() != null) && trax.getSTATUS().equals("200")) {
                    if(IMOBILE.getInstance()!= null) {
                        IMOBILE.getInstance().trackEvent("TransactionTimeline-Recategorization","Discover-TransactionTimeline-Recategorization-Success");
                    }
                    Toast.makeText(getActivity(),"Category updated successfully",Toast.LENGTH_SHORT).show();
                    ((ApplicationiMobile)getActivity().getApplicationContext()).setSessionId(response);
                    ((ApplicationiMobile)getActivity().getApplicationContext()).setLastTransaction(trax);
                    ((ApplicationiMobile)getActivity().getApplicationContext()).setConnected(true);
                    ((ApplicationiMobile)getActivity().getApplicationContext()).setFilteredTransactions(trax.getTRANSACTIONS());

                    // The application object already holds the raw reply, the parsed result and
                    // its TRANSACTIONS list, so the host sees updated data when it reacts.
                    listener.onUpdateResult(true);
                } else {
                    if(IMOBILE.getInstance()!= null) {
                        IMOBILE.getInstance().trackEvent("TransactionTimeline-Recategorization","Discover-TransactionTimeline-Recategorization-Failure");
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("Alert");
                    builder.setMessage(Constants.E01).setNeutralButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The host hears of the failed update only when OK is pressed.
                            listener.onUpdateResult(true);
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            } else {
                if(IMOBILE.getInstance()!= null) {
                    IMOBILE.getInstance().trackEvent("TransactionTimeline-Recategorization","Discover-TransactionTimeline-Recategorization-Failure");
                }
                listener.onUpdateResult(true);
            }
        } catch (JSONException ex) {
            // A missing first element or "data" key throws here; the host is still notified.
            listener.onUpdateResult(true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.resultsView);
        categoryNames = this.getArguments().getStringArrayList("cateList");
        category = getArguments().getString("category");
        eventId = getArguments().getLong("eventId");
        bucket = getArguments().getString("bucket");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter reports taps through this callback; only the latest selection is kept.
        categoryAdapter = new CategoryAdapter(getActivity(), categoryNames,category,bucket,new CategoryAdapter.CategorySelectionListener() {
            @Override
            public void onCategorySelected(String selectedCategoryName) {
                newCategory = selectedCategoryName;
            }
        });
        getActivity().findViewById(R.id.back_toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationHost.onComplete();
            }
        });
        recyclerView.setAdapter(categoryAdapter);
        // This listener sits on the activity's toolbar view, shared with other screens;
        // EditCategoriesFragment clears it when it is shown.
        getActivity().findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkStatusChecker.getInstance().isNetworkAvailable()) {
                    // An empty or null selection shows a toast and sends nothing, so this path
                    // never submits without a choice.
                    if (newCategory == null || newCategory.equals("")) {
                        Toast.makeText(getActivity(), "Please select category.", Toast.LENGTH_SHORT).show();
                    } else {
                        Constants.showProgressDialog(getActivity());
                        sendRecategorizeRequest("changeCategory",
                                buildRecategorizeRequest(), "securedChallengeEnhanced");
                    }
                } else {
                    Constants.stopProgressDialog();
                    Constants.showToast(getActivity());
                }
            }
        });
    }
    /**
     * Collects user id, a new random RRN, channel, mobile number, new and old category, eventId
     * and route, hashes the JSON text with SHA-256 into hashValue, then encrypts everything into
     * {"securedStr": ...}. If anything throws, the error is logged and the result lacks
     * securedStr.
     */
    public JSONObject buildRecategorizeRequest() {
        JSONObject params = new JSONObject();
        JSONObject secStr = new JSONObject();
        try {
            params.put("USERID", AppPrefs.getUserId(getActivity()));
            String appCustomerId = AppPrefs.generateRandomId();
            params.put("RRN", appCustomerId);
            params.put("CHANNEL", Constants.CHANNEL);
            params.put("MOBILE", AppPrefs.getMno(getActivity()));
            // JSONObject.put with a null value removes the key, so an unset newCategory is simply
            // absent from the payload.
            params.put("newCategory", newCategory);
            params.put("oldCategory", category);
            params.put("eventId", eventId);
            // The route inside the payload is updateCategory, while the route passed to
            // sendRecategorizeRequest is changeCategory; both are sent as given.
            params.put("routeToProcess", "updateCategory");
            // Hash the plain request, then wrap the encrypted form
            Sha256Hasher hasher = new Sha256Hasher();
            // Hashed before hashValue is added, so the digest covers every other field but not
            // itself.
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
