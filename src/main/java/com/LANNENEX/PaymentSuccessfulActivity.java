/*
 * Shows the payment success layout. Its home button and back arrow both finish the activity, and
 * the system back button is ignored. The text, image and progress views are bound, but none of
 * them is changed here.
 */
package com.LANNENEX;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velviria.icici.bank.imobile.R;
import tracking.agent.callback.view.ClickCallback;

public class PaymentSuccessfulActivity extends AppCompatActivity {

    ImageView backArrow;
    Button homeButton;
    /**
     * Bound in onCreate but not updated anywhere in this class.
     */
    TextView initialisingText;
    TextView pleaseWaitText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfc_payment_successful);
        initialisingText = findViewById(R.id.nfc_initalising_tv);
        pleaseWaitText = findViewById(R.id.nfc_init_please_wait_tv);
        // These views are only looked up. They stay local and keep their layout defaults.
        ImageView img = findViewById(R.id.nfc_init_img);
        ProgressBar progress = findViewById(R.id.nfc_progress);
        homeButton = findViewById(R.id.nfc_home_tv);
        backArrow = findViewById(R.id.nfc_backarrow_img);
        // The home button and the back arrow both just finish the activity, so the user returns to
        // whatever screen started it.
        homeButton.setOnClickListener(new View.OnClickListener() {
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
     * Left empty so the system back button does nothing and only the two buttons close the screen.
     */
    @Override
    public void onBackPressed() {
    }
}
