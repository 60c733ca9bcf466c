/*
 * Builds the SDK options menu from the host's menu list and reports selections to the host
 * callback as zero-based positions. onCreateOptionsMenu adds each label under group 99 with ids
 * counted from 1, so onOptionsItemSelected(MenuItem) subtracts 1 before calling the host. A
 * separate home item with id 1150 in group 0 is recognised by onHomeClick. The help-related hooks
 * do nothing here.
 */
package com.ralnotec.provider_sdk.provider.baseproviders;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.ralnotec.provider_sdk.R;
import com.ralnotec.provider_sdk.provider.NucleiSdkInternal;
import com.ralnotec.provider_sdk.provider.SdkInternalProviderBase;
import com.ralnotec.provider_sdk.provider.interfaces.NucleiCallback;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.provider.base.interfaces.IMenuProvider;

import java.util.List;

public class SdkBaseMenuProvider extends SdkInternalProviderBase implements IMenuProvider {
    private Activity activity;
    private int menuSize;
    /**
     * This is the id given to the home item in addHome, and onHomeClick accepts only this id.
     */
    private static int HOME_MENU_ID = 1150;
    /**
     * The group marks the items added from the host list, so onOptionsItemSelected can tell them
     * apart from the home item, which is in group 0.
     */
    private static final int MENU_GROUP_ID = 99;

    public SdkBaseMenuProvider(NucleiSdkInternal nucleiSdkInternal) {
        super(nucleiSdkInternal);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, Activity activity) {
        this.activity = activity;
        // No items are added for a null or empty list; order 0 for every item keeps them in
        // insertion order.
        if (nucleiSdkInternal.getMenuList() != null && nucleiSdkInternal.getMenuList().size() > 0) {
            List<String> menuList = nucleiSdkInternal.getMenuList();
            int index = 1;
            for (String menuItem : menuList) {
                    // The ids follow list order from 1, so ["A", "B"] gets ids 1 and 2.
                    menu.add(MENU_GROUP_ID, index++,
                            0, menuItem);
            }
        }
    }

    @Override
    public List<String> getMenuList() {
        return nucleiSdkInternal.getMenuList();
    }

    @Override
    public void onMenuItemClick(int index) {
        // The index is passed through unchanged, unlike the MenuItem overload, which converts from
        // ids that start at 1.
        nucleiSdkInternal.getNucleiCallback().onNucleiOptionsItemSelected(index);
    }

    @Override
    public void updateCustomHelpOnToolbarVisibility(View tvCustomHelp) {

    }

    @Override
    public void updateHelpOnToolbarVisibility(MenuItem item) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NucleiCallback nucleiCallback = nucleiSdkInternal.getNucleiCallback();
        if (nucleiCallback != null && nucleiSdkInternal.getMenuList() != null) {
            // Items from other groups, or with ids above the list size, return false; with three
            // labels, id 3 becomes position 2.
            if (item.getGroupId() == MENU_GROUP_ID) {
                if (item.getItemId() <= nucleiSdkInternal.getMenuList().size()) {
                    nucleiSdkInternal.getNucleiCallback().onNucleiOptionsItemSelected(item.getItemId() - 1);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(int itemId) {
        if (nucleiSdkInternal.getNucleiCallback() != null) {
            // The position is the item id less menuSize and one, so a menuSize of 2 and an itemId
            // of 5 give position 2.
            int position = itemId - menuSize - 1;
            if (nucleiSdkInternal.getMenuList() != null && position <= nucleiSdkInternal.getMenuList().size()) {
                nucleiSdkInternal.getNucleiCallback().onNucleiOptionsItemSelected(position);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onHomeClick(int itemId) {
        // Only the home id is handled, and false is returned when the host callback is missing.
        if(itemId == HOME_MENU_ID){
            if (nucleiSdkInternal!= null && nucleiSdkInternal.getNucleiCallback()!=null ){
                nucleiSdkInternal.getNucleiCallback().onHomeOptionClicked();
                return true;
            }
        }
        return false;
    }

    @Override
    public void addHome(Menu menu) {
        // The home item is always shown in the action bar with its icon, and its title comes from
        // the application context.
        menu
                .add(0, HOME_MENU_ID, 0, NucleiApplication.getInstanceContext().getString(R.string.nu_menu_home))
                .setIcon(R.drawable.nu_sdk_home_icon)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public void addHelpInMenu(Menu menu) {

    }

    @Override
    public void updatePartnerHelp(View partnerHelpView, int unread) {

    }


    @Override
    public void hideMyTransactionInContextMenu(Menu menu) {

    }

}
