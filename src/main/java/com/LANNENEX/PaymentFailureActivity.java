/*
 * Shows why a payment failed, with the text chosen from the message extra. The value time Out, in
 * any letter case, selects the balance text. Any other value, or no extra, selects the positioning
 * text. Both buttons close the screen, and the system back button does nothing.
 */
package com.LANNENEX;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velviria.icici.bank.imobile.R;
import tracking.agent.callback.view.ClickCallback;

public class PaymentFailureActivity extends AppCompatActivity {

    ImageView backArrow;
    Button retryButton;
    Intent intent;
    /**
     * With no message extra, this default selects the positioning text.
     */
    String message = "Failure";
    TextView messageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfc_payment_failed);
        messageText = findViewById(R.id.failure_msg);
        retryButton = findViewById(R.id.nfc_back_btn);
        backArrow = findViewById(R.id.nfc_backarrow_img);
        intent = getIntent();
        if (getIntent() != null && getIntent().hasExtra("message")) {
            message = intent.getExtras().getString("message");

        }
        // The comparison ignores case, so TIME OUT also selects the balance message.
        if (message.equalsIgnoreCase("time Out")) {
            messageText.setText("We weren\u2019t able to process the transaction due to insufficient Balance. Please try again Later");
        } else {
            messageText.setText("Please place the mobile in correct place");
        }
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickCallback.onClickEnter(view);
                try {


                    finish();
                } finally {
                    ClickCallback.onClickExit();
                }

            }
        });


        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickCallback.onClickEnter(view);
                try {


                    finish();
                } finally {
                    ClickCallback.onClickExit();
                }

            }
        });


    }
    /**
     * Left empty so the system back button is ignored and only the on-screen buttons leave.
     */
    @Override
    public void onBackPressed() {
    }
}
