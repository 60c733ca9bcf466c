/*
 * Shows the new-recommendations screen. onCreate colors the header with the segment theme, wires
 * the back button to finish inside click tracking, and places a RecommFragment flagged with
 * isRecommNew.
 */
package com.Talrolio;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.Talrolio.categories.RecommFragment;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.R;
import app.analytics.view.click.ClickTracker;

public class RecommNewActivity extends BaseActivity2 {

    ImageView backButton;

    /**
     * Replaces any arguments the fragment already had with a fresh bundle holding only
     * isRecommNew=true.
     */
    public void addFragment(Fragment fragment, String tag, int containerId){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle args = new Bundle();
        args.putBoolean("isRecommNew", true);
        fragment.setArguments(args);
        transaction.replace(containerId, fragment, tag);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommnew);

        LinearLayout headerll1 = (LinearLayout) findViewById(R.id.headerll1);
        headerll1.setBackgroundColor(getResources().getColor(((ApplicationiMobile)getApplicationContext()).getSelectedIndex()));

        backButton = findViewById(R.id.back_toolbar);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onClickExit sits in finally, so it runs even if finish throws, keeping every
                // enter paired with an exit.
                ClickTracker.onClickEnter(v);
                try {
                    finish();
                }finally {
                    ClickTracker.onClickExit();
                }
            }
        });

        addFragment(new RecommFragment(), "RecommFragment", R.id.fragment_container_recommnew);
    }
}
