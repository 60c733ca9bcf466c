/*
 * Maps a theme-type string to a drawable or style resource ID for that theme. In every function,
 * "GPC" maps to a gold resource, "PB" to a red one, and any unmatched value, empty included, to
 * the default resource. "WM", "WSL" and "Wealth" get black for the app bar, the option background
 * and WealthTheme. For icons these three get red, except on the calendar icon.
 */
package com.velviria.icici.bank.imobile.appPermission

import com.velviria.icici.bank.imobile.R

object ThemeResourceMapper {

    /**
     * Matching is exact and case-sensitive, so "gpc" or " GPC" falls to the default background.
     */
    fun getAppBarBackground(themeType: String): Int {
        return when (themeType) {
            "GPC" -> R.drawable.ic_ap_appbar_bg_gold
            "PB" -> R.drawable.ic_ap_appbar_bg_red
            "WM", "WSL", "Wealth" -> R.drawable.ic_ap_appbar_bg_black
            else -> R.drawable.ic_ap_appbar_bg
        }
    }

    /**
     * Returns a style resource rather than a drawable. The three wealth variants share a single
     * theme.
     */
    fun getThemeStyle(themeType: String): Int {
        return when (themeType) {
            "GPC" -> R.style.GPCTheme
            "PB" -> R.style.PBTheme
            "WM", "WSL", "Wealth" -> R.style.WealthTheme
            else -> R.style.ICICIAppTheme
        }
    }

    /**
     * Uses the same gold, red and black grouping as the app bar background.
     */
    fun getOptionSelectedBackground(themeType: String): Int {
        return when (themeType) {
            "GPC" -> R.drawable.ic_ap_option_selected_bg_gold
            "PB" -> R.drawable.ic_ap_option_selected_bg_red
            "WM", "WSL", "Wealth" -> R.drawable.ic_ap_option_selected_bg_black
            else -> R.drawable.ic_ap_option_selected_bg
        }
    }

    // "WM" and "WSL" fall back to the default calendar icon
    fun getCalendarIcon(themeType: String): Int {
        // Of the wealth group, only "Wealth" takes the red icon here, alongside "PB".
        return when (themeType) {
            "GPC" -> R.drawable.ic_calendar_gold
            "PB", "Wealth" -> R.drawable.ic_calendar_red
            else -> R.drawable.ic_calendar
        }
    }

    /**
     * From here to the end, every icon function maps all four of PB, WM, WSL and Wealth to the red
     * variant, and none uses a black icon.
     */
    fun getCameraIcon(themeType: String): Int {
        return when (themeType) {
            "GPC" -> R.drawable.ic_camera_gold
            "PB", "WM", "WSL", "Wealth" -> R.drawable.ic_camera_red
            else -> R.drawable.ic_camera
        }
    }

    fun getContactIcon(themeType: String): Int {
        return when (themeType) {
            "GPC" -> R.drawable.ic_contact_gold
            "PB", "WM", "WSL", "Wealth" -> R.drawable.ic_contact_red
            else -> R.drawable.ic_contact
        }
    }

    fun getLocationIcon(themeType: String): Int {
        return when (themeType) {
            "GPC" -> R.drawable.ic_location_gold
            "PB", "WM", "WSL", "Wealth" -> R.drawable.ic_location_red
            else -> R.drawable.ic_location
        }
    }

    fun getMicrophoneIcon(themeType: String): Int {
        return when (themeType) {
            "GPC" -> R.drawable.ic_microphone_gold
            "PB", "WM", "WSL", "Wealth" -> R.drawable.ic_microphone_red
            else -> R.drawable.ic_microphone
        }
    }

    /**
     * With the grouping identical across these functions, adding a theme type means editing each
     * when block separately.
     */
    fun getPhoneIcon(themeType: String): Int {
        return when (themeType) {
            "GPC" -> R.drawable.ic_phone_gold
            "PB", "WM", "WSL", "Wealth" -> R.drawable.ic_phone_red
            else -> R.drawable.ic_phone
        }
    }

    fun getSimCardIcon(themeType: String): Int {
        return when (themeType) {
            "GPC" -> R.drawable.ic_sim_card_gold
            "PB", "WM", "WSL", "Wealth" -> R.drawable.ic_sim_card_red
            else -> R.drawable.ic_sim_card
        }
    }

    fun getStorageIcon(themeType: String): Int {
        return when (themeType) {
            "GPC" -> R.drawable.ic_storage_gold
            "PB", "WM", "WSL", "Wealth" -> R.drawable.ic_storage_red
            else -> R.drawable.ic_storage
        }
    }

    /**
     * Like the other icons, an unknown theme returns the plain drawable rather than failing.
     */
    fun getToggleOnIcon(themeType: String): Int {
        return when (themeType) {
            "GPC" -> R.drawable.ic_toggle_on_gold
            "PB", "WM", "WSL", "Wealth" -> R.drawable.ic_toggle_on_red
            else -> R.drawable.ic_toggle_on
        }
    }
}
