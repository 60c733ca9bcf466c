/*
 * Shows a static card-control screen from its layout and, once the view exists, looks up the
 * get_it button and reads the "hashTag" argument; no click handler is attached here.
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

public class CardControlFragment extends Fragment {
    TextView getItButton;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout's root layout params are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_nt_card_control, null);
       return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getItButton = view.findViewById(R.id.get_it);
        getArguments().getString("hashTag");
    }
}
