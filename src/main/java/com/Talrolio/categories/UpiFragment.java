/*
 * Introduces UPI payments: a bullet list goes into the content view, the "hashTag" argument is
 * stored, and the create_upi button posts a task that passes the tag to the main activity's web
 * view through setNativetoHybrid, then starts that activity with flags that bring the existing one
 * forward.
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

public class UpiFragment extends Fragment {
    TextView createUpiButton;
    /**
     * Captured in onViewCreated for the later click task; concatenating a null value yields the
     * text null.
     */
    private String hashTag;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nt_upi, null);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        createUpiButton = view.findViewById(R.id.create_upi);
        Bundle args = getArguments();
        hashTag = args.getString("hashTag");
        TextView textView = view.findViewById(R.id.content);
        // Continuation lines start with an extra tab so wrapped text lines up under the bullet
        // text.
        textView.setText(
                "\t• \t UPI can be used to send and receive money from\n\t"+
                        "\t individuals or to pay directly to merchants.\n\t"+
                        "• \t Send and receive money instantly\n\t"+
                        "• \t Make or collect payments with a Virtual Payments\n\t"+
                        "\t Address."
        );
        createUpiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pass the hash tag to the hybrid web view and return to the main screen
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        IMOBILE.getInstance();
                        IMOBILE.getWebView().loadUrl("javascript:setNativetoHybrid('" + hashTag + "');");
                        Intent intent = new Intent(getActivity(), IMOBILE.class);
                        // With SINGLE_TOP, an IMOBILE activity left on top after clearing receives
                        // the intent through onNewIntent instead of being recreated.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                }, 0L);
            }
        });
    }
}
