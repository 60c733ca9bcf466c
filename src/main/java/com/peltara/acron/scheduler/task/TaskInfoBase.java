/*
 * Turns task descriptions into JSON and back with Gson's streaming API. TaskInfoTypeAdapter.write
 * emits one object whose keys are the getter names of the twenty values. read walks an object with
 * those keys in any order, collects them into locals and hands them to the ParcelableTaskInfo
 * constructor, so every value read from JSON comes back in the Parcelable form. Both directions
 * share six lazily filled sub-adapter fields, each fetched from the Gson given at construction the
 * first time it is needed. read picks up only the keys that write emits and skips any other key.
 */
package com.peltara.acron.scheduler.task;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

/**
 * Extends the TaskBase class and provides Gson serialization/deserialization.
 */
abstract class TaskInfoBase extends TaskBase {

    /**
     * Only passes its twenty arguments up to TaskBase in the same order. Subclasses depend on that
     * order matching their own parameter lists. Many values share the types long, int and boolean,
     * so swapping two of them would still compile.
     */
    TaskInfoBase(String executorFactoryClassName, long id, String tag, Date scheduledAt,
            TaskExtra extra, int networkType, int batteryStatus, int backoffPolicy,
            boolean requiresCharging, boolean requiresDeviceIdle, boolean persisted,
            long minLatencyMillis, boolean periodic, long intervalMillis,
            long initialBackoffMillis, long maxLatencyMillis, boolean hasEarlyConstraint,
            boolean hasLateConstraint, boolean isBackoffPolicySet, boolean hasConstraints) {
        super(executorFactoryClassName, id, tag, scheduledAt, extra, networkType, batteryStatus,
                backoffPolicy, requiresCharging, requiresDeviceIdle, persisted, minLatencyMillis,
                periodic, intervalMillis, initialBackoffMillis, maxLatencyMillis, hasEarlyConstraint,
                hasLateConstraint, isBackoffPolicySet, hasConstraints);
    }

    /**
     * The Gson type adapter for task info.
     */
    public static final class TaskInfoTypeAdapter extends TypeAdapter<TaskInfo> {

        /**
         * Every sub-adapter comes from this Gson. Adapters registered on it, for example a custom
         * Date format, decide how the nested values look.
         */
        private final Gson gson;
        /**
         * Each cache field starts null and is filled on first use, and volatile makes a filled
         * value visible to other threads. If two threads hit an empty field at the same time, both
         * may call getAdapter and store a result. Later calls then use whichever was stored last.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Long> longAdapter;
        private volatile TypeAdapter<Date> dateAdapter;
        /**
         * TaskExtra is written and read by whatever adapter this Gson resolves for that class, so
         * its JSON shape is not fixed here.
         */
        private volatile TypeAdapter<TaskExtra> extraAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<Boolean> booleanAdapter;

        /**
         * No adapter is fetched here. Each one is fetched by the first write or read that needs
         * its type.
         */
        public TaskInfoTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Writes the keys in a fixed order, from the executor factory class name to
         * hasConstraints. For a task with id 7, a null tag and no extras, the output contains
         * "getId":7, "getTag":null and "getExtras":null among its keys.
         */
        @Override
        public void write(JsonWriter jsonWriter, TaskInfo object) throws IOException {
            // A null task becomes a bare JSON null instead of an object, and read turns that back
            // into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // All twenty name/value pairs go inside one object. Each name must be followed by
            // exactly one value, or the JsonWriter throws.
            jsonWriter.beginObject();
            jsonWriter.name("getExecutorFactoryClassName");
            // The four reference-typed values are checked for null first, so a JSON null is
            // written without fetching an adapter. The primitive values further down have no null
            // case and are always written.
            if (object.getExecutorFactoryClassName() == null) {
                jsonWriter.nullValue();
            } else {
                // Copying the volatile field into a local means the field is read once per use.
                // The adapter that was checked is the one used, even if another thread stores a
                // different one in between.
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.getExecutorFactoryClassName());
            }
            // Keys are getter names, not field names. If a key is renamed here but not in the
            // matching case in read, that value silently falls back to its default on the next
            // read.
            jsonWriter.name("getId");
            TypeAdapter<Long> longTypeAdapter = this.longAdapter;
            if (longTypeAdapter == null) {
                longTypeAdapter = this.gson.getAdapter(Long.class);
                this.longAdapter = longTypeAdapter;
            }
            // The primitive long is boxed to a Long for the generic adapter.
            longTypeAdapter.write(jsonWriter, object.getId());
            jsonWriter.name("getTag");
            if (object.getTag() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.getTag());
            }
            // The Date's text form comes from this Gson's Date adapter. Reading it back needs a
            // Gson configured to parse that same form.
            jsonWriter.name("getScheduledAt");
            if (object.getScheduledAt() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Date> dateTypeAdapter = this.dateAdapter;
                if (dateTypeAdapter == null) {
                    dateTypeAdapter = this.gson.getAdapter(Date.class);
                    this.dateAdapter = dateTypeAdapter;
                }
                dateTypeAdapter.write(jsonWriter, object.getScheduledAt());
            }
            jsonWriter.name("getExtras");
            if (object.getExtras() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TaskExtra> taskExtraTypeAdapter = this.extraAdapter;
                if (taskExtraTypeAdapter == null) {
                    taskExtraTypeAdapter = this.gson.getAdapter(TaskExtra.class);
                    this.extraAdapter = taskExtraTypeAdapter;
                }
                taskExtraTypeAdapter.write(jsonWriter, object.getExtras());
            }
            // The three int values (network type, battery status, backoff policy) are written as
            // plain numbers with no interpretation.
            jsonWriter.name("getNetworkType");
            TypeAdapter<Integer> integerTypeAdapter = this.integerAdapter;
            if (integerTypeAdapter == null) {
                integerTypeAdapter = this.gson.getAdapter(Integer.class);
                this.integerAdapter = integerTypeAdapter;
            }
            integerTypeAdapter.write(jsonWriter, object.getNetworkType());
            jsonWriter.name("getBatteryStatus");
            // The field is re-read before each use, so every block stands alone and can be moved
            // or removed without touching its neighbours.
            integerTypeAdapter = this.integerAdapter;
            if (integerTypeAdapter == null) {
                integerTypeAdapter = this.gson.getAdapter(Integer.class);
                this.integerAdapter = integerTypeAdapter;
            }
            integerTypeAdapter.write(jsonWriter, object.getBatteryStatus());
            jsonWriter.name("getBackoffPolicy");
            integerTypeAdapter = this.integerAdapter;
            if (integerTypeAdapter == null) {
                integerTypeAdapter = this.gson.getAdapter(Integer.class);
                this.integerAdapter = integerTypeAdapter;
            }
            integerTypeAdapter.write(jsonWriter, object.getBackoffPolicy());
            // Flags become JSON true or false here, unlike the 1 or 0 ints used in the Parcel
            // form.
            jsonWriter.name("isRequiresCharging");
            TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
            if (booleanTypeAdapter == null) {
                booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanTypeAdapter;
            }
            booleanTypeAdapter.write(jsonWriter, object.isRequiresCharging());
            jsonWriter.name("isRequiresDeviceIdle");
            booleanTypeAdapter = this.booleanAdapter;
            if (booleanTypeAdapter == null) {
                booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanTypeAdapter;
            }
            booleanTypeAdapter.write(jsonWriter, object.isRequiresDeviceIdle());
            jsonWriter.name("isPersisted");
            booleanTypeAdapter = this.booleanAdapter;
            if (booleanTypeAdapter == null) {
                booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanTypeAdapter;
            }
            booleanTypeAdapter.write(jsonWriter, object.isPersisted());
            jsonWriter.name("getMinLatencyMillis");
            longTypeAdapter = this.longAdapter;
            if (longTypeAdapter == null) {
                longTypeAdapter = this.gson.getAdapter(Long.class);
                this.longAdapter = longTypeAdapter;
            }
            longTypeAdapter.write(jsonWriter, object.getMinLatencyMillis());
            jsonWriter.name("isPeriodic");
            booleanTypeAdapter = this.booleanAdapter;
            if (booleanTypeAdapter == null) {
                booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanTypeAdapter;
            }
            booleanTypeAdapter.write(jsonWriter, object.isPeriodic());
            jsonWriter.name("getIntervalMillis");
            longTypeAdapter = this.longAdapter;
            if (longTypeAdapter == null) {
                longTypeAdapter = this.gson.getAdapter(Long.class);
                this.longAdapter = longTypeAdapter;
            }
            longTypeAdapter.write(jsonWriter, object.getIntervalMillis());
            jsonWriter.name("getInitialBackoffMillis");
            longTypeAdapter = this.longAdapter;
            if (longTypeAdapter == null) {
                longTypeAdapter = this.gson.getAdapter(Long.class);
                this.longAdapter = longTypeAdapter;
            }
            longTypeAdapter.write(jsonWriter, object.getInitialBackoffMillis());
            jsonWriter.name("getMaxLatencyMillis");
            longTypeAdapter = this.longAdapter;
            if (longTypeAdapter == null) {
                longTypeAdapter = this.gson.getAdapter(Long.class);
                this.longAdapter = longTypeAdapter;
            }
            longTypeAdapter.write(jsonWriter, object.getMaxLatencyMillis());
            jsonWriter.name("hasEarlyConstraint");
            booleanTypeAdapter = this.booleanAdapter;
            if (booleanTypeAdapter == null) {
                booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanTypeAdapter;
            }
            booleanTypeAdapter.write(jsonWriter, object.hasEarlyConstraint());
            jsonWriter.name("hasLateConstraint");
            booleanTypeAdapter = this.booleanAdapter;
            if (booleanTypeAdapter == null) {
                booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanTypeAdapter;
            }
            booleanTypeAdapter.write(jsonWriter, object.hasLateConstraint());
            jsonWriter.name("isBackoffPolicySet");
            booleanTypeAdapter = this.booleanAdapter;
            if (booleanTypeAdapter == null) {
                booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanTypeAdapter;
            }
            booleanTypeAdapter.write(jsonWriter, object.isBackoffPolicySet());
            jsonWriter.name("hasConstraints");
            booleanTypeAdapter = this.booleanAdapter;
            if (booleanTypeAdapter == null) {
                booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanTypeAdapter;
            }
            booleanTypeAdapter.write(jsonWriter, object.hasConstraints());
            // Every key above is always present in the output. Only the four reference values can
            // be null.
            jsonWriter.endObject();
        }

        /**
         * Starts with a default for every value and overwrites a local only when its key appears
         * with a non-null value. A missing key, a JSON null and an unknown key all leave the
         * default in place. For example, an object with "getId":5, "getTag":null and an
         * unrecognised "extra":1 gives id 5, a null tag, zero for every other number and false for
         * every flag.
         */
        @Override
        public TaskInfo read(JsonReader jsonReader) throws IOException {
            // A top-level null must be consumed with nextNull before returning; otherwise the
            // reader would stay positioned on it for the caller.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Anything other than an object or null at this point makes beginObject throw.
            jsonReader.beginObject();
            // Defaults for missing keys: null for the reference values, 0 for the numbers, false
            // for the flags.
            String executorFactoryClassName = null;
            long id = 0L;
            String tag = null;
            Date scheduledAt = null;
            TaskExtra extras = null;
            int networkType = 0;
            int batteryStatus = 0;
            int backoffPolicy = 0;
            boolean requiresCharging = false;
            boolean requiresDeviceIdle = false;
            boolean persisted = false;
            long minLatencyMillis = 0L;
            boolean isPeriodic = false;
            long intervalMillis = 0L;
            long initialBackoffMillis = 0L;
            long maxLatencyMillis = 0L;
            boolean hasEarlyConstraint = false;
            boolean hasLateConstraint = false;
            boolean isBackoffPolicySet = false;
            boolean hasConstraints = false;
            // Keys may arrive in any order. A repeated key overwrites its local, so the last
            // occurrence wins.
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A null value is consumed here, before the switch, so no case ever receives JSON
                // null. This also keeps the unboxing in the numeric and flag cases from meeting a
                // null returned by Gson's adapters.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // Inside a switch, continue jumps to the next turn of the while loop rather
                    // than to the next case. Every case ends with it, so no case falls through.
                    switch (nextName) {
                        case "getExecutorFactoryClassName": {
                            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                            if (stringTypeAdapter == null) {
                                stringTypeAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringTypeAdapter;
                            }
                            executorFactoryClassName = stringTypeAdapter.read(jsonReader);
                            continue;
                        }
                        case "getId": {
                            TypeAdapter<Long> longTypeAdapter = this.longAdapter;
                            if (longTypeAdapter == null) {
                                longTypeAdapter = this.gson.getAdapter(Long.class);
                                this.longAdapter = longTypeAdapter;
                            }
                            // The Long is unboxed into the primitive local, which is possible
                            // because nulls were already filtered out above.
                            id = longTypeAdapter.read(jsonReader);
                            continue;
                        }
                        case "getTag": {
                            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                            if (stringTypeAdapter == null) {
                                stringTypeAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringTypeAdapter;
                            }
                            tag = stringTypeAdapter.read(jsonReader);
                            continue;
                        }
                        case "getScheduledAt": {
                            TypeAdapter<Date> dateTypeAdapter = this.dateAdapter;
                            if (dateTypeAdapter == null) {
                                dateTypeAdapter = this.gson.getAdapter(Date.class);
                                this.dateAdapter = dateTypeAdapter;
                            }
                            // The text is parsed by the same Gson Date adapter that write used, so
                            // both directions must share one Gson configuration.
                            scheduledAt = dateTypeAdapter.read(jsonReader);
                            continue;
                        }
                        case "getExtras": {
                            TypeAdapter<TaskExtra> taskExtraTypeAdapter = this.extraAdapter;
                            if (taskExtraTypeAdapter == null) {
                                taskExtraTypeAdapter = this.gson.getAdapter(TaskExtra.class);
                                this.extraAdapter = taskExtraTypeAdapter;
                            }
                            extras = taskExtraTypeAdapter.read(jsonReader);
                            continue;
                        }
                        case "getNetworkType": {
                            TypeAdapter<Integer> integerTypeAdapter = this.integerAdapter;
                            if (integerTypeAdapter == null) {
                                integerTypeAdapter = this.gson.getAdapter(Integer.class);
                                this.integerAdapter = integerTypeAdapter;
                            }
                            // If the Integer adapter rejects the value, its exception propagates
                            // out of read; no default is substituted.
                            networkType = integerTypeAdapter.read(jsonReader);
                            continue;
                        }
                        case "getBatteryStatus": {
                            TypeAdapter<Integer> integerTypeAdapter = this.integerAdapter;
                            if (integerTypeAdapter == null) {
                                integerTypeAdapter = this.gson.getAdapter(Integer.class);
                                this.integerAdapter = integerTypeAdapter;
                            }
                            batteryStatus = integerTypeAdapter.read(jsonReader);
                            continue;
                        }
                        case "getBackoffPolicy": {
                            TypeAdapter<Integer> integerTypeAdapter = this.integerAdapter;
                            if (integerTypeAdapter == null) {
                                integerTypeAdapter = this.gson.getAdapter(Integer.class);
                                this.integerAdapter = integerTypeAdapter;
                            }
                            backoffPolicy = integerTypeAdapter.read(jsonReader);
                            continue;
                        }
                        case "isRequiresCharging": {
                            TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
                            if (booleanTypeAdapter == null) {
                                booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanTypeAdapter;
                            }
                            // The Boolean is unboxed into the primitive flag, and the null filter
                            // above keeps it non-null.
                            requiresCharging = booleanTypeAdapter.read(jsonReader);
                            continue;
                        }
                        case "isRequiresDeviceIdle": {
                            TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
                            if (booleanTypeAdapter == null) {
                                booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanTypeAdapter;
                            }
                            requiresDeviceIdle = booleanTypeAdapter.read(jsonReader);
                            continue;
                        }
                        case "isPersisted": {
                            TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
                            if (booleanTypeAdapter == null) {
                                booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanTypeAdapter;
                            }
                            persisted = booleanTypeAdapter.read(jsonReader);
                            continue;
                        }
                        case "getMinLatencyMillis": {
                            TypeAdapter<Long> longTypeAdapter = this.longAdapter;
                            if (longTypeAdapter == null) {
                                longTypeAdapter = this.gson.getAdapter(Long.class);
                                this.longAdapter = longTypeAdapter;
                            }
                            minLatencyMillis = longTypeAdapter.read(jsonReader);
                            continue;
                        }
                        case "isPeriodic": {
                            TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
                            if (booleanTypeAdapter == null) {
                                booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanTypeAdapter;
                            }
                            isPeriodic = booleanTypeAdapter.read(jsonReader);
                            continue;
                        }
                        case "getIntervalMillis": {
                            TypeAdapter<Long> longTypeAdapter = this.longAdapter;
                            if (longTypeAdapter == null) {
                                longTypeAdapter = this.gson.getAdapter(Long.class);
                                this.longAdapter = longTypeAdapter;
                            }
                            intervalMillis = longTypeAdapter.read(jsonReader);
                            continue;
                        }
                        case "getInitialBackoffMillis": {
                            TypeAdapter<Long> longTypeAdapter = this.longAdapter;
                            if (longTypeAdapter == null) {
                                longTypeAdapter = this.gson.getAdapter(Long.class);
                                this.longAdapter = longTypeAdapter;
                            }
                            initialBackoffMillis = longTypeAdapter.read(jsonReader);
                            continue;
                        }
                        case "getMaxLatencyMillis": {
                            TypeAdapter<Long> longTypeAdapter = this.longAdapter;
                            if (longTypeAdapter == null) {
                                longTypeAdapter = this.gson.getAdapter(Long.class);
                                this.longAdapter = longTypeAdapter;
                            }
                            maxLatencyMillis = longTypeAdapter.read(jsonReader);
                            continue;
                        }
                        case "hasEarlyConstraint": {
                            TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
                            if (booleanTypeAdapter == null) {
                                booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanTypeAdapter;
                            }
                            hasEarlyConstraint = booleanTypeAdapter.read(jsonReader);
                            continue;
                        }
                        case "hasLateConstraint": {
                            TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
                            if (booleanTypeAdapter == null) {
                                booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanTypeAdapter;
                            }
                            hasLateConstraint = booleanTypeAdapter.read(jsonReader);
                            continue;
                        }
                        case "isBackoffPolicySet": {
                            TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
                            if (booleanTypeAdapter == null) {
                                booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanTypeAdapter;
                            }
                            isBackoffPolicySet = booleanTypeAdapter.read(jsonReader);
                            continue;
                        }
                        case "hasConstraints": {
                            TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
                            if (booleanTypeAdapter == null) {
                                booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanTypeAdapter;
                            }
                            hasConstraints = booleanTypeAdapter.read(jsonReader);
                            continue;
                        }
                        // Keys that write never emits are skipped together with their whole value,
                        // including nested objects or arrays, so the reader stays aligned on the
                        // next key.
                        default:
                            jsonReader.skipValue();
                            continue;
                    }
                }
            }
            // hasNext returned false, so the reader is at this object's closing brace, which
            // endObject consumes.
            jsonReader.endObject();
            // Always builds the Parcelable subclass, so a task read from JSON can go straight into
            // a Parcel. The argument order must match the ParcelableTaskInfo constructor exactly,
            // because mismatched values of the same type would still compile.
            return new ParcelableTaskInfo(executorFactoryClassName, id, tag, scheduledAt, extras,
                    networkType, batteryStatus, backoffPolicy, requiresCharging,
                    requiresDeviceIdle, persisted, minLatencyMillis, isPeriodic, intervalMillis,
                    initialBackoffMillis, maxLatencyMillis, hasEarlyConstraint, hasLateConstraint,
                    isBackoffPolicySet, hasConstraints);
        }
    }
}
