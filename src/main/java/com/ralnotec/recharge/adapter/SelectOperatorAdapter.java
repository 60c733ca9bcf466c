/*
 * Backs a searchable operator list that starts empty and is loaded through updateData. operatorRef
 * is the full set and operatorsLocalCopy is what the list shows. filter rebuilds the shown list
 * from the full set with a case-insensitive substring match on names, and each row shows the
 * operator name.
 */
package com.ralnotec.recharge.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnotec.recharge.R;
import com.ralnotec.recharge.model.OperatorData;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectOperatorAdapter extends BaseAdapter {
    /**
     * Displayed operators; getCount, getItem and getView all read this list.
     */
    private List<OperatorData.Operator> operatorsLocalCopy = new ArrayList<>();
    /**
     * Full operator set that filter draws from; updateData replaces it with the list it is given.
     */
    private List<OperatorData.Operator> operatorRef = new ArrayList<>();

    public SelectOperatorAdapter() {

    }


    /**
     * Returns the number of operators shown. With names "Airtel" and "Jio", filter("air") keeps
     * only Airtel and returns 1, and filter("") shows both again.
     */
    public int filter(final String chacha) {
        String charText = chacha.toLowerCase(Locale.getDefault());
        operatorsLocalCopy.clear();
        if (charText.length() == 0) {
            operatorsLocalCopy.addAll(operatorRef);
        } else {
            for (final OperatorData.Operator wt : operatorRef) {
                if (wt.name.toLowerCase(Locale.getDefault())
                        .contains(charText)) {
                    operatorsLocalCopy.add(wt);
                }
            }
        }
        notifyDataSetChanged();
        return operatorsLocalCopy.size();
    }

    @Override
    public int getCount() {
        return operatorsLocalCopy.size();
    }

    @Override
    public OperatorData.Operator getItem(int position) {
        return operatorsLocalCopy.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        OperatorViewHolder operatorViewHolder = null;
        View mView = view;
        if (mView == null) {
            mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_layout_select_operator_item, parent, false);
            operatorViewHolder = new OperatorViewHolder(mView);
            mView.setTag(operatorViewHolder);

        } else {
            operatorViewHolder = (OperatorViewHolder) mView.getTag();
        }

        OperatorData.Operator operatorData = operatorsLocalCopy.get(position);
        ViewUtils.setText(operatorViewHolder.nameText, operatorData.name);
        return mView;
    }

    public void updateData(List<OperatorData.Operator> operatorRef) {
        // A null or empty list changes nothing but still triggers a refresh. A non-empty list
        // becomes the new full set, kept by reference, and its items are appended to whatever is
        // currently shown.
        if (!BasicUtils.isNullOrEmpty(operatorRef)) {
            this.operatorRef = operatorRef;
            operatorsLocalCopy.addAll(operatorRef);
        }
        notifyDataSetChanged();
    }


    final static class OperatorViewHolder {

        TextView nameText;

        public OperatorViewHolder(View view) {
            nameText = (TextView) view.findViewById(R.id.txtOperatorName);
        }
    }
}
