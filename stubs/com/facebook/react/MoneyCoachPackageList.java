/* Stand-in for React Native's generated MoneyCoachPackageList (the autolinked library packages of one bundle); the library
   stand-ins register no modules, so the list starts empty and the activity adds the app's own packages. */
package com.facebook.react;

import android.app.Application;

import java.util.ArrayList;

public class MoneyCoachPackageList {
    private final Application application;

    public MoneyCoachPackageList(Application application) {
        this.application = application;
    }

    public ArrayList<ReactPackage> getPackages() {
        return new ArrayList<>();
    }
}
