/*
 * Loads transaction categories through TransactionHistoryPresenter and shows them as tabs over a
 * ViewPager, with a local "All" tab of id 0 placed first. When the view is created it builds that
 * initial list and reads the optional categoryId argument. Once the presenter delivers a
 * CategoryListResponse, setContent appends the server categories, builds the pager and selects the
 * tab whose id matches categoryId. Loading starts only when the network is available, and failures
 * show the error view, whose retry action asks the presenter to retry.
 */
package com.ralnotec.sdk.base.mytransaction.grpc;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.torbetra.commonservice.proto.messages.Category;
import com.torbetra.commonservice.proto.messages.CategoryListResponse;
import com.bluelinelabs.conductor.support.RouterPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.BaseMvpLceController;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.grpc.commonservices.transaction_history.ITransactionHistoryService;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;

import java.util.ArrayList;
import java.util.List;

public class TransactionHistoryPagerController
    extends BaseMvpLceController {

  private TabLayout tabLayout;
  private ViewPager viewPager;
  private ErrorView errorView;
  private List<Category> categoryList;
  /**
   * Tab to preselect; it stays 0, the "All" entry, when no argument is given.
   */
  private int categoryId;
  public TransactionHistoryPagerController() {
  }

  private RouterPagerAdapter adapter;

  private void extractData() {
    // The argument is stored as a string and parsed, so a non-numeric value throws
    // NumberFormatException.
    if (getArgs().containsKey("categoryId")) {
      categoryId = Integer.parseInt(getArgs().getString("categoryId"));
    }
  }


  /**
   * Selects the first tab whose category id equals the given id. For example, a list of All 0, id
   * 3 and id 5 with id 5 selects index 2; with no match the pager stays where it is.
   */
  private void manualPagerChange(int moduleCategoryId) {
    for(int i=0;i < categoryList.size();i++){
      if(categoryList.get(i).getId() == moduleCategoryId){
        viewPager.setCurrentItem(i);
        break;
      }
    }
  }

  public static TransactionHistoryPagerController newInstance() {
    return new TransactionHistoryPagerController();
  }

  private void retryLoad() {
    getPresenter().retry();
  }

  private void setupPager() {
    adapter = new TransactionHistoryPagerAdapter(this, categoryList);
    viewPager.setAdapter(adapter);
    tabLayout.setupWithViewPager(viewPager);
  }

  @Override
  public int getControllerLayoutResId() {
    return R.layout.nu_controller_transaction_history;
  }

  @Override
  public int getNetworkErrorViewId() {
    return R.id.errorView;
  }

  @Override
  public void onControllerViewInitialized(View view) {
    // Builds the "All" entry here so that setContent appends the server categories after it.
    categoryList = new ArrayList<>();
    Category.Builder categoryBuilder = Category.newBuilder();
    categoryBuilder.setId(0);
    categoryBuilder
        .setDisplayName(NucleiApplication.getInstanceContext().getResources().getString(R.string.nu_all));
    categoryList.add(categoryBuilder.build());
    tabLayout = (TabLayout) view.findViewById(R.id.tab_module);
    viewPager = (ViewPager) view.findViewById(R.id.pager_module);
    errorView = (ErrorView) view.findViewById(R.id.errorView);
    extractData();
    errorView.onTryAgain(this::retryLoad);
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    // Connectivity is checked when the error arrives: no network gives error type 1 through
    // onNetworkError, anything else gives type 0.
    if (!NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
      onNetworkError(new Throwable("No internet Connection"));
    } else {
      errorView.setVisibility(View.VISIBLE);
      errorView.setErrorType(0);
    }
  }

  @Override
  public void onNetworkError(Throwable e) {
    super.onNetworkError(e);
    errorView.setVisibility(View.VISIBLE);
    errorView.setErrorType(1);
  }

  @Override
  public void onNewViewStateInstance() {
    // Without a connection no request is made and the network error view is shown at once.
    if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
      getPresenter().loadData();
    } else {
      onNetworkError(new Throwable("No Internet Connection"));
    }
  }

  @Override
  public void setContent(Object data) {
    // Generic entry from the base class; the data must be a CategoryListResponse or the cast
    // throws ClassCastException.
    setContent((CategoryListResponse) data);
  }

  public TransactionHistoryPagerController(Bundle bundle) {
    super(bundle);
  }

  @Override
  public MvpPresenter createPresenter() {
    ITransactionHistoryService transactionHistoryService = NucleiApplication.getInstance()
        .getComponent()
        .getTransactionHistoryService();
    return new TransactionHistoryPresenter(transactionHistoryService);
  }

  @Override
  public ViewState createViewState() {
    return new TransactionHistoryViewState();
  }

  @Override
  public void onViewStateInstanceRestored(boolean restore) {

  }

  @Override
  public TransactionHistoryPresenter getPresenter() {
    return (TransactionHistoryPresenter) super.getPresenter();
  }

  public void setContent(CategoryListResponse modulesCategoryResponse) {
    super.setContent(modulesCategoryResponse);
    // Appends to the existing list rather than replacing it, then builds a new adapter over it and
    // applies the preselection.
    categoryList.addAll(modulesCategoryResponse.getCategoryDataList());
    setupPager();
    manualPagerChange(categoryId);
  }

}
