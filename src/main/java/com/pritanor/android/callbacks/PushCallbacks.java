/*
 * Contract for push handling: setup through initialize with the application, a target and service
 * keys, plus calls that pass a token, a message bundle, identifier lists, and an attribute map to
 * enrich.
 */
package com.pritanor.android.callbacks;

import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;
import java.util.List;

public interface PushCallbacks {

    void initialize(Application application, CallbackTarget instance, String pushServiceId, String appKey, String appGroup);

    void processToken(String token);

    void onMessageData(Bundle pushBundle);

    void updateLists(List<String> cuidList, List<String> accountIdList);

    HashMap<String, Object> enrich(String accessToken, String uuid, HashMap<String, Object> customAttributes);
}
