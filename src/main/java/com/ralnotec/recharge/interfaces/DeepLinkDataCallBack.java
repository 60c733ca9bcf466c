/*
 * Callback that hands deep-link data to its receiver as an Android Bundle.
 */
package com.ralnotec.recharge.interfaces;

import android.os.Bundle;

public interface DeepLinkDataCallBack {
    void onDeepLinkDataCallback(Bundle deepLinkDataBundle);
}
