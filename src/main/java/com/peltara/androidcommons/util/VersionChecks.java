/*
 * Answers Android API level questions by comparing Build.VERSION.SDK_INT against a release code.
 * The named checks wrap the three generic comparisons at the bottom.
 */
package com.peltara.androidcommons.util;

import android.os.Build;

public class VersionChecks {

    /**
     * Strictly above R (30), so this is true from API 31, unlike isROrLater, which also includes
     * 30.
     */
    public boolean isApiAbove30() {
        return isApiAbove(Build.VERSION_CODES.R);
    }
    
    public boolean isPreMarshmallow() {
        return isApiBelow(Build.VERSION_CODES.M);
    }

    public boolean isPreQ() {
        return isApiBelow(Build.VERSION_CODES.Q);
    }

    public boolean isLollipopOrLater() {
        return isApiAtLeast(Build.VERSION_CODES.LOLLIPOP);
    }

    public boolean isMarshmallowOrLater() {
        return isApiAtLeast(Build.VERSION_CODES.M);
    }

    public boolean isNougatOrLater() {
        return isApiAtLeast(Build.VERSION_CODES.N);
    }

    public boolean isOreoOrLater() {
        return isApiAtLeast(Build.VERSION_CODES.O);
    }

    public boolean isOreoMr1OrLater() {
        return isApiAtLeast(Build.VERSION_CODES.O_MR1);
    }

    public boolean isPreLollipop() {
        // Equivalent to isApiBelow(LOLLIPOP), written as a negation.
        return !isApiAtLeast(Build.VERSION_CODES.LOLLIPOP);
    }


    public boolean isROrLater() {
        return isApiAtLeast(Build.VERSION_CODES.R);
    }

    /**
     * Above is strict, AtLeast includes the level, and Below is strict. For level 23 on API 23
     * they give false, true and false.
     */
    public boolean isApiAbove(int apiLevel) {
        return (Build.VERSION.SDK_INT > apiLevel);
    }

    public boolean isApiAtLeast(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }

    public boolean isApiBelow(int apiLevel) {
        return Build.VERSION.SDK_INT < apiLevel;
    }
}
