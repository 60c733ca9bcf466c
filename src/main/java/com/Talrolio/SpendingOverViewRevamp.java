/*
 * Shows a month-by-month overview of money flowing out and in, grouped by category, with a period
 * dropdown, outflow and inflow tabs and an optional category filter. On creation it either parses
 * a spending-analysis JSON already cached in the application object as the login token, or
 * requests it through an encrypted request whose reply arrives in onResponse and is cached and
 * parsed the same way. Parsing fills monthOverviews, then builds a newest-first period list for
 * the spinner and wires the tabs. The selected month's overview is kept in the application object
 * and the two refresh methods read it from there, so a period must be selected before any list is
 * drawn. The category filter is the application's statementMap, which another screen fills and
 * which is applied each time a list is redrawn.
 */
package com.Talrolio;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Talrolio.adapter.DateSpinnerAdapter;
import com.Talrolio.categories.SpendingFragment;
import com.Talrolio.crypto.AesCipher;
import com.Talrolio.crypto.Sha256Hasher;
import com.Talrolio.data.Constants;
import com.Talrolio.data.SpendingOverviewPojo.SpendingMonthOverview;
import com.Talrolio.data.SpendingOverviewPojo.SpendingMonthOverview.SpendingMonthOverviewDetails;
import com.Talrolio.data.TranxDateFilterPojo;
import com.Talrolio.dialog.DiscoverHelpDialog;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the click listener for both tabs and the category toggle, and the callback
 * target for the network adapter started in sendRequest.
 */
public class SpendingOverViewRevamp extends BaseActivity2 implements SpendingFragment.OnTranxTypeListener, OnClickListener, ResponseCallback {
    TextView summaryView, incomeAmountView, incomePercentView, spendsAmountView, spendsPercentView, spendsEmptyView, incomeEmptyView,
            filterCategoriesLabel;
    /**
     * True while the inflow tab is visible; selectPeriod and refreshCurrentList use it to pick
     * which list to redraw, and it is passed to every adapter built here.
     */
    boolean showingIncome = false;
    Button incomeTab,spendsTab,seeAllCatsButton,seeAllTranxButton;
    RecyclerView spendsRecyclerView;
    RecyclerView incomeRecyclerView;
    SpendingOverviewAdapter adapter;
    Spinner cashFlowSpinner;
    FrameLayout fragmentContainer;
    RelativeLayout cashFlowDropdown,seeAllCatsLayout;
    LinearLayout filterCategoriesLayout;
    /**
     * Keyed by the raw month keys of the server JSON; lookups rebuild a key as month plus a space
     * plus year, so keys must keep that shape, for example "MAR 23".
     */
    HashMap<String, SpendingMonthOverview> monthOverviews;
    /**
     * Appended to on every successful parse and never cleared here; buildPeriodFilter reads it.
     */
    ArrayList<String> monthKeys = new ArrayList<>();
    /**
     * Replaced by the application's statementMap on each applyCategoryFilter call, so it refers to
     * that same map object.
     */
    HashMap<String, String> selectedCategories = new HashMap<>();
    String selectedPeriod;
    SpendingMonthOverview selectedOverview;
    /**
     * Number of selected categories as last counted by refreshCurrentList; the two refresh methods
     * read it but do not update it.
     */
    int matchedCount = 0;
    /**
     * Current-month rows whose category is in the selection, rebuilt from empty lists by every
     * applyCategoryFilter call.
     */
    ArrayList<SpendingMonthOverviewDetails> filteredSpends = new ArrayList<>();
    ArrayList<SpendingMonthOverviewDetails> filteredIncome = new ArrayList<>();
    private ArrayList<TranxDateFilterPojo> periods;
    /**
     * Its view is looked up only in onTranxTypeSelected, which tolerates a null view.
     */
    SpendingFragment fragment = new SpendingFragment();
    View smallBarLayout;
    private boolean showAllCategories = false;

    /**
     * Clears any category selection left in the application object, binds views and the two
     * navigation buttons, then loads data. A cached analysis is parsed at once; otherwise a
     * request is sent when a network is available, under a progress dialog that onResponse stops,
     * or a toast is shown when it is not.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.acticvity_spending_overview_revamp, null);
        // Both collections are cleared together when statementMap exists, so the screen starts
        // unfiltered; accountTypes is expected to be non-null whenever statementMap is.
        if(((ApplicationiMobile) this.getApplicationContext()).statementMap != null){
            ((ApplicationiMobile) this.getApplicationContext()).statementMap.clear();
            ((ApplicationiMobile) this.getApplicationContext()).accountTypes.clear();
        }
        setContentView(contentView);
        seeAllTranxButton = (Button)findViewById(R.id.seeAllTranxBtn);
        seeAllCatsButton = (Button)findViewById(R.id.seeAllCatsBtn);
        seeAllCatsLayout = (RelativeLayout)findViewById(R.id.seeAllCatsRL);
        filterCategoriesLabel = (TextView)findViewById(R.id.filterCategories);
        filterCategoriesLayout = (LinearLayout)findViewById(R.id.filterCategoriesll);
        spendsEmptyView = (TextView)findViewById(R.id.spends_empty_view);
        incomeEmptyView = (TextView)findViewById(R.id.income_empty_view);
        // Opens the category picker with request code 0; onActivityResult redraws the visible list
        // when the picker returns its done marker.
        filterCategoriesLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                h.f.a.a.a.g(v);
                try {
                    if (IMOBILE.getInstance() !=null)
                        IMOBILE.getInstance().trackEvent("SpendingOverview","Discover-SpendingOverview-FilterCategories-Click");
                    Intent intent = new Intent(SpendingOverViewRevamp.this, TranxTabActivity.class);
                    intent.putExtra("tranxKey", Constants.Categories);
                    startActivityForResult(intent, 0);
                } finally {
                    h.f.a.a.a.h();
                }
            }
        });
        seeAllTranxButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                h.f.a.a.a.g(v);
                try {
                    if (IMOBILE.getInstance() != null)
                        IMOBILE.getInstance().trackEvent("SpendingOverview","Discover-SpendingOverview-SeeAllTransactions-Click");
                    Intent intent = new Intent(getApplicationContext(), TranxActivity.class);
                    startActivity(intent);
                } finally {
                    h.f.a.a.a.h();
                }
            }
        });
        LinearLayout headerLayout = (LinearLayout)findViewById(R.id.headerll);
        // The header colour comes from a resource id held by the application object; a bad id is
        // only logged and leaves the layout's own background.
        try {
            headerLayout.setBackgroundColor(getResources().getColor(((ApplicationiMobile) this.getApplicationContext()).getSelectedIndex()));
        } catch (Exception e) {
            String stackTrace = Log.getStackTraceString(e);
            LogUtils2.logError(stackTrace);
        }
        bindViews();
        // The cached value is the full JSON reply of an earlier successful request, stored by
        // onResponse.
        String token = ((ApplicationiMobile) this.getApplicationContext()).getLoginToken();
        if (token != null)
            loadOverview(token);
        else {
            if(NetworkStatusChecker.getInstance().isNetworkAvailable()) {
                Constants.showProgressDialog(this);
                // The body is the encrypted object from buildSecuredRequest, sent to the
                // spendingAnalysis route; the reply is handled in onResponse.
                sendRequest("spendingAnalysis", buildSecuredRequest(), "securedChallengeEnhanced");
            }else{
                // Any progress dialog still open is dismissed before the no-network toast.
                Constants.stopProgressDialog();
                Constants.showToast(this);
            }
        }
    }

    /**
     * Parses the analysis JSON: the total budget goes to the application object, and each key
     * under "Spending Overview" becomes one SpendingMonthOverview with its totals, percentages,
     * spends rows (amount, budget, over-budget flag) and income rows (amount only). Any missing
     * field or wrong type throws JSONException, which drops the cached token so the next launch
     * fetches again and leaves the screen without periods. buildPeriodFilter runs only after every
     * month has parsed.
     */
    private void loadOverview(String token) {
        try {
            JSONObject overviewJSON = new JSONObject(token);
            JSONObject monthOverviewJSON = overviewJSON.getJSONObject("Spending Overview");
            Double budgetAmount = overviewJSON.getDouble("TotalBudgetAmount");
            ((ApplicationiMobile) this.getApplicationContext()).setAmountValue(budgetAmount);
            Iterator<String> months = monthOverviewJSON.keys();
            HashMap<String, SpendingMonthOverview> monthOverviewMap = new HashMap<>();
            while (months.hasNext()) {
                String key = months.next();
                JSONObject monthJSON = monthOverviewJSON.getJSONObject(key);
                SpendingMonthOverview monthOverview = new SpendingMonthOverview();
                monthOverview.setSpendsAmt(monthJSON.getDouble("Spends amount"));
                monthOverview.setIncAmt(monthJSON.getDouble("Income amount"));
                monthOverview.setSpendsPer(monthJSON.getDouble("Spends percentage"));
                monthOverview.setIncomePer(monthJSON.getDouble("Income percentage"));
                JSONObject spendsJSON = monthJSON.getJSONObject("spends");
                Iterator<String> spends = spendsJSON.keys();
                ArrayList<SpendingMonthOverviewDetails> spendsDetails = new ArrayList<>();
                while (spends.hasNext()) {
                    SpendingMonthOverviewDetails details = new SpendingMonthOverviewDetails();
                    String spendsKey = spends.next();
                    JSONObject spendLeafJSON = monthJSON.getJSONObject("spends").getJSONObject(spendsKey);
                    details.setAmount(spendLeafJSON.getDouble("amount"));
                    details.setKey(spendsKey);
                    details.setBudget(spendLeafJSON.getDouble("budget"));
                    details.setIsOverbudget(spendLeafJSON.getString("isOverbudget"));
                    // Collected across every month and both directions, duplicates kept, so a
                    // category present in three months is added three times.
                    categoryKeys.add(spendsKey);
                    spendsDetails.add(details);
                }
                JSONObject incomeJSON = monthJSON.getJSONObject("income");
                Iterator<String> income = incomeJSON.keys();
                ArrayList<SpendingMonthOverviewDetails> incomeDetails = new ArrayList<>();
                while (income.hasNext()) {
                    SpendingMonthOverviewDetails details = new SpendingMonthOverviewDetails();
                    String incomeKey = income.next();
                    JSONObject incomeLeafJSON = monthJSON.getJSONObject("income").getJSONObject(incomeKey);
                    details.setAmount(incomeLeafJSON.getDouble("amount"));
                    details.setKey(incomeKey);

                    categoryKeys.add(incomeKey);
                    incomeDetails.add(details);
                }
                monthOverview.setListSpends(spendsDetails);
                monthOverview.setListIncome(incomeDetails);
                monthOverviewMap.put(key, monthOverview);
            }
            // Assigned only after the whole loop, so a parse failure leaves monthOverviews as it
            // was rather than half built.
            monthOverviews = monthOverviewMap;
            // Order follows HashMap iteration and carries no meaning; buildPeriodFilter sorts the
            // periods itself.
            for (String key : monthOverviews.keySet()) {
                monthKeys.add(key);
            }
            buildPeriodFilter();

        } catch (JSONException e1) {
            ((ApplicationiMobile) this.getApplicationContext()).setLoginToken(null);
            String stackTrace = Log.getStackTraceString(e1);
            LogUtils2.logError(stackTrace);
        }
    }

    ArrayList<String> categoryKeys = new ArrayList<>();
    /**
     * Scale values handed to the adapters: each holds the selected month's total for its
     * direction, set by the last refresh of that list and reused by refreshCurrentList.
     */
    Double incomeMax = 0.0, spendsMax = 0.0;

    /**
     * After a refresh these point at the selected month's own lists, not at copies;
     * applyCategoryFilter matches against them.
     */
    ArrayList<SpendingMonthOverviewDetails> spendsDetails = new ArrayList<>();
    ArrayList<SpendingMonthOverviewDetails> incomeDetails = new ArrayList<>();
    /**
     * Looks up the summary, amount and dropdown views; tapping the dropdown row opens the spinner
     * by simulating a click on it.
     */
    private void bindViews() {
        cashFlowSpinner = (Spinner) findViewById(R.id.sp_cashflow);
        cashFlowDropdown = (RelativeLayout)findViewById(R.id.cash_flow_dropdown_rl);
        summaryView = (TextView) findViewById(R.id.tv_summ);
        incomeAmountView = (TextView) findViewById(R.id.tv_incomeinr);
        incomePercentView =  (TextView) findViewById(R.id.tv_income_percent);
        spendsAmountView = (TextView) findViewById(R.id.tv_spendsinr);
        spendsPercentView =  (TextView) findViewById(R.id.tv_percentage_spends);
        ProgressBar incomeBar = (ProgressBar) findViewById(R.id.ProgressBarIncome);
        ProgressBar spendsBar = (ProgressBar) findViewById(R.id.ProgressBarSpends);
        smallBarLayout = getLayoutInflater().inflate(R.layout.spending_smallbar_layout, null);
        fragmentContainer = (FrameLayout) findViewById(R.id.fragment_container);
        cashFlowDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                h.f.a.a.a.g(v);
                try {
                    cashFlowSpinner.performClick();
                } finally {
                    h.f.a.a.a.h();
                }
            }
        });
    }

    /**
     * Turns each month key into a period: the first three characters are the month and the
     * characters at index 4 and 5 are the year, so "MAR 23" gives month "MAR" and year "23"; a key
     * shorter than six characters throws StringIndexOutOfBoundsException. The TreeSet relies on
     * the period type's natural ordering (adding throws ClassCastException without it) and drops
     * entries that compare as equal. The spinner is set up before the tabs because the tabs' first
     * redraw reads the overview the spinner preselects.
     */
    private void buildPeriodFilter() {
        periods = new ArrayList<>();
        SortedSet<TranxDateFilterPojo> periodsSet = new TreeSet<>();
        for (String key : monthKeys) {
            periodsSet.add(new TranxDateFilterPojo(key.substring(0, 3), key.substring(4, 6)));
        }
        Iterator<TranxDateFilterPojo> pItr = periodsSet.iterator();
        while (pItr.hasNext()) {
            periods.add(pItr.next());
        }
        // Sort the periods, newest first
        Collections.sort(periods, new Comparator<TranxDateFilterPojo>() {

            // Newest first: years are compared descending, then month numbers descending. For
            // example "JAN 24" comes before "DEC 23", and "MAR 23" before "FEB 23". A non-numeric
            // year makes Integer.valueOf throw NumberFormatException.
            @Override
            public int compare(TranxDateFilterPojo lhs, TranxDateFilterPojo rhs) {

                Integer lYear = Integer.valueOf(lhs.getYear());
                Integer rYear = Integer.valueOf(rhs.getYear());
                int result = 0;
                if ((result = rYear.compareTo(lYear)) != 0) {
                    return result;
                }
                Integer lmonth = monthToNumber(lhs.getMonth());
                Integer rmonth = monthToNumber(rhs.getMonth());
                return rmonth.compareTo(lmonth);

            }
        });
        // With no months the spinner gets no adapter and the tab buttons get no listener.
        if (periods.size() > 0) {
            setupPeriodSpinner(periods);
            setupTabs();
        }

    }
    /**
     * Maps an upper-case three-letter month, after trimming, to 1 through 12; any other text,
     * lower case included, gives 0, which sorts after every real month of the same year.
     */
    private int monthToNumber(String str) {
        switch (str.trim()) {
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
                return 0;
        }
    }
    /**
     * Registers this activity as the tab click listener and clicks the outflow tab, so onClick
     * shows the spends tab first and reports that click. Both lists are then drawn so the inflow
     * list already exists when its tab opens, and so refreshCurrentList finds both recycler views
     * and both scales set.
     */
    private void setupTabs() {
        incomeTab = (Button)findViewById(R.id.income);
        spendsTab = (Button)findViewById(R.id.spends);
        incomeTab.setOnClickListener(this);
        spendsTab.setOnClickListener(this);
        spendsTab.performClick();
        refreshIncomeList();
        refreshSpendsList();
    }


    /**
     * The flag is set before the refresh so the adapter is built in income mode; the two tabs then
     * swap selected and unselected drawables and text colours.
     */
    private void showIncomeTab() {
        showingIncome = true;
        findViewById(R.id.fragment_spends_ll).setVisibility(View.GONE);
        findViewById(R.id.fragment_income_ll).setVisibility(View.VISIBLE);
        refreshIncomeList();
        incomeTab.setBackgroundResource(R.drawable.discover_bg_button);
        incomeTab.setTextColor(getResources().getColor(com.syvirix.R.color.white));
        spendsTab.setBackgroundResource(R.drawable.discover_bg_button_selected);
        spendsTab.setTextColor(getResources().getColor(R.color.cashFlowTxt));

    }

    /**
     * Preselects the first, newest item and stores its overview in the application object before
     * any list is drawn. The listener then keeps selectedPeriod, selectedOverview, the tab labels
     * and the visible list in step with the chosen item.
     */
    private void setupPeriodSpinner(final ArrayList<TranxDateFilterPojo> items) {
        DateSpinnerAdapter periodAdapter = new DateSpinnerAdapter(getApplicationContext(), items, true);
        cashFlowSpinner.setAdapter(periodAdapter);
        String selectedPeriodTemp = cashFlowSpinner.getItemAtPosition(0)
                .toString();

        selectedOverview = monthOverviews.get(items.get(0).getMonth()+" "+ items.get(0).getYear());
        selectedPeriod = items.get(0).getMonth()+" "+ items.get(0).getYear();
        ((ApplicationiMobile) this.getApplicationContext()).setCurrentSpendingOverview(selectedOverview);
        cashFlowSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                h.f.a.a.a.l(view, position);
                try {
                    selectedPeriod = items.get(position).getMonth()+" "+ items.get(position).getYear();
                    selectedOverview = monthOverviews.get(items.get(position).getMonth()+" "+ items.get(position).getYear());
                    // Labels show the total rounded to a whole number, so 1234.6 becomes 1235
                    // before formatting.
                    spendsTab.setText("Outflow ( \u20B9 " + getFormatedAmount(Double.valueOf(Math.round(selectedOverview.getSpendsAmt()))) + " )");
                    incomeTab.setText("Inflow ( \u20B9 " + getFormatedAmount(Double.valueOf(Math.round(selectedOverview.getIncAmt()))) + " )");
                    // selectPeriod also stores the overview in the application object, which is
                    // where both refresh methods read it from.
                    selectPeriod(selectedPeriod, selectedOverview, position);
                    if (IMOBILE.getInstance() != null)
                        IMOBILE.getInstance().trackEvent("SpendingOverview","Discover-SpendingOverview-PeriodDropDown-Click");
                } finally {
                    h.f.a.a.a.m();
                }
            }

            // Falls back to the first item, which after sorting is the newest period.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                selectedPeriod = items.get(0).getMonth()+" "+ items.get(0).getYear();
                selectedOverview = monthOverviews.get(items.get(0).getMonth()+" "+ items.get(0).getYear());
                selectPeriod(selectedPeriod, selectedOverview, 0);
            }
        });
    }

    /**
     * Syncs the spinner to the position, saves the period and overview both here and in the
     * application object, and redraws only the list of the visible tab; the other list is redrawn
     * when its tab is shown.
     */
    private void selectPeriod(String period, SpendingMonthOverview overview, int position) {
        cashFlowSpinner.setSelection(position);
        selectedPeriod = period;
        selectedOverview = overview;
        ((ApplicationiMobile) this.getApplicationContext()).setCurrentSpendingOverview(selectedOverview);
        if(showingIncome) refreshIncomeList();
        else refreshSpendsList();

    }

    /**
     * The flag is cleared before the refresh so the adapter is built in outflow mode; the tab
     * drawables are swapped the other way round from the inflow tab.
     */
    private void showSpendsTab() {
        showingIncome = false;
        findViewById(R.id.fragment_spends_ll).setVisibility(View.VISIBLE);
        findViewById(R.id.fragment_income_ll).setVisibility(View.GONE);
        refreshSpendsList();
        spendsTab.setBackgroundResource(R.drawable.discover_bg_button_reverse);
        spendsTab.setTextColor(getResources().getColor(com.syvirix.R.color.white));
        incomeTab.setBackgroundResource(R.drawable.discover_bg_button_selected_reverse);
        incomeTab.setTextColor(getResources().getColor(R.color.cashFlowTxt));
    }

    /**
     * Handles both tabs and the category toggle; each click is reported through trackEvent when
     * the IMOBILE instance exists.
     */
    @Override
    public void onClick(View v) {
        h.f.a.a.a.g(v);
        try {
            switch (v.getId())
            {
                case R.id.income:
                    if (IMOBILE.getInstance() != null)
                        IMOBILE.getInstance().trackEvent("SpendingOverview","Discover-SpendingOverview-IncomeTab-Click");
                    showIncomeTab();
                    break;
                case R.id.spends:
                    if (IMOBILE.getInstance() != null)
                        IMOBILE.getInstance().trackEvent("SpendingOverview","Discover-SpendingOverview-SpendsTab-Click");
                    showSpendsTab();
                    break;
                // The button and its surrounding layout share this branch. The toggle runs only
                // when the IMOBILE instance exists; it then clears the selected categories, so
                // switching between top five and all also removes any filter, and redraws the
                // visible list.
                case R.id.seeAllCatsBtn:
                case R.id.seeAllCatsRL:
                if (IMOBILE.getInstance() != null) {
                    toggleCategories();
                    if(((ApplicationiMobile) this.getApplicationContext()).statementMap != null){
                        ((ApplicationiMobile) this.getApplicationContext()).statementMap.clear();
                        ((ApplicationiMobile) this.getApplicationContext()).accountTypes.clear();
                    }
                    refreshCurrentList();
                }
                break;

            }
        } finally {
            h.f.a.a.a.h();
        }
    }
    /**
     * The mode is read from the button's own text, compared ignoring case: "See all Categories"
     * switches to showing all and "Top 5 Categories" switches back. Any other text changes
     * nothing. The list reflects showAllCategories only when the next adapter is built.
     */
    public void toggleCategories() {
        if(seeAllCatsButton.getText().toString().equalsIgnoreCase("See all Categories")){
            showAllCategories = true;
            seeAllCatsButton.setText("Top 5 Categories");
            if (IMOBILE.getInstance() != null)
                IMOBILE.getInstance().trackEvent("SpendingOverview","Discover-SpendingOverview-SeeAllCategories-Click");
        }else if(seeAllCatsButton.getText().toString().equalsIgnoreCase("Top 5 Categories")){
            showAllCategories = false;
            seeAllCatsButton.setText("See all Categories");
            if (IMOBILE.getInstance() != null)
                IMOBILE.getInstance().trackEvent("SpendingOverview","Discover-SpendingOverview-SeeTop5Categories-Click");
        }
    }

    // Fills the filtered lists from the selected categories and returns how many categories are selected
    public int applyCategoryFilter() {
        // The application's selection map must not be null here. For each selected key, every row
        // of the current spends and income lists whose key matches it ignoring case is added. The
        // result counts keys, not matches: with "Food" and "Travel" selected and only "food"
        // present, filteredSpends holds one row and 2 is returned.
        selectedCategories = ((ApplicationiMobile) this.getApplicationContext()).statementMap;

        filteredSpends = new ArrayList<>();
        filteredIncome = new ArrayList<>();
        int found = 0;
        if(selectedCategories.size() > 0){
            found = selectedCategories.size();
            // The outer loop runs once per selected key, so a row whose key equals two selected
            // keys differing only in case is added twice.
            Iterator<String> catItr = selectedCategories.keySet().iterator();
            while(catItr.hasNext()){
                String cat = catItr.next();
                Iterator<SpendingMonthOverviewDetails> spendsItr = spendsDetails.iterator();
                while (spendsItr.hasNext()) {
                    SpendingMonthOverviewDetails spends = spendsItr.next();
                    if(spends.getKey().equalsIgnoreCase(cat)){
                        filteredSpends.add(spends);
                    }
                }
                Iterator<SpendingMonthOverviewDetails> incomeItr = incomeDetails.iterator();
                while (incomeItr.hasNext()) {
                    SpendingMonthOverviewDetails inc = incomeItr.next();
                    if(inc.getKey().equalsIgnoreCase(cat)){
                        filteredIncome.add(inc);
                    }
                }
            }
        }
        return found;
    }

    /**
     * Builds the request fields, adds a SHA-256 hex digest of the JSON text as it stands before
     * the digest is added, then encrypts the whole object, digest included, and returns only the
     * ciphertext under "securedStr". Any failure is logged and the returned object may then lack
     * "securedStr".
     */
    public JSONObject buildSecuredRequest()
    {
        JSONObject json = new JSONObject();
        JSONObject jsonsend = new JSONObject();
        try {
            json.put("USERID", AppPrefs.getUserId(this));
            json.put("RRN", AppPrefs.generateRandomId());
            json.put("CHANNEL", Constants.CHANNEL);
            json.put("MOBILE", AppPrefs.getMno(this));
            json.put("routeToProcess", "spendingAnalysis");

            Sha256Hasher hashInst = new Sha256Hasher();
            String hashValue = hashInst.sha256Hex(json.toString());
            json.put("hashValue", hashValue);
            AesCipher aesCipher = new AesCipher();
            String encData = aesCipher.encrypt(json.toString());
            jsonsend.put("securedStr",encData);
        } catch (JSONException e) {
            String stackTrace = Log.getStackTraceString(e);
            LogUtils2.logError(stackTrace);
        } catch (Exception e) {
            String stackTrace = Log.getStackTraceString(e);
            LogUtils2.logError(stackTrace);
        }

        return jsonsend;
    }


    /**
     * Reads the selected month from the application object and sorts its income list in place,
     * largest amount first, so the stored overview stays sorted too. The adapter's scale is the
     * month's total income. The see-all listeners are reattached on every call.
     */
    public void refreshIncomeList() {
        selectedOverview = ((ApplicationiMobile) this.getApplicationContext()).getCurrentSpendingOverview();
        ArrayList<SpendingMonthOverviewDetails> incomeList = selectedOverview.getListIncome();
        Collections.sort(incomeList, new Comparator<SpendingMonthOverviewDetails>() {
            public int compare(SpendingMonthOverviewDetails left, SpendingMonthOverviewDetails right) {
                return right.getAmount().compareTo(left.getAmount()); // Descending
            }
        });
        List<Double> iAmounts = new ArrayList<Double>();
        iAmounts.add(selectedOverview.getIncAmt());
        // The list holds a single value, so the max is just the month's total: with total income
        // 50000, inMax is 50000.
        Double inMax = Collections.max(iAmounts);
        incomeDetails = incomeList;
        incomeMax = inMax;
        incomeRecyclerView = (RecyclerView) findViewById(R.id.incomeRecyclerView);
        seeAllCatsButton.setOnClickListener(this);
        seeAllCatsLayout.setOnClickListener(this);
        // With a selection, the filtered rows are shown when any matched or when matchedCount from
        // the last refreshCurrentList is positive, with the empty view when none matched; if
        // neither holds, the recycler keeps its previous adapter and visibility. Without a
        // selection the full month list is shown.
        if(applyCategoryFilter() > 0) {
            if (filteredIncome.size() > 0 || matchedCount > 0) {
                Collections.sort(filteredIncome, new Comparator<SpendingMonthOverviewDetails>() {
                    public int compare(SpendingMonthOverviewDetails left, SpendingMonthOverviewDetails right) {
                        return right.getAmount().compareTo(left.getAmount()); // Descending
                    }
                });
                adapter = new SpendingOverviewAdapter(this, filteredIncome, incomeMax, incomeRecyclerView, selectedPeriod, showAllCategories, showingIncome);
                RecyclerView.LayoutManager recylerViewLayoutManager = new LinearLayoutManager(this);
                incomeRecyclerView.setLayoutManager(recylerViewLayoutManager);
                incomeRecyclerView.setAdapter(adapter);
                if(filteredIncome.size() > 0) {
                    incomeRecyclerView.setVisibility(View.VISIBLE);
                    incomeEmptyView.setVisibility(View.GONE);
                }else {
                    incomeRecyclerView.setVisibility(View.GONE);
                    incomeEmptyView.setVisibility(View.VISIBLE);
                }
            }
        }else{
            if(incomeList.size() > 0) {
                incomeRecyclerView.setVisibility(View.VISIBLE);
                incomeEmptyView.setVisibility(View.GONE);
            }else {
                incomeRecyclerView.setVisibility(View.GONE);
                incomeEmptyView.setVisibility(View.VISIBLE);
            }
            adapter = new SpendingOverviewAdapter(this, incomeList, inMax, incomeRecyclerView, selectedPeriod, showAllCategories, showingIncome);
            RecyclerView.LayoutManager recylerViewLayoutManager = new LinearLayoutManager(this);
            incomeRecyclerView.setLayoutManager(recylerViewLayoutManager);
            incomeRecyclerView.setAdapter(adapter);

        }

    }

    /**
     * Mirrors the inflow refresh for outflow: in-place descending sort of the month's spends, the
     * month's total spends as the scale, and filtered or full rows chosen by the selection.
     */
    public void refreshSpendsList() {
        selectedOverview = ((ApplicationiMobile) this.getApplicationContext()).getCurrentSpendingOverview();
        ArrayList<SpendingMonthOverviewDetails> spendsList = selectedOverview.getListSpends();
        Collections.sort(spendsList, new Comparator<SpendingMonthOverviewDetails>() {
            public int compare(SpendingMonthOverviewDetails left, SpendingMonthOverviewDetails right) {
                // Descending
                return right.getAmount().compareTo(left.getAmount());
            }
        });
        List<Double> sAmounts = new ArrayList<Double>();
        sAmounts.add(selectedOverview.getSpendsAmt());
        // One-element list, so outMax equals the month's total spends.
        Double outMax = Collections.max(sAmounts);
        spendsDetails = spendsList;
        spendsMax = outMax;
        spendsRecyclerView = (RecyclerView) findViewById(R.id.spendsRecyclerView);
        seeAllCatsButton.setOnClickListener(this);
        seeAllCatsLayout.setOnClickListener(this);
        // Same choice as in the inflow refresh: filtered rows when the selection matched something
        // or matchedCount is positive, otherwise nothing is rebound; the full list when nothing is
        // selected.
        if(applyCategoryFilter() > 0) {
            if (filteredSpends.size() > 0 || matchedCount > 0) {
                Collections.sort(filteredSpends, new Comparator<SpendingMonthOverviewDetails>() {
                    public int compare(SpendingMonthOverviewDetails left, SpendingMonthOverviewDetails right) {
                        return right.getAmount().compareTo(left.getAmount()); // Descending
                    }
                });
                adapter = new SpendingOverviewAdapter(this, filteredSpends, spendsMax, spendsRecyclerView, selectedPeriod, showAllCategories, showingIncome);
                RecyclerView.LayoutManager recylerViewLayoutManager = new LinearLayoutManager(this);
                spendsRecyclerView.setLayoutManager(recylerViewLayoutManager);
                spendsRecyclerView.setAdapter(adapter);

                if(filteredSpends.size() > 0) {
                    spendsRecyclerView.setVisibility(View.VISIBLE);
                    spendsEmptyView.setVisibility(View.GONE);
                }else {
                    spendsRecyclerView.setVisibility(View.GONE);
                    spendsEmptyView.setVisibility(View.VISIBLE);
                }

            }
        }else{
            if(spendsList.size() > 0) {
                spendsRecyclerView.setVisibility(View.VISIBLE);
                spendsEmptyView.setVisibility(View.GONE);
            }else {
                spendsRecyclerView.setVisibility(View.GONE);
                spendsEmptyView.setVisibility(View.VISIBLE);
            }
            adapter = new SpendingOverviewAdapter(this, spendsList, outMax, spendsRecyclerView, selectedPeriod, showAllCategories, showingIncome);
            RecyclerView.LayoutManager recylerViewLayoutManager = new LinearLayoutManager(this);
            spendsRecyclerView.setLayoutManager(recylerViewLayoutManager);
            spendsRecyclerView.setAdapter(adapter);
        }

    }

    /**
     * Recounts the selection into matchedCount and redraws only the visible tab. It does not
     * reread the application's overview; it reuses the lists, scales and recycler views stored by
     * the last refresh of each list, so setupTabs must have run first. With any selection the
     * filtered rows are shown even when empty; with none the full month list is shown.
     */
    public void refreshCurrentList() {
        matchedCount = applyCategoryFilter();
        if (!showingIncome) {
            if (filteredSpends.size() > 0 || matchedCount > 0) {
                // Resorted because applyCategoryFilter appends matches key by key, not by amount.
                Collections.sort(filteredSpends, new Comparator<SpendingMonthOverviewDetails>() {
                    public int compare(SpendingMonthOverviewDetails left, SpendingMonthOverviewDetails right) {
                        return right.getAmount().compareTo(left.getAmount()); // Descending
                    }
                });
                adapter = new SpendingOverviewAdapter(this, filteredSpends, spendsMax, spendsRecyclerView, selectedPeriod, showAllCategories, showingIncome);
                RecyclerView.LayoutManager recylerViewLayoutManager = new LinearLayoutManager(this);
                spendsRecyclerView.setLayoutManager(recylerViewLayoutManager);
                spendsRecyclerView.setAdapter(adapter);
                if(filteredSpends.size() > 0) {
                    spendsRecyclerView.setVisibility(View.VISIBLE);
                    spendsEmptyView.setVisibility(View.GONE);
                }else {
                    spendsRecyclerView.setVisibility(View.GONE);
                    spendsEmptyView.setVisibility(View.VISIBLE);
                }

            }else{
                if(spendsDetails.size() > 0) {
                    spendsRecyclerView.setVisibility(View.VISIBLE);
                    spendsEmptyView.setVisibility(View.GONE);
                }else {
                    spendsRecyclerView.setVisibility(View.GONE);
                    spendsEmptyView.setVisibility(View.VISIBLE);
                }
                adapter = new SpendingOverviewAdapter(this, spendsDetails, spendsMax, spendsRecyclerView, selectedPeriod, showAllCategories, showingIncome);
                RecyclerView.LayoutManager recylerViewLayoutManager = new LinearLayoutManager(this);
                spendsRecyclerView.setLayoutManager(recylerViewLayoutManager);
                spendsRecyclerView.setAdapter(adapter);
            }
        } else {
            if (filteredIncome.size() > 0 || matchedCount > 0) {
                Collections.sort(filteredIncome, new Comparator<SpendingMonthOverviewDetails>() {
                    public int compare(SpendingMonthOverviewDetails left, SpendingMonthOverviewDetails right) {
                        return right.getAmount().compareTo(left.getAmount()); // Descending
                    }
                });
                adapter = new SpendingOverviewAdapter(this, filteredIncome, incomeMax, incomeRecyclerView, selectedPeriod, showAllCategories, showingIncome);
                RecyclerView.LayoutManager recylerViewLayoutManager = new LinearLayoutManager(this);
                incomeRecyclerView.setLayoutManager(recylerViewLayoutManager);
                incomeRecyclerView.setAdapter(adapter);

                if(filteredIncome.size() > 0) {
                    incomeRecyclerView.setVisibility(View.VISIBLE);
                    incomeEmptyView.setVisibility(View.GONE);
                }else {
                    incomeRecyclerView.setVisibility(View.GONE);
                    incomeEmptyView.setVisibility(View.VISIBLE);
                }

            }else{
                if(incomeDetails.size() > 0) {
                    incomeRecyclerView.setVisibility(View.VISIBLE);
                    incomeEmptyView.setVisibility(View.GONE);
                }else {
                    incomeRecyclerView.setVisibility(View.GONE);
                    incomeEmptyView.setVisibility(View.VISIBLE);
                }
                adapter = new SpendingOverviewAdapter(this, incomeDetails, incomeMax, incomeRecyclerView, selectedPeriod, showAllCategories, showingIncome);
                RecyclerView.LayoutManager recylerViewLayoutManager = new LinearLayoutManager(this);
                incomeRecyclerView.setLayoutManager(recylerViewLayoutManager);
                incomeRecyclerView.setAdapter(adapter);
            }
        }

    }

    public void backPressed (View v){
        finish();
    }

    /**
     * Switches the fragment's own spends and income sections: the income type shows the income
     * section and any other value shows spends. When the fragment has no view yet, nothing
     * changes.
     */
    @Override
    public void onTranxTypeSelected(String tranxType) {
        View fragmentView = fragment.getView();
        if (tranxType.equals(Constants.INCOME_TRANX)) {
            if (fragmentView != null) {
                fragmentView.findViewById(R.id.fragment_spends_ll).setVisibility(View.GONE);
                fragmentView.findViewById(R.id.fragment_income_ll).setVisibility(View.VISIBLE);
            }
            return;
        }
        if (fragmentView != null) {
            fragmentView.findViewById(R.id.fragment_spends_ll).setVisibility(View.VISIBLE);
            fragmentView.findViewById(R.id.fragment_income_ll).setVisibility(View.GONE);
        }
    }

    public void help(View v){
        FragmentManager fm = getSupportFragmentManager();
        DiscoverHelpDialog helpDialog = new DiscoverHelpDialog();
        helpDialog.show(fm,"Dialog Fragment");

    }
    /**
     * Starts an asynchronous call for the given path and challenge name with this activity as the
     * callback, so the reply comes back through onResponse.
     */
    public void sendRequest(String path, JSONObject req, String challenge) {
        AsyncAdapter adapter = new AsyncAdapter(path, req, "DashboardAdapter", challenge, this, false,true);
        adapter.setResponseCallback(this);
        adapter.connect();
    }
    /**
     * Request code 123 rebuilds the whole activity. Code 0 is the category picker started from the
     * filter row; only when it returns the done marker is the visible list redrawn against the new
     * selection.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123) {
            recreate();
        }else if(requestCode == 0 && data != null) {
            String done = data.getStringExtra(Constants.DONE);
            if (done != null && done.equalsIgnoreCase(Constants.CAT_DONE)) {
                refreshCurrentList();
            }
        }
    }

    /**
     * Stops the progress dialog started in onCreate and reads reqcode and data from the first
     * array element; a missing field is only logged. For the analysis route, STATUS "200" caches
     * the raw data as the login token, so a later launch skips the request, and parses it. Any
     * other status shows a non-cancelable alert that closes the screen on OK: the E02 message for
     * ERROR_CODE "E02", the E01 message otherwise.
     */
    @Override
    public void onResponse(JSONArray jsonObj) {
        Constants.stopProgressDialog();
        TraceLogger.log("Welrolix: onResponse call" + jsonObj);
        try {

            String reqcode = ((JSONObject) jsonObj.get(0)).getString("reqcode");
            TraceLogger.log("reqcode is " + reqcode);
            String data = ((JSONObject) jsonObj.get(0)).getString("data");
            LogUtils2.logDebug("Discover Spending response data::" + data);

            if ("spendingAnalysis".equals(reqcode)) {
                if (data == null) {
                    Constants.showToast(this);
                } else {
                    try {
                        JSONObject dataObj = new JSONObject(data);
                        if (dataObj.optString("STATUS").equals("200")) {
                            ((ApplicationiMobile) this.getApplicationContext()).setLoginToken(data);
                            loadOverview(data);
                        } else {
                            if (!dataObj.optString("ERROR_CODE").equals("E02"))
                            {
                                AlertDialog.Builder builder = new AlertDialog.Builder(SpendingOverViewRevamp.this);
                                builder.setTitle("Alert");
                                builder.setMessage(Constants.E01)
                                        .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                finish();
                                            }
                                        });
                                AlertDialog dialog = builder.create();
                                dialog.setCancelable(false);
                                dialog.show();
                            }else{
                                AlertDialog.Builder builder = new AlertDialog.Builder(SpendingOverViewRevamp.this);
                                builder.setTitle("Alert");
                                builder.setMessage(Constants.E02)
                                        .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                finish();
                                            }
                                        });
                                AlertDialog dialog = builder.create();
                                dialog.setCancelable(false);
                                dialog.show();
                            }
                        }
                    } catch (JSONException e) {
                        LogUtils2.logError(Log.getStackTraceString(e));
                    }

                }
            }
        } catch (JSONException e1) {
            LogUtils2.logError(Log.getStackTraceString(e1));
        }

    }

    /**
     * Moves the view up by its own height over 500 ms and keeps the end position; visibility is
     * set to GONE in the same call, not when the animation ends.
     */
    public void slideToTop(View view) {
        TranslateAnimation slide = new TranslateAnimation(0, 0, 0, -view.getHeight());
        slide.setDuration(500);
        slide.setFillAfter(true);
        view.startAnimation(slide);
        view.setVisibility(View.GONE);

    }
}
