/*
 * Backs a searchable list of circles, where filter narrows the shown circles by a case-insensitive
 * substring match on their names. getView shows each name in the operator item layout. A full copy
 * taken in the constructor is the source that every filter call rebuilds from.
 */
package com.ralnotec.recharge.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnotec.recharge.R;
import com.ralnotec.recharge.model.CircleData;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectCircleAdapter extends BaseAdapter {

    /**
     * The list passed to the constructor, used directly as the displayed list, so filter changes
     * the caller's list as well.
     */
    private List<CircleData.Circle> circleList;
    /**
     * Full circle set copied at construction; filter reads it but never changes it.
     */
    private List<CircleData.Circle> arrayList;

    public SelectCircleAdapter(List<CircleData.Circle> circles) {
        this.circleList = circles;
        arrayList = new ArrayList<>();
        arrayList.addAll(circleList);
    }

    /**
     * Returns the number of circles now shown. With names "Delhi" and "Kerala", filter("DEL")
     * lowercases the query to "del", keeps only Delhi and returns 1, while an empty query restores
     * both.
     */
    public int filter(final String chacha) {
        String charText = chacha.toLowerCase(Locale.getDefault());
        circleList.clear();
        if (charText.length() == 0) {
            circleList.addAll(arrayList);
        } else {
            for (CircleData.Circle wt : arrayList) {
                if (wt.name.toLowerCase(Locale.getDefault())
                        .contains(charText)) {
                    circleList.add(wt);
                }
            }
        }
        notifyDataSetChanged();
        return circleList.size();
    }

    @Override
    public int getCount() {
        return circleList.size();
    }

    @Override
    public CircleData.Circle getItem(int position) {
        return circleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        CircleViewHolder circleViewHolder = null;
        View mView = view;
        // The holder is created once per inflated row and kept in the view tag for reuse.
        if (mView == null) {
            mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_layout_select_operator_item, parent, false);
            circleViewHolder = new CircleViewHolder(mView);
            mView.setTag(circleViewHolder);

        } else {
            circleViewHolder = (CircleViewHolder) mView.getTag();
        }

        CircleData.Circle circle = circleList.get(position);
        ViewUtils.setText(circleViewHolder.nameText, circle.name);
        return mView;
    }

    final static class CircleViewHolder {

        TextView nameText;

        public CircleViewHolder(View view) {
            nameText = (TextView) view.findViewById(R.id.txtOperatorName);
        }
    }
}
