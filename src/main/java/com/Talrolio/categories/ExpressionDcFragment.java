/*
 * Promotes debit card personalisation: a bullet list goes into the content view, the "hashTag"
 * argument is read, and the get_it button posts a task that passes the tag to the main activity's
 * web view through the setNativetoHybrid JavaScript function, then brings that activity to the
 * front.
 */
package com.Talrolio.categories;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.R;

public class ExpressionDcFragment extends Fragment {
    TextView getItButton;
    /**
     * Set in onViewCreated and read later by the click task, so it holds the argument by the time
     * the button can be pressed.
     */
    String hashTag;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nt_expression_dc, null);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getItButton = view.findViewById(R.id.get_it);
        Bundle args = getArguments();
        hashTag = args.getString("hashTag");
        TextView textView = view.findViewById(R.id.content);
        textView.setText(
                "\t•\tNow personalize your Debit Card as you like.\n\t"+
                        "•\tPick and choose from a gallery of 200+ awesome\n\t"+
                        "\tdesigns or choose one of your own pics and flaunt\n\t"+
                        "\tit all the way."
        );
        getItButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pass the hash tag to the hybrid web view and return to the main screen
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        IMOBILE.getInstance();
                        IMOBILE.getWebView().loadUrl("javascript:setNativetoHybrid('" + hashTag+ "');");
                        Intent intent = new Intent(getActivity(), IMOBILE.class);
                        // CLEAR_TOP with SINGLE_TOP reuses an existing IMOBILE activity and
                        // removes the activities above it instead of creating a new copy.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                }, 0L);
            }
        });
    }
}
