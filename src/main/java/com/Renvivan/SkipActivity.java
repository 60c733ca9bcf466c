/*
 * Asks the user to confirm skipping the offer, with each button's action chosen by the boolean
 * "skip" intent extra, which defaults to false. When it is false, return and back reopen
 * ScratchActivity, and skip tells the shared web view's page to reject the offer. When it is true,
 * return and back just close the screen, and skip sends the page to its dashboard. Each handler
 * closes the screen after its action.
 */
package com.Renvivan;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.R;

public class SkipActivity extends AppCompatActivity {
    LinearLayout returnOfferLayout;
    Button skipButton;
    ImageButton backButton;
    /**
     * Boxed, but it is set from getBooleanExtra in onCreate before any click can happen, so
     * unboxing it in the handlers never sees null.
     */
    Boolean skipFlag;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.fontScale = 1.0f;
        applyOverrideConfiguration(config);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        skipFlag = getIntent().getBooleanExtra("skip", false);

        setContentView(R.layout.activity_skip);

        returnOfferLayout = findViewById(R.id.returnoffer);
        returnOfferLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                h.f.a.a.a.g(view);
                try {
                    // This handler matches the back button below, except that only back records a
                    // tracking event.
                    if (!skipFlag) {
                        Intent intent = new Intent(SkipActivity.this, ScratchActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        finish();
                    }
                }finally {
                    h.f.a.a.a.h();
                }
            }
        });

        skipButton = findViewById(R.id.skip);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                h.f.a.a.a.g(view);
                try {
                    if (!skipFlag) {
                        // The event is sent only when a tracker exists; the web view call and
                        // finish run either way.
                        if (IMOBILE.getTracker() != null) {
                            IMOBILE.getTracker().trackEvent("Qwicksilver", "SkipPage", "Qwicksilver-Skipoffer-Click");
                        }
                        // Only the not-skipped branch sends the reject call and the tracking
                        // event. The skipped branch instead routes the page to its dashboard.
                        IMOBILE.getWebView().loadUrl("javascript:callMCCMAcceptService('reject');");
                        finish();
                    } else {
                        IMOBILE.getWebView().loadUrl("javascript:routeToHybridDashboard();");
                        finish();
                    }
                }finally {
                    h.f.a.a.a.h();
                }
            }
        });

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 h.f.a.a.a.g(view);
                try {
                    if (!skipFlag) {
                        if (IMOBILE.getTracker() != null) {
                            IMOBILE.getTracker().trackEvent("Qwicksilver", "SkipPageReturn", "Qwicksilver-Returntooffer-Click");
                        }
                        Intent intent = new Intent(SkipActivity.this, ScratchActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        finish();
                    }
                }finally {
                    h.f.a.a.a.h();
                }
            }
        });
    }
}
