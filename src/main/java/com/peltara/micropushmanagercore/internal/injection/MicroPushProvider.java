/*
 * Exposes a CommandStateStore through the public microPush field. The Context constructor builds a
 * PreferencesTokenStore from that context and hands it to the private constructor, which stores it
 * in the field.
 */
package com.peltara.micropushmanagercore.internal.injection;

import android.content.Context;

import com.peltara.micropush.CommandStateStore;
import com.peltara.micropush.storage.PreferencesTokenStore;

public final class MicroPushProvider {
    public final CommandStateStore microPush;

    public MicroPushProvider(Context context) {
        this(new MicroPushDependencies(), new PreferencesTokenStore(context));
    }

    private MicroPushProvider(MicroPushDependencies dependency, CommandStateStore storage) {
        microPush = storage;
    }
}
