/*
 * Shows one month's income and spending categories as rows of progress bars, each sized as a
 * percentage of that month's total. onViewCreated attaches a swipe-detecting touch listener to the
 * root view and calls bindViews, which wires the two toggle buttons and then builds income rows
 * and spends rows from the application object's current spending overview. The row builders reuse
 * the shared view fields for whichever row they are building, so after loading, those fields point
 * only at the last row added. Button taps restyle the pair and report the chosen type to the host
 * activity, which onAttach casts to OnTranxTypeListener.
 */
package com.Talrolio.categories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.Talrolio.data.Constants;
import com.Talrolio.data.SpendingOverviewPojo;
import com.Talrolio.widgets.CategoryIcons;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.utils.LogUtils2;

import tracking.agent.callback.ui.ClickTracker;

import java.util.ArrayList;

public class SpendingFragment extends Fragment implements OnClickListener {

    View rootView;
    Button spendsButton, incomeButton;
    /**
     * Set from the host activity in onAttach; onClick calls it on every toggle, so the host must
     * be attached before a button is tapped.
     */
    OnTranxTypeListener tranxListener;

    ImageView iconView;
    ProgressBar spendsProgress, spendsEstProgress;
    ProgressBar overBudgetProgress;
    TextView itemLabel;
    LinearLayout itemLayout;
    LinearLayout spendsContainer, incomeContainer;
    /**
     * Replaced by both loadIncomeItems and loadSpendsItems; the row builders read its month totals
     * (getIncAmt, getSpendsAmt) as percentage denominators, so it must be loaded before any row is
     * added.
     */
    SpendingOverviewPojo.SpendingMonthOverview overview;
    String tag = "Spending Fragment";

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so no layout params from the container are applied to the
        // root view.
        return inflater.inflate(R.layout.fragment_spending_revamp,null);
    }

    /**
     * Claims scroll and fling events by returning true, but performs no action on them; tap, press
     * and long-press callbacks are left to return false or do nothing.
     */
    final GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
        public boolean onDown(MotionEvent e) {
            return false;
        }

        public void onLongPress(MotionEvent e) {

        }

        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        public void onShowPress(MotionEvent e) {

        }

        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // True only for a downward drag of more than 100 px: e1.y=200 and e2.y=350 give
                // diffY=150, which returns true; the same drag upward gives -150, which falls
                // through to false.
                if (Math.abs(diffY) > 100.0F) {
                    if (diffY > 0) {
                        return true;
                    }
                }
            } catch (Exception exception) {
                LogUtils2.logError(Log.getStackTraceString(exception));
            }
            return false;
        }

        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            // All four directions are consumed alike; only the code 0 from getSwipeDirection,
            // which matches no case, returns false.
            int direction = getSwipeDirection(e1.getX(), e1.getY(), e2.getX(), e2.getY());
            switch (direction) {
                case SWIPE_UP:
                    return true;
                case SWIPE_DOWN:
                    return true;
                case SWIPE_LEFT:
                    return true;
                case SWIPE_RIGHT:
                    return true;

                default:
                    return false;
            }
        }


    });

    /**
     * Direction codes; 0 is left free to mean that no angle range matched.
     */
    private static final int SWIPE_UP = 1;
    private static final int SWIPE_DOWN = 3;
    private static final int SWIPE_LEFT = 2;
    private static final int SWIPE_RIGHT = 4;


    private int getSwipeDirection(float x1, float y1, float x2, float y2) {
        // Subtracting y1 - y2 flips screen y, which grows downward, so an upward swipe gives a
        // positive angle: from (0,100) to (0,0), atan2(100,0)=90°, which is SWIPE_UP; from
        // (100,100) to (0,90), atan2(10,-100)≈174°, which is SWIPE_LEFT.
        Double angle = Math.toDegrees(Math.atan2(y1 - y2, x2 - x1));
        // An angle of exactly 135 is caught here as up before the left test, which also accepts
        // 135.
        if (angle > 45 && angle <= 135)
            // top
            return SWIPE_UP;
        if (angle >= 135 && angle < 180 || angle < -135 && angle > -180)
            // left
            return SWIPE_LEFT;
        if (angle < -45 && angle >= -135)
            // down
            return SWIPE_DOWN;
        if (angle > -45 && angle <= 45)
            // right
            return SWIPE_RIGHT;
        return 0;
    }

    @Override
    public void onViewCreated(View view,Bundle savedInstanceState)
    {
        super.onViewCreated(view,savedInstanceState);
        ApplicationiMobile appContext = (ApplicationiMobile)getActivity().getApplicationContext();
        appContext.getSpendingOverviewMap();

        // Every touch on the root view is passed to gestureDetector, and the view consumes the
        // event only when the detector reports the gesture as handled.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
        bindViews(view);

    }
    private void bindViews(View view) {

        // tranxsbtn is bound to incomeButton and recombtn to spendsButton; onClick matches these
        // same ids to the income and spends actions.
        incomeButton = (Button) view.findViewById(R.id.tranxsbtn);
        spendsButton = (Button) view.findViewById(R.id.recombtn);
        incomeButton.setOnClickListener(this);
        spendsButton.setOnClickListener(this);
        // rootView must be set before loadSpendsItems, which looks up its container inside it.
        this.rootView = view;
        loadIncomeItems();
        loadSpendsItems();
    }

    public void loadIncomeItems() {
        ApplicationiMobile appContext = (ApplicationiMobile)getActivity().getApplicationContext();
        // Each load refetches the overview from the application object, so rows reflect whatever
        // it holds at that moment.
        overview = appContext.getCurrentSpendingOverview();

        for(int count = 0;count < overview.getListIncome().size();count++) {
            addIncomeItem(overview.getListIncome().get(count));
        }

    }
    public void loadSpendsItems() {
        spendsContainer = (LinearLayout) rootView.findViewById(R.id.spendsll);
        // Old rows are cleared first, so calling this again rebuilds the list instead of appending
        // duplicates.
        spendsContainer.removeAllViews();
        ApplicationiMobile appContext = (ApplicationiMobile)getActivity().getApplicationContext();
        overview = appContext.getCurrentSpendingOverview();
        ArrayList<SpendingOverviewPojo.SpendingMonthOverview.SpendingMonthOverviewDetails> listSpends = overview.getListSpends();
        for(int count = 0;count < listSpends.size();count++) {
            addSpendsItem(listSpends.get(count));
        }

    }
    public void addIncomeItem(SpendingOverviewPojo.SpendingMonthOverview.SpendingMonthOverviewDetails overviewPojo) {
        LayoutInflater vi = (LayoutInflater)getActivity().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates a fresh row with no parent, then repoints the shared fields at that
        // row's children.
        final View view = vi.inflate(R.layout.spending_inc_layout, null);
        iconView= (ImageView) view.findViewById(R.id.spends_img_view);
        spendsProgress = (ProgressBar) view.findViewById(R.id.spendsbar);
        itemLayout = (LinearLayout) view.findViewById(R.id.spendsInnerll);
        itemLabel = (TextView) view.findViewById(R.id.item_spends);
        // Rounded to the nearest whole percent: an amount of 2500 against an income total of 8000
        // gives 31.25, which rounds to 31.
        Long roundedValue = roundedPercent(overviewPojo.getAmount(),overview.getIncAmt());
        spendsProgress.setProgress(Integer.valueOf(roundedValue.intValue()));
        itemLabel.setText(overviewPojo.getKey());
        // Only the inner LinearLayout found in the row is added, not the inflated root of the row.
        incomeContainer.addView(itemLayout);
    }public void addSpendsItem(SpendingOverviewPojo.SpendingMonthOverview.SpendingMonthOverviewDetails overviewPojo) {
        LayoutInflater vi = (LayoutInflater)getActivity().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = vi.inflate(R.layout.spending_spends_layout, null);
        iconView= (ImageView) view.findViewById(R.id.spends_img_view);
        spendsProgress = (ProgressBar) view.findViewById(R.id.spendsbar);
        spendsEstProgress = (ProgressBar) view.findViewById(R.id.spendsbarEst);
        overBudgetProgress = (ProgressBar) view.findViewById(R.id.isOverBudBar);
        itemLabel = (TextView) view.findViewById(R.id.item_spends);
        itemLayout = (LinearLayout) view.findViewById(R.id.spendsInnerll);

        // Truncated rather than rounded: 1999 of 8000 is 24.9875, which gives 24, whereas income
        // rows would show 25.
        Integer progress = percentOf(overviewPojo.getAmount(),overview.getSpendsAmt());
        // The budget is taken as a share of the month's total spends, not of the category's own
        // amount: a budget of 3000 against 8000 gives 37.
        Integer estimatedProgress = percentOf(overviewPojo.getBudget(),overview.getSpendsAmt());

        spendsProgress.setProgress(Integer.valueOf(progress));
        spendsEstProgress.setProgress(Integer.valueOf(estimatedProgress));
        // The icon is chosen by the category key through CategoryIcons, the same key shown as the
        // row label.
        iconView.setImageDrawable(getResources().getDrawable(CategoryIcons.iconForCategory(overviewPojo.getKey())));

        // The flag is a string compared ignoring case, so "TRUE" also turns the bar red; every
        // other value gives green.
        if(overviewPojo.getIsOverbudget().equalsIgnoreCase("true")) {
            overBudgetProgress.setProgressDrawable(getActivity().getResources().getDrawable(R.drawable.discover_red_layer_plain));
        }
        else {
            overBudgetProgress.setProgressDrawable(getActivity().getResources().getDrawable(R.drawable.discover_green_layer_plain));
        }
        // This bar shows the same budget percentage as spendsEstProgress; only its drawable
        // differs.
        overBudgetProgress.setProgress(Integer.valueOf(estimatedProgress));


        itemLabel.setText(overviewPojo.getKey());
        spendsContainer.addView(itemLayout);

    }
    /**
     * The division is done on doubles, so a zero total yields an infinite or NaN quotient rather
     * than an exception.
     */
    public long roundedPercent(Double expense,Double total) {
        double quotient = (Double)expense / (Double)total;
        double percent = quotient * 100.0;
        return Math.round(percent);
    }
    /**
     * The cast to int truncates toward zero, dropping any fraction of a percent.
     */
    public Integer percentOf(Double expense,Double total) {
        double quotient = (Double)expense / (Double) total;
        double percent = quotient * 100.0;
        return Integer.valueOf((int)percent);
    }

    /**
     * Receives Constants.INCOME_TRANX or Constants.SPENDS_TRANX from onClick.
     */
    public interface OnTranxTypeListener {
        public void onTranxTypeSelected(String tranxType);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement OnTranxTypeListener.
        tranxListener = (OnTranxTypeListener) activity;
    }

    @Override
    public void onClick(View v) {
        // Enter and exit are paired by the finally block, so the exit call is made even if a
        // branch throws.
        ClickTracker.onClickEnter(v);
        try {
            switch (v.getId()) {
                // Income selected: the income button gets the plain background with white text,
                // and the spends button gets the selected background with black text.
                case R.id.tranxsbtn:
                    tranxListener.onTranxTypeSelected(Constants.INCOME_TRANX);
                    incomeButton.setBackgroundResource(R.drawable.discover_bg_button);
                    incomeButton.setTextColor(getResources().getColor(R.color.white));
                    spendsButton.setBackgroundResource(R.drawable.discover_bg_button_selected);
                    spendsButton.setTextColor(getResources().getColor(R.color.black));
                    break;
                // Mirror of the income branch, using the reverse drawables.
                case R.id.recombtn:
                    tranxListener.onTranxTypeSelected(Constants.SPENDS_TRANX);
                    spendsButton.setBackgroundResource(R.drawable.discover_bg_button_reverse);
                    spendsButton.setTextColor(getResources().getColor(R.color.white));
                    incomeButton.setBackgroundResource(R.drawable.discover_bg_button_selected_reverse);
                    incomeButton.setTextColor(getResources().getColor(R.color.black));

                    break;

            }
        } finally {
            ClickTracker.onClickExit();
        }
    }
}
