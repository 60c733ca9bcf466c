/*
 * Declares how security tasks are subscribed to by SDK scopes and how to ask whether a task has
 * any subscriber; SDK start-up subscribes its telemetry tasks under SDK_CORE_SECURITY. Each enum
 * constant carries a lowercase key string.
 */
package com.peltara.sdkcoresecurity.internal;

import java.util.Set;

public interface SubscriptionManager2 {

    /**
     * Records the scope as a subscriber of every task in the set.
     */
    void subscribe(Set<SecurityTask> securityTasks, SecurityScope securityScope);

    /**
     * True when at least one scope has subscribed to the task.
     */
    boolean hasSubscribers(SecurityTask securityTask);

    enum SecurityScope {
        SDK_SECURITY("sdk_security"),
        SDK_CORE_SECURITY("sdk_core_security"),
        SDK_APP_SECURITY("sdk_app_security"),
        SDK_NETWORK_SECURITY("sdk_network_security"),
        SDK_DEVICE_SECURITY("sdk_device_security"),
        SDK_ID_PRO_SECURITY("sdk_id_pro_security");

        private final String key;

        SecurityScope(final String key) {
            this.key = key;
        }
    }

    enum SecurityTask {
        TELEMETRY_DEVICE_CHECK_IN("telemetry_device_check_in"),
        TELEMETRY_DEVICE_DATA("telemetry_device_data"),
        TELEMETRY_RISKY_CONFIG("telemetry_risky_config"),
        TELEMETRY_PING_CHECK_IN("telemetry_ping_check_in"),
        POLICY_FILE_FETCH("policy_file_fetch"),
        DEVICE_CONFIG_FETCH("device_config_fetch"),
        TELEMETRY_MANIFEST("telemetry_manifest"),
        THREAT_SYNC("threat_synchronization");

        private final String key;

        SecurityTask(String key) {
            this.key = key;
        }
    }
}
