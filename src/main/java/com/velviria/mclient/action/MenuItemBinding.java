package com.velviria.mclient.action;

/**
 * Class is used to store the menu item resource ID, and its associated action.
 */
public class MenuItemBinding {

	private int menuItemResID;
	private Action action;

	/**
	 * menuItemID is a resource ID, stored unchanged and returned by getMenuItemID.
	 */
	public MenuItemBinding(int menuItemID, Action action) {
		this.menuItemResID = menuItemID;
		this.action = action;
	}

	public int getMenuItemID() {
		return menuItemResID;
	}

	public Action getAction() {
		return action;
	}
}
