/*
 * Tracks load-shedding windows per service. createPolicy turns a response's Retry-After header and
 * JSON reason into a randomized LoadShedPolicy, and recordPolicy stores it by service name.
 * getPolicy and getRemainingTime report the policy until it lapses. Expired entries are removed
 * lazily, only when their service is next looked up or recorded.
 */
package com.peltara.restclient.loadshed;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadShedRegistry {
    private static final Random random = new Random();

    private final Map<String, LoadShedPolicy> policies;


    public LoadShedRegistry() {
        this(new HashMap<String, LoadShedPolicy>());
    }

    /**
     * The given map is used directly as the store and is not copied.
     */
    public LoadShedRegistry(Map<String, LoadShedPolicy> map) {
        this.policies = map;
    }

    private synchronized void evictExpired(String serviceName) {
        if (serviceName != null) {
            LoadShedPolicy policy = policies.get(serviceName);
            if (policy != null && policy.getRemainingDuration() == 0) {
                policies.remove(serviceName);
            }
        }
    }

    public synchronized void recordPolicy(LoadShedPolicy policy) {
        String serviceName = policy.getServiceName();
        if (serviceName == null) {
            return;
        }

        evictExpired(serviceName);

        LoadShedPolicy curPolicy = policies.get(serviceName);
        // An equal policy (same service, duration and reason) keeps the stored one, so its earlier
        // start time and its remaining window are not reset.
        if (curPolicy != null && curPolicy.equals(policy)) {
            return;
        }
        policies.put(serviceName, policy);
    }

    public synchronized LoadShedPolicy getPolicy(String serviceName) {
        evictExpired(serviceName);
        return policies.get(serviceName);
    }

    public LoadShedPolicy createPolicy(String serviceName, Map<String, String> headers, String body) {
        final String DEFAULT_REASON = "Unknown";
        final String REASON_FIELDNAME = "reason";
        final String RETRY_AFTER = "Retry-After";
        final long DEFAULT_RETRY_DELAY_SEC = TimeUnit.MINUTES.toSeconds(30);

        long retryDelaySec;
        // A value that is not a whole number of seconds, such as an HTTP date, falls back to 30
        // minutes (1800 s). A negative number yields a policy that has already lapsed.
        String retry_delay = headers.get(RETRY_AFTER);
        if (retry_delay != null) {
            try {
                retryDelaySec = Long.parseLong(retry_delay);
            } catch (NumberFormatException e) {
                retryDelaySec = DEFAULT_RETRY_DELAY_SEC;
            }
        } else {
            retryDelaySec = DEFAULT_RETRY_DELAY_SEC;
        }

        String reason;
        try {
            JSONObject json = new JSONObject(body);
            reason = json.getString(REASON_FIELDNAME);
        } catch (JSONException e) {
            reason = DEFAULT_REASON;
        }

        // Pseudo-randomize the retry delay with up to 100% extra waiting time.
        retryDelaySec = retryDelaySec + (long) ((double) retryDelaySec * random.nextDouble());

        // For example, Retry-After 60 with nextDouble 0.5 gives 90 s, stored as 90000 ms. The
        // result always lies in [60, 120) s.
        return new LoadShedPolicy(serviceName, TimeUnit.SECONDS.toMillis(retryDelaySec), reason);
    }

    public long getRemainingTime(String serviceName) {
        if (serviceName == null) {
            return 0;
        }

        evictExpired(serviceName);
        LoadShedPolicy curPolicy = policies.get(serviceName);

        if (curPolicy == null) {
            return 0;
        }

        return curPolicy.getRemainingDuration();
    }
}
