/*
 * Builds the lists of AppPermissionModel rows for the permission screen. getBasicPermissions
 * returns the two mandatory rows, phone and SMS. getExtendedPermissions returns optional rows that
 * depend on the user type and the Android version. Every row starts enabled and has a distinct
 * request code from 1001 to 1008. Descriptions come from PermissionRationale and pass through
 * buildDescriptionFromKeywords, which can tint chosen phrases. The permission lists are single
 * instances held by this object, so every model of a group shares the same ArrayList.
 */
package com.velviria.icici.bank.imobile.appPermission

import android.Manifest
import android.graphics.Color
import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

object PermissionItemsBuilder {

    /**
     * Each list below is the set of manifest permissions requested together for one row.
     */
    private val phonePermissions = arrayListOf(
        Manifest.permission.READ_PHONE_STATE
    )

    private val smsPermissions = arrayListOf(
        Manifest.permission.SEND_SMS,
        Manifest.permission.READ_SMS,
        Manifest.permission.RECEIVE_SMS,
    )

    private val cameraPermissions = arrayListOf(
        Manifest.permission.CAMERA
    )

    private val microphonePermissions = arrayListOf(
        Manifest.permission.RECORD_AUDIO
    )

    /**
     * Used only on Android 10 and below; see the version check in getExtendedPermissions.
     */
    private val storagePermissions = arrayListOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    private val contactsPermissions = arrayListOf(
        Manifest.permission.READ_CONTACTS,
    )

    private val calendarPermissions = arrayListOf(
        Manifest.permission.WRITE_CALENDAR,
        Manifest.permission.READ_CALENDAR
    )

    private val locationPermissions = arrayListOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    // Rebuilds the text word by word, replacing each matching phrase with its colored span.
    private fun buildDescription(text: String, coloredText: ArrayList<ColorTextModel>): SpannableStringBuilder {
        val spannable = SpannableStringBuilder()
        // The first pass turns each phrase into a SpannableString colored over its full length and
        // keeps the plain text alongside it for matching.
        val coloredValues: ArrayList<SpannableColorModel> = ArrayList()
        for (i in coloredText.indices) {
            val colorText = coloredText[i]
            val commonText: String = colorText.text
            val spannableString = SpannableString(commonText)
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // every hexColor must be a valid color string.
            val colorSpan = ForegroundColorSpan(
                Color.parseColor(
                    coloredText[i].hexColor
                )
            )
            spannableString.setSpan(colorSpan, 0, commonText.length, 0)
            coloredValues.add(
                SpannableColorModel(
                    spannableString,
                    coloredText[i].text
                )
            )
        }

        // Splitting on single spaces turns runs of spaces into empty words. Each is appended back
        // with its separator, so the original spacing is kept.
        val words = text.split(' ')
        var index = 0
        while (index < words.size) {
            var spannableText = SpannableString(words[index])
            // Phrases are tried in list order and the first match wins. A shorter phrase listed
            // before a longer one with the same first words therefore hides the longer one.
            for (j in coloredValues.indices) {
                val count =
                    countMatchingWords(words.subList(index, words.size), coloredValues[j].text)
                if (count > 0) {
                    spannableText = coloredValues[j].span
                    // Skips the rest of the matched words. Example: with words [Allow, camera,
                    // access, now] and phrase "camera access" at index 1, count is 2. Index moves
                    // to 2, the loop increment makes it 3, and "now" comes next.
                    index += count - 1
                    break
                }
            }
            // Every word, colored or not, is followed by one space, so the result always ends with
            // a trailing space, even for empty text.
            spannable.append(spannableText).append(" ")
            index++
        }
        return spannable
    }

    // Returns the word count of the phrase if mainWords starts with it, otherwise 0.
    private fun countMatchingWords(mainWords: List<String>, word: String): Int {
        // Matching is exact and case-sensitive, so "Camera" does not match "camera".
        val words: List<String> = word.split(" ")
        val mainWordsLength = mainWords.size
        val wordsLength = words.size
        var index = 0
        var matchCount = 0
        while (index < words.size) {
            if (words[index] == mainWords[matchCount]) {
                index++
                matchCount++
            } else {
                return 0
            }
        }
        return if (index == wordsLength) words.size else 0
    }

    private fun buildDescriptionFromKeywords(
        baseText: String,
        coloredText: Array<String>
    ): SpannableStringBuilder {
        // Every keyword gets the same fixed color. All callers here pass an empty array, so
        // descriptions come out as plain text re-joined with spaces.
        val colorArray = ArrayList<ColorTextModel>()
        for (text in coloredText) {
            colorArray.add(ColorTextModel(text, "#f0792e"))
        }
        return buildDescription(baseText, colorArray)
    }

    fun getBasicPermissions(
        userType: String,
        themeType: String
    ): ArrayList<AppPermissionModel> {
        // Both rows are mandatory, so the adapter hides their toggle. They start enabled, with
        // request codes 1001 and 1002.
        val permissions = ArrayList<AppPermissionModel>()
        val deviceIdentityText =
            PermissionRationale.getDeviceIdentityRationale(userType)
        val smsText = PermissionRationale.getSmsRationale(userType)


        permissions.add(
            AppPermissionModel(
                "Phone",
                deviceIdentityText,
                buildDescriptionFromKeywords(deviceIdentityText, arrayOf()),
                ThemeResourceMapper.getPhoneIcon(themeType),
                phonePermissions,
                true,
                true,
                1001
            )
        )

        permissions.add(
            AppPermissionModel(
                "SMS",
                smsText,
                buildDescriptionFromKeywords(smsText, arrayOf()),
                ThemeResourceMapper.getSimCardIcon(themeType),
                smsPermissions,
                true,
                true,
                1002
            )
        )

        return permissions
    }

    fun getExtendedPermissions(
        userType: String,
        themeType: String
    ): ArrayList<AppPermissionModel> {

        val permissions = ArrayList<AppPermissionModel>()
        val cameraRationale = PermissionRationale.getCameraRationale(userType)
        val microphoneRationale = PermissionRationale.getMicrophoneRationale(userType)
        val storageRationale = PermissionRationale.getStorageRationale(userType)
        val contactsRationale = PermissionRationale.getContactsRationale(userType)
        val calendarRationale = PermissionRationale.getCalendarRationale(userType)
        val locationRationale = PermissionRationale.getLocationRationale(userType)
        // For the "StandaloneLoan" user type, only the microphone row and, on older Android, the
        // storage row are produced. Camera, contacts, calendar and location are left out.
        val isStandaloneLoan = userType == "StandaloneLoan"
        if (!isStandaloneLoan)
            permissions.add(
                AppPermissionModel(
                    "Camera",
                    cameraRationale,
                    buildDescriptionFromKeywords(cameraRationale, arrayOf()),
                    ThemeResourceMapper.getCameraIcon(themeType),
                    cameraPermissions,
                    false,
                    true,
                    1003
                )
            )

        // Microphone is added for every user type and version, so the returned list is never
        // empty.
        permissions.add(
            AppPermissionModel(
                "Microphone",
                microphoneRationale,
                buildDescriptionFromKeywords(microphoneRationale, arrayOf()),
                ThemeResourceMapper.getMicrophoneIcon(themeType),
                microphonePermissions,
                false,
                true,
                1004
            )
        )


        // The storage row is added only up to API 29 (Q), so on newer versions the list has no
        // request code 1005.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)

            permissions.add(
                AppPermissionModel(
                    "Storage",
                    storageRationale,
                    buildDescriptionFromKeywords(storageRationale, arrayOf()),
                    ThemeResourceMapper.getStorageIcon(themeType),
                    storagePermissions,
                    false,
                    true,
                    1005
                )
            )


        if (!isStandaloneLoan) {

            permissions.add(
                AppPermissionModel(
                    "Contact",
                    contactsRationale,
                    buildDescriptionFromKeywords(contactsRationale, arrayOf()),
                    ThemeResourceMapper.getContactIcon(themeType),
                    contactsPermissions,
                    false,
                    true,
                    1006
                )
            )
        }
        if (!isStandaloneLoan) {
            permissions.add(
                AppPermissionModel(
                    "Calender",
                    calendarRationale,
                    buildDescriptionFromKeywords(calendarRationale, arrayOf()),
                    ThemeResourceMapper.getCalendarIcon(themeType),
                    calendarPermissions,
                    false,
                    true,
                    1007
                )
            )


            permissions.add(
                AppPermissionModel(
                    "Location",
                    locationRationale,
                    buildDescriptionFromKeywords(locationRationale, arrayOf()),
                    ThemeResourceMapper.getLocationIcon(themeType),
                    locationPermissions,
                    false,
                    true,
                    1008
                )
            )
        }



        // Rows come in the order camera, microphone, storage, contact, calendar, location, with
        // absent rows skipped.
        return permissions
    }
}
