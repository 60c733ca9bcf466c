/*
 * Binds a context to one named preferences file in private mode. Each getPreferences or getEditor
 * call fetches that file again through the context rather than holding on to it.
 */
package com.peltara.androidcommons.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesProvider {

    protected final Context context;
    protected final String prefsName;

    public PreferencesProvider(Context context, String prefsName) {
        this.context = context;
        this.prefsName = prefsName;
    }

    public SharedPreferences getPreferences () {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }
}
