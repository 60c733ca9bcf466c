/*
 * Shows one of three filter lists, picked by the "tranxKey" extra: time range, accounts or
 * categories. Each list's selection lives in its adapter until done() copies it into shared fields
 * on the ApplicationiMobile object and returns RESULT_OK with a Constants.DONE marker. The
 * time-range list is built from the application's loaded transactions. The category list comes
 * from a cached response string or, failing that, from an encrypted "categoryMaster" request. Its
 * reply arrives in onResponse, which caches it and passes it to setupCategories to build the list.
 */
package com.Talrolio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Talrolio.adapter.CategoryAdapter2;
import com.Talrolio.adapter.TimeRangeAdapter;
import com.Talrolio.adapter.TranxAccAdapter;
import com.Talrolio.callback.FlagCallback;
import com.Talrolio.crypto.AesCipher;
import com.Talrolio.crypto.Sha256Hasher;
import com.Talrolio.data.Constants;
import com.Talrolio.data.TranxCatePojo;
import com.Talrolio.data.TranxDateFilterPojo;
import com.Talrolio.data.TranxPojo;
import com.Talrolio.network.AsyncAdapter;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.NetworkStatusChecker;
import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.welrolix.ResponseCallback;
import com.velviria.icici.bank.imobile.utils.LogUtils2;
import com.google.gson.Gson;
import storage.prefs.AppPrefs;
import storage.prefs.TraceLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TranxTabActivity extends BaseActivity2 implements ResponseCallback, FlagCallback {

    private String tabType;
    private TextView  headerText;
    public TextView  clearButton;
    private RecyclerView recyclerView;

    private CategoryAdapter2 categoryAdapter;
    private TimeRangeAdapter timeRangeAdapter;
    private TranxAccAdapter accountAdapter;


    /**
     * One entry per transaction, with duplicates; used only to feed the de-duplicating set in
     * buildDateFilters.
     */
    private List<TranxDateFilterPojo> dateFilters;
    /**
     * Distinct month/year pairs, newest first; the time-range adapter is built from this list.
     */
    private List<TranxDateFilterPojo> uniqueDateFilters;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tranx_tab);
        tabType = getIntent().getStringExtra("tranxKey");
        headerText = findViewById(R.id.tvHeader);
        clearButton = findViewById(R.id.buttonClear);
        recyclerView = findViewById(R.id.rv);
        LinearLayoutManager manager = new LinearLayoutManager(TranxTabActivity.this);
        recyclerView.setLayoutManager(manager);

        // Must run before the time-range adapter is created, because it fills uniqueDateFilters.
        buildDateFilters();

        LinearLayout headerLayout = findViewById(com.example.hotels.R.id.toolbar);
        // getSelectedIndex is used as a color resource id for the toolbar background.
        headerLayout.setBackgroundColor(getResources().getColor(((ApplicationiMobile) getApplicationContext()).getSelectedIndex()));

           if (tabType.equals(Constants.TIME_RANGE)) {
               headerText.setText("Time range");
            // Copies the months saved by an earlier done() (setMaskedAccounts) so the adapter
            // starts with the previous selection.
            ArrayList<String> tmp = new ArrayList<>();
               for (String monthYear : ((ApplicationiMobile) getApplicationContext()).getMaskedAccounts()) {
                   tmp.add(monthYear);
               }

               timeRangeAdapter  = new TimeRangeAdapter(this,uniqueDateFilters,tmp,findViewById(R.id.buttonClear),recyclerView);
               recyclerView.setAdapter(timeRangeAdapter);

            // The clear button is shown only when a time-range filter was saved before; otherwise
            // it keeps its layout visibility.
            if (((ApplicationiMobile) getApplicationContext()).dateFilterMap.size() > 0) {
                clearButton.setVisibility(View.VISIBLE);
            }


           } else if (tabType.equals(Constants.Accounts)) {
            headerText.setText("Accounts");

            ArrayList<String> tmp = new ArrayList<>();
            // Account names saved by an earlier done() through setAccountNames, passed in as the
            // current selection.
            for (String month : ((ApplicationiMobile) getApplicationContext()).getAccountNames()) {
                tmp.add(month);
            }
            accountAdapter = new TranxAccAdapter(this,tmp,((ApplicationiMobile) getApplicationContext()).buildAccountsList(),findViewById(R.id.buttonClear));
            recyclerView.setAdapter(accountAdapter);

            if (((ApplicationiMobile) getApplicationContext()).accountsMap.size() > 0) {
                clearButton.setVisibility(View.VISIBLE);
            }
            else {
                clearButton.setVisibility(View.INVISIBLE);
            }
           } else if (tabType.equals(Constants.Categories)) {
            headerText.setText("Categories");



            // A non-empty account-number list means setupCategories already ran in this process,
            // so the list is built without a network call.
            if(((ApplicationiMobile) getApplicationContext()).getAccountNumbers().size() > 0)
            {
                ArrayList<String> tmp = new ArrayList<>();
                for (String value: ((ApplicationiMobile) getApplicationContext()).accountTypes) {
                    tmp.add(value);
                }
                categoryAdapter = new CategoryAdapter2(this,null,   findViewById(R.id.buttonClear),tmp);

                recyclerView.setAdapter(categoryAdapter);

                if (((ApplicationiMobile) getApplicationContext()).statementMap.size() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
            else {



                // Raw response string cached by onResponse after an earlier successful
                // categoryMaster call.
                String payeeNameApi = ((ApplicationiMobile) getApplicationContext()).getPayeeName();
                if(payeeNameApi != null)
                {
                    setupCategories(payeeNameApi);
                }
                else {
                    JSONObject payload = new JSONObject();
                    JSONObject payloadEncrypted = new JSONObject();
                    try {


                        payload.put("USERID",AppPrefs.getUserId(TranxTabActivity.this));
                        payload.put("RRN", AppPrefs.generateRandomId());
                        payload.put("CHANNEL", Constants.CHANNEL);
                        payload.put("MOBILE",AppPrefs.getMno(TranxTabActivity.this));
                        payload.put("routeToProcess","categoryMaster");
                        // The hash is taken before hashValue is added, so it covers only the five
                        // fields above in their JSON order; the whole object, hash included, is
                        // then AES-encrypted and sent as securedStr.
                        String hash = new Sha256Hasher().sha256Hex(payload.toString());
                        payload.put("hashValue",hash);

                        String payloadEnc = new AesCipher().encrypt(payload.toString());
                        payloadEncrypted.put("securedStr",payloadEnc);
                    }catch (JSONException e){
                        LogUtils2.logError(Log.getStackTraceString(e));
                    }catch (Exception e){
                        LogUtils2.logError(Log.getStackTraceString(e));
                    }

                    // When offline, the screen closes right after the toast instead of staying
                    // empty.
                    if (NetworkStatusChecker.getInstance().isNetworkAvailable()) {
                        Constants.showProgressDialog(this);
                        // The reply is delivered to onResponse, which also stops the progress
                        // dialog shown here.
                        sendRequest("categoryMaster", payloadEncrypted, "securedChallengeEnhanced");
                    } else {
                        Constants.stopProgressDialog();
                        Constants.showToast(this);
                        finish();
                    }
                }



            }



        }


    }

    /**
     * Reduces the application's transactions to distinct month/year pairs ordered newest first.
     */
    private void buildDateFilters()
    {
        dateFilters = new ArrayList<>();
        uniqueDateFilters = new ArrayList<>();
        // The TreeSet drops duplicates using TranxDateFilterPojo's own ordering, so that class
        // must be Comparable.
        SortedSet<TranxDateFilterPojo> set = new TreeSet<>();

        if(((ApplicationiMobile) getApplicationContext()).getTransactions() != null) {
            // If the application holds no transactions, both lists stay empty and the time-range
            // list shows nothing.
            for (TranxPojo.TRANSACTION data : ((ApplicationiMobile) getApplicationContext()).getTransactions()) {
                dateFilters.add(new TranxDateFilterPojo(data.getTranMON(), data.getTranYEAR()));
            }
        }

        set.addAll(dateFilters);
        Iterator iterator = set.iterator();

        while (iterator.hasNext())
        {
            uniqueDateFilters.add((TranxDateFilterPojo)iterator.next());
        }

        // newest year first, then latest month first
        Collections.sort(uniqueDateFilters, new Comparator<TranxDateFilterPojo>(){
            public int compare(TranxDateFilterPojo o1, TranxDateFilterPojo o2) {
                int result = Integer.valueOf(o2.getYear()).compareTo(Integer.valueOf(o1.getYear()));
                if (result != 0) {
                    return result;
                }
                return Integer.valueOf(monthToNumber(o2.getMonth())).compareTo(Integer.valueOf(monthToNumber(o1.getMonth())));
            }});
    }

    /**
     * Maps upper-case three-letter month names to 1 to 12.
     */
    private int monthToNumber(String month)
    {
        switch (month)
        {
            case "JAN":
                return 1;
            case "FEB":
                return 2;
            case "MAR":
                return 3;
            case "APR":
                return 4;
            case "MAY":
                return 5;
            case "JUN":
                return 6;
            case "JUL":
                return 7;
            case "AUG":
                return 8;
            case "SEP":
                return 9;
            case "OCT":
                return 10;
            case "NOV":
                return 11;
            case "DEC":
                return 12;

            default:
                // Any other spelling, lower case included, maps to 0, so such a month sorts after
                // all named months of the same year.
                return 0;

        }
    }

    public void backPressed(View view) {
        finish();
    }

    /**
     * Resets only the adapter on screen; the shared application fields keep their old values until
     * done() runs.
     */
    public void buttonClear(View view) {
        // At most one of the branches below runs, checked in this order.
        if (timeRangeAdapter != null) {
            timeRangeAdapter.selectedMonths.clear();
            timeRangeAdapter.selectedRanges = new HashMap<>();
            timeRangeAdapter.notifyDataSetChanged();
            clearButton.setVisibility(View.GONE);
        }

        else if (accountAdapter != null) {

            accountAdapter.selectedAccounts = new HashMap<>();
            accountAdapter.selectedKeys.clear();
            ArrayList<String> tmp = new ArrayList<>();
            // The accounts list is rebuilt from scratch with an empty preselection rather than
            // cleared in place.
            accountAdapter = new TranxAccAdapter(TranxTabActivity.this,tmp,((ApplicationiMobile) getApplicationContext()).buildAccountsList(),   findViewById(R.id.buttonClear));
            recyclerView.setAdapter(accountAdapter);
            accountAdapter.notifyDataSetChanged();
            clearButton.setVisibility(View.INVISIBLE);
        }  else if (categoryAdapter != null) {
            categoryAdapter.changedCategories =new ArrayList<>();
            categoryAdapter.selectedLabels = new HashMap<>();

            ArrayList<String> tmp = new ArrayList<>();
            // Rebuilt with a null bucket list and no preselected categories.
            categoryAdapter = new CategoryAdapter2(TranxTabActivity.this,null,  findViewById(R.id.buttonClear), tmp);
            recyclerView.setAdapter(categoryAdapter);
            categoryAdapter.notifyDataSetChanged();
            clearButton.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the chosen filters for the screen type and closes the screen.
     */
    public void done(View view) {
        if (tabType.equals(Constants.TIME_RANGE)) {

            if (timeRangeAdapter != null) {
                ((ApplicationiMobile) getApplicationContext()).dateFilterMap = timeRangeAdapter.selectedRanges;
                ((ApplicationiMobile) getApplicationContext()).setMaskedAccounts(timeRangeAdapter.selectedMonths);

                Intent intent = new Intent();
                intent.putExtra("cat","something");
                intent.putExtra(Constants.DONE, Constants.TIME_RANGE_DONE);
                // If the adapter is null, no result is set and the caller gets the default
                // canceled result.
                setResult(RESULT_OK,intent);
            }

            finish();

        } else if (tabType.equals(Constants.Accounts)) {
            if (accountAdapter != null) {
                ((ApplicationiMobile) getApplicationContext()).accountsMap = accountAdapter.selectedAccounts;
                ((ApplicationiMobile) getApplicationContext()).setAccountNames(accountAdapter.selectedKeys);

                Intent intent = new Intent();
                intent.putExtra(Constants.DONE,Constants.ACC_DONE);
                setResult(RESULT_OK,intent);
            }
            finish();
        } else if (tabType.equals(Constants.Categories)) {
            if (categoryAdapter != null) {
                ((ApplicationiMobile) getApplicationContext()).statementMap = categoryAdapter.selectedLabels;
                ((ApplicationiMobile) getApplicationContext()).setAccountTypes(categoryAdapter.changedCategories);

                Intent intent = new Intent();
                intent.putExtra(Constants.DONE,Constants.CAT_DONE);
                setResult(RESULT_OK,intent);
            }
            finish();
        }
    }


    public void  sendRequest(String reqCode , JSONObject payloadEncrypted, String responseType){

        AsyncAdapter request = new AsyncAdapter(reqCode, payloadEncrypted, "DashboardAdapter", responseType,
                TranxTabActivity.this,false,true);
        // The callback is set before connect so the reply reaches onResponse.
        request.setResponseCallback(this);
        request.connect();
    }

    @Override
    public void onResponse(JSONArray response) {
        Constants.stopProgressDialog();
        try
        {

            // The request code is only logged here; any reply is treated as the category master.
            String reqCode = (String) ((JSONObject) response.get(0)).getString("reqcode");
            TraceLogger.log("reqcode is "+reqCode);

            String data = (String) ((JSONObject) response.get(0)).getString("data");
            LogUtils2.logDebug("Discover Transactiontimeline response data::"+data);

            if(data!=null)
            {
                List<TranxPojo.TRANSACTION> dataList = new ArrayList<>();
                TranxCatePojo responsePojo = new Gson().fromJson(data, TranxCatePojo.class);
                // Only STATUS "200" is cached and shown; any other status gets the generic E01
                // alert, whose OK button just closes it.
                if(responsePojo.getSTATUS() != null && responsePojo.getSTATUS().equals("200"))
                {
                    ((ApplicationiMobile) getApplicationContext()).setPayeeName(data);
                    setupCategories(data);

                }
                else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(TranxTabActivity.this);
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
            else {
                Constants.showToast(TranxTabActivity.this);
            }

            TraceLogger.log("Welrolix: onResponse call" + response);
        }catch (JSONException e)
        {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
    }

    /**
     * Builds the category list from the distinct BUCKET values of every credit (CR) and debit (DR)
     * entry.
     */
    private void setupCategories(String data)
    {
        try
        {
            ArrayList<String> accountNumberList = new ArrayList<>();
            Gson responseGson = new Gson();
            TranxCatePojo responsePojo = responseGson.fromJson(data, TranxCatePojo.class);


            TranxCatePojo.CategoryList resp = responsePojo.getCategoryList();

            ArrayList<TranxCatePojo.CR> crList  = resp.getCR();
            ArrayList<TranxCatePojo.DR> drList  = resp.getDR();

            // Keyed by bucket to drop duplicates: CR buckets Salary and Refund plus DR buckets
            // Food and Refund give three entries. The list follows HashMap order, not response
            // order.
            HashMap<String,String> bucketMap = new HashMap<>();


            for (int i = 0; i<crList.size(); i++) {
                TranxCatePojo.CR slot = crList.get(i);
                bucketMap.put(slot.getBUCKET(),slot.getBUCKET());

            }


            for (int i = 0; i<drList.size(); i++) {
                TranxCatePojo.DR slot = drList.get(i);
                bucketMap.put(slot.getBUCKET(),slot.getBUCKET());
            }

            for (Map.Entry<String, String> entry: bucketMap.entrySet()) {
                accountNumberList.add(entry.getKey());
            }

            ((ApplicationiMobile) getApplicationContext()).setAccountNumbers(accountNumberList);

            ArrayList<String> tmp = new ArrayList<>();
            for (String value: ((ApplicationiMobile) getApplicationContext()).accountTypes) {
                tmp.add(value);
            }
            categoryAdapter = new CategoryAdapter2(TranxTabActivity.this,accountNumberList,findViewById(R.id.buttonClear),tmp);
            recyclerView.setAdapter(categoryAdapter);


        }catch (Exception e)
        {
            ((ApplicationiMobile) getApplicationContext()).setPayeeName(null);
            LogUtils2.logError(Log.getStackTraceString(e));
        }
    }

    /**
     * FlagCallback results have no effect on this screen.
     */
    @Override
    public void onResult(boolean result) {

    }
}
