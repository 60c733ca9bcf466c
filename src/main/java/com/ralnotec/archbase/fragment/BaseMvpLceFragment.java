package com.ralnotec.archbase.fragment;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.archbase.base.BaseMvpLceView;
import com.ralnotec.archbase.base.MvpLcePresenter;
import com.ralnotec.archbase.base.utils.ArchMvpUtils;
import com.ralnotec.archbase.base.utils.FontHelper;

import j.d.c0.a;

/**
 * LCE fragment base that adds toolbar setup, screen naming and hand-off of its own lifeCycle
 * container on destroy. Subclasses supply the view state.
 */
public abstract class BaseMvpLceFragment<V extends BaseMvpLceView<T>, P extends MvpLcePresenter<V, T>, T>
        extends MvpLceFragment<V, P, T> {

    private FontHelper fontHelper;
    /**
     * Private here, unlike in BaseFragment, so subclasses cannot add to this container.
     */
    private a lifeCycle = new a();

    private boolean isEventLogged = false;

    @Override
    public abstract void onNewViewStateInstance();

    @Override
    public abstract ViewState createViewState();

    /**
     * Get the name of the screen
     */
    protected String getScreenName() {
        // Example: MyListFragment with the default empty postfix yields "MyListFragment".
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
        // Returns silently when detached. Otherwise the host must be an AppCompatActivity, or the
        // cast throws ClassCastException.
        if (getActivity() == null) {
            return;
        }
        AppCompatActivity baseAppCompatActivity = (AppCompatActivity) getActivity();
        baseAppCompatActivity.setSupportActionBar(toolbar);
        ActionBar actionBar = baseAppCompatActivity.getSupportActionBar();
        actionBar.setTitle(getTitle());
        actionBar.setDisplayHomeAsUpEnabled(showHomeToolbarAsBack);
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
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, once the fragment has finished its own teardown.
        ArchMvpUtils.onLifeCycleUnsubscribe(lifeCycle);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
