/*
 * Shows the new-tips screen. onCreate colors the header with the theme chosen for the segment,
 * then places a TileInfoOrBuilder fragment that receives the intent's "data" string as its "data"
 * argument. help opens DiscoverHelpDialog, and backPressed finishes the activity.
 */
package com.Talrolio;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.Talrolio.categories.TileInfoOrBuilder;
import com.Talrolio.dialog.DiscoverHelpDialog;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.R;

public class NewTipsActivity extends BaseActivity2 {

    public void backPressed(View view) {
        finish();
    }
    public void help(View view) {
        FragmentManager fm = getSupportFragmentManager();
        DiscoverHelpDialog helpDialog = new DiscoverHelpDialog();
        helpDialog.show(fm, "Dialog Fragment");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newtips);
        LinearLayout headerll = (LinearLayout) findViewById(R.id.headerll);
        headerll.setBackgroundColor(getResources().getColor(((ApplicationiMobile)getApplicationContext()).getSelectedIndex()));
        // A missing extra gives null, which is still forwarded unchanged to the fragment.
        String data = getIntent().getStringExtra("data");
        Bundle arguments = new Bundle();
        arguments.putString("data", data);
        TileInfoOrBuilder fragment = new TileInfoOrBuilder();
        fragment.setArguments(arguments);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment, "NewTipsFragment");
        transaction.commit();
    }
}
