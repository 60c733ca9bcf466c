/*
 * Lists the app's mandatory and optional runtime permissions in a RecyclerView behind two tabs,
 * and lets the user grant optional ones from a row switch. onCreate reads the user type and theme
 * type from the intent, builds both lists and wires the tabs. onStart seeds or refreshes a JSON
 * array in PermissionPreferences under "permission_data" that holds one ifDenied flag per optional
 * request code. onResume rechecks grant state and rebuilds the adapter. After each request, the
 * rationale flags from before and after the prompt decide when to store a repeated denial and when
 * to send the user to app settings instead.
 */
package com.velviria.icici.bank.imobile.appPermission

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Talrolio.BaseActivity2
import com.velviria.icici.bank.imobile.R
import com.velviria.icici.bank.imobile.permissions.PermissionUtils2
import com.cyralia.widget.CustomTextView
import instrumentation.click.tracking.callback.ClickTracker
import org.json.JSONArray
import org.json.JSONObject

/**
 * The activity is the click listener for both tab views, and each adapter is built with it as the
 * row toggle listener.
 */
class AppPermissionActivity : BaseActivity2(), View.OnClickListener, OnPermissionToggleListener {

    lateinit var rvAppPermissions: RecyclerView
    internal lateinit var permissionAdapter: AppPermissionAdapter
    private var userType: String = ""
    private var themeType: String = ""
    lateinit var apSharedPreferenceService: PermissionPreferences
    lateinit var mandatoryPermission: CustomTextView
    lateinit var optionalPermission: CustomTextView
    lateinit var help: ImageView
    lateinit var backPress: ImageView
    /**
     * Both lists are filled in onCreate, and refreshPermissionStates rewrites the isEnabled value
     * of every item.
     */
    private var mandatoryPermissions: ArrayList<AppPermissionModel> = ArrayList()
    private var optionalPermissions: ArrayList<AppPermissionModel> = ArrayList()
    /**
     * This is the tab whose list the adapter shows. Callers set it before switchPermissionMenu,
     * and it is saved across recreation as the enum's toString.
     */
    private var selectedMenu: PermissionType = PermissionType.MANDATORY
    /**
     * Holds the shouldShowRequestPermissionRationale result taken just before a request;
     * onRequestPermissionsResult compares it with the value after the prompt closes.
     */
    private var beforeRequestRationale = false
    /**
     * The most recently toggled item, named in the settings dialog; it is null until the first
     * toggle.
     */
    private var lastDeniedPermission: AppPermissionModel? = null

    /**
     * Sets isEnabled on each item in both lists from PermissionUtils2.hasPermissions over its
     * permission strings, so the switches match grants changed in system settings.
     */
    private fun refreshPermissionStates() {
        mandatoryPermissions.indices.forEach {
            mandatoryPermissions[it].isEnabled = PermissionUtils2.hasPermissions(this, mandatoryPermissions[it].permission.toTypedArray())
        }
        optionalPermissions.indices.forEach {
            optionalPermissions[it].isEnabled = PermissionUtils2.hasPermissions(this, optionalPermissions[it].permission.toTypedArray())
        }
    }

    /**
     * Returns the ifDenied flag of the first stored record whose requestCode matches. It gives
     * false when no record matches, the array is empty, or parsing or reading a record throws,
     * because the exception is caught. onPermissionToggled uses it to skip the system prompt
     * entirely.
     */
    private fun isPermissionDeniedTwice(requestCode: Int): Boolean {
        println("-------checkIfUserDeniesPermissionTwice----")
        var permissionsDeniedTwice = false
        try {
            val permissionArray: String? =
                apSharedPreferenceService.getValue("permission_data")
            println("permissionActionData==>$permissionArray")
            // check if ifDenied is true
            val jsonArray = JSONArray(permissionArray)
            if (jsonArray.length() > 0) {
                println("jsonArray==>$jsonArray")
                var i = 0
                val size = jsonArray.length()
                while (i < size) {
                    if (jsonArray.getJSONObject(i).getInt("requestCode") == requestCode) {
                        permissionsDeniedTwice = jsonArray.getJSONObject(i).getBoolean("ifDenied")
                        break
                    }
                    i++
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        println("permissionDenies Twice==>$permissionsDeniedTwice")
        return permissionsDeniedTwice
    }

    /**
     * Performs the same lookup as isPermissionDeniedTwice. onRequestPermissionsResult uses it
     * after a denial with no rationale before or after, to decide whether to show the settings
     * dialog.
     */
    private fun isPermissionDeniedEarlier(requestCode: Int): Boolean {
        println("-------checkIfUserDeniesPermissionEarlier----")
        var userDeniesPermissionBefore = false
        try {
            val permissionArray: String? =
                apSharedPreferenceService.getValue("permission_data")
            println("permissionActionData==>$permissionArray")
            val jsonArray = JSONArray(permissionArray)
            if (jsonArray.length() > 0) {
                println("jsonArray==>$jsonArray")
                var i = 0
                val size = jsonArray.length()
                while (i < size) {
                    if (jsonArray.getJSONObject(i).getInt("requestCode") == requestCode) {
                        userDeniesPermissionBefore = jsonArray.getJSONObject(i).getBoolean("ifDenied")
                        break
                    }
                    i++
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        println("userDeniesPermissionBefore==>$userDeniesPermissionBefore")
        return userDeniesPermissionBefore
    }

    /**
     * Returns (granted, rationale shown) for the optional item with this request code. Codes
     * absent from optionalPermissions give (false, false), so a stored record for such a code is
     * never reset.
     */
    private fun getPermissionStatus(requestCode: Int): Pair<Boolean, Boolean> {
        val optinalPermission = optionalPermissions.firstOrNull { it.reqCode == requestCode }
            ?: return Pair(false, false)
        val permissionGranted = PermissionUtils2.hasPermissions(this, optinalPermission.permission.toTypedArray())
        var permissionsDenies = false
        permissionsDenies = shouldShowRationale(optinalPermission.permission)
        return Pair(permissionGranted, permissionsDenies)
    }

    /**
     * Returns true as soon as any permission in the list, checked in order, would show a
     * rationale; an empty list gives false. Android reports true after a plain denial, and false
     * both before the first prompt and after a permanent denial, which onRequestPermissionsResult
     * relies on.
     */
    private fun shouldShowRationale(list: List<String>): Boolean {
        println("-----checkShouldShowRational----")
        var permissionsDenies = false
        for (i in 0 until list.size) {
            permissionsDenies = shouldShowRequestPermissionRationale(list.get(i))
            if (permissionsDenies) {
                break
            }
        }
        println("permissionDenies =>$permissionsDenies")
        return permissionsDenies
    }


    private fun openAppSettings() {
        // Opens the setting screen of this App.
        val APPLICATION_DETAILS_SETTINGS = "android.settings.APPLICATION_DETAILS_SETTINGS"
        // The action string names the system application details screen, and the package URI
        // selects this app's page.
        val intent = Intent(APPLICATION_DETAILS_SETTINGS)
        intent.action = APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:" + packageName)
        // NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings page out of this task's
        // back stack and out of the recents list once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        startActivity(intent)


    }

    /**
     * Recomputes grant state, then installs a fresh adapter over the list for selectedMenu with
     * the theme's toggle-on icon. Replacing the adapter redraws every row, which is how the
     * switches pick up the new isEnabled values.
     */
    private fun refreshPermissionList() {
        refreshPermissionStates()
        val icon = ThemeResourceMapper.getToggleOnIcon(themeType)
        permissionAdapter = if (selectedMenu == PermissionType.MANDATORY) {
            AppPermissionAdapter(mandatoryPermissions, icon, this)
        } else {
            AppPermissionAdapter(optionalPermissions, icon, this)
        }
        rvAppPermissions.adapter = permissionAdapter
    }

    /**
     * Logs a landing-page option. trackByUserType picks onAllow or onDeny for userType, and each
     * branch sends its own category and action names.
     */
    private fun trackLanding(option: String) {
        AppPermissionGtmLogger.trackByUserType(
            userType,
            object : PermissionListener2 {
                override fun onAllow() {
                    AppPermissionGtmLogger.logPermissionOption(
                        this@AppPermissionActivity,
                        "App_Permissions",
                        "LandingPage",
                        option
                    )
                }
                override fun onDeny() {
                    AppPermissionGtmLogger.logPermissionOption(
                        this@AppPermissionActivity,
                        "iMobile_NTB",
                        "App_Permissions_LandingPage",
                        option
                    )
                }
            }
        )
    }
    /**
     * Follows the same pattern as trackLanding for the optional page, and also passes whether the
     * switch was turned on.
     */
    private fun trackOptional(option: String, enabled: Boolean) {
        AppPermissionGtmLogger.trackByUserType(
            userType,
            object : PermissionListener2 {
                override fun onAllow() {
                    AppPermissionGtmLogger.logPermissionChange(
                        this@AppPermissionActivity,
                        "App_Permissions",
                        "OptionalPage",
                        option,
                        enabled
                    )
                }
                override fun onDeny() {
                    AppPermissionGtmLogger.logPermissionChange(
                        this@AppPermissionActivity,
                        "iMobile_NTB",
                        "App_Permissions_OptionalPage",
                        option,
                        enabled
                    )
                }
            }
        )
    }

    /**
     * Styles the tab matching selectedMenu as selected and the other as plain, then rebuilds the
     * list. The assignments inside only restate the current value, so callers must set
     * selectedMenu first, as onClick and onRestoreInstanceState do.
     */
    private fun switchPermissionMenu() {
        if (selectedMenu == PermissionType.MANDATORY) {
            mandatoryPermission.background = ContextCompat.getDrawable(this@AppPermissionActivity, ThemeResourceMapper.getOptionSelectedBackground(themeType))
            mandatoryPermission.setTextColor(ContextCompat.getColor(this@AppPermissionActivity, R.color.white))
            mandatoryPermission.setTypeface(mandatoryPermission.typeface, Typeface.BOLD)
            optionalPermission.setTextColor(ContextCompat.getColor(this@AppPermissionActivity, R.color.ap_menu_selector_color))
            // Resource id 0 removes the background drawable.
            optionalPermission.setBackgroundResource(0)
            optionalPermission.setTypeface(Typeface.create(optionalPermission.typeface, Typeface.NORMAL))
            selectedMenu = PermissionType.MANDATORY
        } else {
            optionalPermission.background = ContextCompat.getDrawable(this@AppPermissionActivity, ThemeResourceMapper.getOptionSelectedBackground(themeType))
            optionalPermission.setTextColor(ContextCompat.getColor(this@AppPermissionActivity, R.color.white))
            optionalPermission.setTypeface(optionalPermission.typeface, Typeface.BOLD)
            mandatoryPermission.setBackgroundResource(0)
            mandatoryPermission.setTextColor(ContextCompat.getColor(this@AppPermissionActivity, R.color.ap_menu_selector_color))
            mandatoryPermission.setTypeface(Typeface.create(mandatoryPermission.typeface, Typeface.NORMAL))
            selectedMenu = PermissionType.OPTIONAL
        }
        refreshPermissionList()
    }

    /**
     * Called from onStart, after onCreate has filled optionalPermissions. With nothing stored, it
     * writes one record per optional item with ifDenied false. Otherwise it clears ifDenied for
     * each stored request code whose permissions are now granted, so a later revoke starts again
     * from a first denial.
     */
    private fun setUpPermissionTracking() {
        println("----setUpPermissionActionTrack---\n\n")
        val permissionData: String? =
            apSharedPreferenceService.getValue("permission_data")
        println("permissionData----$permissionData")
        if (permissionData.isNullOrEmpty()) {
            val permissionArray = JSONArray()
            for (i in 0 until optionalPermissions.size) {
                val jsonObject = JSONObject()
                jsonObject.put("requestCode", optionalPermissions[i].reqCode)
                jsonObject.put("permission", optionalPermissions[i].name)
                jsonObject.put("ifDenied", false)
                permissionArray.put(jsonObject)
            }
            apSharedPreferenceService.putValue(
                "permission_data",
                permissionArray.toString()
            )
            println("------permissionArray----$permissionArray")
        } else {
            // reset ifDenied of each stored permission that is granted now.
            println("\n\nUPDATE PERMISSION REMINDER\n\n")
            val jsonArray = JSONArray(permissionData)
            for (i in 0 until jsonArray.length()) {
                val reqCode = jsonArray.getJSONObject(i).getInt("requestCode")
                val permissionStatus = getPermissionStatus(reqCode)
                val permissionsGranted = permissionStatus.first
                val permissionsDenies = permissionStatus.second
                // Only granted records are reset; a record for a still-denied permission keeps its
                // flag.
                if (permissionsGranted) updatePermissionReminder(
                    reqCode,
                    false
                )
            }
        }
    }
    /**
     * Runs after mandatoryPermission is bound in onCreate, because the tab background is set here.
     */
    private fun applyToolbarStyle() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar_ap)!!
        toolbar.background = ContextCompat.getDrawable(this@AppPermissionActivity,ThemeResourceMapper.getAppBarBackground(themeType))

        // Gives the mandatory tab the selected background, matching the default value of
        // selectedMenu.
        mandatoryPermission.background =
            ContextCompat.getDrawable(this@AppPermissionActivity, ThemeResourceMapper.getOptionSelectedBackground(themeType))


    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the tab as the enum's toString, which onRestoreInstanceState compares against.
        outState.putString("permission_menu", selectedMenu.toString())
    }

    /**
     * Android calls this between onStart and onResume. Any saved value other than MANDATORY's
     * string restores the optional tab, and switchPermissionMenu then restyles the tabs and
     * reloads the list.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        selectedMenu = if (savedInstanceState.getString("permission_menu") == PermissionType.MANDATORY.toString()) {
            PermissionType.MANDATORY
        } else {
            PermissionType.OPTIONAL
        }
        switchPermissionMenu()
    }

    /**
     * Resolves a style for themeType. onCreate calls this before super.onCreate and
     * setContentView, so the views inflate with that theme.
     */
    private fun applyTheme() {
        val themeStyle = ThemeResourceMapper.getThemeStyle(themeType)
        setTheme(themeStyle)
    }
    /**
     * Offers system settings once the user can no longer be prompted. The message names the last
     * toggled permission when there is one.
     */
    private fun showSettingsDialog()
    {
        val msg = if (lastDeniedPermission != null) {
            "You have denied ${lastDeniedPermission?.name} permission more than once. To enable this permission, please go to app setting."
        } else {
            "You have denied this permission more than once. To enable this permission, please go to app setting."
        }
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Permission Denied!")
        builder.setMessage(msg)
        // Cancel sits in the positive slot and only dismisses; Go to Settings sits in the negative
        // slot and opens this app's settings page.
        builder.setPositiveButton(
            "Cancel"
        ) { dialog, which -> dialog.dismiss() }
        builder.setNegativeButton(
                "Go to Settings"
        ) { dialog, which -> openAppSettings() }
        val alertDialog: AlertDialog = builder.create()
        // The buttons exist only once the dialog is shown, so their all-caps styling is turned off
        // in the show listener.
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setAllCaps(false)
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setAllCaps(false)
        }
        alertDialog.show()
    }
    /**
     * Sets ifDenied on the first record with a matching request code and writes the whole array
     * back. An empty array is not rewritten, an unmatched code rewrites it unchanged, and parse or
     * storage errors are caught and printed.
     */
    private fun updatePermissionReminder(requestCode: Int, ifDenied: Boolean) {
        try {
            println("-------updatePermissionReminder----")
            val permissionArray: String? = apSharedPreferenceService.getValue("permission_data")
            val jsonArray = JSONArray(permissionArray)
            if (jsonArray.length() > 0) {
                for (i in 0 until jsonArray.length()) {
                    if (jsonArray.getJSONObject(i).getInt("requestCode") == requestCode) {
                        jsonArray.getJSONObject(i).put("ifDenied", ifDenied)
                        break
                    }
                }
                println("jsonArray==>$jsonArray")
                apSharedPreferenceService.putValue("permission_data", jsonArray.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ---------------------- ABP permission callbacks for RecyclerView
    override fun onPermissionToggled(position: Int, permission: AppPermissionModel, enabled: Boolean) {
        // Adapter callback for a row switch. Turning a switch on records the pre-request
        // rationale, then either shows the settings dialog without prompting when the stored flag
        // marks a repeated denial, or requests the permission under its reqCode. Turning a switch
        // off opens app settings, where the user revokes the permission.
        lastDeniedPermission = permission
        trackOptional(permission.name, enabled)
        if (enabled) {
            beforeRequestRationale = shouldShowRationale(permission.permission)
            if (isPermissionDeniedTwice(permission.reqCode)) showSettingsDialog()
            else {
                PermissionUtils2.requestPermissions2(this@AppPermissionActivity, permission.permission.toTypedArray(), permission.reqCode)
            }
        } else
            openAppSettings()
    }

    // ---------------------- ABP permission callbacks for top options
    override fun onClick(view: View?) {
        // ClickTracker enter and exit bracket the handler, and finally makes the exit run even
        // when a branch throws. Clicks on any other id do nothing.
        ClickTracker.onClickEnter(view)
        try {
            when (view?.id) {
                R.id.tv_app_permission_mandatory -> {
                    selectedMenu = PermissionType.MANDATORY
                    switchPermissionMenu()
                    trackLanding("Mandatory")
                }

                R.id.tv_app_permission_optional -> {
                    selectedMenu = PermissionType.OPTIONAL
                    switchPermissionMenu()
                    trackLanding("Optional")
                }
            }
        } finally {
            ClickTracker.onClickExit()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // ---------------------- Final Condition to choose the right user type
        if (intent != null) {
            if (intent.hasExtra("userType")) {
                userType = intent.getStringExtra("userType")!!
            }
            if (intent.hasExtra("themeType")) {
                themeType = intent.getStringExtra("themeType")!!
            }
        }
        println("userType===>$userType")
        println("themeType===>$themeType")
        if (userType != "ETB") {
            themeType = ""
        }
        applyTheme()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_permission)
        apSharedPreferenceService = PermissionPreferences(this@AppPermissionActivity)

        mandatoryPermission = findViewById(R.id.tv_app_permission_mandatory)!!
        mandatoryPermission.setOnClickListener(this)

        optionalPermission = findViewById(R.id.tv_app_permission_optional)!!
        optionalPermission.setOnClickListener(this)

        applyToolbarStyle()

        help = findViewById(R.id.app_permission_help)!!
        help.setOnClickListener {
            ClickTracker.onClickEnter(it)
            try { trackLanding("HelpIcon") }
            finally { ClickTracker.onClickExit() }
        }
        backPress = findViewById(R.id.iv_back_press)!!
        backPress.setOnClickListener {
            ClickTracker.onClickEnter(it)
            try {
                trackLanding("BackButton")
                finish()
            } finally {
                ClickTracker.onClickExit()
            }
        }
        // ---------------------- Initializing global variables
        rvAppPermissions = findViewById(R.id.rv_app_permissions)!!
        // Both lists come from PermissionItemsBuilder for the user and theme type. The adapter
        // itself is set later, by refreshPermissionList in onResume.
        rvAppPermissions.layoutManager = LinearLayoutManager(this@AppPermissionActivity)
        mandatoryPermissions = PermissionItemsBuilder.getBasicPermissions(userType, themeType)
        optionalPermissions = PermissionItemsBuilder.getExtendedPermissions(userType, themeType)

        // Sends the landing event once per creation, with names chosen by the user-type branch.
        AppPermissionGtmLogger.trackByUserType(
            userType,
            object : PermissionListener2 {
                override fun onAllow() {
                    AppPermissionGtmLogger.logLanding(
                        this@AppPermissionActivity,
                        "App_Permissions_Landing"
                    )
                }

                override fun onDeny() {
                    AppPermissionGtmLogger.logLanding(
                        this@AppPermissionActivity,
                        "iMobile_NTB_App_Permissions_Landing"
                    )
                }
            }
        )


    }

    /**
     * Compares the rationale flag from before the prompt with the one after it. A full grant
     * refreshes the list. Before true and after false means the user has just denied permanently,
     * so the stored flag is set. False then true is a first denial and changes nothing. Both false
     * means the prompt closed without a choice or was suppressed, and the settings dialog appears
     * only if a permanent denial is already on record.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty permissions array, which Android passes when the request is interrupted, gives
        // false here.
        val currentRequestRationalValue = shouldShowRationale(permissions.toList())
        println("-currentRequestRationalValue ==>$currentRequestRationalValue")
        println("-beforeRequestRationalValue==>$beforeRequestRationale")
        val permissionsGranted = PermissionUtils2.allGranted(grantResults)
        if (permissionsGranted) refreshPermissionList()
        else {
            if (!beforeRequestRationale && !currentRequestRationalValue && !permissionsGranted) {  //- First case
                println("\n\nIGNORE THIS ACTION USER MIGHT CLICK ON OUT SIDE OF THE ALERT DIALOG OR USER CLICKS ON DENY TWICE")
                if (isPermissionDeniedEarlier(requestCode)) {
                    println("\n\nSHOW ALERT SETTING DIALOG")
                    showSettingsDialog()
                }
            } else if (!beforeRequestRationale && currentRequestRationalValue) {
                println("\n\nUSER CLICKS ON DENY FIRST TIME")
            } else if (beforeRequestRationale && !currentRequestRationalValue) { // - Third case
                println("\n\nUSER CLICKS ON DENY TWICE RIGHT NOW")
                updatePermissionReminder(requestCode, true)
            }
        }

    }

    /**
     * Runs after the system prompt or the settings page closes, so the switches reflect any grant
     * or revoke made there.
     */
    override fun onResume() {
        refreshPermissionList()
        super.onResume()
    }

    /**
     * Runs each time the screen becomes visible, keeping the stored ifDenied flags in step with
     * grants made elsewhere before onResume reloads the list.
     */
    override fun onStart() {
        setUpPermissionTracking()
        super.onStart()
    }
}
