/*
 * Applies synced user profile items to local storage by decoding each one into a UserProfile
 * holding first name, last name and login id. Adds and updates both pass the decoded profile to
 * deleteAllAndInsert. Deletes decode the item, then call deleteAll for the UserProfile class
 * without using the decoded values.
 */
package com.velviria.mclient.ow.serviceengine.services.sync;

import com.velviria.mclient.codec.TyLVCodec;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.ow.bindobjects.UserProfile;
import com.velviria.mclient.ow.bindobjects.UserProfileInfo;

public class UserProfileHandler implements SyncItemHandler {

	@Override
	public String addItem(byte[] encodedItem) {
		addOrUpdateUserProfile(encodedItem);
		// The returned string is always empty.
		return "";
	}

	@Override
	public void deleteItem(byte[] encodedItem) {
		decodeUserProfile(encodedItem);
		AndroidSQLiteHelper.getInstance().deleteAll(UserProfile.class);
	}

	@Override
	public void updateItem(byte[] encodedItem) {
		addOrUpdateUserProfile(encodedItem);
	}

	private void addOrUpdateUserProfile(byte[] encodedItem) {
		UserProfile userProfile = decodeUserProfile(encodedItem);
		AndroidSQLiteHelper.getInstance().deleteAllAndInsert(userProfile);
	}

	private UserProfile decodeUserProfile(byte[] encodedItem) {
		UserProfileInfo userProfileInfo = (UserProfileInfo) new TyLVCodec().decode(encodedItem, UserProfileInfo.class);
		UserProfile profile = new UserProfile();
		// The fields come from the userInfo entries Name_First, Name_Last and LoginID, each cast
		// to String.
		profile.firstName = (String) userProfileInfo.userInfo.get("Name_First");
		profile.lastName = (String) userProfileInfo.userInfo.get("Name_Last");
		profile.loginId = (String) userProfileInfo.userInfo.get("LoginID");
		return profile;
	}

}
