package com.ralnotec.archbase.fragment;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ralnotec.archbase.base.utils.ArchMvpUtils;
import com.ralnotec.archbase.base.utils.FontHelper;

import j.d.c0.a;

public abstract class BaseFragment extends RxFragment {

    private static final String TAG = BaseFragment.class.getName();

    private FontHelper fontHelper;
    protected Bundle extraBundle;
    /**
     * Public so subclasses can add to it. onDestroy hands it to
     * ArchMvpUtils.onLifeCycleUnsubscribe.
     */
    public a lifeCycle = new a();

    /**
     * Get the name of the screen
     */
    protected String getScreenName() {
        // Example: a subclass HomeFragment whose postfix is "_v2" yields "HomeFragment_v2". With
        // the default empty postfix it is just the class name.
        return getClass().getSimpleName() + getScreenPostfix();
    }

    /**
     * Get the Postfix of the screen
     */
    protected String getScreenPostfix() {
        return "";
    }

    /**
     * Get the title shown in the toolbar
     */
    public String getTitle() {
        return "";
    }

    /**
     * Sets the toolbar as the action bar with the screen's title
     *
     * @param showHomeToolbarAsBack flag to enable tool bar home as back
     * @param toolbar               toolbar view to show
     */
    protected void initializeToolbar(boolean showHomeToolbarAsBack, Toolbar toolbar) {
        // Returns silently when detached, leaving the toolbar untouched.
        if (getActivity() == null) {
            return;
        }
        // Assumes the host is an AppCompatActivity. Any other host throws ClassCastException.
        AppCompatActivity baseAppCompatActivity = (AppCompatActivity) getActivity();
        baseAppCompatActivity.setSupportActionBar(toolbar);
        ActionBar actionBar = baseAppCompatActivity.getSupportActionBar();
        actionBar.setTitle(getTitle());
        actionBar.setDisplayHomeAsUpEnabled(showHomeToolbarAsBack);
        // Uses the fontHelper assigned in onCreate.
        ArchMvpUtils.setChildFontTypeFace(toolbar, fontHelper.REGULAR);
        // Applied only on Lollipop (API 21) and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            actionBar.setHomeAsUpIndicator(10);
        }
    }

    /**
     * Initialize with toolbar and title
     *
     * @param showHomeToolbarAsBack flag to enable tool bar home as back
     * @param toolbar               toolbar view to show
     * @param title                 toolbar title
     */
    protected void initializeToolbar(boolean showHomeToolbarAsBack, Toolbar toolbar, String title) {
        // Same as the two-argument overload, except the caller's title replaces getTitle().
        if (getActivity() == null) {
            return;
        }
        AppCompatActivity baseAppCompatActivity = (AppCompatActivity) getActivity();
        baseAppCompatActivity.setSupportActionBar(toolbar);
        ActionBar actionBar = baseAppCompatActivity.getSupportActionBar();
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(showHomeToolbarAsBack);
        ArchMvpUtils.setChildFontTypeFace(toolbar, fontHelper.REGULAR);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            actionBar.setHomeAsUpIndicator(10);
        }
    }

    /**
     * Back Pressed Handling in case fragments wants special handling
     *
     * @return boolean
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fontHelper = FontHelper.getInstance(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the container is handed off once the fragment has
        // finished its own teardown.
        ArchMvpUtils.onLifeCycleUnsubscribe(lifeCycle);
    }

    public void setExtraInfo(Bundle data) {
        this.extraBundle = data;
    }
}
