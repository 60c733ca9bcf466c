/*
 * Recognises deeplinks that this SDK handles and rebuilds them on its own scheme and host. It also
 * decides whether a link is blocked for the signed-in user's profile mode.
 * isCurrentProfileModeBlocking reads the current mode and blocked categories from the
 * application's base app provider. It reuses getProfileModeFromDeeplink, which in turn depends on
 * isNucleiDeepLink.
 */
package com.ralnotec.sdk.utilities

import android.net.Uri
import android.text.TextUtils
import com.ralnotec.sdk.NucleiApplication
import com.ralnotec.sdk.deeplink.DeeplinkConstants
import com.ralnotec.sdk.provider.base.interfaces.IBaseAppProvider
import java.util.Locale
import java.util.regex.Matcher

class DeeplinkUtil {
    companion object {
        private val TAG = DeeplinkUtil::class.java.simpleName

        /**
         * Checks whether the deeplink contains the base path and matches the deeplink pattern.
         *
         * @param deepLink input deeplink
         * @return if deeplink is handled by this SDK
         */
        fun isNucleiDeepLink(deepLink: String): Boolean {
            if (!TextUtils.isEmpty(deepLink) && deepLink.contains("/exampleapp/")) {
                // The link is lowercased before matching, so the shared pattern only has to
                // describe lowercase text.
                val matcher: Matcher = DeeplinkConstants.deepLinkRegexPattern.matcher(deepLink.lowercase(Locale.getDefault()))
                // groupCount counts the capturing groups declared in the pattern, not groups found
                // in the input, so this check requires a pattern with exactly four groups.
                return (matcher.matches() && matcher.groupCount() == 4)
            }
            return false
        }

        /**
         * If the deeplink contains the base path and matches the deeplink pattern,
         * rebuild it on the SDK's own scheme and host.
         *
         * @param deepLink input link
         * @return final deeplink
         */
        fun getNucleiDeepLinkFromPartnerDeepLink(deepLink: String): String {
            var deepLink = deepLink
            if (!TextUtils.isEmpty(deepLink) && deepLink.contains("/exampleapp/")) {
                // Unlike isNucleiDeepLink, this matches the raw, case-preserved string, so a
                // mixed-case link can pass one check and fail the other.
                val matcher: Matcher = DeeplinkConstants.deepLinkRegexPattern.matcher(deepLink)
                if (matcher.matches() && matcher.groupCount() == 4) {
                    // Whatever group 4 captured is appended unchanged after the fixed scheme and
                    // host; a link that does not match is returned as given.
                    deepLink = String.format("%s%s", "exampleapp://app.example", matcher.group(4))
                }
            }
            return deepLink
        }

        fun getProfileModeFromDeeplink(deepLink: Uri): String {
            // A profile_mode parameter is honoured only on links this SDK recognises; a missing
            // parameter or any other link gives an empty string.
            val profileMode = if (isNucleiDeepLink(deepLink.toString()))
                deepLink.getQueryParameter("profile_mode") ?: ""
            else ""
            Logger.log(TAG, String.format("getProfileModeFromDeeplink for deeplink: %s is %s", deepLink, profileMode))
            return profileMode
        }

        fun isCurrentProfileModeBlocking(deepLink: Uri): Boolean {
            val baseAppProvider: IBaseAppProvider = NucleiApplication.getInstance().providerComponent.baseAppProvider
            val currentUserProfileMode = baseAppProvider.currentUserProfileMode.trim()
            // An empty or blank current profile mode means nothing is ever blocked.
            if (!TextUtils.isEmpty(currentUserProfileMode)) {
                val profileModeFromDeeplink = getProfileModeFromDeeplink(deepLink)
                // A link that names a different profile mode, compared case-insensitively, is
                // blocked before any category check runs.
                if (!TextUtils.isEmpty(profileModeFromDeeplink) &&
                        !profileModeFromDeeplink.equals(currentUserProfileMode, ignoreCase = true)) {
                    Logger.log(TAG, "The current login mode do not support this deeplink")
                    return true
                }
                try {
                    // The blocked categories are looked up by the exact trimmed mode string, so
                    // the key's case must match; each entry's value is a deeplink suffix.
                    val deepLinks: List<String>? = baseAppProvider.blockedCategoriesByProfileModes[currentUserProfileMode]?.map { categoryDeepLinkPrefix ->
                        categoryDeepLinkPrefix.value
                    }
                    val pathSegments = deepLink.pathSegments
                    // Only the last path segment is compared, by exact string equality; a link
                    // with no path compares as an empty string.
                    val deepLinkSuffix = pathSegments?.lastOrNull() ?: ""
                    if (deepLinks?.contains(deepLinkSuffix) == true) {
                        Logger.log(TAG, "Detected blocked deeplink : $deepLink")
                        return true
                    }
                } catch (exception: Exception) {
                    // Any failure while reading the blocked categories is logged, and the link is
                    // treated as not blocked.
                    Logger.logException(exception)
                }
            }
            return false
        }
    }
}
