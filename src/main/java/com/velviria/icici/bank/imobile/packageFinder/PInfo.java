/*
 * Holds one app's display name, package name and icon. Only the two strings go through the
 * Parcelable form: writeToParcel writes appName and then packageName, and the parcel constructor
 * reads them back in that order. The icon is not carried, so an instance rebuilt from a parcel has
 * a null icon.
 */
package com.velviria.icici.bank.imobile.packageFinder;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

public class PInfo implements Parcelable{

    /**
     * The strings default to empty, but the setters can replace them with any value, including
     * null.
     */
    public String appName = "";
    public String packageName = "";
    public Drawable icon;

    /**
     * Must read the fields in the same order that writeToParcel writes them.
     */
    protected PInfo(Parcel in) {
        appName = in.readString();
        packageName = in.readString();
    }

    public static final Creator<PInfo> CREATOR = new Creator<PInfo>() {
        @Override
        public PInfo createFromParcel(Parcel in) {
            return new PInfo(in);
        }

        @Override
        public PInfo[] newArray(int size) {
            return new PInfo[size];
        }
    };

    public PInfo() {
    }

    public String getAppName() {
        return appName;
    }
    public Drawable getIcon() {
        return icon;
    }
    public String getPackageName() {
        return packageName;
    }
    public void setAppName(String appname) {
        this.appName = appname;
    }
    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
    public void setPackageName(String pname) {
        this.packageName = pname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appName);
        dest.writeString(packageName);
    }
}
