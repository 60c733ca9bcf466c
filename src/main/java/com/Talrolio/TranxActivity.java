/*
 * Shows a transaction list with a recommendations tab, and lets the user narrow the list by time
 * range, account and category. The filter selections live in maps on the application object.
 * Picker screens are launched for a result, and on return applyFilters chains the month, account
 * and bucket filters over the application's filtered transactions. The result goes to the
 * TranxFragment found by the tag "TranxFragment". applyDebitCreditFilter runs the same chain but
 * also requires each transaction's debit/credit value to equal the card map's "DRCRKEY" entry; it
 * runs once the fragment reports its list loaded and the launching intent carries "cat".
 */
package com.Talrolio;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.Talrolio.callback.TransactionCallback;
import com.Talrolio.data.Constants;
import com.Talrolio.data.TranxDateFilterPojo;
import com.Talrolio.data.TranxPojo;
import com.Talrolio.dialog.DiscoverHelpDialog;
import com.Talrolio.categories.RecommFragment;
import com.Talrolio.categories.TranxFragment;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.utils.LogUtils2;

import analytics.agent.ui.callback.ClickTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class TranxActivity extends BaseActivity2 implements View.OnClickListener, TranxFragment.OnListLoadedListener, TransactionCallback {
    /**
     * Request code used for all three filter pickers. It is not assigned in this class, so it
     * keeps its default of 0 unless other code sets it; onActivityResult handles any code other
     * than 567 as a picker return.
     */
    public static int tranxRequestCode;
    /**
     * Created in onCreate and recreated in showTranxTab only if null. Filter results are delivered
     * to the fragment looked up by tag rather than through this field.
     */
    TranxFragment tranxFragment;
    /**
     * Created the first time the recommendations tab is opened, so it is added to its container
     * only once per activity instance.
     */
    private RecommFragment recommFragment;
    TextView doneText;
    TextView timeRangeText, accountsText, categoriesText;
    Button tranxsButton, recommButton;
    /**
     * headerLayout is the filter bar; it is hidden on the recommendations tab and shown again on
     * the transactions tab.
     */
    LinearLayout timeRangeLayout, accountsLayout, categoriesLayout,headerLayout;
    private TextView headerText;

    /**
     * Binds the tabs and filter bar, routes their clicks to onClick, tints the inner header, and
     * adds the transactions fragment with the incoming "data" string passed on as its own "data"
     * argument.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tranx);
        // May be null when the launching intent has no "data" extra; it is forwarded to the
        // fragment unchanged either way.
        String data = getIntent().getStringExtra("data");

        headerLayout=(LinearLayout)findViewById(R.id.headerll);
        timeRangeLayout = (LinearLayout) findViewById(R.id.timerangell);
        accountsLayout = (LinearLayout) findViewById(R.id.accountsll);
        categoriesLayout = (LinearLayout) findViewById(R.id.categoriesll);
        LinearLayout header = (LinearLayout) findViewById(R.id.full_header_transactions);
        tranxsButton = (Button) findViewById(R.id.tranxsbtn);
        recommButton = (Button) findViewById(R.id.recombtn);
        timeRangeText = (TextView) findViewById(R.id.timerange);
        accountsText = (TextView) findViewById(R.id.accounts);
        categoriesText = (TextView) findViewById(R.id.categories);
        doneText = (TextView) findViewById(R.id.done);
        headerText = findViewById(R.id.headertv);
        ImageView helpImage = findViewById(R.id.help);
        tranxsButton.setOnClickListener(this);
        recommButton.setOnClickListener(this);
        accountsLayout.setOnClickListener(this);
        categoriesLayout.setOnClickListener(this);
        timeRangeLayout.setOnClickListener(this);
        LinearLayout ha= (LinearLayout) findViewById(R.id.headerll1);
        // The value returned by getSelectedIndex is used directly as a colour resource id, so it
        // must name a colour resource.
        ha.setBackgroundColor(getResources().getColor( ((ApplicationiMobile) getApplicationContext()).getSelectedIndex()));
        Bundle b = new Bundle();
        b.putString("data", data);

        tranxFragment = new TranxFragment();
        tranxFragment.setArguments(b);
        // The tag "TranxFragment" must match the findFragmentByTag lookups in both filter methods,
        // or filtered results never reach the list.
        addFragment(tranxFragment, "TranxFragment", R.id.fragment_container_trans);
    }

    /**
     * Adds the fragment.
     *
     * @param fragment the fragment
     */
    public void addFragment(Fragment fragment, String tag, int containerId) {
        // Uses add rather than replace, so adding twice to the same container would stack
        // fragments; callers avoid this by checking their fields for null first.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerId, fragment, tag);
        // commit schedules the transaction rather than running it at once, so a tag lookup made
        // immediately afterwards may not find the fragment yet.
        transaction.commit();
    }

    /**
     * Switches to the transactions tab: shows its container, hides the recommendations container,
     * restores the filter bar and swaps the button styles so the transactions button looks
     * selected.
     */
    public void showTranxTab() {
        findViewById(R.id.fragment_container_trans).setVisibility(View.VISIBLE);
        findViewById(R.id.fragment_container_recomm).setVisibility(View.GONE);
        // A fragment created here gets no arguments, unlike the one added in onCreate, which
        // receives the "data" bundle.
        if (tranxFragment == null) {

            tranxFragment = new TranxFragment();
            addFragment(tranxFragment, "TranxFragment", R.id.fragment_container_trans);
        }
        headerLayout.setVisibility(View.VISIBLE);
        tranxsButton.setBackgroundResource(R.drawable.discover_bg_button);
        tranxsButton.setTextColor(getResources().getColor(com.syvirix.R.color.white));
        recommButton.setBackgroundResource(R.drawable.transaction_bg_button_selected);
        recommButton.setTextColor(getResources().getColor(R.color.brownish_gray));
    }

    /**
     * Reapplies the month, account and bucket filters; month and account matches must also have a
     * debit/credit value equal to cardType. Nothing happens if the tagged fragment is not attached
     * yet.
     */
    public void applyDebitCreditFilter() {
        TranxFragment tf = (TranxFragment) getSupportFragmentManager().findFragmentByTag("TranxFragment");
        if (tf != null) {
            HashMap<String, TranxDateFilterPojo> monthFilterMap = ((ApplicationiMobile) getApplicationContext()).dateFilterMap;
            HashMap<String, String> accountMap = ((ApplicationiMobile) getApplicationContext()).accountsMap;
            HashMap<String, String> bucketMap = ((ApplicationiMobile) getApplicationContext()).statementMap;
            HashMap<String, String> cardMap = ((ApplicationiMobile) getApplicationContext()).cardDetailsMap;
            // If the lookup throws, the error is logged and cardType stays an empty string.
            String cardType = "";
            try {
                cardType = cardMap.get("DRCRKEY");
            } catch (Exception e) {
                LogUtils2.logError(Log.getStackTraceString(e));
            }
            // The source list comes from the application object, so this screen shares its
            // transactions with whatever filled them there.
            ArrayList<TranxPojo.TRANSACTION> allTransactions = ((ApplicationiMobile) getApplicationContext()).getFilteredTransactions();
            ArrayList<TranxPojo.TRANSACTION> monthsFiltered = new ArrayList<>();
            ArrayList<TranxPojo.TRANSACTION> bucketFiltered = new ArrayList<>();
            ArrayList<TranxPojo.TRANSACTION> buketFiltered = new ArrayList<>();
            ArrayList<TranxPojo.TRANSACTION> monthsFilteredCopy = new ArrayList<>();
            // When all four maps are empty, the else branch shows the unfiltered list.
            if (accountMap.size() > 0 || monthFilterMap.size() > 0 || bucketMap.size() > 0 || cardMap.size() > 0) {
                // Label colours reflect the filter state: navy blue marks an active filter, black
                // an inactive one.
                if (monthFilterMap.size() > 0) {
                    timeRangeText.setTextColor(getResources().getColor(R.color.navyBlue));
                } else {
                    timeRangeText.setTextColor(getResources().getColor(com.ralnotec.sdk.R.color.black));
                }
                if (accountMap.size() > 0) {
                    accountsText.setTextColor(getResources().getColor(R.color.navyBlue));
                } else {
                    accountsText.setTextColor(getResources().getColor(com.ralnotec.sdk.R.color.black));
                }
                if (bucketMap.size() > 0) {
                    categoriesText.setTextColor(getResources().getColor(R.color.navyBlue));
                } else {
                    categoriesText.setTextColor(getResources().getColor(com.ralnotec.sdk.R.color.black));
                }
                // Keeps transactions whose month matches any selected month and whose debit/credit
                // value equals cardType.
                if (monthFilterMap != null && monthFilterMap.size() > 0) {
                    monthsFiltered = filterByMonthAndType(allTransactions, monthFilterMap, cardType);
                }
                // The account filter narrows the month result when that result is non-empty, and
                // otherwise works on the full list. For example, if the selected month matches
                // nothing, accounts are matched against all transactions.
                if (accountMap != null && accountMap.size() > 0) {
                    if (monthsFiltered.size() == 0) {
                        monthsFilteredCopy = filterByAccountAndType(allTransactions, accountMap, cardType);
                    } else {
                        monthsFilteredCopy = filterByAccountAndType(monthsFiltered, accountMap, cardType);
                    }
                }
                // The bucket step takes its input from the earlier results. It uses the full list
                // only when both the month and account results are empty.
                if (bucketMap != null && bucketMap.size() > 0) {
                    if (monthsFiltered.size() == 0 && monthsFilteredCopy.size() == 0 && monthsFilteredCopy.size() == 0) {
                        bucketFiltered = filterByBucket(allTransactions, bucketMap);       //filter by bucket alone

                    } else {
                        // When both earlier results are non-empty, the account result has already
                        // been narrowed by month, so only it is bucket-filtered, shown, and the
                        // method returns.
                        if (monthsFilteredCopy.size() > 0 && monthsFiltered.size() > 0 && monthsFilteredCopy.size() > 0) {
                            bucketFiltered = filterByBucket(monthsFilteredCopy, bucketMap);
                            tf.showTransactions(bucketFiltered);
                            return;
                        } else if (monthsFilteredCopy.size() != 0) {
                            buketFiltered = filterByBucket(monthsFilteredCopy, bucketMap);
                        }
                        // With month results and no account results, for example 5 month matches
                        // and 0 account matches, the month result is bucket-filtered here and
                        // shown at the end of the method.
                        if (monthsFiltered.size() != 0) {
                            bucketFiltered = filterByBucket(monthsFiltered, bucketMap);
                        }
                        // With account results only, the account result is bucket-filtered, shown,
                        // and the method returns before the common display step.
                        if (monthsFilteredCopy.size() != 0) {
                            bucketFiltered = filterByBucket(monthsFilteredCopy, bucketMap);
                            tf.showTransactions(bucketFiltered);
                            return;
                        }
                    }
                } else {
                    // Without a bucket filter, the list shown is the month result when that is
                    // non-empty; otherwise bucketFiltered keeps its empty initial list.
                    if (monthsFiltered.size() > 0) {
                        bucketFiltered = monthsFiltered;
                    }
                    if (monthsFilteredCopy != null && monthsFilteredCopy.size() > 0 && monthsFiltered.size() >= 0) {
                        monthsFilteredCopy = monthsFiltered;
                    }
                    if (accountMap.size() == 0 && bucketMap.size() == 0 && cardMap.size() == 0 && monthFilterMap.size() == 0) {
                        bucketFiltered = monthsFilteredCopy;
                    }
                }
                // Common display step for every path through the filters that does not return
                // early.
                tf.showTransactions(bucketFiltered);
            } else {
                tf.showTransactions(allTransactions);
            }
        }
    }

    /**
     * Opens the category editor for a tapped transaction, passing its bucket, category and event
     * id as a nested Bundle under "data". Request code 567 makes onActivityResult reapply the
     * filters whatever the editor returns.
     */
    @Override
    public void onTransaction(TranxPojo.TRANSACTION transaction) {
        Bundle bundle = new Bundle();
        bundle.putString("bucket", transaction.getBucket());
        bundle.putString("category", transaction.getCategory());
        bundle.putLong("eventId", transaction.getEventid());
        Intent intent = new Intent(this, EditCategoryActivity.class);
        intent.putExtra("data", bundle);
        startActivityForResult(intent, 567);
    }

    /**
     * Default back handling runs first; then backPressed finishes the activity and clears the
     * application's lists.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.backPressed(findViewById(android.R.id.content));
    }

    /**
     * The View parameter is not read; the signature matches the form Android uses for click
     * handlers named in a layout.
     */
    public void backPressed(View v) {
        finish();
        ApplicationiMobile application = (ApplicationiMobile) getApplicationContext();
        application.clearAllLists();
    }

    /**
     * Called by TranxFragment. The debit/credit filter is applied only when the fragment passes
     * true and the launching intent carried a "cat" extra.
     */
    @Override
    public void onListLoaded(boolean b) {
        if (getIntent().getStringExtra("cat") != null && b) {
            applyDebitCreditFilter();
        }
    }

    /**
     * Shows the help dialog under the tag "Dialog Fragment"; the View parameter is not read.
     */
    public void help(View v) {
        FragmentManager fm = getSupportFragmentManager();
        DiscoverHelpDialog discoverHelpDialog = new DiscoverHelpDialog();
        discoverHelpDialog.show(fm, "Dialog Fragment");
    }

    /**
     * Keeps transactions whose account number equals any value in the application's accountsMap.
     * The argument only decides whether filtering happens: a null or empty map yields an empty
     * list. Results are grouped by map iteration order, and a transaction is added once per
     * matching entry. For example, values "A1" and "B2" applied to transactions A1, B2, A1 give
     * A1, A1, B2 when "A1" iterates first.
     */
    public ArrayList<TranxPojo.TRANSACTION> filterByAccount(ArrayList<TranxPojo.TRANSACTION> transactions, HashMap<String, String> accountsMap) {
        ArrayList<TranxPojo.TRANSACTION> tempAccountsfilteredlist = new ArrayList<>();
        String accounNo;
        if (accountsMap != null && accountsMap.size() >= 1) {
            Set set = ((ApplicationiMobile) getApplicationContext()).accountsMap.entrySet();
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                Map.Entry mentry = (Map.Entry) iterator.next();
                accounNo = (String) mentry.getValue();
                for (TranxPojo.TRANSACTION t : transactions) {
                    if (t.getAccountNO().equals(accounNo)) {
                        tempAccountsfilteredlist.add(t);
                    }
                }
            }


        }
        return tempAccountsfilteredlist;
    }

    /**
     * Same account matching as filterByAccount, except that a transaction is kept only when its
     * debit/credit value also equals cardType.
     */
    public ArrayList<TranxPojo.TRANSACTION> filterByAccountAndType(ArrayList<TranxPojo.TRANSACTION> transactions, HashMap<String, String> accountsMap, String cardType) {
        ArrayList<TranxPojo.TRANSACTION> tempAccountsfilteredlist = new ArrayList<>();
        String accounNo;
        if (accountsMap != null && accountsMap.size() >= 1) {
            Set set = ((ApplicationiMobile) getApplicationContext()).accountsMap.entrySet();
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                Map.Entry mentry = (Map.Entry) iterator.next();
                accounNo = (String) mentry.getValue();
                for (TranxPojo.TRANSACTION t : transactions) {
                    if (t.getAccountNO().equals(accounNo) && t.getDebitCREDIT().equals(cardType)) {
                        tempAccountsfilteredlist.add(t);
                    }
                }
            }


        }
        return tempAccountsfilteredlist;
    }

    /**
     * Keeps transactions whose bucket equals any value in the application's statementMap.
     * Transactions with a null bucket are skipped, and a null or empty bucketMap argument yields
     * an empty list.
     */
    public ArrayList<TranxPojo.TRANSACTION> filterByBucket(ArrayList<TranxPojo.TRANSACTION> transactions, HashMap<String, String> bucketMap) {
        ArrayList<TranxPojo.TRANSACTION> tempBucketfilteredlist = new ArrayList<>();
        String bucket;
        if (bucketMap != null && bucketMap.size() >= 1) {
            Set bucketset = ((ApplicationiMobile) getApplicationContext()).statementMap.entrySet();
            Iterator bucketiterator = bucketset.iterator();
            while (bucketiterator.hasNext()) {
                Map.Entry mentry = (Map.Entry) bucketiterator.next();
                bucket = (String) mentry.getValue();
                for (TranxPojo.TRANSACTION t : transactions) {
                    if (t.getBucket() != null && t.getBucket().equals(bucket)) {
                        tempBucketfilteredlist.add(t);
                    }
                }
            }


        }
        return tempBucketfilteredlist;
    }

    /**
     * Keeps transactions whose month equals the month of any TranxDateFilterPojo in the
     * application's dateFilterMap. Selecting several months gives their union, grouped by map
     * iteration order.
     */
    private ArrayList<TranxPojo.TRANSACTION> filterByMonth(ArrayList<TranxPojo.TRANSACTION> transactions,
                                                           HashMap<String, TranxDateFilterPojo> monthFilterMap) {
        ArrayList<TranxPojo.TRANSACTION> tempMonthsfilteredlist = new ArrayList<>();
        if (monthFilterMap != null && monthFilterMap.size() > 0) {
            Set dateFilterset = ((ApplicationiMobile) getApplicationContext()).dateFilterMap.entrySet();
            Iterator dateFilteriterator = dateFilterset.iterator();
            while (dateFilteriterator.hasNext()) {
                Map.Entry dateFiltermentry = (Map.Entry) dateFilteriterator.next();
                TranxDateFilterPojo tf = (TranxDateFilterPojo) dateFiltermentry.getValue();
                for (TranxPojo.TRANSACTION t : transactions) {
                    if (t.getTranMON().equals(tf.getMonth())) {
                        tempMonthsfilteredlist.add(t);
                    }
                }
            }
        }
        return tempMonthsfilteredlist;
    }

    /**
     * Same month matching as filterByMonth, except that the debit/credit value must also equal
     * cardType.
     */
    private ArrayList<TranxPojo.TRANSACTION> filterByMonthAndType(ArrayList<TranxPojo.TRANSACTION> transactions,
                                                                  HashMap<String, TranxDateFilterPojo> monthFilterMap, String cardType) {
        ArrayList<TranxPojo.TRANSACTION> tempMonthsfilteredlist = new ArrayList<>();
        if (monthFilterMap != null && monthFilterMap.size() > 0) {
            Set dateFilterset = ((ApplicationiMobile) getApplicationContext()).dateFilterMap.entrySet();
            Iterator dateFilteriterator = dateFilterset.iterator();
            while (dateFilteriterator.hasNext()) {
                Map.Entry dateFiltermentry = (Map.Entry) dateFilteriterator.next();
                TranxDateFilterPojo tf = (TranxDateFilterPojo) dateFiltermentry.getValue();
                for (TranxPojo.TRANSACTION t : transactions) {
                    if (t.getTranMON().equals(tf.getMonth()) && t.getDebitCREDIT().equals(cardType)) {
                        tempMonthsfilteredlist.add(t);
                    }
                }
            }
        }
        return tempMonthsfilteredlist;
    }

    /**
     * Results from the category editor (567) always trigger a refilter. Any other request code,
     * such as a filter picker's, refilters only when a result Intent came back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 567) {
            applyFilters();
        } else if (data != null) {
            data.getStringExtra(Constants.DONE);
            applyFilters();

        }
    }

    /**
     * Recolours the filter labels and rebuilds the list from the application's month, account and
     * bucket selections, with no debit/credit matching and without consulting the card map. Each
     * fragment lookup is null-checked, so calls made before the fragment attaches change only the
     * labels.
     */
    private void applyFilters() {
        ArrayList<TranxPojo.TRANSACTION> allTransactions = ((ApplicationiMobile) getApplicationContext()).getFilteredTransactions();
        HashMap<String, TranxDateFilterPojo> monthFilterMap = ((ApplicationiMobile) getApplicationContext()).dateFilterMap;
        HashMap<String, String> accountMap = ((ApplicationiMobile) getApplicationContext()).accountsMap;
        HashMap<String, String> bucketMap = ((ApplicationiMobile) getApplicationContext()).statementMap;
        ArrayList<TranxPojo.TRANSACTION> monthsFiltered = new ArrayList<>();
        ArrayList<TranxPojo.TRANSACTION> bucketFiltered = new ArrayList<>();
        ArrayList<TranxPojo.TRANSACTION> monthsFilteredCopy = new ArrayList<>();
        if (monthFilterMap.size() > 0) {
            timeRangeText.setTextColor(getResources().getColor(R.color.navyBlue));
        } else {
            timeRangeText.setTextColor(getResources().getColor(com.ralnotec.sdk.R.color.black));
        }
        if (accountMap.size() > 0) {
            accountsText.setTextColor(getResources().getColor(R.color.navyBlue));
        } else {
            accountsText.setTextColor(getResources().getColor(com.ralnotec.sdk.R.color.black));
        }
        if (bucketMap.size() > 0) {
            categoriesText.setTextColor(getResources().getColor(R.color.navyBlue));
        } else {
            categoriesText.setTextColor(getResources().getColor(com.ralnotec.sdk.R.color.black));
        }
        // With no filter selected, the full list is shown.
        if (monthFilterMap.size() == 0 && accountMap.size() == 0 && bucketMap.size() == 0) {
            TranxFragment tf = (TranxFragment) getSupportFragmentManager().findFragmentByTag("TranxFragment");
            if (tf != null) {
                tf.showTransactions(allTransactions);
            }
        } else {
            // Month filtering runs first, and its result feeds the account step when it is
            // non-empty.
            if (monthFilterMap != null && monthFilterMap.size() > 0) {
                monthsFiltered = filterByMonth(allTransactions, monthFilterMap);
            }
            // Example: if the month filter yields 4 transactions, 2 of them on the selected
            // account, monthsFilteredCopy holds those 2. If the month filter yields none, accounts
            // are matched against the full list.
            if (accountMap != null && accountMap.size() > 0) {
                if (monthsFiltered.size() == 0) {
                    monthsFilteredCopy = filterByAccount(allTransactions, accountMap);
                } else {
                    monthsFilteredCopy = filterByAccount(monthsFiltered, accountMap);
                }
            }
            if (bucketMap != null && bucketMap.size() > 0) {
                // Bucket filtering uses the full list only when neither earlier step produced
                // anything.
                if (monthsFiltered.size() == 0 && monthsFilteredCopy.size() == 0) {
                    bucketFiltered = filterByBucket(allTransactions, bucketMap);       //filter by bucket alone

                } else {
                    // When both earlier results are non-empty, the account result already lies
                    // within the month result, so only it is bucket-filtered before being shown
                    // and the method returns.
                    if (monthsFilteredCopy.size() > 0 && monthsFiltered.size() > 0) {
                        bucketFiltered = filterByBucket(monthsFilteredCopy, bucketMap);
                        TranxFragment tf = (TranxFragment) getSupportFragmentManager().findFragmentByTag("TranxFragment");
                        if (tf != null) {
                            tf.showTransactions(bucketFiltered);
                        }
                        return;
                    } else if (monthsFilteredCopy.size() != 0) {
                        bucketFiltered = filterByBucket(monthsFilteredCopy, bucketMap);
                    }
                    if (monthsFiltered.size() != 0) {
                        bucketFiltered = filterByBucket(monthsFiltered, bucketMap);
                    }
                }
            } else {
                // Without a bucket filter, an active account filter overrides the month result. In
                // the example above 2 transactions are shown; if account matching found none, an
                // empty list is shown.
                if (monthsFiltered.size() > 0) {
                    bucketFiltered = monthsFiltered;
                }
                if (accountMap.size() > 0) {
                    bucketFiltered = monthsFilteredCopy;
                }
            }
            // Common display step for every filtered path that does not return early.
            TranxFragment tf = (TranxFragment) getSupportFragmentManager().findFragmentByTag("TranxFragment");
            if (tf != null) {
                tf.showTransactions(bucketFiltered);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Enter and exit calls are paired through try/finally, so the exit is recorded even if a
        // branch throws.
        ClickTracker.onClickEnter(v);
        try {

            // One picker activity serves all three filters; the "tranxKey" extra tells it which
            // one to show. The Intent is built on every click but used only by the picker cases.
            Intent i = new Intent(this, TranxTabActivity.class);
            switch (v.getId()) {
                case R.id.tranxsbtn:
                    // The singleton is null-checked before each tracking call, so clicks still
                    // work when it is not initialised.
                    if (IMOBILE.getInstance() != null) {
                        IMOBILE.getInstance().trackEvent("TransactionTimeline", "Discover-TransactionTimeline-TransactionTimelineTab-Click");
                    }
                    showTranxTab();
                    break;
                case R.id.recombtn:
                    if (IMOBILE.getInstance() != null) {
                        IMOBILE.getInstance().trackEvent("TransactionTimeline", "Discover-TransactionTimeline-RecommendationTab-Click");
                    }

                    // Mirror of showTranxTab for the recommendations tab: swaps the visible
                    // container, hides the filter bar and reverses the button styles.
                    findViewById(R.id.fragment_container_trans).setVisibility(View.GONE);
                    findViewById(R.id.fragment_container_recomm).setVisibility(View.VISIBLE);
                    if (recommFragment == null) {
                        recommFragment = new RecommFragment();
                        addFragment(recommFragment, "RecommFragment", R.id.fragment_container_recomm);
                    }
                    headerLayout.setVisibility(View.GONE);
                    recommButton.setBackgroundResource(R.drawable.discover_bg_button_reverse);
                    recommButton.setTextColor(getResources().getColor(com.syvirix.R.color.white));
                    tranxsButton.setBackgroundResource(R.drawable.transaction_bg_button_reverse_selected);
                    tranxsButton.setTextColor(getResources().getColor(R.color.brownish_gray));
                    break;
                case R.id.timerangell:
                    if (IMOBILE.getInstance() != null) {
                        IMOBILE.getInstance().trackEvent("TransactionTimeline", "Discover-TransactionTimeline-Period-Click");
                    }
                    i.putExtra("tranxKey", Constants.TIME_RANGE);
                    // The picker's result comes back through onActivityResult, which reapplies the
                    // filters.
                    startActivityForResult(i, tranxRequestCode);
                    break;
                case R.id.accountsll:
                    if (IMOBILE.getInstance() != null) {
                        IMOBILE.getInstance().trackEvent("TransactionTimeline", "Discover-TransactionTimeline-Accounts-Click");
                    }
                    i.putExtra("tranxKey", Constants.Accounts);
                    startActivityForResult(i, tranxRequestCode);
                    break;
                case R.id.categoriesll:
                    if (IMOBILE.getInstance() != null) {
                        IMOBILE.getInstance().trackEvent("TransactionTimeline", "Discover-TransactionTimeline-Categories-Click");
                    }
                    i.putExtra("tranxKey", Constants.Categories);
                    startActivityForResult(i, tranxRequestCode);
                    break;
            }

        } finally {
            ClickTracker.onClickExit();
        }
    }

    /**
     * Clears the application's lists when the activity is destroyed, even if back was never
     * pressed. After a back press, clearAllLists is called both here and in backPressed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApplicationiMobile application = (ApplicationiMobile) getApplicationContext();
        application.clearAllLists();
    }
}
