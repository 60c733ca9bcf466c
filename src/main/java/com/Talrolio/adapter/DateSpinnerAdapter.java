/*
 * Supplies a Spinner with date filter entries, each shown as its month, a space, then its year.
 * The item id is simply the position. The isTopLayout flag picks which of two row layouts is
 * inflated, and the same choice applies to every row.
 */
package com.Talrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Talrolio.data.TranxDateFilterPojo;
import com.velviria.icici.bank.imobile.R;

import java.util.ArrayList;

public class DateSpinnerAdapter extends BaseAdapter {
	LayoutInflater inflater;
	ArrayList<TranxDateFilterPojo> items;
	boolean isTopLayout;

	public DateSpinnerAdapter(Context context,
			ArrayList<TranxDateFilterPojo> items, boolean isTopLayout) {
		this.items = items;
		this.isTopLayout = isTopLayout;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh view is inflated on every call instead of reusing convertView, so each row
		// always uses the layout chosen by isTopLayout.
		if (this.isTopLayout) {
			convertView = inflater.inflate(R.layout.dates_spinner_item_top,
					null);
		} else {
			convertView = inflater.inflate(R.layout.dates_spinner_item, null);
		}
		((TextView) convertView.findViewById(R.id.text_spinner)).setText(items
				.get(position).getMonth() + " " + items.get(position).getYear());

		String str = items.get(position).getMonth() + " "
				+ items.get(position).getYear();
		return convertView;
	}
}
