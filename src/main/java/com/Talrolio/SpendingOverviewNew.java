/*
 * Shows a month-by-month income and spending screen. The data comes from a spending-analysis JSON
 * response, either the copy kept on the application object or a fresh encrypted request whose
 * reply arrives in onResponse. parseOverview fills monthOverviews and availableMonths, and
 * buildPeriods turns those keys into a newest-first period list. setupPeriodSpinner and setupTabs
 * then draw the header bars, a docked copy of the header, and the spends or income category rows.
 * The chosen period lives both in selectedOverview and in the application's current spending
 * overview, which populateSpends and populateIncome read back, so the application value must be
 * set before those two run. Tapping a category row stores filter values on the application object
 * and opens TranxActivity; coming back from the spends variant recreates the activity, which
 * parses the stored response again.
 */
package com.Talrolio;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.Talrolio.adapter.DateSpinnerAdapter;
import com.Talrolio.categories.RecommFragment;
import com.Talrolio.categories.SpendingFragment;
import com.Talrolio.crypto.AesCipher;
import com.Talrolio.crypto.Sha256Hasher;
import com.Talrolio.data.Constants;
import com.Talrolio.data.SpendingOverviewPojo;
import com.Talrolio.data.TranxDateFilterPojo;
import com.Talrolio.dialog.DiscoverHelpDialog;
import com.Talrolio.network.AsyncAdapter;
import com.Talrolio.widgets.CategoryIcons;
import com.Talrolio.widgets.CustomNumberProgressBar;
import com.Talrolio.widgets.ProgressAnimation;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.NetworkStatusChecker;
import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.welrolix.ResponseCallback;
import com.velviria.icici.bank.imobile.utils.LogUtils2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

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

import storage.prefs.AppPrefs;
import storage.prefs.TraceLogger;

/**
 * The activity is also the click listener for the income and spends tab buttons, the
 * SpendingFragment transaction-type listener, and the ResponseCallback that receives the
 * spendingAnalysis reply sent by sendRequest.
 */
public class SpendingOverviewNew extends BaseActivity2 implements SpendingFragment.OnTranxTypeListener, View.OnClickListener,ResponseCallback
{


    /**
     * Header container that smallBarView is added to while the app bar is more than 80% collapsed,
     * and removed from otherwise.
     */
    LinearLayout topView;
    NestedScrollView scrollView;
    TextView totalBudgetText;
    TextView summaryText;
    Button seeAllButton;

    /**
     * The category row fields below are overwritten by each addIncomeItem or addSpendsItem call,
     * so after a list is built they point at the views of its last row.
     */
    ImageView categoryIcon;
    ProgressBar estimateBar;
    ProgressBar overBudgetBar;
    TextView itemLabel;
    LinearLayout categoryRow;


    TextView overallBalance;
    TextView incomeAmount;
    TextView spendsAmount;
    TextView incomePercent;
    TextView spendsPercent;
    RelativeLayout cashFlowDropdown;

    ProgressBar incomeBar;
    ProgressBar spendsBar;

    LinearLayout spendsContainer;
    LinearLayout incomeContainer;
    Button spendsButton;
    Button incomeButton;
    /**
     * Period text in the form month, space, year, built from a TranxDateFilterPojo; the row tap
     * handlers cut it with substring(0,3) and substring(4,6), so it must be at least six
     * characters long.
     */
    String selectedMonth;
    /**
     * Decides which category list selectPeriod rebuilds after a period change; showIncomeView sets
     * it and showSpendsView clears it.
     */
    boolean incomeSelected = false;
    /**
     * onTranxTypeSelected only changes this fragment's views when getView returns non-null; the
     * shown code never adds it to a container.
     */
    SpendingFragment tabFragment = new SpendingFragment();
    FrameLayout fragmentContainer;
    AppBarLayout appBar;
    CollapsingToolbarLayout collapsingToolbar;
    View smallBarView;
    CustomNumberProgressBar categoryBar;
    Spinner cashFlowSpinner;
    /**
     * Raw period keys copied from the response's "Spending Overview" object; buildPeriods reads a
     * three-letter month at 0-3 and a two-character year at 4-6 from each key.
     */
    ArrayList<String> availableMonths=new ArrayList<String>();
    /**
     * Distinct periods sorted newest first; the positions in both spinners index into this list.
     */
    private ArrayList<TranxDateFilterPojo> monthFilters;
    /**
     * Parsed overview for each period, keyed exactly as the response keys it, so lookups must
     * rebuild the same month-space-year text.
     */
    HashMap<String,SpendingOverviewPojo.SpendingMonthOverview> monthOverviews;
    SpendingOverviewPojo.SpendingMonthOverview selectedOverview;

    /**
     * Turns a trimmed three-letter upper-case month into 1-12 for sorting. Anything else,
     * including lower-case names, gives 0, so such a period sorts after every real month of the
     * same year.
     */
    private int parseMonth(String month)
    {
        switch (month.trim()) {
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
     * Switches the tab area to income: hides the spends list and its bar, fills the income rows,
     * and swaps the button drawables and text colours so the income tab reads as active.
     */
    private void showIncomeView()
    {
        incomeSelected=true;
        findViewById(R.id.fragment_spends_ll).setVisibility(View.GONE);
        findViewById(R.id.fragment_income_ll).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_spends_bar).setVisibility(View.GONE);
        populateIncome();
        incomeButton.setBackgroundResource(R.drawable.discover_bg_button);
        incomeButton.setTextColor(getResources().getColor(R.color.white));
        spendsButton.setBackgroundResource(R.drawable.discover_bg_button_selected);
        spendsButton.setTextColor(getResources().getColor(R.color.black));

    }

    /**
     * performClick on the spends button runs onClick, which logs the tab event and calls
     * showSpendsView, so the screen opens on the spends tab.
     */
    private void setupTabs() {
        incomeButton = findViewById(R.id.income);
        spendsButton = findViewById(R.id.spends);
        incomeButton.setOnClickListener(this);
        spendsButton.setOnClickListener(this);
        spendsButton.performClick();
        // Both lists are filled again after the click; this relies on the application's current
        // overview that setupPeriodSpinner stored first.
        populateIncome();
        populateSpends();
    }

    /**
     * Must run before parseOverview, which writes to these views through setSummaryDate,
     * showOverview and the spinners.
     */
    private void bindViews() {

        overallBalance=findViewById(R.id.tv_overallBal);
        cashFlowSpinner=findViewById(R.id.sp_cashflow);
        cashFlowDropdown = findViewById(R.id.cash_flow_dropdown_rl);
        summaryText=findViewById(R.id.tv_summ);
        incomeAmount=findViewById(R.id.tv_incomeinr);
        incomePercent=findViewById(R.id.tv_income_percent);
        spendsAmount=findViewById(R.id.tv_spendsinr);
        spendsPercent=findViewById(R.id.tv_percentage_spends);
        totalBudgetText=findViewById(R.id.totBugAmt);
        incomeBar = (ProgressBar) findViewById(R.id.ProgressBarIncome);
        spendsBar= (ProgressBar)findViewById(R.id.ProgressBarSpends);
        appBar = findViewById(R.id.appbar);
        collapsingToolbar = findViewById(R.id.collapsing);
        topView = findViewById(R.id.topview);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent so it can be moved in and out of topView by the app bar offset
        // listener in showOverview.
        smallBarView = inflater.inflate(R.layout.spending_smallbar_layout,null);
        scrollView=findViewById(R.id.scroll_view);
        // Puts a RecommFragment into R.id.fragment_container before the container itself is looked
        // up; the transaction is committed asynchronously.
        loadFragment(new RecommFragment(), "Recomm Fragment");
        fragmentContainer=findViewById(R.id.fragment_container);
        // Filled first with the scroll view's hit rectangle, then overwritten on every scroll by
        // getLocalVisibleRect on the fragment container.
        Rect rect = new Rect();
        scrollView.getHitRect(rect);
        // Shows the recommendations toast once, when the recommendations container scrolls into view
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The outer test passes while any part of the container is on screen, and the
                // inner one while it is only partly shown (visible height below its full height).
                // So the toast fires once, when the container first appears partway.
                if(fragmentContainer!=null && fragmentContainer.getLocalVisibleRect(rect)){
                    if(!fragmentContainer.getLocalVisibleRect(rect)||rect.height()<fragmentContainer.getHeight()){
                        if(!recommShown){
                            recommShown = true;
                            showRecommToastAbove();
                        }
                    } 
                }
            }
        });

        // Tapping the dropdown area opens the main period spinner.
        cashFlowDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cashFlowSpinner.performClick();
            }
        });


    }

    /**
     * Keeps the scroll-triggered recommendations toast to one showing per activity instance;
     * recreate() starts it at false again.
     */
    private boolean recommShown = false;

    /**
     * Builds monthFilters from availableMonths and, when there is at least one period, draws the
     * header, the tabs and a bottom toast. With no periods nothing past the summary date and the
     * visible coordinator layout is drawn.
     */
    private void buildPeriods() {
        monthFilters=new ArrayList<TranxDateFilterPojo>();
        SortedSet<TranxDateFilterPojo> monthAndYearSet = new TreeSet<TranxDateFilterPojo>();
        for (String createdDateString : availableMonths) {
            // For a key "MAR 23" this adds month "MAR" and year "23"; a key shorter than six
            // characters throws StringIndexOutOfBoundsException, which nothing here catches.
            monthAndYearSet.add(new TranxDateFilterPojo(createdDateString.substring(0,3),createdDateString.substring(4,6)));
        }

        // Goes through the TreeSet, which has already dropped entries its ordering treats as
        // equal, so monthFilters holds each period once.
        Iterator iterator = monthAndYearSet.iterator();
        while(iterator.hasNext()){
            monthFilters.add((TranxDateFilterPojo) iterator.next());
        }

        // Sorts newest first: years descending, then months descending. For "JAN 24" and "MAR 23",
        // 24 beats 23, so JAN 24 comes first; within one year MAR (3) comes before JAN (1).
        Collections.sort(monthFilters, new Comparator<TranxDateFilterPojo>() {
            @Override
            public int compare(TranxDateFilterPojo o1, TranxDateFilterPojo o2) {
                // Integer.valueOf throws NumberFormatException if a year part is not all digits.
                Integer year1 = Integer.valueOf(o1.getYear());
                Integer year2 = Integer.valueOf(o2.getYear());
                int sComp = year2.compareTo(year1);
                if (sComp != 0) {
                    return sComp;
                } else {
                    Integer month1 = parseMonth(o1.getMonth());
                    Integer month2 = parseMonth(o2.getMonth());
                    return month2.compareTo(month1);
                }
            }
        });
        if(monthFilters.size()>0)
        {
            // The spinner has to be set up before setupTabs, because it stores position 0's
            // overview on the application object, which populateSpends and populateIncome read.
            setupPeriodSpinner(monthFilters);
            setupTabs();
            showRecommToast();
        }



    }

    /**
     * Shared by both spinners' listeners, which keeps the main and docked spinners on the same
     * position. It records the period, publishes the overview to the application, redraws the
     * header and rebuilds whichever list tab is active.
     */
    private void selectPeriod(final String formattedStartDate,final SpendingOverviewPojo.SpendingMonthOverview spendingOverviewN, int position){

        cashFlowSpinner.setSelection(position);
        selectedMonth=formattedStartDate;
        selectedOverview = spendingOverviewN;
        ((ApplicationiMobile)getApplicationContext()).setCurrentSpendingOverview(spendingOverviewN);
        showOverview(position);
        if (incomeSelected){
            populateIncome();
        }else {
            populateSpends();
        }
    }

    /**
     * Fills the header from selectedOverview: amounts, percentages, animated bars and weighted
     * fill strips. It then hooks up the category tap handlers and the app bar collapse behaviour,
     * and refreshes the docked bar.
     */
    private void showOverview(final int position){

        // The overall figure is the sum of the spends and income amounts as given in the response,
        // with no sign changes.
        Double overallBal=selectedOverview.getSpendsAmt()+selectedOverview.getIncAmt();

        overallBalance.setText(getFormatedAmount(overallBal));
        spendsAmount.setText(getFormatedAmount(selectedOverview.getSpendsAmt()));
        incomeAmount.setText(getFormatedAmount(selectedOverview.getIncAmt()));

        incomePercent.setText(getFormatedAmount(selectedOverview.getIncomePer())+"%");
        spendsPercent.setText(getFormatedAmount(selectedOverview.getSpendsPer())+"%");
        // Animates the income bar from 0 up to the whole-number part of the income percentage over
        // one second.
        ProgressAnimation anim = new ProgressAnimation(incomeBar,0,selectedOverview.getIncomePer().intValue());
        anim.setDuration(1000);
        incomeBar.setAnimation(anim);


        RelativeLayout perinc =  (RelativeLayout)findViewById(R.id.img_perinc);
        LinearLayout perincRev = (LinearLayout)findViewById(R.id.img_perrevinc);
        // Splits the row by layout weight: an income percentage of 40 gives the filled strip
        // weight 0.4 and the remainder 0.6.
        perinc.setLayoutParams(new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT,selectedOverview.getIncomePer().floatValue()/100));
        perincRev.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1-((selectedOverview.getIncomePer().floatValue())/100)));

        RelativeLayout perSpends =  (RelativeLayout)findViewById(R.id.img_perspends);
        LinearLayout perSpendsRev = (LinearLayout)findViewById(R.id.spends_perrevinc);
        perSpends.setLayoutParams(new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT,selectedOverview.getSpendsPer().floatValue()/100));
        perSpendsRev.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1-((selectedOverview.getSpendsPer().floatValue())/100)));


        ProgressAnimation anim1 = new ProgressAnimation(spendsBar,0,selectedOverview.getSpendsPer().intValue());
        anim1.setDuration(1000);
        spendsBar.setAnimation(anim1);

        // Each of these views opens the income list when its id is R.id.ProgressBarIncome and the
        // spends list otherwise; see categoryClickListener.
        findViewById(R.id.per_spends).setOnClickListener(categoryClickListener);
        findViewById(R.id.per).setOnClickListener(categoryClickListener);
        findViewById(R.id.ProgressBarIncomell).setOnClickListener(categoryClickListener);
        findViewById(R.id.ProgressBarSpendsll).setOnClickListener(categoryClickListener);
        incomeBar.setOnClickListener(categoryClickListener);
        spendsBar.setOnClickListener(categoryClickListener);

        // Total budget amount that parseOverview stored on the application from
        // "TotalBudgetAmount".
        String amt = getFormatedAmount(((ApplicationiMobile)getApplicationContext()).getAmountValue());
        totalBudgetText.setText(amt+"*");

        topView.setVisibility(View.VISIBLE);
        // A new listener is added on every call.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Example: with a 200 px collapsing toolbar and an offset of -170, the ratio is
                // 0.85, so smallBarView is detached from any parent and docked into topView. At
                // -100 the ratio is 0.5 and it is only detached.
                double ratio = (double) Math.abs(i) / collapsingToolbar.getHeight();
                if (ratio > 0.8) {
                    if(smallBarView.getParent() != null ){
                        ((ViewGroup)smallBarView.getParent()).removeView(smallBarView);
                    }
                    topView.addView(smallBarView);
                    scrollView.fullScroll(View.FOCUS_UP);
                } else {
                    if(smallBarView.getParent() != null){
                        ((ViewGroup) smallBarView.getParent()).removeView(smallBarView);
                    }
                }
                // The app bar's Y is 0 when expanded and goes negative as it scrolls away. With Y
                // at -100 and a scroll range of 200 the fraction is -0.5, so alpha animates to
                // 0.5; fully collapsed gives 0.
                float value = appBarLayout.getY();
                float fraction = (value / appBar.getTotalScrollRange());

                appBarLayout.animate()
                        .alpha(1 + fraction)
                        .setInterpolator(new AccelerateInterpolator())
                        .start();

            }
        });
        setupDockedSpinner(position);
    }

    /**
     * Copies the header figures into smallBarView's own views. It gives the docked spinner the
     * same monthFilters list, so its positions match the main spinner's, and selects the current
     * position.
     */
    private void setupDockedSpinner(int position) {
        final TextView spendsAmount = smallBarView.findViewById(R.id.tv_spendsinr);
        spendsAmount.setText(getFormatedAmount(selectedOverview.getSpendsAmt()));

        final TextView spendPer = smallBarView.findViewById(R.id.percent_spends);
        // Percentages here are the raw Double text in parentheses, for example 42.5 shows as
        // "(42.5)", unlike the formatted header values.
        spendPer.setText("("+selectedOverview.getSpendsPer()+")");

        final TextView incomeAmount = smallBarView.findViewById(R.id.tv_incomeinr);
        incomeAmount.setText(getFormatedAmount(selectedOverview.getIncAmt()));

        final TextView incomePer = smallBarView.findViewById(R.id.percent_income);
        incomePer.setText("("+selectedOverview.getIncomePer()+")");


        final ProgressBar incomeBar = smallBarView.findViewById(R.id.ProgressBarIncome);
        incomeBar.setProgress(selectedOverview.getIncomePer().intValue());


        final ProgressBar spendsBar = smallBarView.findViewById(R.id.ProgressBarSpends);
        spendsBar.setProgress(selectedOverview.getSpendsPer().intValue());

        final Spinner spinner = smallBarView.findViewById(R.id.sp_cashflow);
        final RelativeLayout cashFlowDropdown = smallBarView.findViewById(R.id.cf_dropdown_rl);


        DateSpinnerAdapter spinnerArrayAdapter = new DateSpinnerAdapter(getApplicationContext(), monthFilters, false);
        spinner.setAdapter(spinnerArrayAdapter);
        spinner.setSelection(position);
        // Looks up the picked period the same way as the main spinner, then goes through
        // selectPeriod, which also moves the main spinner to this position.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                String selectedItem = position+"";
                selectedMonth=monthFilters.get(position).getMonth()+" "+monthFilters.get(position).getYear();
                selectedOverview=monthOverviews.get(monthFilters.get(position).getMonth()+" "+monthFilters.get(position).getYear());
                selectPeriod(selectedMonth, selectedOverview, position);
                if (IMOBILE.getAnalyticsTracker() != null)
                    IMOBILE.getAnalyticsTracker().trackEvent("SpendingOverview", "Discover-SpendingOverview-DockedBarPeriodDropDown-Click");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        cashFlowDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinner.performClick();
            }
        });

    }


    /**
     * Attaches the period adapter and selects position 0 (the newest period) as the default. It
     * stores that overview on the application before any list is drawn, then routes later picks
     * through selectPeriod.
     */
    private void setupPeriodSpinner(final ArrayList<TranxDateFilterPojo> filters) {


        DateSpinnerAdapter spinnerArrayAdapter = new DateSpinnerAdapter(getApplicationContext(), filters, true);
        cashFlowSpinner.setAdapter(spinnerArrayAdapter);
        String selectedItem = cashFlowSpinner.getItemAtPosition(0).toString();

        // Returns null if no monthOverviews key matches the rebuilt month-space-year text.
        selectedOverview=monthOverviews.get(filters.get(0).getMonth()+" "+filters.get(0).getYear());
        selectedMonth=filters.get(0).getMonth()+" "+filters.get(0).getYear();

        ((ApplicationiMobile)getApplicationContext()).setCurrentSpendingOverview(selectedOverview);

        // Spinners report their first selection once laid out, so this also runs selectPeriod for
        // position 0 and draws the header for the default period.
        cashFlowSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                selectedMonth=filters.get(position).getMonth()+" "+filters.get(position).getYear();
                selectedOverview=monthOverviews.get(filters.get(position).getMonth()+" "+filters.get(position).getYear());
                selectPeriod(selectedMonth, selectedOverview, position);
                if (IMOBILE.getAnalyticsTracker() != null)
                    IMOBILE.getAnalyticsTracker().trackEvent("SpendingOverview", "Discover-SpendingOverview-PeriodDropDown-Click");
            }

            // Falls back to the newest period when the selection is cleared.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                selectedMonth=filters.get(0).getMonth()+" "+filters.get(0).getYear();
                selectedOverview=monthOverviews.get(filters.get(0).getMonth()+" "+filters.get(0).getYear());
                selectPeriod(selectedMonth, selectedOverview, 0);

            }
        });


    }

    /**
     * Shows the response's "tillDate" value as-is after a fixed prefix.
     */
    private void setSummaryDate(String formatedDate) {

        summaryText.setText("*Summary as on "+formatedDate);
    }

    /**
     * Custom-layout toast shown at the bottom once the period list exists.
     */
    private void showRecommToast(){
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_toast_dashboard,(ViewGroup) findViewById(R.id.toast_layout_root));

        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Same kind of toast with the recommendations layout, placed near the top with a 350 px
     * vertical offset; triggered from the scroll listener in bindViews.
     */
    private void showRecommToastAbove(){
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_recomm_toast_dashboard,(ViewGroup) findViewById(R.id.toast_layout_root));

        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.TOP, 0, 350);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Mirror of showIncomeView: shows the spends list and its bar, rebuilds the spends rows and
     * uses the reversed drawables so the spends tab reads as active.
     */
    private void showSpendsView()
    {
        incomeSelected=false;
        findViewById(R.id.fragment_spends_ll).setVisibility(View.VISIBLE);
        findViewById(R.id.fragment_income_ll).setVisibility(View.GONE);
        findViewById(R.id.ll_spends_bar).setVisibility(View.VISIBLE);
        populateSpends();
        spendsButton.setBackgroundResource(R.drawable.discover_bg_button_reverse);
        spendsButton.setTextColor(getResources().getColor(R.color.white));
        incomeButton.setBackgroundResource(R.drawable.discover_bg_button_selected_reverse);
        incomeButton.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Shared by the header bars and strips registered in showOverview.
     */
    View.OnClickListener categoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Flings the app bar with a large positive vertical velocity and consumed set to true,
            // which moves it toward its collapsed state before the list switches.
            AppBarLayout.Behavior behavior =
                    ((AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior());
            if (behavior != null) {
                behavior.onNestedFling((CoordinatorLayout) findViewById(R.id.coor), appBar,
                        null, 0, 10000,
                        true);
            }
            // Only a view with the income bar's id opens income; every other registered view,
            // including the income strip, falls through to spends.
            if (view.getId() == R.id.ProgressBarIncome) {
                if (IMOBILE.getAnalyticsTracker() != null)
                    IMOBILE.getAnalyticsTracker().trackEvent("SpendingOverview", "Discover-SpendingOverview-IncomeBar-Click");

                showIncomeView();
            }
            else {
                if (IMOBILE.getAnalyticsTracker() != null)
                    IMOBILE.getAnalyticsTracker().trackEvent("SpendingOverview", "Discover-SpendingOverview-SpendsBar-Click");
                showSpendsView();
            }
        }
    };


    /**
     * Parses the spendingAnalysis response into monthOverviews and availableMonths, stores the
     * total budget on the application, and starts buildPeriods.
     */
    private void parseOverview(String result)
    {
        // Any missing key or wrong type throws JSONException and jumps to the catch. There the
        // stored response is cleared, so the next onCreate sends a new request; the error is
        // logged and no period list is built.
        try
        {
            JSONObject jsonObject = new JSONObject(result);


            // Summary date and visible content are set before the period map is parsed, so they
            // stay shown even if a later key fails.
            setSummaryDate(jsonObject.getString("tillDate"));
            findViewById(R.id.coor).setVisibility(View.VISIBLE);
            JSONObject cardOverview = jsonObject.getJSONObject("Spending Overview");
            // Stored on the application and read back in showOverview for the total budget text.
            Double totalBudgetAmt = jsonObject.getDouble("TotalBudgetAmount");
            ((ApplicationiMobile)getApplicationContext()).setAmountValue(totalBudgetAmt);

            HashMap<String,SpendingOverviewPojo.SpendingMonthOverview> counterHash=new HashMap<>();

            Iterator iterator=cardOverview.keys();



            while(iterator.hasNext()){
                String counterKey=iterator.next().toString();
                // Each period object must have "Spends amount", "Income amount", "Spends
                // percentage", "Income percentage" and the "spends" and "income" category objects.
                JSONObject counterObject=cardOverview.getJSONObject(counterKey);
                SpendingOverviewPojo.SpendingMonthOverview counter=new SpendingOverviewPojo.SpendingMonthOverview();

                counter.setSpendsAmt(counterObject.getDouble("Spends amount"));
                counter.setIncAmt(counterObject.getDouble("Income amount"));
                counter.setSpendsPer(counterObject.getDouble("Spends percentage"));
                counter.setIncomePer(counterObject.getDouble("Income percentage"));

                // Each spends category maps to amount, budget and isOverbudget; the category name
                // becomes the item key.
                JSONObject keyObj=counterObject.getJSONObject("spends");
                Iterator keyIterator=keyObj.keys();
                ArrayList<SpendingOverviewPojo.SpendingMonthOverview.SpendingMonthOverviewDetails> listItems=new ArrayList<>();
                while(keyIterator.hasNext()){
                    SpendingOverviewPojo.SpendingMonthOverview.SpendingMonthOverviewDetails item=new SpendingOverviewPojo.SpendingMonthOverview.SpendingMonthOverviewDetails();
                    String currentKey=keyIterator.next().toString();
                    JSONObject itemObject=counterObject.getJSONObject("spends").getJSONObject(currentKey);
                    item.setAmount(itemObject.getDouble("amount"));
                    item.setKey(currentKey);
                    item.setBudget(itemObject.getDouble("budget"));
                    // Kept as a string; addSpendsItem compares it to "true" ignoring case, so any
                    // other value counts as within budget.
                    item.setIsOverbudget(itemObject.getString("isOverbudget"));
                    listItems.add(item);
                }

                // Income categories carry only an amount, so their budget and isOverbudget stay at
                // whatever the details object starts with.
                keyObj=counterObject.getJSONObject("income");
                keyIterator=keyObj.keys();
                ArrayList<SpendingOverviewPojo.SpendingMonthOverview.SpendingMonthOverviewDetails> listIncomeItems=new ArrayList<>();
                while(keyIterator.hasNext()){
                    SpendingOverviewPojo.SpendingMonthOverview.SpendingMonthOverviewDetails item=new SpendingOverviewPojo.SpendingMonthOverview.SpendingMonthOverviewDetails();
                    String currentKey=keyIterator.next().toString();
                    JSONObject itemObject=counterObject.getJSONObject("income").getJSONObject(currentKey);
                    item.setAmount(itemObject.getDouble("amount"));
                    item.setKey(currentKey);
                    listIncomeItems.add(item);
                }

                counter.setListSpends(listItems);
                counter.setListIncome(listIncomeItems);


                counterHash.put(counterKey,counter);

            }

            // The map is replaced as a whole, while availableMonths below is appended to; each
            // recreate() starts it empty again.
            monthOverviews=counterHash;

            // HashMap key order is unspecified; buildPeriods sorts the periods afterwards.
            for (Object s: counterHash.keySet()) {
                availableMonths.add(s.toString());
            }

            buildPeriods();


        } catch (JSONException e)
        {
            ((ApplicationiMobile) getApplicationContext()).setLoginToken(null);
            LogUtils2.logError(Log.getStackTraceString(e));
        }
    }


    /**
     * Builds the request body. User id, a random id, channel, mobile number and route go into a
     * JSON object. A SHA-256 hex digest of that JSON is added as "hashValue", and the whole object
     * is AES-encrypted into "securedStr".
     */
    public JSONObject buildRequestJson() {
        JSONObject requestObject = new JSONObject();
        JSONObject securedObject = new JSONObject();
        try {
            requestObject.put("USERID", AppPrefs.getUserId(this));
            requestObject.put("RRN", AppPrefs.generateRandomId());
            requestObject.put("CHANNEL", Constants.CHANNEL);
            requestObject.put("MOBILE", AppPrefs.getMno(this));
            requestObject.put("routeToProcess", "spendingAnalysis");
            // The digest covers only the fields put before it; hashValue is added after it is
            // computed.
            String hexHash = new Sha256Hasher().sha256Hex(requestObject.toString());
            requestObject.put("hashValue", hexHash);
            String encrypt = new AesCipher().encrypt(requestObject.toString());
            securedObject.put("securedStr", encrypt);
        }
        catch (JSONException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        catch (Exception e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        // If anything throws, the error is logged and the returned object may lack "securedStr",
        // yet it is still sent.
        return securedObject;
    }
    /**
     * Truncates toward zero: 250 of 1000 gives 25, and 999 of 1000 gives 99 (99.9 cut down). A
     * zero total gives NaN (0) or Infinity (Integer.MAX_VALUE).
     */
    public Integer percentInt(Double value , Double total){
       return  Double.valueOf((value/total) * 100).intValue();
    }


    /**
     * Reloads the overview from the application, sorts its income list in place by amount, largest
     * first, and adds one row per category. The first row shows the progress header view and the
     * last shows the tap hint.
     */
    public void populateIncome() {
        selectedOverview=((ApplicationiMobile)getApplicationContext()).getCurrentSpendingOverview();

        ArrayList<SpendingOverviewPojo.SpendingMonthOverview.SpendingMonthOverviewDetails> listFull=selectedOverview.getListIncome();
        // The sort changes the list held by the overview itself, so the get(i) calls below see the
        // sorted order.
        Collections.sort(listFull, new Comparator<SpendingOverviewPojo.SpendingMonthOverview.SpendingMonthOverviewDetails>() {
            @Override
            public int compare(SpendingOverviewPojo.SpendingMonthOverview.SpendingMonthOverviewDetails account, SpendingOverviewPojo.SpendingMonthOverview.SpendingMonthOverviewDetails t1) {
                return t1.getAmount().compareTo(account.getAmount());
            }
        });

        for(int i = 0 ;i <listFull.size();i++)
        {
            SpendingOverviewPojo.SpendingMonthOverview.SpendingMonthOverviewDetails account = selectedOverview.getListIncome().get(i);

            boolean isLastItem = (i==listFull.size()-1);
            boolean isFirstItem = (i==0);
            addIncomeItem(account,isLastItem,isFirstItem);
        }
    }
    /**
     * Rebuilds the spends rows for the application's current overview, largest amount first, with
     * every bar drawn against one shared maximum.
     */
    public void populateSpends()
    {
        spendsContainer = findViewById(R.id.spendsll);
        // Cleared first so that repeated calls, one for each tab switch or period change, do not
        // stack duplicate rows.
        spendsContainer.removeAllViews();
        selectedOverview=((ApplicationiMobile)getApplicationContext()).getCurrentSpendingOverview();
        ArrayList<SpendingOverviewPojo.SpendingMonthOverview.SpendingMonthOverviewDetails> listFull=selectedOverview.getListSpends();
        Collections.sort(listFull, new Comparator<SpendingOverviewPojo.SpendingMonthOverview.SpendingMonthOverviewDetails>() {
            @Override
            public int compare(SpendingOverviewPojo.SpendingMonthOverview.SpendingMonthOverviewDetails account, SpendingOverviewPojo.SpendingMonthOverview.SpendingMonthOverviewDetails t1) {
                return t1.getAmount().compareTo(account.getAmount());
            }
        });
        // The total is always added, so Collections.max never sees an empty list even when there
        // are no categories.
        List<Double> list = new ArrayList<>();

        Double totalSpends = selectedOverview.getSpendsAmt();
        list.add(totalSpends);

        for (int i = 0; i < listFull.size(); i++){

            Double budgetAmt = listFull.get(i).getBudget();
            list.add(budgetAmt);

        }
        // Example: total spends 5000 and budgets 3000 and 8000 give a maximum of 8000. A category
        // with 2000 spent against a 3000 budget then draws at 25 and 37.
        Double maxBudgetAmt = Collections.max(list);
        for(int i = 0 ;i <listFull.size();i++)
        {
            SpendingOverviewPojo.SpendingMonthOverview.SpendingMonthOverviewDetails account = listFull.get(i);

            boolean isLastItem = (i==listFull.size()-1);
            boolean isFirstItem = (i==0);
            addSpendsItem(account,isLastItem,isFirstItem, maxBudgetAmt);
        }

    }
    /**
     * Tells the fragment it is hosted by this screen through the "isRecommFromSpendingOverView"
     * argument, then replaces whatever is in R.id.fragment_container; the tag lets the fragment be
     * found later.
     */
    public void loadFragment(Fragment recommFragment, String s) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRecommFromSpendingOverView", true);
        recommFragment.setArguments(bundle);
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.replace(R.id.fragment_container, recommFragment, s);
        t.commit();
    }

    /**
     * Inflates one income row: icon for the category key, a bar with the category's rounded share
     * of total income, and the amount with an "INR " prefix. Tapping the row opens that category's
     * credit transactions.
     */
    public void addIncomeItem(final SpendingOverviewPojo.SpendingMonthOverview.SpendingMonthOverviewDetails details, boolean isLast, boolean isFirst)
    {
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View categoryLayout = inflater.inflate(R.layout.spending_inc_layout,null);

        View progress = categoryLayout.findViewById(R.id.view_progress_spending);
        categoryIcon = categoryLayout.findViewById(R.id.spends_img_view);
        categoryBar = categoryLayout.findViewById(R.id.spendsbar);
        categoryRow = categoryLayout.findViewById(R.id.spendsInnerll);
        itemLabel = categoryLayout.findViewById(R.id.item_spends);
        categoryIcon.setImageDrawable(getResources().getDrawable(CategoryIcons.iconForCategory(details.getKey())));
        // Rounded share: 333 of 1000 gives 33, and 999 of 1000 gives 100.
        Long progressValue= percentLong(details.getAmount(),selectedOverview.getIncAmt());
        categoryBar.setProgress(progressValue.intValue());
        categoryBar.setPrefix("INR ");
        categoryBar.setmTextString(getFormatedAmount(details.getAmount()));
        itemLabel.setText(details.getKey());
        if(isFirst){
            progress.setVisibility(View.VISIBLE);
        }else {
            progress.setVisibility(View.GONE);
        }
        RelativeLayout tap = categoryLayout.findViewById(R.id.tap_to_see);
        if (isLast){
            tap.setVisibility(View.VISIBLE);
        }else {
            tap.setVisibility(View.GONE);
        }
        incomeContainer.addView(categoryRow);
        // Before opening TranxActivity the tap writes the category to statementMap, adds a date
        // filter built from selectedMonth's first three characters and "20" plus its two-digit
        // year, and sets DRCRKEY to "CR".
        categoryRow.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view)
            {
                ((ApplicationiMobile) getApplicationContext()).statementMap.put(details.getKey(),details.getKey());
                ((ApplicationiMobile) getApplicationContext()).dateFilterMap.put(selectedMonth.substring(0,3) + "-" + selectedMonth.substring(0,3), new TranxDateFilterPojo(selectedMonth.substring(0,3), "20" + selectedMonth.substring(4,6)));
                ((ApplicationiMobile) getApplicationContext()).cardDetailsMap.put("DRCRKEY", "CR");

                String selectedCategory = "Discover-SpendingOverview-IncomeCategory-"+details.getKey();
                if (IMOBILE.getAnalyticsTracker() != null)
                    IMOBILE.getAnalyticsTracker().trackEvent("SpendingOverview-IncomeCategory", selectedCategory);

                Intent tranxIntent = new Intent(SpendingOverviewNew.this,TranxActivity.class);
                tranxIntent.putExtra("cat", details.getKey());
                startActivity(tranxIntent);
            }
        });
    }

    /**
     * Inflates one spends row with a spend bar, a budget bar and a colour-coded bar, all scaled to
     * maxBudgetAmt. Tapping it opens that category's debit transactions and waits for a result.
     */
    public void addSpendsItem(final SpendingOverviewPojo.SpendingMonthOverview.SpendingMonthOverviewDetails details, boolean isLast , boolean isFirst, Double maxBudgetAmt)
    {
        int sdkVersion = Build.VERSION.SDK_INT;
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View categoryLayout = inflater.inflate(R.layout.spending_spends_layout,null);

        categoryIcon = categoryLayout.findViewById(R.id.spends_img_view);
        // This local bar shows the spent amount; the field of the same name, set on the next line,
        // is the row's budget bar.
        CustomNumberProgressBar estimateBar = categoryLayout.findViewById(R.id.spendsbar);
        this.estimateBar = categoryLayout.findViewById(R.id.spendsbarEst);
        this.overBudgetBar = categoryLayout.findViewById(R.id.isOverBudBar);
        itemLabel = categoryLayout.findViewById(R.id.item_spends);
        categoryRow = categoryLayout.findViewById(R.id.spendsInnerll);
        RelativeLayout categoryIconRL = categoryLayout.findViewById(R.id.spends_img_view_rl);

        // Both values use truncating percentInt against the shared maximum, so rows can be
        // compared with each other.
        int currentSpendProgress= percentInt(details.getAmount(),maxBudgetAmt);
        int budgetProgress= percentInt(details.getBudget(),maxBudgetAmt);
        estimateBar.setProgress(currentSpendProgress);
        estimateBar.setmTextString(getFormatedAmount(details.getAmount()));
        estimateBar.setPrefix("INR ");
        this.estimateBar.setProgress(budgetProgress);
        // Over budget gives a red bar and red icon circle, otherwise green; View.setBackground
        // exists from API 16, which is why the version checks are there.
        if (details.getIsOverbudget().equalsIgnoreCase("true"))
        {
            this.overBudgetBar.setProgressDrawable(getResources().getDrawable(R.drawable.discover_red_layer_plain));
            if (sdkVersion >= 16) {
                categoryIconRL.setBackground(getResources().getDrawable(R.drawable.red_circle_3_x));
            }
        }
        else
        {
            this.overBudgetBar.setProgressDrawable(getResources().getDrawable(R.drawable.discover_green_layer_plain));
            if (sdkVersion >= 16) {
                categoryIconRL.setBackground(getResources().getDrawable(R.drawable.green_circle_3_x));
            }
        }

        overBudgetBar.setProgress(budgetProgress);
        itemLabel.setText(details.getKey());
        categoryIcon.setImageDrawable(getResources().getDrawable(CategoryIcons.iconForCategory(details.getKey())));

        View progress = categoryLayout.findViewById(R.id.view_progress_spending);
        if(isFirst){
            progress.setVisibility(View.VISIBLE);
        }else {
            progress.setVisibility(View.GONE);
        }

        RelativeLayout tap = categoryLayout.findViewById(R.id.tap_to_see);
        if(isLast){
            tap.setVisibility(View.VISIBLE);
        }else {
            tap.setVisibility(View.GONE);
        }
        spendsContainer.addView(categoryRow);
        // The tap writes the same category, date filter and DRCRKEY ("DR") as the income handler.
        // It also stores the month as a one-element list on the application and adds the category
        // to the application's account types.
        categoryRow.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view)
            {
                ((ApplicationiMobile) getApplicationContext()).statementMap.put(details.getKey(),details.getKey());
                ((ApplicationiMobile) getApplicationContext()).dateFilterMap.put(selectedMonth.substring(0,3) + "-" + selectedMonth.substring(0,3), new TranxDateFilterPojo(selectedMonth.substring(0,3), "20" + selectedMonth.substring(4,6)));
                ((ApplicationiMobile) getApplicationContext()).cardDetailsMap.put("DRCRKEY", "DR");
                ArrayList<String>  dates = new ArrayList<String>();
                dates.add(selectedMonth.substring(0,3));
                ((ApplicationiMobile) getApplicationContext()).setMaskedAccounts(dates);
                ((ApplicationiMobile) getApplicationContext()).getAccountTypes().add(details.getKey());

                String selectedCategory = "Discover-SpendingOverview-SpendsCategory-"+details.getKey();
                if (IMOBILE.getAnalyticsTracker() != null)
                    IMOBILE.getAnalyticsTracker().trackEvent("SpendingOverview-SpendsCategory", selectedCategory);

                Intent tranxIntent = new Intent(SpendingOverviewNew.this,TranxActivity.class);
                tranxIntent.putExtra("cat", details.getKey());
                tranxIntent.putExtra("month",selectedMonth);
                // Request code 123 makes onActivityResult recreate the screen when TranxActivity
                // returns.
                startActivityForResult(tranxIntent, 123);
            }
        });
    }

    /**
     * Closes the screen; the single View parameter is the signature a layout's onClick attribute
     * requires.
     */
    public void backPressed(View view)
    {
        finish();
    }

    /**
     * Toggles the spends and income sections inside tabFragment's own view; it does nothing while
     * that fragment has no view.
     */
    @Override
    public void onTranxTypeSelected(String tranxType) {
        View fragView = tabFragment.getView();
        if (tranxType.equals(Constants.INCOME_TRANX)){
            if (fragView != null) {
                fragView.findViewById(R.id.fragment_spends_ll).setVisibility(View.GONE);
                fragView.findViewById(R.id.fragment_income_ll).setVisibility(View.VISIBLE);
            }
        }else {
            if (fragView != null) {
                fragView.findViewById(R.id.fragment_spends_ll).setVisibility(View.VISIBLE);
                fragView.findViewById(R.id.fragment_income_ll).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the help dialog through the support fragment manager.
     */
    public void help(View view)
    {
        FragmentManager fm = getSupportFragmentManager();
        DiscoverHelpDialog f = new DiscoverHelpDialog();
        f.show(fm,"Dialog Fragment");
    }


    /**
     * When returning from a spends category, recreate() rebuilds the activity. The new instance
     * finds the stored response in onCreate and parses it again without a network call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==123){
            recreate();
            scrollView.fullScroll(View.FOCUS_UP);

        }
    }

    /**
     * Tab button clicks log an analytics event when a tracker exists, then switch the visible
     * list.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.income:
                if (IMOBILE.getAnalyticsTracker() != null)
                    IMOBILE.getAnalyticsTracker().trackEvent("SpendingOverview", "Discover-SpendingOverview-IncomeTab-Click");
                showIncomeView();
                break;
            case R.id.spends:
                if (IMOBILE.getAnalyticsTracker() != null)
                    IMOBILE.getAnalyticsTracker().trackEvent("SpendingOverview", "Discover-SpendingOverview-SpendsTab-Click");
                showSpendsView();
                break;
        }
    }

    /**
     * Inflates the layout, wires the see-all button and header colour, and binds views. It then
     * uses the stored response if there is one, otherwise requests fresh data, or shows a toast
     * when offline.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View svLayout = inflater.inflate(R.layout.activity_spending_overview_new,null);
        setContentView(svLayout);

        seeAllButton = findViewById(R.id.seeAllTranxBtn);
        seeAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IMOBILE.getAnalyticsTracker() != null)
                    IMOBILE.getAnalyticsTracker().trackEvent("SpendingOverview", "Discover-SpendingOverview-SeeAllTransactions-Click");
                Intent tranxIntent = new Intent(getApplicationContext(),TranxActivity.class);
                startActivity(tranxIntent);
            }
        });

        LinearLayout headerLayout = (LinearLayout)findViewById(R.id.headerll);

        // The application's selected index is used directly as a colour resource id.
        int headerColor= ((ApplicationiMobile)getApplicationContext()).getSelectedIndex();
        headerLayout.setBackgroundColor(getResources().getColor(headerColor));

        // Views must be bound before parseOverview runs below, because parsing writes straight to
        // them.
        bindViews();
        String cachedBalance = ((ApplicationiMobile) getApplicationContext()).getLoginToken();

        // The response text is kept on the application through setLoginToken by onResponse, so a
        // recreated screen redraws from it.
        if (cachedBalance != null) {

            parseOverview(cachedBalance);

        }
        else if (NetworkStatusChecker.getInstance().isNetworkAvailable()) {
            // The progress dialog stays up until onResponse stops it.
            Constants.showProgressDialog(SpendingOverviewNew.this);
            JSONObject requestJson = buildRequestJson();
            sendRequest("spendingAnalysis", requestJson, "securedChallengeEnhanced");
        } else {
            Constants.stopProgressDialog();
            Constants.showToast(SpendingOverviewNew.this);
        }



    }


    /**
     * Reads the first array element's "reqcode" and "data". For spendingAnalysis a STATUS of "200"
     * stores the data and parses it; any other status shows a non-cancelable alert whose OK button
     * finishes the screen.
     */
    @Override
    public void onResponse(JSONArray response) {
        Constants.stopProgressDialog();
        TraceLogger.log("Welrolix: onResponse call" + response);
        try {
            // A reply that is empty, or whose first element is not an object, throws and is only
            // logged, and the progress dialog is already dismissed.
            final JSONObject respObject = (JSONObject) response.get(0);
            String reqcode = respObject.getString("reqcode");
            TraceLogger.log("reqcode is " + reqcode);
            String res = respObject.getString("data");
            switch (reqcode) {
                case "spendingAnalysis":
                    if (res != null) {
                        try {

                            JSONObject jsonObject = new JSONObject(res);
                            String status = jsonObject.optString("STATUS");
                            if (status.equals("200")) {
                                ((ApplicationiMobile) getApplicationContext()).setLoginToken(res);
                                parseOverview(res);

                            } else {
                                String error_code = jsonObject.optString("ERROR_CODE");
                                // "E02" gets its own message; every other error code shares the
                                // E01 message.
                                if (error_code.equals("E02")){
                                    AlertDialog.Builder builder = new AlertDialog.Builder(SpendingOverviewNew.this);
                                    builder.setTitle("Alert");
                                    builder.setMessage(Constants.E02)
                                            .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id)
                                                {
                                                    // User clicked OK button
                                                    finish();
                                                }
                                            });
                                    AlertDialog dialog = builder.create();
                                    // Not cancelable, so the user can only leave through OK, which
                                    // finishes the activity.
                                    dialog.setCancelable(false);
                                    dialog.show();

                                }else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(SpendingOverviewNew.this);
                                    builder.setTitle("Alert");
                                    builder.setMessage(Constants.E01)
                                            .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id)
                                                {
                                                    // User clicked OK button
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
                    } else {

                        Constants.showToast(SpendingOverviewNew.this);
                    }
                    break;
            }
        } catch (JSONException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
    }

    /**
     * Slides the view up by its own height over 500 ms and keeps the end position, then marks it
     * GONE straight away.
     */
    public void slideToTop(View view) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -view.getHeight());
        animation.setDuration(500);
        animation.setFillAfter(true);
        view.startAnimation(animation);

        view.setVisibility(View.GONE);
    }
    /**
     * Sends the request through AsyncAdapter and registers this activity as its callback, so the
     * reply comes back to onResponse with reqCode as its "reqcode".
     */
    public void sendRequest(String reqCode, JSONObject req, String action) {
        AsyncAdapter responseAdapter = new AsyncAdapter(reqCode, req, "DashboardAdapter", action, SpendingOverviewNew.this, false, true);
        responseAdapter.setResponseCallback(SpendingOverviewNew.this);
        responseAdapter.connect();
    }



    /**
     * Like percentInt but rounds to the nearest whole number: 99.9 gives 100 and 24.4 gives 24. A
     * zero amount over a zero total is NaN, which rounds to 0.
     */
    public long percentLong(Double value , Double total){
        Double percentageVal = ((value/total) * 100);

        long percentRoundLong = Math.round(percentageVal);

        return  percentRoundLong;
    }



}
