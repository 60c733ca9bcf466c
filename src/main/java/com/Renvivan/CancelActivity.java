/*
 * Shows a screen whose return-to-offer layout and back button both close the activity. The font
 * scale is pinned to 1.0 so the layout ignores the system text size.
 */
package com.Renvivan;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.velviria.icici.bank.imobile.R;

public class CancelActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The configuration is copied before it is changed, so the base context's own object is
        // left as it was. Android requires applyOverrideConfiguration before the activity's
        // resources are first used, which is why this runs here rather than in onCreate.
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.fontScale = 1.0f;
        applyOverrideConfiguration(config);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel);

        LinearLayout returnOfferLayout = findViewById(R.id.returnoffer);
        returnOfferLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                h.f.a.a.a.g(view);
                // The finally block makes the closing call that pairs with g(view) run even if
                // finish throws.
                try {
                    finish();
                }finally {
                    h.f.a.a.a.h();
                }
            }
        });

        ImageButton backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                h.f.a.a.a.g(view);
                try {
                    finish();
                }finally {
                    h.f.a.a.a.h();
                }
            }
        });
    }
}
