/*
 * Presents a PPF account promotion: the content view gets a bullet list of terms, the "hashTag"
 * argument is read, and pressing open_now posts a task that calls setNativetoHybrid with that tag
 * in the main activity's web view before bringing that activity back to the front.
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

public class PpfAccountFragment extends Fragment
{
    TextView openNowButton;
    /**
     * Set from the arguments in onViewCreated and read by the click task; a missing argument
     * leaves it null, which string concatenation turns into the text null in the JavaScript call.
     */
    private String hashTag;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nt_ppf_account, null);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        openNowButton = view.findViewById(R.id.open_now);
        Bundle args = getArguments();
        hashTag = args.getString("hashTag");
        TextView textView = view.findViewById(R.id.content);
        // The rate and deposit limits are fixed in this text, not fetched.
        textView.setText(
                "\t•\tAttractive interest rate of 7.8% that is fully\n\t"+
                        "\texempted from Income Tax under section 80 C\n\t"+
                        "•\tGood long term investments of 15 years\n\t"+
                        "•\tDeposit Amount as low as Rs.500  and maximum\n\t"+
                        "\tRs.1,50,000 in one financial year"
        );
        openNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pass the hash tag to the hybrid web view and return to the main screen
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        IMOBILE.getInstance();
                        IMOBILE.getWebView().loadUrl("javascript:setNativetoHybrid('" + hashTag + "');");
                        Intent intent = new Intent(getActivity(), IMOBILE.class);
                        // CLEAR_TOP plus SINGLE_TOP returns to an existing IMOBILE activity,
                        // closing screens above it, rather than stacking a new one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                }, 0L);
            }
        });
    }

}
