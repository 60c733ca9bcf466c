/*
 * Compares the device's non-system installed apps against a list of package names passed in
 * through the intent, shows the matches as swipeable pages of three icons, and lets the user
 * choose between two bottom sheets. onCreate reads the list and wires the views; onResume
 * recomputes the matches on every resume and finishes when none remain. Choosing yes opens an
 * uninstall sheet; choosing no opens a mark-safe sheet whose callback, onMarkSafe, clears a
 * preference flag, sends a consent request with the matched package names and closes. Back presses
 * are ignored, so the only finish calls here are in onResume and onMarkSafe.
 */
package com.velviria.icici.bank.imobile.packageFinder;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.welrolix.ResponseCallback;
import com.velviria.icici.bank.imobile.tapzo.AdapterRequest;
import com.velviria.icici.bank.imobile.utils.LogUtils2;
import com.google.android.material.tabs.TabLayout;
import storage.prefs.AppPrefs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FraudAppfinderActivity extends AppCompatActivity implements MarkSafeSheet.MarkSafeListener, ResponseCallback {

    /**
     * Package names read from the intent bundle; they are compared case-insensitively with
     * installed package names.
     */
    ArrayList<String> commonApps;
    /**
     * Intersection found in the latest onResume; it is also the list whose package names
     * submitConsent sends.
     */
    ArrayList<PInfo> matchedApps;
    ViewPager fraudViewPager;
    TabLayout fraudTabLayout;

    RadioGroup radioGroup;
    RadioButton yesRadioButton;
    RadioButton noRadioButton;

    // get users apps that are installed
    private ArrayList<PInfo> getUserApps() {
        ArrayList<PInfo> res = new ArrayList<>();
        // Flags 0 asks for plain package info; each app's label and icon are loaded afterwards
        // from its applicationInfo.
        List<PackageInfo> packs = getPackageManager().
                getInstalledPackages(0);

        for (int i = 0; i < packs.size(); i++) {
            PackageInfo p = packs.get(i);
            // Apps with FLAG_SYSTEM set are skipped, so preinstalled system packages never appear
            // among the matches.
            if (!isSystemApp(p)) {
                PInfo newInfo = new PInfo();
                newInfo.setAppName(p.applicationInfo.loadLabel(getPackageManager()).toString());
                newInfo.setPackageName(p.packageName);
                newInfo.setIcon(p.applicationInfo.loadIcon(getPackageManager()));
                res.add(newInfo);
            }
        }
        return res;
    }

    // package names seperated by '||'
    private String joinPackageNames(ArrayList<PInfo> apps) {
        String packages = "";
        // Null package names are skipped. For example, names a and b build "a||b||", and cutting
        // the last two characters gives "a||b".
        for (PInfo info : apps) {
            if (info.getPackageName() != null)
                packages += info.getPackageName() + "||";
        }

        return packages.substring(0, packages.length() - 2);
    }

    // check for system apps
    private boolean isSystemApp(PackageInfo pInfo) {
        // Bitwise test of the FLAG_SYSTEM bit in the application flags.
        return (pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    // split the list into chunks of the given size
    public static ArrayList<ArrayList<PInfo>> partition(ArrayList<PInfo> a, int size) {
        // A size of zero or less yields null instead of a list.
        if (size <= 0) return null;
        // This holds the remainder: for 7 items and size 3 it is 1, so numlists is 2 + 1 = 3.
        int numWholeLists = a.size() % size;
        int numlists = a.size() / size + (numWholeLists > 0 ? 1 : 0);
        ArrayList<ArrayList<PInfo>> lists = new ArrayList<ArrayList<PInfo>>();
        // Full chunks come first: for 7 items and size 3 the loop copies [0,3) and [3,6), and the
        // remainder chunk [6,7) is added afterwards. Each chunk is copied into a new ArrayList
        // rather than kept as a view of a.
        for (int i = 0; i < (numWholeLists > 0 ? numlists - 1 : numlists); i++)
            lists.add(new ArrayList<PInfo>(a.subList(i * size, (i * size) + size)));
        if (numWholeLists > 0)
            lists.add(new ArrayList<PInfo>(a.subList((numlists - 1) * size, (numlists - 1) * size + numWholeLists)));
        return lists;
    }

    private void submitConsent() {
        PackageInfo pInfo = null;
        try {
            // Reads this app's own versionName for the AppVersion field.
            pInfo = IMOBILE.getInstance().getPackageManager().getPackageInfo(IMOBILE.getInstance().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils2.logError(android.util.Log.getStackTraceString(e));
        }
        String version = pInfo.versionName;

        // The IMEI field is filled from the application's refresh token, and WlDeviceId from its
        // FCM token.
        String imei = ((ApplicationiMobile) IMOBILE.getInstance().getApplicationContext()).getRefreshToken();
        String wlDeviceId = ((ApplicationiMobile) getApplicationContext())
                .getFcmToken();
        JSONObject jsonObject = new JSONObject();

        try {
            // UserConsent is always "YES" and UserId is empty; PackageList is the matched apps
            // joined by "||".
            jsonObject.put("OPERATIONID", "ICINSECAPPUSRCNSNT");
            jsonObject.put("IMEI", imei);
            jsonObject.put("WlDeviceId", wlDeviceId);
            jsonObject.put("UserConsent", "YES");
            jsonObject.put("PackageList", joinPackageNames(matchedApps));
            jsonObject.put("AppVersion", version);
            jsonObject.put("UserId", "");
        } catch (JSONException e) {
            LogUtils2.logError(android.util.Log.getStackTraceString(e));

        }
        // Sends the request with this activity as its callback; onResponse has an empty body, so
        // no reply changes the screen.
        AdapterRequest tracker = new AdapterRequest("ICINSECAPPUSRCNSNT", jsonObject, "Services", "ICIMMID01", this, true, true);
        tracker.setCallback(this);
        tracker.execute();
    }

    //TO find the intersection of commonApps and installed apps
    private ArrayList<PInfo> findInstalledApps(ArrayList<String> commonApps) {
        ArrayList<PInfo> pInfoArrayList = getUserApps();
        ArrayList<PInfo> installedApps = new ArrayList<>();

        if (commonApps != null) {
            // The outer loop runs over the wanted names, so results follow commonApps order, and a
            // name repeated in commonApps adds its app more than once. A null list gives an empty
            // result.
            for (String str : commonApps) {
                for (PInfo p : pInfoArrayList) {
                    if (str.equalsIgnoreCase(p.getPackageName()))
                        installedApps.add(p);
                }
            }
        }

        return installedApps;
    }

    // show pages where icons are
    public void showAppPages(ArrayList<PInfo> pInfoArrayList) {
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        // Pages of three: for example, five matches give pages of 3 and 2, and each page becomes
        // one AppIconsFragment.
        ArrayList<ArrayList<PInfo>> pages = partition(pInfoArrayList, 3);

        for(ArrayList<PInfo> l:pages){
            fragments.add(AppIconsFragment.newInstance(l));
        }

        AppPagerAdapter pagerAdapter = new AppPagerAdapter(getSupportFragmentManager(), fragments);
        fraudViewPager.setAdapter(pagerAdapter);
        // Passing true makes the tab layout refresh its tabs when the adapter's contents change.
        fraudTabLayout.setupWithViewPager(fraudViewPager, true);

    }

    // fix the font scale at 1.0f
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Copies the incoming configuration so that only fontScale changes;
        // applyOverrideConfiguration has to run before the activity first uses its resources,
        // which attachBaseContext satisfies.
        final Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.fontScale = 1.0f;
        applyOverrideConfiguration(configuration);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fraud_appfinder);
        if (getIntent() != null)
            commonApps = (ArrayList<String>) getIntent().getBundleExtra("bundle").getSerializable("commonAppsList");
        fraudViewPager = findViewById(R.id.fraud_viewpager);
        fraudTabLayout = findViewById(R.id.tab_fraudlayout);
        radioGroup = findViewById(R.id.rc_group);
        Button proceedButton = findViewById(R.id.proceedButton);
        yesRadioButton = findViewById(R.id.yes_radiobutton);
        noRadioButton = findViewById(R.id.no_radiobutton);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Full black marks the checked option and translucent black (alpha 0x66) the other
                // one.
                if(checkedId == R.id.yes_radiobutton) {
                    yesRadioButton.setTextColor(Color.parseColor("#000000"));
                    noRadioButton.setTextColor(Color.parseColor("#66000000"));
                }

                else if(checkedId == R.id.no_radiobutton) {
                    yesRadioButton.setTextColor(Color.parseColor("#66000000"));
                    noRadioButton.setTextColor(Color.parseColor("#000000"));
                }
        }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on every resume, so apps removed while the settings screen was open drop out
        // when the user comes back.
        matchedApps = findInstalledApps(commonApps);
        if (matchedApps != null) {
            if (!matchedApps.isEmpty()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                         // Rebuilds the pager with a fresh adapter built from the current matches.
                         showAppPages(matchedApps);
                    }
                });
            } else {
                // With no matches left, the screen closes.
                finish();
            }
        }
    }

    /**
     * Public, with a single View parameter, which is the signature a layout onClick attribute
     * needs. If neither option is checked, nothing happens.
     */
    public void proceedaction(View view) {

        if (yesRadioButton.isChecked())
        {
            UninstallSheet addPhotoBottomDialogFragment=new UninstallSheet();
            addPhotoBottomDialogFragment.show(getSupportFragmentManager(), "bottomsheet_yes");
        }
        else if(noRadioButton.isChecked())
        {
            MarkSafeSheet addPhotoBottomDialogFragment=new MarkSafeSheet();
            addPhotoBottomDialogFragment.show(getSupportFragmentManager(),"bottomsheet_no");
        }

    }
        @Override
    public void onBackPressed() {
        //Don't proceed
    }

    @Override
    public void onResponse(JSONArray response) {

    }

    @Override
    public void onMarkSafe() {
        // The flag is cleared and the consent request sent before the activity finishes.
        AppPrefs.setInsecureCheck(IMOBILE.getInstance(), false);
        submitConsent();
        finish();
    }
}
