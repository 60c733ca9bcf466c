/*
 * Shows a selectable list of category names taken from the application object's getAccountNumbers
 * list. Each row has an icon, a check mark and a hidden "true"/"false" status text. Binding checks
 * rows whose name is in the caller's selectedCategories list, which is held by reference, and
 * records them in changedCategories and selectedLabels. Tapping a row flips its status and updates
 * those collections. The optional count view is shown while a selection exists: on bind this is
 * judged from selectedCategories, after a tap from changedCategories.
 */
package com.Talrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Talrolio.widgets.CategoryIcons;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.R;
import storage.tracking.click.callback.ClickTracker;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryAdapter2 extends RecyclerView.Adapter<CategoryAdapter2.CategoryViewHolder> {
    /**
     * Row labels, one per position; getItemCount and every bind index into this list.
     */
    ArrayList<String> categories;
    /**
     * Caller-owned list held by reference, so names added on tap are visible to the caller; a row
     * whose name it contains is drawn checked on bind.
     */
    public ArrayList<String> selectedCategories;
    /**
     * Maps each checked row's text to itself, so it works as a set of labels: put on select,
     * removed on deselect.
     */
    public HashMap<String, String> selectedLabels;
    /**
     * Categories touched in this adapter; bind adds a preselected row only if absent, while a
     * tap-select adds without that check and a deselect removes one occurrence.
     */
    public ArrayList<String> changedCategories;
    Context context;
    /**
     * Optional: it stays null when no view is passed, and every use below checks for null first.
     */
    private TextView selectionCountView;

    public CategoryAdapter2(Context context, ArrayList<String> accountNumbers, View selectionCountTV, ArrayList<String> selectedCategories) {
        // The row names are read from the application object's getAccountNumbers list.
        ApplicationiMobile mApp = (ApplicationiMobile) context.getApplicationContext();
        this.categories = mApp.getAccountNumbers();
        this.context = context;
        this.selectedCategories = selectedCategories;
        changedCategories = new ArrayList<String>();
        selectedLabels = new HashMap<String, String>();
        // A non-null view must be a TextView, or this cast throws ClassCastException.
        if (selectionCountTV != null)
            this.selectionCountView = (TextView) selectionCountTV;
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, final int position) {
        final String category = categories.get(position);
        holder.itemText.setText(category);
        // The hidden status text keeps the row's selection state as "true"/"false"
        holder.statusText.setText("false");
        // The icon is looked up from the category name itself.
        holder.iconView.setImageDrawable(context.getResources().getDrawable(CategoryIcons.iconForCategory(category)));
        // The top view appears only above the first row; the else branch resets it because holders
        // are recycled.
        if (position == 0) {
            holder.topView.setVisibility(View.VISIBLE);
        } else {
            holder.topView.setVisibility(View.GONE);
        }
        // Recycled holders carry old state, so both branches set the check mark and status
        // explicitly.
        if (selectedCategories.contains(category)) {
            holder.checkView.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_check));
            holder.statusText.setText("true");
            holder.iconView.performClick();
            // The guard means repeated binds of the same preselected row, e.g. when scrolling back
            // to it, add it only once.
            if (!changedCategories.contains(category)) {
                changedCategories.add(category);
            }

            // Key and value are both the row name.
            selectedLabels.put(categories.get(position), categories.get(position));
        } else {
            holder.checkView.setImageDrawable(null);
            holder.statusText.setText("false");

        }
        // Bind judges count visibility by selectedCategories; the tap handler below uses
        // changedCategories instead.
        if (selectedCategories.size() > 0) {
            if (selectionCountView != null) {
                selectionCountView.setVisibility(View.VISIBLE);
            }

        } else {
            if (selectionCountView != null) {
                selectionCountView.setVisibility(View.GONE);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClickEnter(view);
                try {
                    // These lookups return the same views as holder.statusText and
                    // holder.itemText.
                    TextView statusText = (TextView) holder.itemView.findViewById(R.id.status);
                    TextView iconTextView = (TextView) holder.itemView.findViewById(R.id.item);
                    // The status text, not the collections, decides the direction of the toggle:
                    // "false" selects, anything else deselects.
                    if (statusText.getText().equals("false")) {
                        changedCategories.add(category);
                        // This guard keeps the caller's list free of duplicates.
                        if (!selectedCategories.contains(category)) {
                            selectedCategories.add(category);
                        }

                        holder.checkView.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_check));
                        holder.statusText.setText("true");
                        selectedLabels.put(iconTextView.getText().toString(), iconTextView.getText().toString());
                    } else {
                        // Deselecting removes one occurrence from changedCategories and the label,
                        // and leaves selectedCategories as it is.
                        changedCategories.remove(category);
                        holder.statusText.setText("false");
                        holder.checkView.setImageDrawable(null);
                        selectedLabels.remove(iconTextView.getText().toString());
                    }
                    // After a tap, visibility follows changedCategories: one select followed by
                    // its deselect empties it and hides the count view.
                    if (changedCategories.size() > 0) {
                        if (selectionCountView != null) {
                            selectionCountView.setVisibility(View.VISIBLE);
                        }

                    } else {
                        if (selectionCountView != null) {
                            selectionCountView.setVisibility(View.GONE);
                        }
                    }
                } finally {
                    // Runs in finally so each onClickEnter is paired with onClickExit even if the
                    // handler throws.
                    ClickTracker.onClickExit();

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public CategoryAdapter2.CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        final View view = inflater.inflate(R.layout.adapter_tranx_categories, viewGroup, false);
        return new CategoryAdapter2.CategoryViewHolder(view);
    }

    /**
     * Looks up the row's views once per holder so binds reuse them instead of searching again.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView itemText, statusText;
        ImageView iconView, checkView;
        View topView;

        CategoryViewHolder(View v) {
            super(v);
            itemText = (TextView) v.findViewById(R.id.item);
            statusText = (TextView) v.findViewById(R.id.status);
            iconView = (ImageView) v.findViewById(R.id.iv);
            checkView = (ImageView) v.findViewById(R.id.ivSel);
            topView = v.findViewById(R.id.top_view);

        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


}
