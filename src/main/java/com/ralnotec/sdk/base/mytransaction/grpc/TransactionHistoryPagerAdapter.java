/*
 * Supplies one ViewPager page per Category, titled with its display name. Each page hosts a
 * TransactionHistoryCategoryController built from that category's id and display name. The list is
 * stored, not copied, so the page count follows its current size.
 */
package com.ralnotec.sdk.base.mytransaction.grpc;

import com.torbetra.commonservice.proto.messages.Category;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.support.RouterPagerAdapter;

import java.util.List;

public class TransactionHistoryPagerAdapter extends RouterPagerAdapter {

  private List<Category> categoryList;

  public TransactionHistoryPagerAdapter(Controller controller, List<Category> categoryList) {
    super(controller);
    this.categoryList = categoryList;
  }

  @Override
  public int getCount() {
    return categoryList.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return categoryList.get(position).getDisplayName();
  }

  @Override
  public void configureRouter(Router router, int position) {
    // A root is set only when the router is empty, so a page whose router already holds a
    // controller keeps it when reconfigured.
    if (!router.hasRootController()) {
      router.setRoot(
          RouterTransaction.with(
              TransactionHistoryCategoryController.newInstance(categoryList.get(position).getId(),categoryList.get(position).getDisplayName())));
    }
  }
}
