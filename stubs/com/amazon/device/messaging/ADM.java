// Stand-in for Amazon Device Messaging's ADM class, a system library present only on Amazon devices (the ADM jar is
// compile-only): registration with the ADM service, which this stand-in does not reach, ends in no registration id.
package com.amazon.device.messaging;

import android.content.Context;

public class ADM {

    private final Context context;

    public ADM(Context context) {
        this.context = context;
    }

    public void startRegister() {
        android.util.Log.w("ADM", "ADM service not available on " + context.getPackageName());
    }
}
