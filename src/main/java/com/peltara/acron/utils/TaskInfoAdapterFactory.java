/*
 * Lets Gson write any TaskInfo as a flat JSON object of its settings. It reads one back by loading
 * the executor factory class by name and replaying the settings into TaskInfo.Builder. The early,
 * late and backoff-set flags are written out and passed to the restoring builder overloads, so a
 * task that is read back keeps the flags it was saved with instead of re-deriving them.
 */
package com.peltara.acron.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.peltara.acron.scheduler.TaskExecutorFactory;
import com.peltara.acron.scheduler.task.TaskExtraJson;
import com.peltara.acron.scheduler.task.TaskInfo;

import java.io.IOException;
import java.util.Date;

/**
 * Gson support for {@link TaskInfo}: a task is written as its settings and read back through
 * {@link TaskInfo.Builder}.
 */
public final class TaskInfoAdapterFactory implements TypeAdapterFactory {

    public static TypeAdapterFactory create() {
        return new TaskInfoAdapterFactory();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Null tells Gson to try its other factories; isAssignableFrom lets subclasses of TaskInfo
        // use this adapter too.
        if (!TaskInfo.class.isAssignableFrom(type.getRawType())) {
            return null;
        }
        return (TypeAdapter<T>) new TypeAdapter<TaskInfo>() {
            @Override
            public void write(JsonWriter out, TaskInfo info) throws IOException {
                if (info == null) {
                    out.nullValue();
                    return;
                }
                out.beginObject();
                out.name("tag").value(info.getTag());
                out.name("factory").value(info.getExecutorFactoryClassName());
                // Extras go in as one JSON string, not a nested object, so read takes them with
                // getAsString.
                out.name("extras").value(TaskExtraJson.toJson(info.getExtras()));
                // A null schedule time is written as 0 and read back as the epoch, not as the time
                // of reading.
                out.name("scheduledAt").value(info.getScheduledAt() == null ? 0 : info.getScheduledAt().getTime());
                out.name("networkType").value(info.getNetworkType());
                out.name("batteryStatus").value(info.getBatteryStatus());
                out.name("backoffPolicy").value(info.getBackoffPolicy());
                // read passes this flag to the three-argument setBackoffCriteria; the two-argument
                // one would mark every task it reads as having a backoff set.
                out.name("backoffPolicySet").value(info.isBackoffPolicySet());
                out.name("initialBackoff").value(info.getInitialBackoffMillis());
                out.name("requiresCharging").value(info.isRequiresCharging());
                out.name("requiresIdle").value(info.isRequiresDeviceIdle());
                out.name("persisted").value(info.isPersisted());
                out.name("minLatency").value(info.getMinLatencyMillis());
                out.name("maxLatency").value(info.getMaxLatencyMillis());
                out.name("periodic").value(info.isPeriodic());
                out.name("interval").value(info.getIntervalMillis());
                out.name("early").value(info.hasEarlyConstraint());
                out.name("late").value(info.hasLateConstraint());
                out.endObject();
            }

            @Override
            public TaskInfo read(JsonReader in) throws IOException {
                // The whole object is parsed first so keys can be read in any order. Each key that
                // write emits must be present, or its getAs call fails.
                JsonObject o = JsonParser.parseReader(in).getAsJsonObject();
                Class<? extends TaskExecutorFactory> factory;
                try {
                    // asSubclass throws ClassCastException when the named class is not a
                    // TaskExecutorFactory; only ClassNotFoundException is turned into an
                    // IOException.
                    factory = Class.forName(o.get("factory").getAsString())
                            .asSubclass(TaskExecutorFactory.class);
                } catch (ClassNotFoundException e) {
                    throw new IOException(e);
                }
                // No id is read: build recomputes it from the tag's hash code.
                return new TaskInfo.Builder(o.get("tag").getAsString(), factory)
                        .setExtras(TaskExtraJson.fromJson(o.get("extras").getAsString()))
                        .setScheduledAt(new Date(o.get("scheduledAt").getAsLong()))
                        .setRequiredNetworkType(o.get("networkType").getAsInt())
                        .setRequiredBatteryState(o.get("batteryStatus").getAsInt())
                        .setBackoffCriteria(o.get("initialBackoff").getAsLong(),
                                o.get("backoffPolicy").getAsInt(), o.get("backoffPolicySet").getAsBoolean())
                        .setRequiresCharging(o.get("requiresCharging").getAsBoolean())
                        .setRequiresDeviceIdle(o.get("requiresIdle").getAsBoolean())
                        .setPersisted(o.get("persisted").getAsBoolean())
                        .setMinLatency(o.get("minLatency").getAsLong())
                        .setMaxLatency(o.get("maxLatency").getAsLong())
                        .setPeriodic(o.get("interval").getAsLong(), o.get("periodic").getAsBoolean(),
                                o.get("early").getAsBoolean(), o.get("late").getAsBoolean())
                        .build();
            }
        };
    }
}
