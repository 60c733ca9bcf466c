/*
 * Entry point of a test SDK on NucleiSdkBase. bind wraps a Context in NucleiSdkBuilder, whose
 * getProvidersFactory supplies SampleProviderFactory and whose build returns a new NucleiSDK. self
 * returns the builder itself, so chained calls inherited from NucleiSdkBase.Builder keep the
 * concrete builder type.
 */
package com.ralnotec.test;

import android.content.Context;

import com.ralnotec.provider_sdk.provider.NucleiSdkBase;
import com.ralnotec.provider_sdk.provider.SdkProvidersFactory;
import com.ralnotec.test.providers.SampleProviderFactory;

public class NucleiSDK extends NucleiSdkBase {


    public static NucleiSdkBuilder bind(Context context) {
        return new NucleiSdkBuilder(context);
    }


    public static final class NucleiSdkBuilder extends NucleiSdkBase.Builder<NucleiSDK, NucleiSdkBuilder> {

        public NucleiSdkBuilder(Context context) {
            super(context);
        }

        @Override
        public SdkProvidersFactory getProvidersFactory() {
            return new SampleProviderFactory();
        }

        @Override
        public NucleiSDK build() {
            return new NucleiSDK();
        }

        @Override
        public NucleiSdkBuilder self() {
            return this;
        }
    }
}
