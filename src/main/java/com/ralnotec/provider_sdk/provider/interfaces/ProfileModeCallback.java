package com.ralnotec.provider_sdk.provider.interfaces;

import com.ralnotec.sdk.enums.CategoryDeepLinkPrefix;

import java.util.List;
import java.util.Map;

/**
 * Implemented by the partner app: the profile modes its user holds and the categories each mode
 * blocks.
 */
public interface ProfileModeCallback {

    Map<String, List<CategoryDeepLinkPrefix>> getBlockedCategoriesBasedOnProfile();

    String getCurrentProfileMode();

    Map<String, Boolean> getRegisteredModes();
}
