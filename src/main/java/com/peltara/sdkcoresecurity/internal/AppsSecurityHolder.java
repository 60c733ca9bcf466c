/*
 * Holds one AppSecurity in a volatile field, so a value set on one thread is seen by readers on
 * others; it is null until set.
 */
package com.peltara.sdkcoresecurity.internal;

import com.peltara.appssecurity.AppSecurity;

public class AppsSecurityHolder {
    private volatile AppSecurity appsSecurity;

    public AppSecurity getAppsSecurity() {
        return appsSecurity;
    }

    public void setAppsSecurity(AppSecurity appsSecurity) {
        this.appsSecurity = appsSecurity;
    }
}
