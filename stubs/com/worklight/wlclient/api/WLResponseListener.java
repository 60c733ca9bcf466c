// Stand-in for IBM MobileFirst (com.worklight), which no registry serves: the callbacks of one request.
package com.worklight.wlclient.api;

public interface WLResponseListener {
    void onSuccess(WLResponse response);

    void onFailure(WLFailResponse response);
}
