/*
 * Shows category names as selectable rows that all use one icon, chosen by the icon key given to
 * the constructor. A parallel list of flags records which row carries the check mark, and at most
 * one flag is ever true. On the first bind of a row whose name equals the preselected value,
 * ignoring case, that row is marked. Tapping an unchecked row clears all flags, checks it and
 * reports its name. Tapping the checked row clears everything and reports an empty string. Each
 * tap ends with notifyDataSetChanged, so every row is rebound from the flags.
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
import com.velviria.icici.bank.imobile.R;

import monitoring.agent.android.callback.ClickTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>{

	Context context;
	ArrayList<String> categoryNames;
	List<Boolean> selections;
	boolean hasSelection = false;
	String selectedValue;
    private final CategorySelectionListener listener;
    String iconKey;
	
	public CategoryAdapter(Context context, ArrayList<String> strings, String selectedValue, String icon, CategorySelectionListener listener) {
	    this.categoryNames = strings;
	    this.context = context;
	    this.selectedValue = selectedValue;
	    resetSelections();
	    this.listener = listener;
	    this.iconKey = icon;
	}

	/**
	 * Replaces the flags with a fixed-size list of FALSE, one per category name. Arrays.asList
	 * supports set but not add or remove, so the list length stays equal to the name count at the
	 * time of the call.
	 */
	private void resetSelections() {
		selections = new ArrayList<Boolean>();
		Boolean[] selectedValues = new Boolean[categoryNames.size()];
		Arrays.fill(selectedValues, Boolean.FALSE);
		selections = Arrays.asList(selectedValues);
	}

	@Override
	public int getItemCount() {
	    return this.categoryNames.size();
	}

	@Override
	public void onBindViewHolder(CategoryViewHolder holder, final int position) {
	    final String category = categoryNames.get(position);
	    holder.itemText.setText(category);
	    holder.icon.setImageDrawable(this.context.getResources().getDrawable(CategoryIcons.iconForCategory(this.iconKey)));
	    if (position == 0) { holder.topView.setVisibility(View.VISIBLE); }
	    else { holder.topView.setVisibility(View.GONE); }
	    
	    // hasSelection is never cleared, so the preselected value is applied only once. For
	    // example, with "Fuel" preselected, the first bind of "Fuel" checks it; if the user then
	    // unchecks it, later rebinds leave it unchecked.
	    if (!hasSelection && selectedValue.equalsIgnoreCase(category)) {
	    	hasSelection = true;
	    	selections.set(position, Boolean.TRUE);
	    }

	    if (selections.get(position)) {
	    	selections.set(position, Boolean.TRUE);
	    	holder.selectedIcon.setImageDrawable(this.context.getResources().getDrawable(R.mipmap.ic_check));
	    } else {
	    	// Clearing the image matters because a recycled holder may still show the check mark
	    	// from another row.
	    	holder.selectedIcon.setImageDrawable(null);
	    }
	    
	    holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                ClickTracker.onClickStart(v);
                try {
                    // position is the one captured when this row was bound, and the flag at that
                    // index decides whether the tap selects or deselects.
                    if (!selections.get(position)) {
                        resetSelections();
                        selections.set(position, Boolean.TRUE);
                        holder.selectedIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_check));
                        listener.onCategorySelected(categoryNames.get(position));
                        // Rebinds every visible row so the previously checked row loses its mark
                        // and only the new one shows it.
                        notifyDataSetChanged();
                    } else {
                        holder.selectedIcon.setImageDrawable(null);
                        // An empty string tells the listener that no category is selected.
                        listener.onCategorySelected("");
                        resetSelections();
                        notifyDataSetChanged();
                    }
                } finally {
                    ClickTracker.onClickEnd();
                }
			}
		});	    
	}
	
	@Override
	public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	    View v = LayoutInflater.from(parent.getContext())
	                           .inflate(R.layout.adapter_tranx_categories, parent, false);
	    return new CategoryViewHolder(v);
	}
	
	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
	    super.onAttachedToRecyclerView(recyclerView);
	}	

	public static class CategoryViewHolder extends RecyclerView.ViewHolder {
	    TextView itemText;
	    ImageView icon;
	    ImageView selectedIcon;
	    View topView;

	    CategoryViewHolder(View itemView) {
	        super(itemView);
	        itemText = (TextView)itemView.findViewById(R.id.item);
	        icon = (ImageView)itemView.findViewById(R.id.iv);
	        selectedIcon = (ImageView)itemView.findViewById(R.id.ivSel);
	        topView = itemView.findViewById(R.id.top_view);
	    }
	}
    public interface CategorySelectionListener {
    	public void onCategorySelected(String category);
    }
}
