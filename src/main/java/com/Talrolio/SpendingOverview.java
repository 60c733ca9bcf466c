/*
 * Shows one month's income and spend summary, picked from a spinner, above a SpendingFragment that
 * lists that month's income or spend items. The monthly figures come from a map on the application
 * object, and onCreate fills the spinner with the map's keys. Each selection goes through
 * showMonthOverview, which records the chosen month on the application object, redraws the summary
 * with updateSummary and tells the fragment to reload. The fragment reports the income/spends
 * toggle through onTranxTypeSelected. That call sets incomeSelected, which decides the list
 * reloaded on later month changes.
 */
package com.Talrolio;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.Talrolio.categories.SpendingFragment;
import com.Talrolio.data.Constants;
import com.Talrolio.data.SpendingOverviewPojo;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class SpendingOverview extends BaseActivity2
        implements SpendingFragment.OnTranxTypeListener{
    TextView overallBalanceText, summaryText, incomeText,
            spendsText, totalAmountText;
    ProgressBar  incomeProgress, spendsProgress;
    Spinner cashflowSpinner;
    Button seeAllButton;
    /**
     * Starts true, so the first month shown loads income items unless the fragment reports spends
     * first.
     */
    boolean incomeSelected = true;
    /**
     * One fragment instance lives for the whole activity and receives every reload call from
     * showMonthOverview.
     */
    SpendingFragment spendingFragment = new SpendingFragment();
    HashMap<String, SpendingOverviewPojo.SpendingMonthOverview> monthlyOverviews;
    String selectedMonth;
    SpendingOverviewPojo.SpendingMonthOverview selectedOverview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = layoutInflater.inflate(R.layout.activity_spending_overview, null);
        setContentView(contentView);

        // Opens the full transaction list; this screen does not pass along the month or type.
        seeAllButton = (Button) findViewById(R.id.seeAllTranxBtn);
        seeAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                h.f.a.a.a.g(v);
                try {
                    Intent intent = new Intent(getApplicationContext(), TranxActivity.class);
                    startActivity(intent);
                }finally {
                    h.f.a.a.a.h();
                }
            }
        });

        // The fragment is added before the views are looked up. The transaction commits
        // asynchronously, so the fragment's view may not exist yet when onCreate finishes.
        showFragment(spendingFragment, "SpendingFragment");
        initViews();

        monthlyOverviews = ((ApplicationiMobile)getApplicationContext()).getSpendingOverviewMap();
        ArrayList<String> months = new ArrayList<String>();

        // The spinner order is the map's iteration order, which HashMap does not define, so months
        // need not appear in calendar order.
        for(String month: monthlyOverviews.keySet())
        {
            months.add(month);
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, months);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        cashflowSpinner.setAdapter(dataAdapter);
        // The first spinner entry is selected after setAdapter, so this relies on the map holding
        // at least one month.
        selectedOverview = monthlyOverviews.get(cashflowSpinner.getSelectedItem().toString());
        selectedMonth = cashflowSpinner.getSelectedItem().toString();
        ((ApplicationiMobile)getApplicationContext()).setCurrentSpendingOverview(selectedOverview);

        // onCreate itself never calls updateSummary. The summary and fragment list are first drawn
        // when the spinner reports its initial selection through this listener.
        cashflowSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> view, View parent, int position, long id) {
                h.f.a.a.a.l(parent, position);
                try{
                    selectedMonth = cashflowSpinner.getSelectedItem().toString();
                    selectedOverview = monthlyOverviews.get(cashflowSpinner.getSelectedItem().toString());
                    showMonthOverview(selectedMonth, selectedOverview);
                }finally {
                    h.f.a.a.a.m();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Builds "Overall" + "INR" + amount + "(100%)". The amount "1234.57" has length 7; "Overall"
     * ends at index 7, "INR" fills 7 to 10, and the amount fills 10 to 17. Both "Overall" and the
     * amount are coloured and bold; "INR" is left unstyled.
     */
    private void showOverallBalance(String amout){
        SpannableStringBuilder balanceString;
        int amountLength = amout.length();

        balanceString = new SpannableStringBuilder();

        balanceString.append("Overall");
        int startIndexOverall = balanceString.length();

        balanceString.append("INR").append(amout);

        balanceString.setSpan(new ForegroundColorSpan(0xFFCC5500), 0, startIndexOverall, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        balanceString.setSpan(new StyleSpan(Typeface.BOLD), 0, startIndexOverall, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        balanceString.setSpan(new ForegroundColorSpan(0xFFCC5500), startIndexOverall+3, startIndexOverall+3+amountLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        balanceString.setSpan(new StyleSpan(Typeface.BOLD), startIndexOverall+3, startIndexOverall+3+amountLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Appended after the spans are set. With SPAN_EXCLUSIVE_EXCLUSIVE the spans do not grow to
        // cover it, so "(100%)" stays plain.
        balanceString.append("(100%)");
        overallBalanceText.setText(balanceString, TextView.BufferType.SPANNABLE);
    }

    private void updateSummary() {
        DecimalFormat formatter;
        double overallAmount;
        String inrString;
        // The overall figure is spends plus income. For example, 1000.25 + 234.317 = 1234.567,
        // which the pattern below prints with at most two decimals as "1234.57".
        overallAmount = selectedOverview.getSpendsAmt() + selectedOverview.getIncAmt();
        formatter = new DecimalFormat("##.##");
        inrString =  formatter.format(overallAmount);
        showOverallBalance(inrString);
        showOverallBalance(inrString);
        // These lines print the raw double values, unlike the formatted overall figure, so they
        // can show more than two decimals.
        spendsText.setText("Spends INR " + selectedOverview.getSpendsAmt());
        incomeText.setText("Income INR " + selectedOverview.getIncAmt());
        // intValue drops the fraction, so 62.9 percent fills the bar to 62.
        incomeProgress.setProgress(selectedOverview.getIncomePer().intValue());
        spendsProgress.setProgress(selectedOverview.getSpendsPer().intValue());
        summaryText.setText("Summary as on " + selectedMonth);
        // The total is read from the application object rather than from the selected month, so it
        // does not change when the month changes.
        totalAmountText.setText("INR " + ((ApplicationiMobile) getApplicationContext()).getAmountValue());
    }

    private void initViews() {
        overallBalanceText = (TextView) findViewById(R.id.tv_overallBal);
        cashflowSpinner = (Spinner) findViewById(R.id.sp_cashflow);
        summaryText = (TextView) findViewById(R.id.tv_summ);
        incomeText = (TextView) findViewById(R.id.tv_incomeinr);
        spendsText = (TextView) findViewById(R.id.tv_spendsinr);
        totalAmountText = (TextView) findViewById(R.id.totBugAmt);
        incomeProgress = (ProgressBar) findViewById(R.id.ProgressBarIncome);
        spendsProgress = (ProgressBar) findViewById(R.id.ProgressBarSpends);
    }

    /**
     * Stores the selection both locally and on the application object before updateSummary and the
     * fragment reload run, so both read the new month.
     */
    private void showMonthOverview(String month, SpendingOverviewPojo.SpendingMonthOverview overviewPojo)
    {
        selectedMonth = month;
        selectedOverview = overviewPojo;
        ((ApplicationiMobile)getApplicationContext()).setCurrentSpendingOverview(selectedOverview);
        updateSummary();
        if(incomeSelected)
        {
            spendingFragment.loadIncomeItems();
        }
        else
        {
            spendingFragment.loadSpendsItems();
        }
    }

    /**
     * Uses replace, so calling it again for the same container swaps out whatever fragment is
     * shown there.
     */
    public void showFragment(Fragment fragment, String fragTag){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment, fragTag);
        transaction.commit();
    }

    @Override
    public void onTranxTypeSelected(String tranxType) {
        // getView is null until the fragment's view is created. The flag is updated in either
        // case, but the visibility swap happens only when the view exists.
        View spendingFragView = spendingFragment.getView();
        // Any value other than INCOME_TRANX is treated as spends.
        if(tranxType.equals(Constants.INCOME_TRANX)){
            incomeSelected = true;
            if(spendingFragView != null){
                spendingFragView.findViewById(R.id.fragment_spends_ll).setVisibility(View.GONE);
                spendingFragView.findViewById(R.id.fragment_income_ll).setVisibility(View.VISIBLE);
            }
        }else{
            incomeSelected = false;
            if(spendingFragView != null){
                spendingFragView.findViewById(R.id.fragment_spends_ll).setVisibility(View.VISIBLE);
                spendingFragView.findViewById(R.id.fragment_income_ll).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Moves the view up by its own height over 500 ms. setFillAfter keeps the moved position once
     * the animation ends.
     */
    public void slideToTop(View view) {
        TranslateAnimation anim = new TranslateAnimation(0, 0, 0,
                -view.getHeight());
        anim.setDuration(500);
        anim.setFillAfter(true);
        view.startAnimation(anim);
        view.setVisibility(View.GONE);
    }
}
