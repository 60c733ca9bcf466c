/*
 * The host's hooks into SDK toolbars: it adds its items, home and help entries to menus, handles
 * selections and clicks, and sets the help views' visibility and unread count.
 */
package com.ralnotec.sdk.provider.base.interfaces;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.util.List;

/**
 * The host's items in the SDK's toolbar menus.
 */
public interface IMenuProvider {
    void onCreateOptionsMenu(Menu menu, Activity activity);
    List<String> getMenuList();
    void onMenuItemClick(int index);
    void updateCustomHelpOnToolbarVisibility(View tvCustomHelp);
    void updateHelpOnToolbarVisibility(MenuItem item);
    /**
     * Two selection overloads, by the menu item or by its id.
     */
    boolean onOptionsItemSelected(MenuItem item);
    boolean onOptionsItemSelected(int itemId);
    boolean onHomeClick(int itemId);
    void addHome(Menu menu);
    void addHelpInMenu(Menu menu);
    void updatePartnerHelp(View partnerHelpView, int unread);
    void hideMyTransactionInContextMenu(Menu menu);
}
