/*
 * Shows a scratch card that tells the user they received an amount, then routes them on depending
 * on what they tap. The name and amount come from the launching intent and are saved through
 * AppPrefs. When the intent has no extras they are read back from AppPrefs instead, so a relaunch
 * from SkipActivity, which sends none, still shows them. Scratching reveals a coupons layout; it
 * and the other select-coupon controls close this screen and ask the shared web view to open
 * voucher selection. The two skip controls open SkipActivity without a "skip" extra, so that
 * screen runs its not-skipped branch.
 */
package com.Renvivan;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.R;

import storage.prefs.AppPrefs;

public class ScratchActivity extends AppCompatActivity {
    /**
     * Filled in onCreate from the intent or from AppPrefs, and only read there when the text views
     * are set.
     */
    String userName, amount;
    TextView usernameView, amountView;
    LinearLayout returnLayout, couponsLayout;
    ImageButton notInterestButton;
    ImageView selectCouponPageView;
    Button selectCouponButton;
    ScratchView scratchView;

    GifImageView gifImageView;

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
        setContentView(R.layout.activity_scratch);

        // The fallback is taken only when the intent has no extras at all. If extras exist but
        // lack a key, getStringExtra gives null, and that null is what gets shown and handed to
        // AppPrefs.
        if (getIntent().getExtras() != null) {
            userName = getIntent().getStringExtra("userName");
            AppPrefs.setGiftUserName(this, userName);
            amount = getIntent().getStringExtra("amount");
            AppPrefs.setAmount(this, amount);
        } else {
            userName = AppPrefs.getGiftUserName(this);
            amount = AppPrefs.getAmount(this);
        }
        usernameView = findViewById(R.id.username);
        usernameView.setText(userName + ", you have received \n a scratch card.");

        amountView = findViewById(R.id.amount);
        // The rupee sign is prefixed to the amount string exactly as given, so "500" shows as ₹500
        // with no number formatting.
        amountView.setText("\u20B9" + amount);

        returnLayout = findViewById(R.id.returnlayout);
        LinearLayout gratificationLayout = findViewById(R.id.gratification);

        returnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                h.f.a.a.a.g(view);
                try {
                    if (IMOBILE.getTracker() != null) {
                        IMOBILE.getTracker().trackPage("/SCV/iMobile-Android/Qwicksilver/NeverActive/SkipOfferpage");
                    }
                    // FLAG_ACTIVITY_CLEAR_TOP clears any activities above a SkipActivity already
                    // in the task. The not-interested button below starts SkipActivity without
                    // this flag.
                    Intent intent = new Intent(ScratchActivity.this, SkipActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }finally {
                    h.f.a.a.a.h();
                }
            }
        });

        notInterestButton = findViewById(R.id.notinterestbutton);
        notInterestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                h.f.a.a.a.g(view);
                try {
                    if (IMOBILE.getTracker() != null) {
                        IMOBILE.getTracker().trackPage("/SCV/iMobile-Android/Qwicksilver/NeverActive/SkipOfferpage");
                    }
                    Intent intent = new Intent(ScratchActivity.this, SkipActivity.class);
                    startActivity(intent);
                    finish();
                }finally {
                    h.f.a.a.a.h();
                }
            }
        });

        couponsLayout = findViewById(R.id.coupons);
        couponsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                h.f.a.a.a.g(view);
                try {
                    // finish only schedules the close, so the web view call on the next line still
                    // runs. The web view comes from the static IMOBILE.getWebView(), not from this
                    // activity's layout.
                    finish();
                    IMOBILE.getWebView().loadUrl("javascript:navigateToVoucherSelectionPage();");
                }finally {
                    h.f.a.a.a.h();
                }
            }
        });

        selectCouponPageView = findViewById(R.id.selectcouponpage);
        selectCouponPageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                h.f.a.a.a.g(view);
                try {
                    finish();
                    IMOBILE.getWebView().loadUrl("javascript:navigateToVoucherSelectionPage();");
                }finally {
                    h.f.a.a.a.h();
                }
            }
        });

        selectCouponButton = findViewById(R.id.selectcouponbutton);
        selectCouponButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                h.f.a.a.a.g(view);
                try {
                    finish();
                    IMOBILE.getWebView().loadUrl("javascript:navigateToVoucherSelectionPage();");
                }finally {
                    h.f.a.a.a.h();
                }
            }
        });

        scratchView = findViewById(R.id.scratch_view);

        scratchView.setRevealListener(new ScratchView.RevealListener() {
            // Hides the return link and the card, and shows the coupons layout, so after a reveal
            // the only way on is voucher selection.
            @Override
            public void onReveal(ScratchView me) {
                returnLayout.setVisibility(View.INVISIBLE);
                couponsLayout.setVisibility(View.VISIBLE);
                me.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onRevealPercentChanged(ScratchView view, float revealPercent) {
                // Every callback whose value is at least 0.5, meaning half the card is scratched,
                // looks up the gif view again and reloads its resource. For example, calls at 0.5,
                // 0.6 and 0.7 each load it anew.
                if (revealPercent >= 0.5) {
                    String s = "onRevealPercentChangedListener: " + String.valueOf(revealPercent);

                    gifImageView = findViewById(R.id.gifImageView);
                    gifImageView.setGifImageResource(R.drawable.congrats_gif);
                }
            }
        });
    }
}
