/*
 * Builds the pages of a Conductor view pager from a list of sub-categories. Each item whose
 * subCategoryId is 6, 14 or 15 gets a MobileController, DthController or DataCardController, and
 * every item contributes a tab title. The constructor fills the controllers before the titles,
 * because the title loop reads the sub-category list that the controller setup stores. The index
 * of each matched item is kept so callers can find the mobile, DTH and data card pages, and the
 * matched id is saved in NucleiPreferences. configureRouter roots each page router once, and
 * setPrimaryItem asks the NucleiViewPager to measure the page that becomes current.
 */
package com.ralnotec.recharge.adapter;

import android.view.ViewGroup;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.support.RouterPagerAdapter;
import com.ralnotec.recharge.controller.DataCardController;
import com.ralnotec.recharge.controller.DthController;
import com.ralnotec.recharge.controller.MobileController;
import com.ralnotec.recharge.model.Country;
import com.ralnotec.recharge.model.QuickRechargeResponse;
import com.ralnotec.recharge.model.SubCategoryItem;
import com.ralnotec.recharge.model.ValidationDataResponse;
import com.ralnotec.recharge.utils.NucleiViewPager;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.NucleiPreferences;

import j.d.k0.b;

import java.util.ArrayList;
import java.util.List;

public class HomeControllerPagerAdapter extends RouterPagerAdapter {
    /**
     * Holds only the controllers built for ids 6, 14 and 15, in sub-category order; getCount,
     * getItem and configureRouter all index into it.
     */
    List<Controller> controllers ;
    /**
     * One title per sub-category item, including items that produced no controller.
     */
    List<String> titles;
    private List<SubCategoryItem> subCategoryItemList;
    /**
     * Index of the mobile item within the sub-category list, and 0 when no item has id 6; the DTH
     * and data card fields below follow the same rule for ids 14 and 15.
     */
    private int mobileId;
    private int dthId;
    private int dataCardId;

    /**
     * Starts at -1 so the first setPrimaryItem call always measures a page.
     */
    private int mCurrentPosition = -1;
    /**
     * Running index for the sub-category loop; it is never reset, so it relies on
     * setupControllersList running once per adapter.
     */
    private int position=0;

    public HomeControllerPagerAdapter(Controller parentController,
                                      final ValidationDataResponse validationResponse,
                                      final List<Country> countries,
                                      final QuickRechargeResponse quickRecharges,
                                      final List<SubCategoryItem> subCategoryItems,
                                      final b<Boolean> mobileController,
                                      final b<Boolean> dthController,
                                      final b<Boolean> dataCardController,
                                      final b<Boolean> changeMobileScreen,
                                      final b<Boolean> changeDataCardScreen,
                                      final int selectedSubscriberId,
                                      final b<Boolean> clearFields)
    {
        super(parentController);
       setupControllersList(validationResponse, countries, quickRecharges, subCategoryItems,mobileController, dthController, dataCardController, changeMobileScreen, changeDataCardScreen, selectedSubscriberId, clearFields);
       setupTitlesList();
    }

    /**
     * Resolves a string resource through the application-wide context from NucleiApplication, so
     * no view or activity is needed.
     */
    private String getString(int id) {
        return NucleiApplication.getInstanceContext().getString(id);
    }
    private void setupControllersList(final ValidationDataResponse validationResponse,
                                      final List<Country> countries,
                                      final QuickRechargeResponse quickRecharges,
                                      final List<SubCategoryItem> subCategoryItems,
                                      final b<Boolean> mobileController,
                                      final b<Boolean> dthController,
                                      final b<Boolean> dataCardController,
                                      final b<Boolean> mobileStatus,
                                      final b<Boolean> dataCardStatus,
                                      final int selectedId,
                                      final b<Boolean> clearFields
                                      ) {
        subCategoryItemList = subCategoryItems;
        controllers = new ArrayList<>();
        // A null quick recharge response is replaced with an empty one so every controller
        // receives a non-null object.
        QuickRechargeResponse tempQuickRecharges = (quickRecharges == null) ? new QuickRechargeResponse() : quickRecharges;

        // validationResponse and its validation member are read only for items with ids 6, 14 or
        // 15; any other item skips every branch and only advances position.
        for (SubCategoryItem subCategoryItem : subCategoryItems) {
            if (subCategoryItem.subCategoryId == 6) {
                controllers.add(MobileController.newInstance(
                            validationResponse.validation.mobileDataCard,
                            countries,
                            tempQuickRecharges,
                            subCategoryItem,
                            mobileController,
                            mobileStatus,
                        selectedId,
                        clearFields)
                );
                // For items with ids [6, 14, 15] the loop sets mobileId 0, dthId 1 and dataCardId
                // 2.
                mobileId=position;
                // The stored value is the matched id itself, 6 here, under the key "mobile"; the
                // DTH and data card branches store 14 and 15 under "dth" and "data_card".
                NucleiPreferences.getInstance().set("mobile",subCategoryItem.subCategoryId);
            } else if (subCategoryItem.subCategoryId == 14) {
                controllers.add(DthController.newInstance(
                                validationResponse.validation.dth,
                                tempQuickRecharges,
                                dthController)
                );
                dthId=position;
                NucleiPreferences.getInstance().set("dth",subCategoryItem.subCategoryId);
            } else if (subCategoryItem.subCategoryId == 15) {
                controllers.add(DataCardController.newInstance(
                            validationResponse.validation.dataCard,
                            tempQuickRecharges,
                            subCategoryItem,
                            dataCardController,
                            dataCardStatus,
                            selectedId,
                            clearFields)
                );
                dataCardId=position;
                NucleiPreferences.getInstance().set("data_card",subCategoryItem.subCategoryId);
            }
            // Advances for every item, matched or not, so the saved ids are indexes into the
            // sub-category list.
            position++;
        }
    }
    private void setupTitlesList() {
        titles = new ArrayList<>();
        for (SubCategoryItem subCategoryItem : subCategoryItemList) {
            titles.add(subCategoryItem.subCategoryName);
        }
    }

    @Override
    public void configureRouter(Router router, int position) {
        // A router that already has a root keeps it, so a reused page router is not given a second
        // controller; otherwise the controller at the same index becomes its root, tagged "pager".
        if (!router.hasRootController()) {
            RouterTransaction transaction = RouterTransaction.with(controllers.get(position));
            transaction.tag("pager");
            router.setRoot(transaction);
        }
    }

    public List<Controller> getControllers() {
        return controllers;
    }

    @Override
    public int getCount() {
        // The page count comes from the built controllers, not from the titles list.
        return controllers.size();
    }

    public Controller getItem(int position) {
        return controllers.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed in sub-category order, which is also the order in which controllers
        // were added.
        return titles.get(position);
    }

    public int getMobileControllerId()  {
    return mobileId ;
    }

    public int getDTHControllerId()
    {
        return dthId;
    }

    public int getDataCardControllerId()
    {
        return dataCardId;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Measures only when the primary page changes. If the page view does not exist yet,
        // mCurrentPosition is left as it was, so the next call for the same position tries again.
        if (position != mCurrentPosition) {
            final Controller fragment = controllers.get(position);
            // The container must be a NucleiViewPager, or this cast throws ClassCastException.
            final NucleiViewPager pager = (NucleiViewPager) container;
            if (fragment !=null && fragment.getView() != null) {
                mCurrentPosition = position;
                pager.measureCurrentView(fragment.getView());

            }
        }
    }
}
