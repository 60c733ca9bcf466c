/*
 * Carries a task's scheduling description across Android Parcels. writeToParcel flattens the
 * twenty inherited values into one fixed sequence. CREATOR rebuilds an instance by reading that
 * sequence back in the same order and passing every value straight to the TaskInfoBase
 * constructor. Boolean flags travel as ints, 1 for true and 0 for false.
 */
package com.peltara.acron.scheduler.task;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Parcelable implementation of TaskInfoBase.
 */
final class ParcelableTaskInfo extends TaskInfoBase {

    /**
     * Forwards all twenty values unchanged, so the Parcel path here and the JSON path in
     * TaskInfoTypeAdapter.read build instances through the same constructor.
     */
    ParcelableTaskInfo(String executorFactoryClassName, long id, String tag, Date scheduledAt,
            TaskExtra extra, int networkType, int batteryStatus,
            int backoffPolicy, boolean requiresCharging, boolean requiresDeviceIdle,
            boolean persisted, long minLatencyMillis, boolean isPeriodic,
            long intervalMillis, long initialBackoffMillis, long maxLatencyMillis,
            boolean hasEarlyConstraint, boolean hasLateConstraint, boolean isBackoffPolicySet,
            boolean hasConstraints) {
        super(executorFactoryClassName, id, tag, scheduledAt, extra, networkType, batteryStatus,
                backoffPolicy, requiresCharging, requiresDeviceIdle, persisted, minLatencyMillis,
                isPeriodic, intervalMillis, initialBackoffMillis, maxLatencyMillis,
                hasEarlyConstraint, hasLateConstraint, isBackoffPolicySet, hasConstraints);
    }

    /**
     * Android locates the Parcelable factory by the field name CREATOR, so this field must stay
     * public static final under that name.
     */
    public static final Parcelable.Creator<ParcelableTaskInfo> CREATOR = new Parcelable.Creator<ParcelableTaskInfo>() {
        @Override
        public ParcelableTaskInfo createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so each read consumes the Parcel in exactly
            // the order writeToParcel wrote. Adding, removing or reordering a field on only one
            // side shifts every later value. A flag counts as true only when its int is exactly 1.
            // TaskExtra is unmarshalled with TaskInfo's class loader.
            return new ParcelableTaskInfo(in.readString(),
                    in.readLong(),
                    in.readString(),
                    (Date) in.readSerializable(),
                    (TaskExtra) in.readParcelable(TaskInfo.class.getClassLoader()),
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readLong(),
                    in.readInt() == 1,
                    in.readLong(),
                    in.readLong(),
                    in.readLong(),
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 1);
        }

        @Override
        public ParcelableTaskInfo[] newArray(int size) {
            // Elements start out null; the framework fills them.
            return new ParcelableTaskInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order below is the wire format that CREATOR reads back. The Date goes through
        // Java serialization, and the extras go through their own Parcelable form with the same
        // flags.
        dest.writeString(getExecutorFactoryClassName());
        dest.writeLong(getId());
        dest.writeString(getTag());
        dest.writeSerializable(getScheduledAt());
        dest.writeParcelable(getExtras(), flags);
        dest.writeInt(getNetworkType());
        dest.writeInt(getBatteryStatus());
        dest.writeInt(getBackoffPolicy());
        // Flags are written as 1 or 0 because CREATOR rebuilds them by comparing the int with 1.
        dest.writeInt(isRequiresCharging() ? 1 : 0);
        dest.writeInt(isRequiresDeviceIdle() ? 1 : 0);
        dest.writeInt(isPersisted() ? 1 : 0);
        dest.writeLong(getMinLatencyMillis());
        dest.writeInt(isPeriodic() ? 1 : 0);
        dest.writeLong(getIntervalMillis());
        dest.writeLong(getInitialBackoffMillis());
        dest.writeLong(getMaxLatencyMillis());
        dest.writeInt(hasEarlyConstraint() ? 1 : 0);
        dest.writeInt(hasLateConstraint() ? 1 : 0);
        dest.writeInt(isBackoffPolicySet() ? 1 : 0);
        dest.writeInt(hasConstraints() ? 1 : 0);
    }
}
