/*
 * Runs one device config update: it fetches through DeviceConfigFetcher, maps the fetch status to
 * a task result and, for a new payload, rewrites the encrypted store. Registered configs are found
 * by key, and keys it does not know are saved as DynamicDeviceConfig. After writing, it records
 * the payload version and the number of configs actually saved in InternalMetaDataConfig, and that
 * record decides whether the next payload is skipped. The listener fires only after the metadata
 * save succeeds.
 */
package com.peltara.deviceconfig.internal;

import android.content.Context;

import com.fasterxml.jackson.databind.JsonNode;
import com.peltara.acron.scheduler.ExecutionParams;
import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;
import com.peltara.deviceconfig.ConfigUpdateListener;
import com.peltara.deviceconfig.DeviceConfigComponent;
import com.peltara.deviceconfig.DeviceConfigPayload;
import com.peltara.deviceconfig.DeviceConfigTaskExecutor;
import com.peltara.deviceconfig.model.BaseDeviceConfig;
import com.peltara.deviceconfig.model.ContextHolder;
import com.peltara.deviceconfig.model.DynamicDeviceConfig;
import com.peltara.deviceconfig.model.InternalMetaDataConfig;
import com.peltara.deviceconfig.storage.EncryptedConfigStore;

import h.m.l.a.b;
import h.m.l.a.c;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DeviceConfigUpdater implements TaskExecutor, DeviceConfigTaskExecutor {

    private static final b log = c.g(DeviceConfigUpdater.class);

    private final Map<String, BaseDeviceConfig<?>> configsByKey;
    private final DeviceConfigFetcher fetcher;
    private final Context context;
    private final ContextHolder factory;
    private final InternalMetaDataConfig metadataStore;
    private final ConfigUpdateListener listener;

    /**
     * Indexes configs by getKey(); when two share a key, the later one in iteration order replaces
     * the earlier.
     */
    private DeviceConfigUpdater(Context context, DeviceConfigFetcher fetcher, Set<BaseDeviceConfig<?>> configs,
                        InternalMetaDataConfig metadataStore, ContextHolder holder, ConfigUpdateListener listener) {
        this.context = context;
        this.fetcher = fetcher;
        this.metadataStore = metadataStore;
        this.factory = holder;
        this.configsByKey = new HashMap<>();
        this.listener = listener;

        for(BaseDeviceConfig<?> config : configs) {
            configsByKey.put(config.getKey(), config);
        }
    }

    /**
     * Requires both the base Component and DeviceConfigComponent to be registered, and the set of
     * configs is read only once, here.
     */
    public DeviceConfigUpdater() {
        this(Components.get(Component.class).application(),
                new DeviceConfigFetcher(),
                Components.get(DeviceConfigComponent.class).getConfigs(),
                new InternalMetaDataConfig(),
                new ContextHolder(),
                Components.get(DeviceConfigComponent.class).getUpdateListener());
    }

    private void applyPayload(DeviceConfigPayload payload) {
        int newVersion = payload.getVersion();
        int numConfigs = payload.getConfigs().size();

        InternalMetaDataConfig.MetaDataModel oldMetadata = metadataStore.getConfig();

        // Skips only when both the version and the count match the stored metadata. The stored
        // count is the number of configs saved, not the number sent, so a partial save is retried:
        // payload version 7 with 5 configs against stored (7, 4) is applied again.
        if(newVersion == oldMetadata.getVersion() && numConfigs == oldMetadata.getNumConfigs()) {
            new StringBuilder("updateConfigs, we already have the latest version in the data store (").append(newVersion).append(")");
            return;
        }

        Map<String, JsonNode> configs = payload.getConfigs();
        // An empty config map returns before clearAll, so the stored configs and metadata stay
        // untouched.
        if (configs.isEmpty()) {
            return;
        }

        // Wipes the whole shared config preferences file first, so keys missing from the new
        // payload do not linger.
        EncryptedConfigStore.clearAll(context);

        int configsSaved = 0;

        // iterate through all of the modules and try to write the config for all that appear
        for (Map.Entry<String, JsonNode> entry : configs.entrySet()) {
            String key = entry.getKey();
            // see if we know this config; unknown keys are stored as dynamic configs
            BaseDeviceConfig<?> config = configsByKey.get(key);

            if (config == null) {
                config = new DynamicDeviceConfig(factory.context, key);
            }

            // A failed save is only logged and not counted, and the loop goes on with the
            // remaining keys.
            boolean success = config.saveConfig(entry.getValue());
            if (success) {
                configsSaved++;
            } else {
                log.error("Unable to save config for " + key);
            }
        }

        // Metadata is saved even when some or all configs failed, so configsSaved may be zero.
        InternalMetaDataConfig.MetaDataModel model = new InternalMetaDataConfig.MetaDataModel(newVersion, configsSaved);

        if(!metadataStore.saveConfig(model)) {
            log.error("Unable to save new model (" + model + ")");
        } else {
            // Listeners learn of the update only once the metadata write reports success.
            listener.onConfigUpdated();
        }
    }

    /**
     * Tries to poll the config endpoint. We return true if we were able to poll AND if
     * we were able to parse out the data. The contents of the config is not relevant
     * @return true if we were able to poll
     */
    public boolean fetchAndApply() {
        DeviceConfigFetchResult result = fetcher.fetch();

        DeviceConfigFetchResult.FetchStatus status = result.getStatus();

        // Every failure status returns false, which onRunTask reports as RESULT_FAILURE.
        if (status == DeviceConfigFetchResult.FetchStatus.RETRY) {
            log.warn("Scheduling device config fetch retry");
            return false;
        } else if (status == DeviceConfigFetchResult.FetchStatus.FAILURE_TIMEOUT) {
            log.warn("Timeout when trying to fetch device config");
            return false;
        } else if (status == DeviceConfigFetchResult.FetchStatus.FAILURE) {
            log.error("Unable to fetch device config data or retry, reason is (" + result.getMessage() + ")");
            return false;
        }

        // A 204 counts as a successful poll with nothing to apply, so the stored configs stay as
        // they are.
        if(status == DeviceConfigFetchResult.FetchStatus.OK_NO_CONTENT) {
            // this is OK
            return true;
        }

        DeviceConfigPayload payload = result.getDeviceConfigPayload();

        // OK without a payload is logged but still reported as success, in line with this method's
        // rule that the config content is not judged.
        if (payload == null) {
            log.error("Received a successful result but config was null");
            return true;
        }

        applyPayload(payload);

        return true;
    }

    @Override
    public ExecutionResult onRunTask(ExecutionParams executionParams) {
        return fetchAndApply() ?
                ExecutionResult.RESULT_SUCCESS : ExecutionResult.RESULT_FAILURE;
    }

    @Override
    public ExecutionResult onTaskConditionChanged(ExecutionParams executionParams) {
        return null;
    }
}
