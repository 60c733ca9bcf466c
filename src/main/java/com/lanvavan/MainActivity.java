/*
 * Activity whose click handler opens LanvaVanActivity with an intent that has no extras, so
 * lanvaVanParams arrives as null.
 */
package com.lanvavan;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    public void onLaunchLanvaVanSDKClick(View view) {
        Intent intent = new Intent(this, LanvaVanActivity.class);
        startActivity(intent);
    }
}
