/*
 * Shows the detail screen for one tip. onCreate colors the header with the segment theme and reads
 * the header text and a serialized NewTipsPojo from the intent. showTipDetails then chooses the
 * detail fragment from the tip's CTA hashtag, passing the header text and the hashtag as
 * arguments. Fragments replace each other without a back stack, so back finishes the activity.
 */
package com.Talrolio;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.Talrolio.data.NewTipsPojo;
import com.Talrolio.categories.CardControlFragment;
import com.Talrolio.categories.ExpressionDcFragment;
import com.Talrolio.categories.FundTransferFragment;
import com.Talrolio.categories.PpfAccountFragment;
import com.Talrolio.categories.SmartKeysFragment;
import com.Talrolio.categories.UpiFragment;
import com.Talrolio.dialog.DiscoverHelpDialog;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.R;

public class NewTipsActivityDetails extends BaseActivity2{
    public void backPressed(View view) {
        finish();
    }
    public void help(View view) {
        FragmentManager fm = getSupportFragmentManager();
        DiscoverHelpDialog helpDialog = new DiscoverHelpDialog();
        helpDialog.show(fm, "Dialog Fragment");
    }
    /**
     * Not added to the back stack, so each call discards the previous fragment.
     */
    public void replaceFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment, tag);
        transaction.commit();
    }

    /**
     * The tip must be non-null with a non-null hashtag, since getCTA_HASHTAG() is dereferenced
     * directly.
     */
    public void showTipDetails(NewTipsPojo mNewTipsPojo, String tileHeaderName) {
        Bundle bundle = new Bundle();
        bundle.putString("data", tileHeaderName);
        bundle.putString("hashTag", mNewTipsPojo.getCTA_HASHTAG());
        // Matching ignores case, so "cardcontrol" selects CardControlFragment. A hashtag that
        // matches no branch leaves the container empty.
        if (mNewTipsPojo.getCTA_HASHTAG().equalsIgnoreCase("CardControl")) {
            //Card Control
            Fragment fragment = new CardControlFragment();
            fragment.setArguments(bundle);
            replaceFragment(fragment, "NTCardControlFragment");
        } else if (mNewTipsPojo.getCTA_HASHTAG().equalsIgnoreCase("Open_PPF_Account")) {
            //Open PPF A/C
            Fragment fragment = new PpfAccountFragment();
            fragment.setArguments(bundle);
            replaceFragment(fragment, "NTPPFAccountFragment");
        } else if (mNewTipsPojo.getCTA_HASHTAG().equalsIgnoreCase("expressionDebitCard")) {
            //Expression Debit Card
            Fragment fragment = new ExpressionDcFragment();
            fragment.setArguments(bundle);
            replaceFragment(fragment, "NTExpressionDCFragment");
        } else if (mNewTipsPojo.getCTA_HASHTAG().equalsIgnoreCase("Fund-menu")) {
            //Fund Transfer
            Fragment fragment = new FundTransferFragment();
            fragment.setArguments(bundle);
            replaceFragment(fragment, "NTFundTransferFragment");
        } else if (mNewTipsPojo.getCTA_HASHTAG().equalsIgnoreCase("UPI-menu")) {
            //UPI
            Fragment fragment = new UpiFragment();
            fragment.setArguments(bundle);
            replaceFragment(fragment, "NTUPIFragment");
        }else if (mNewTipsPojo.getCTA_HASHTAG().equalsIgnoreCase("CardControl")) {
            //Smart Keys
            Fragment fragment = new SmartKeysFragment();
            fragment.setArguments(bundle);
            replaceFragment(fragment, "NTSmartKeysFragment");
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_tips_det);
        LinearLayout headerll = (LinearLayout) findViewById(R.id.headerll);
        headerll.setBackgroundColor(getResources().getColor(((ApplicationiMobile)getApplicationContext()).getSelectedIndex()));
        String data = getIntent().getStringExtra("data");
        // Requires a "newTipsPojo" extra; showTipDetails dereferences it without a null check.
        NewTipsPojo mNewTipsPojo = (NewTipsPojo) getIntent().getSerializableExtra("newTipsPojo");
        showTipDetails(mNewTipsPojo,data);
    }
}
