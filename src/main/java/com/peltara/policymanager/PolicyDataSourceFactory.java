/*
 * Creates policy data sources backed by PolicyDataProvider; each call builds a new instance using
 * the context given at construction.
 */
package com.peltara.policymanager;

import android.content.Context;

import com.peltara.policymanager.download.PolicyDataProvider;

public class PolicyDataSourceFactory {

    private final Context context;

    public PolicyDataSourceFactory(Context context) {
        this.context = context;
    }

    public PolicyDataSource createDataSource() {
        return new PolicyDataProvider(context);
    }
}
