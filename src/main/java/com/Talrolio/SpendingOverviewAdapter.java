/*
 * Shows a month's spending or income categories in a RecyclerView, each row with a category icon,
 * the rounded amount and a colored bar whose width is the category's share of the total. The
 * showAll flag sets the row count and colors: it either shows every item with colors cycling
 * through eight, or caps the list at five rows with five colors. A tap on any part of a row goes
 * through onItemClick, which writes the category, month and a debit or credit flag into maps held
 * by the application object, logs an interaction and opens TranxActivity for that category.
 * onClick repeats the same steps for a view handed to it directly.
 */
package com.Talrolio;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Talrolio.data.SpendingOverviewPojo.SpendingMonthOverview.SpendingMonthOverviewDetails;
import com.Talrolio.data.TranxDateFilterPojo;
import com.Talrolio.widgets.CategoryIcons;
import com.Talrolio.widgets.ProgressAnimation;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.R;

import java.util.ArrayList;

import instrumentation.agent.callback.view.ClickTracker;

/**
 * The class implements View.OnClickListener so the adapter itself can act as a row click handler.
 * Binding and every listener read the fields set by the constructor.
 */
class SpendingOverviewAdapter extends RecyclerView.Adapter<SpendingOverviewAdapter.SpendingViewHolder>
        implements View.OnClickListener {

    /**
     * This starts empty, but the constructor replaces it with the caller's list itself, not a
     * copy. Positions here therefore match the caller's list, and changes the caller makes show up
     * on the next bind.
     */
    private ArrayList<SpendingMonthOverviewDetails> spendingItems =
            new ArrayList<SpendingMonthOverviewDetails>();


    /**
     * This is the denominator for every bar's percentage; a zero total makes percentOf divide by
     * zero (see there).
     */
    private Double totalAmount;
    /**
     * This is put in front of each formatted amount with a space, e.g. "₹ 1,235".
     */
    private String currencySymbol = "₹";
    private Activity activity;
    private RecyclerView recyclerView;
    /**
     * The month string must hold at least six characters. The first three are used as a month
     * label and the characters at index 4 and 5 as a two-digit year, so a shorter string makes
     * substring throw on tap.
     */
    private String month;
    /**
     * The flag is unboxed in getItemCount and onBindViewHolder, so it must not be null once the
     * list has items. True shows all rows with eight cycling colors; false caps the list at five.
     */
    private Boolean showAll;
    /**
     * The flag is unboxed on every tap. False treats a tap as a spends category with DRCRKEY "DR";
     * true treats it as an income category with "CR".
     */
    private Boolean incomeMode;
    /**
     * GradientDrawable.setStroke takes this as the width in pixels of the ring drawn around each
     * category icon.
     */
    int strokeWidth = 10;

    public SpendingOverviewAdapter(Activity act,
                                   ArrayList<SpendingMonthOverviewDetails> spendingItems,
                                   Double totalAmount,
                                   RecyclerView recyclerView, String month, Boolean showAll,
                                   Boolean incomeMode) {
        this.activity = act;
        this.spendingItems = spendingItems;
        this.totalAmount = totalAmount;
        this.recyclerView = recyclerView;
        this.month = month;
        this.showAll = showAll;
        this.incomeMode = incomeMode;
    }

    /**
     * Tints the bar's progress drawable with color and sizes the bar at two density-independent
     * pixels per percent. So 40 percent on a screen of density 3.0 gives 40 * 2 * 3.0 = 240
     * pixels, and 100 percent gives 200 dp. The layout param width is changed in place, then the
     * view is invalidated.
     */
    private void applyBarProgress(ProgressBar progressBar, int color, int progress) {
        progressBar.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        progressBar.getLayoutParams().width = (int) (progress * 2 * activity.getResources().getDisplayMetrics().density);
        progressBar.invalidate();
    }

    /**
     * Handles a tap on any part of a row. The view must be the row's root view, because
     * getChildLayoutPosition looks up a direct child of recyclerView. Both branches store the
     * category key in statementMap and a date filter in dateFilterMap, log the interaction and
     * start TranxActivity with the key as "cat". They differ in the DRCRKEY flag and in the extra
     * state that the spends branch sets.
     */
    public void onItemClick(View view) {
        if (!incomeMode) {
            int position = recyclerView.getChildLayoutPosition(view);
            // The position indexes spendingItems directly. For a month such as "Mar-24", the
            // following writes give dateFilterMap the key "Mar-Mar" with a filter built from "Mar"
            // and "2024", since "20" is prefixed to the characters at index 4 and 5.
            SpendingMonthOverviewDetails item = (SpendingMonthOverviewDetails) spendingItems.get(position);
            ((ApplicationiMobile) activity.getApplicationContext()).statementMap.put(item.getKey(), item.getKey());
            ((ApplicationiMobile) activity.getApplicationContext()).dateFilterMap
                    .put(month.substring(0, 3) + "-" + month.substring(0, 3),
                            new TranxDateFilterPojo(month.substring(0, 3), "20" + month.substring(4, 6)));
            ((ApplicationiMobile) activity.getApplicationContext()).cardDetailsMap.put("DRCRKEY", "DR");

            // Only spends taps do this: the month's three-letter label becomes the single
            // masked-accounts entry, and the category key is appended to the application's account
            // types list.
            ArrayList<String> acctsList = new ArrayList<>();
            acctsList.add(month.substring(0, 3));
            ((ApplicationiMobile) activity.getApplicationContext()).setMaskedAccounts(acctsList);
            ((ApplicationiMobile) activity.getApplicationContext()).getAccountTypes().add(item.getKey());
            String interactionName = "Discover-SpendingOverview-SpendsCategory-" + item.getKey();

            // Interaction logging is skipped when no IMOBILE instance exists, and the tap still
            // navigates.
            if (IMOBILE.getInstance() != null) {
                IMOBILE.getInstance().trackInteraction("SpendingOverview-SpendsCategory", interactionName);
            }
            // Only the spends branch passes the month extra to TranxActivity.
            Intent tranxIntent = new Intent(activity, TranxActivity.class);
            tranxIntent.putExtra("cat", item.getKey());
            tranxIntent.putExtra("month", month);
            activity.startActivity(tranxIntent);
        } else {
            // The income branch makes the same shared-map writes, but sets DRCRKEY to "CR", sets
            // no masked accounts or account types, and passes only "cat" on.
            int position = recyclerView.getChildLayoutPosition(view);
            SpendingMonthOverviewDetails item = (SpendingMonthOverviewDetails) spendingItems.get(position);
            ((ApplicationiMobile) activity.getApplicationContext()).statementMap.put(item.getKey(), item.getKey());
            ((ApplicationiMobile) activity.getApplicationContext()).dateFilterMap
                    .put(month.substring(0, 3) + "-" + month.substring(0, 3),
                            new TranxDateFilterPojo(month.substring(0, 3), "20" + month.substring(4, 6)));
            ((ApplicationiMobile) activity.getApplicationContext()).cardDetailsMap.put("DRCRKEY", "CR");



            String interactionName = "Discover-SpendingOverview-IncomeCategory-" + item.getKey();
            if (IMOBILE.getInstance() != null) {
                IMOBILE.getInstance().trackInteraction("SpendingOverview-IncomeCategory", interactionName);
            }

            Intent tranxIntent = new Intent(activity, TranxActivity.class);
            tranxIntent.putExtra("cat", item.getKey());
            activity.startActivity(tranxIntent);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is 0 for an empty list, every item when showAll is true, and otherwise at
        // most five: eight items give 5 and three give 3. The cap of five lets the non-showAll
        // branch of onBindViewHolder color only positions 0 to 4.
        if (spendingItems.size() == 0) {
            return 0;
        } else {
            if (showAll) {
                return spendingItems.size();
            } else if (spendingItems.size() < 5) {
                return spendingItems.size();
            } else {
                return 5;
            }
        }
    }

    /**
     * Returns the share of total as a whole percent, truncated toward zero by intValue: 250 of
     * 1000 gives 25, and 199.9 of 1000 gives 19. With a zero total, a positive value gives
     * Infinity, which intValue turns into Integer.MAX_VALUE, and 0 of 0 gives NaN, which becomes
     * 0.
     */
    public Integer percentOf(Double value, Double total) {
        return ((Double) (((value / total)) * 100)).intValue();
    }

    @Override
    public void onBindViewHolder(SpendingViewHolder holder, int position) {
        // Both branches fill the same views in the same way and differ only in how the bar and
        // ring color is chosen. The icon's background must be a GradientDrawable, or the cast
        // throws.
        if (spendingItems.size() > 0) {
            if (showAll) {
                GradientDrawable bgShape = (GradientDrawable) holder.image.getBackground();
                SpendingMonthOverviewDetails spendingItem = (SpendingMonthOverviewDetails) spendingItems.get(position);
                int percent = percentOf(spendingItem.getAmount(), totalAmount);
                holder.image.setImageDrawable(activity.getResources().getDrawable(CategoryIcons.iconForCategory(spendingItem.getKey())));
                // The amount is rounded to whole units before formatting, so 1234.6 is shown as "₹
                // 1,235".
                holder.amountText.setText(currencySymbol + " " + AmountFormatter.formatAmount((double) Math.round(spendingItem.getAmount())));
                holder.categoryText.setText(spendingItem.getKey());
	            holder.percentText.setVisibility(View.GONE);
                // Attaches a 1000 ms ProgressAnimation from 0 to 100 to the bar. The bar's width
                // still comes from applyBarProgress below.
                Animation animation = new ProgressAnimation(holder.progressBar, 0, 100);
                animation.setDuration(1000);
                holder.progressBar.setAnimation(animation);
                // Colors cycle through eight by position, so position 9 gives 9 % 8 = 1 and the
                // second color, the same as position 1.
                int imagePosition = (position % 8);
                if (imagePosition == 0) {
                    applyBarProgress(holder.progressBar, activity.getResources().getColor(R.color.firstPos), percent);
                    bgShape.setStroke(strokeWidth, activity.getResources().getColor(R.color.firstPos));
                } else if (imagePosition == 1) {
                    applyBarProgress(holder.progressBar, activity.getResources().getColor(R.color.secondPos), percent);
                    bgShape.setStroke(strokeWidth, activity.getResources().getColor(R.color.secondPos));

                } else if (imagePosition == 2) {
                    applyBarProgress(holder.progressBar, activity.getResources().getColor(R.color.thirdPos), percent);
                    bgShape.setStroke(strokeWidth, activity.getResources().getColor(R.color.thirdPos));

                } else if (imagePosition == 3) {
                    applyBarProgress(holder.progressBar, activity.getResources().getColor(R.color.fourthPos), percent);
                    bgShape.setStroke(strokeWidth, activity.getResources().getColor(R.color.fourthPos));

                } else if (imagePosition == 4) {
                    applyBarProgress(holder.progressBar, activity.getResources().getColor(R.color.fifthPos), percent);
                    bgShape.setStroke(strokeWidth, activity.getResources().getColor(R.color.fifthPos));

                } else if (imagePosition == 5) {
                    applyBarProgress(holder.progressBar, activity.getResources().getColor(R.color.sixthPos), percent);
                    bgShape.setStroke(strokeWidth, activity.getResources().getColor(R.color.sixthPos));
                } else if (imagePosition == 6) {
                    applyBarProgress(holder.progressBar, activity.getResources().getColor(R.color.seventhPos), percent);
                    bgShape.setStroke(strokeWidth, activity.getResources().getColor(R.color.seventhPos));
                } else if (imagePosition == 7) {
                    applyBarProgress(holder.progressBar, activity.getResources().getColor(R.color.eighthPos), percent);
                    bgShape.setStroke(strokeWidth, activity.getResources().getColor(R.color.eighthPos));
                }
            } else {
                GradientDrawable bgShape = (GradientDrawable) holder.image.getBackground();

                SpendingMonthOverviewDetails spendingItem = (SpendingMonthOverviewDetails) spendingItems.get(position);
                int percent = percentOf(spendingItem.getAmount(), totalAmount);
                holder.image.setImageDrawable(activity.getResources().getDrawable(CategoryIcons.iconForCategory(spendingItem.getKey())));
	            holder.percentText.setVisibility(View.GONE);
                holder.amountText.setText(currencySymbol + " " + AmountFormatter.formatAmount((double) Math.round(spendingItem.getAmount())));
                holder.categoryText.setText(spendingItem.getKey());
                Animation animation = new ProgressAnimation(holder.progressBar, 0, 100);
                animation.setDuration(1000);
                holder.progressBar.setAnimation(animation);
                // Only positions 0 to 4 get a color here. That covers every row, because
                // getItemCount caps this mode at five.
                if (position == 0) {
                    applyBarProgress(holder.progressBar, activity.getResources().getColor(R.color.firstPos), percent);
                    bgShape.setStroke(strokeWidth, activity.getResources().getColor(R.color.firstPos));
                } else if (position == 1) {
                    applyBarProgress(holder.progressBar, activity.getResources().getColor(R.color.secondPos), percent);
                    bgShape.setStroke(strokeWidth, activity.getResources().getColor(R.color.secondPos));
                } else if (position == 2) {
                    applyBarProgress(holder.progressBar, activity.getResources().getColor(R.color.thirdPos), percent);
                    bgShape.setStroke(strokeWidth, activity.getResources().getColor(R.color.thirdPos));
                } else if (position == 3) {
                    applyBarProgress(holder.progressBar, activity.getResources().getColor(R.color.fourthPos), percent);
                    bgShape.setStroke(strokeWidth, activity.getResources().getColor(R.color.fourthPos));
                } else if (position == 4) {
                    applyBarProgress(holder.progressBar, activity.getResources().getColor(R.color.fifthPos), percent);
                    bgShape.setStroke(strokeWidth, activity.getResources().getColor(R.color.fifthPos));
                }
            }
        }

    }

    @Override
    public SpendingViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                                 int i) {
        // The row is inflated with attachToRoot false, because RecyclerView adds the row view
        // itself.
        final View itemView = LayoutInflater.from(activity)
                .inflate(R.layout.spending_spends_revamp_layout, viewGroup, false);
        final SpendingViewHolder holder = new SpendingViewHolder(itemView);

        // Each of the four child views gets its own listener. The listener passes itemView, the
        // row root, rather than the tapped child v, because onItemClick needs a direct child of
        // recyclerView to find the position. ClickTracker.exitClick sits in finally, so it runs
        // even if onItemClick throws.
        holder.progressBar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                ClickTracker.enterClick(v);
                try {
                    onItemClick(itemView);
                } finally {
                    ClickTracker.exitClick();
                }
            }
        });
        // The icon uses the same row-level handler.
        holder.image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                ClickTracker.enterClick(v);
                try {
                    onItemClick(itemView);
                } finally {
                    ClickTracker.exitClick();
                }
            }
        });

        // The category label uses the same row-level handler.
        holder.categoryText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                ClickTracker.enterClick(v);
                try {
                    onItemClick(itemView);
                } finally {
                    ClickTracker.exitClick();
                }
            }
        });
        // The amount label uses the same row-level handler.
        holder.amountText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                ClickTracker.enterClick(v);
                try {
                    onItemClick(itemView);
                } finally {
                    ClickTracker.exitClick();
                }
            }
        });

        return holder;
    }

    /**
     * Runs the same steps as onItemClick, but uses v itself for the position lookup. It therefore
     * gives a row index only when this adapter is the listener of a row's root view. The body runs
     * between ClickTracker.enterClick and exitClick, with exitClick in finally.
     */
    @Override
    public void onClick(final View v) {
        ClickTracker.enterClick(v);
        try {
            if (!incomeMode) {
                int position = recyclerView.getChildLayoutPosition(v);
                SpendingMonthOverviewDetails item = (SpendingMonthOverviewDetails) spendingItems.get(position);
                ((ApplicationiMobile) activity.getApplicationContext()).statementMap.put(item.getKey(), item.getKey());
                ((ApplicationiMobile) activity.getApplicationContext()).dateFilterMap
			            .put(month.substring(0, 3) + "-" + month.substring(0, 3),
				            new TranxDateFilterPojo(month.substring(0, 3), "20" + month.substring(4, 6)));
                ((ApplicationiMobile) activity.getApplicationContext()).cardDetailsMap.put("DRCRKEY", "DR");
                // As in onItemClick, spends taps replace the masked accounts with the month label
                // and append the category key to the account types.
                ArrayList<String> acctsList = new ArrayList<>();
                acctsList.add(month.substring(0, 3));
                ((ApplicationiMobile) activity.getApplicationContext()).setMaskedAccounts(acctsList);
                ((ApplicationiMobile) activity.getApplicationContext()).getAccountTypes().add(item.getKey());
                // Tracking Interactions
                String interactionName = "Discover-SpendingOverview-SpendsCategory-" + item.getKey();
                if (IMOBILE.getInstance() != null) {
                    IMOBILE.getInstance().trackInteraction("SpendingOverview-SpendsCategory", interactionName);
                }
                Intent tranxIntent = new Intent(activity, TranxActivity.class);
                tranxIntent.putExtra("cat", item.getKey());
                tranxIntent.putExtra("month", month);
                activity.startActivity(tranxIntent);
            } else {
                // As in the else branch of onItemClick, income taps set DRCRKEY to "CR" and pass
                // only "cat".
                int position = recyclerView.getChildLayoutPosition(v);
                SpendingMonthOverviewDetails item = (SpendingMonthOverviewDetails) spendingItems.get(position);
                ((ApplicationiMobile) activity.getApplicationContext()).statementMap.put(item.getKey(), item.getKey());
                ((ApplicationiMobile) activity.getApplicationContext()).dateFilterMap
                        .put(month.substring(0, 3) + "-" + month.substring(0, 3),
                                new TranxDateFilterPojo(month.substring(0, 3), "20" + month.substring(4, 6)));
                ((ApplicationiMobile) activity.getApplicationContext()).cardDetailsMap.put("DRCRKEY", "CR");
                // Tracking Interactions
                String interactionName = "Discover-SpendingOverview-IncomeCategory-" + item.getKey();
                if (IMOBILE.getInstance() != null) {
                    IMOBILE.getInstance().trackInteraction("SpendingOverview-IncomeCategory", interactionName);
                }
                Intent tranxIntent = new Intent(activity, TranxActivity.class);
                tranxIntent.putExtra("cat", item.getKey());
                activity.startActivity(tranxIntent);
            }
        } finally {
            ClickTracker.exitClick();
        }

    }

    /**
     * Holds the row's views, looked up once by id when the holder is created so that binding and
     * the listeners reuse them. percentText is found here but hidden on every bind.
     */
    public static class SpendingViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView amountText;
        TextView categoryText;
        TextView percentText;
        ProgressBar progressBar;


        public SpendingViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.spends_img_view);
            progressBar = (ProgressBar) itemView.findViewById(R.id.spendsbarEst);
            percentText = (TextView) itemView.findViewById(R.id.txt_percentage);
            amountText = (TextView) itemView.findViewById(R.id.txt_categoryinr);
            categoryText = (TextView) itemView.findViewById(R.id.txt_category);
        }
    }

}
