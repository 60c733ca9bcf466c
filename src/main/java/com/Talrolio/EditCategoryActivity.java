/*
 * Hosts the two-step category editing flow. onCreate reads the bucket, category and event id from
 * the "data" bundle extra and shows EditCategoriesFragment, which is not placed on the back stack.
 * When a bucket is picked, RecategorizeFragment replaces it on the back stack. A successful update
 * clears that stack and finishes with RESULT_OK and Constants.CAT_DONE, while back presses first
 * pop the recategorize step and then leave.
 */
package com.Talrolio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.Talrolio.categories.EditCategoriesFragment;
import com.Talrolio.categories.RecategorizeFragment;
import com.Talrolio.data.Constants;
import com.Talrolio.data.TranxPojo;
import com.Talrolio.adapter.BucketAdapter.BucketSelectionListener;
import com.Talrolio.callback.CompletionCallback;
import com.Talrolio.callback.TransactionCallback;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.R;

import java.util.ArrayList;

public class EditCategoryActivity extends BaseActivity2 implements BucketSelectionListener, RecategorizeFragment.CategoryUpdateListener, TransactionCallback, CompletionCallback {
    /**
     * Copied from the launching intent in onCreate and passed into the first fragment's arguments.
     */
    String bucket, category;
    long eventId;

    private void showBucketFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("bucket", bucket);
        bundle.putString("category", category);
        bundle.putLong("eventId", eventId);
        Fragment fragment = new EditCategoriesFragment();
        fragment.setArguments(bundle);
        replaceFragment(fragment, "EditBucketFragment");
    }

    /**
     * Only RecategorizeFragment is added to the back stack, so back from it returns to the bucket
     * list, while back from the bucket list leaves the activity.
     */
    public void replaceFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment, tag);
        if (fragment instanceof RecategorizeFragment) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public void backPressed(View view) {
        finish();
    }

    @Override
    public void onUpdateResult(boolean b) {
        if (b) {
            // With an empty back stack, a successful update does nothing, so no result is set and
            // the activity stays open.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                FragmentManager fm = getSupportFragmentManager();
                // Popping inclusively from the first entry removes every stacked fragment before
                // the result is set.
                fm.popBackStack(getSupportFragmentManager().getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                Intent intent = new Intent();
                intent.putExtra(Constants.DONE, Constants.CAT_DONE);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onBucketSelected(ArrayList<String> categories, String parentCategory, long eventId, String bucket) {
        Bundle bundle = new Bundle();
        Fragment fragment = new RecategorizeFragment();
        bundle.putStringArrayList("cateList", categories);
        // A null or empty parent category is passed on as "", so the fragment always receives a
        // non-null string.
        if (parentCategory != null && !parentCategory.isEmpty()) {
            bundle.putString("category", parentCategory);
        } else {
            bundle.putString("category", "");
        }
        bundle.putLong("eventId", eventId);
        bundle.putString("bucket", bucket);
        fragment.setArguments(bundle);
        replaceFragment(fragment, "EditCategoriesFragment");
    }

    /**
     * Routed through onComplete so back pops the recategorize step before the default back
     * behavior runs.
     */
    @Override
    public void onBackPressed() {
        onComplete();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_category);
        LinearLayout headerll1 = (LinearLayout) findViewById(R.id.headerll1);
        headerll1.setBackgroundColor(getResources().getColor(((ApplicationiMobile) getApplicationContext()).getSelectedIndex()));
        // Requires the launching intent to carry a "data" bundle; without it, these reads fail
        // before any fragment is shown.
        bucket = getIntent().getBundleExtra("data").getString("bucket");
        category = getIntent().getBundleExtra("data").getString("category");
        eventId = getIntent().getBundleExtra("data").getLong("eventId");
        showBucketFragment();

    }

    @Override
    public void onTransaction(TranxPojo.TRANSACTION transaction) {

    }

    @Override
    public void onComplete() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}
