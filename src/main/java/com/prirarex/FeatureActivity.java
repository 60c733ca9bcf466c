package com.prirarex;

import android.app.Activity;
import android.os.Bundle;

import com.velviria.icici.bank.imobile.R;

/** The rewards programme's "know more" page: its feature art, closed with the back button. */
public class FeatureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ireward_feature);
        findViewById(R.id.img_ireward_feature_back).setOnClickListener(v -> finish());
    }
}
