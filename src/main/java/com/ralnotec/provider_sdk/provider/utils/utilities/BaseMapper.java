package com.ralnotec.provider_sdk.provider.utils.utilities;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the extras of a push message to the key/value map the SDK's notification handling reads.
 */
public class BaseMapper {

    public static Map<String, Object> map(Bundle bundle) {
        Map<String, Object> map = new HashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                map.put(key, bundle.get(key));
            }
        }
        return map;
    }
}
