/*
 * Displays a fixed fund-transfer feature summary: the layout is inflated without a parent and its
 * content view receives three tab-indented bullet lines; there are no buttons or arguments.
 */
package com.Talrolio.categories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velviria.icici.bank.imobile.R;

public class FundTransferFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_nt_fund_transfer, null);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textView = view.findViewById(R.id.content);
        // Each line ends with a newline followed by a tab, so every bullet after the first starts
        // indented.
        textView.setText(
                "\t•\tMore Interactive Designs\n\t"+
                        "•\tTransfer Funds in less steps\n\t"+
                        "•\tSecured and Robust."
        );
    }
}
