/*
 * Holds one row of the "tasks" table as plain mutable fields, with no database logic of its own.
 * TaskInfoModelDao builds it with the all-arguments constructor when it reads a new entity. It
 * uses the setters when it refreshes an existing one, and the getters when it binds an insert or
 * update. Columns declared NOT NULL are primitive fields, while the four nullable columns (tag,
 * schedule time, extra, factory class) are object references that may be null.
 */
package com.peltara.acron.greendao;

/** Entity of the Acron task store (greenDAO 2.1.0 entity style). */
public class TaskInfoModel {
    /**
     * A primitive, so a model made with the no-argument constructor has id 0 until set; the DAO
     * always binds this value as the row key and overwrites it with the SQLite row id after an
     * insert.
     */
    private long id;
    private String tag;
    /**
     * Stored as epoch milliseconds in SCHEDULED_AT; null here leaves that column NULL.
     */
    private java.util.Date scheduledAt;
    private String extra;
    private String factoryClass;
    private long minLatency;
    private long maxDelay;
    private long interval;
    private long initialBackoff;
    /**
     * Each boolean field is stored as 1 or 0, and any nonzero value in its column reads back as
     * true.
     */
    private boolean hasLateConstraints;
    private boolean hasEarlyConstraints;
    private boolean isPeriodic;
    private boolean isPersisted;
    private boolean hasConstraints;
    /**
     * The int fields are written with bindLong and read back with getInt unchanged, with no range
     * check anywhere in this class or its DAO.
     */
    private int batteryStatus;
    private int networkType;
    private boolean requiresCharging;
    private boolean requiresIdle;
    private boolean backoffPolicySet;
    private int backoffPolicy;

    public TaskInfoModel() {
    }

    /**
     * Parameters follow the table's column order, which is the order TaskInfoModelDao.readEntity
     * passes cursor values in; minLatency, maxDelay, interval and initialBackoff are four adjacent
     * longs, so reordering them would still compile but swap their values.
     */
    public TaskInfoModel(long id, String tag, java.util.Date scheduledAt, String extra, String factoryClass, long minLatency, long maxDelay, long interval, long initialBackoff, boolean hasLateConstraints, boolean hasEarlyConstraints, boolean isPeriodic, boolean isPersisted, boolean hasConstraints, int batteryStatus, int networkType, boolean requiresCharging, boolean requiresIdle, boolean backoffPolicySet, int backoffPolicy) {
        this.id = id;
        this.tag = tag;
        this.scheduledAt = scheduledAt;
        this.extra = extra;
        this.factoryClass = factoryClass;
        this.minLatency = minLatency;
        this.maxDelay = maxDelay;
        this.interval = interval;
        this.initialBackoff = initialBackoff;
        this.hasLateConstraints = hasLateConstraints;
        this.hasEarlyConstraints = hasEarlyConstraints;
        this.isPeriodic = isPeriodic;
        this.isPersisted = isPersisted;
        this.hasConstraints = hasConstraints;
        this.batteryStatus = batteryStatus;
        this.networkType = networkType;
        this.requiresCharging = requiresCharging;
        this.requiresIdle = requiresIdle;
        this.backoffPolicySet = backoffPolicySet;
        this.backoffPolicy = backoffPolicy;
    }


    public long getId() {
        return id;
    }

    /**
     * Also called by the DAO after an insert with the new row id, replacing whatever was set
     * before.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Returns the held Date itself, not a copy, so changing it changes this model.
     */
    public java.util.Date getScheduledAt() {
        return scheduledAt;
    }

    /**
     * Keeps the given reference without copying it.
     */
    public void setScheduledAt(java.util.Date scheduledAt) {
        this.scheduledAt = scheduledAt;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getFactoryClass() {
        return factoryClass;
    }

    public void setFactoryClass(String factoryClass) {
        this.factoryClass = factoryClass;
    }

    public long getMinLatency() {
        return minLatency;
    }

    public void setMinLatency(long minLatency) {
        this.minLatency = minLatency;
    }

    public long getMaxDelay() {
        return maxDelay;
    }

    public void setMaxDelay(long maxDelay) {
        this.maxDelay = maxDelay;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public long getInitialBackoff() {
        return initialBackoff;
    }

    public void setInitialBackoff(long initialBackoff) {
        this.initialBackoff = initialBackoff;
    }

    /**
     * Boolean getters use the get prefix, and TaskInfoModelDao calls them by these names when
     * binding.
     */
    public boolean getHasLateConstraints() {
        return hasLateConstraints;
    }

    public void setHasLateConstraints(boolean hasLateConstraints) {
        this.hasLateConstraints = hasLateConstraints;
    }

    public boolean getHasEarlyConstraints() {
        return hasEarlyConstraints;
    }

    public void setHasEarlyConstraints(boolean hasEarlyConstraints) {
        this.hasEarlyConstraints = hasEarlyConstraints;
    }

    public boolean getIsPeriodic() {
        return isPeriodic;
    }

    public void setIsPeriodic(boolean isPeriodic) {
        this.isPeriodic = isPeriodic;
    }

    public boolean getIsPersisted() {
        return isPersisted;
    }

    public void setIsPersisted(boolean isPersisted) {
        this.isPersisted = isPersisted;
    }

    public boolean getHasConstraints() {
        return hasConstraints;
    }

    public void setHasConstraints(boolean hasConstraints) {
        this.hasConstraints = hasConstraints;
    }

    public int getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryStatus(int batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public int getNetworkType() {
        return networkType;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public boolean getRequiresCharging() {
        return requiresCharging;
    }

    public void setRequiresCharging(boolean requiresCharging) {
        this.requiresCharging = requiresCharging;
    }

    public boolean getRequiresIdle() {
        return requiresIdle;
    }

    public void setRequiresIdle(boolean requiresIdle) {
        this.requiresIdle = requiresIdle;
    }

    public boolean getBackoffPolicySet() {
        return backoffPolicySet;
    }

    public void setBackoffPolicySet(boolean backoffPolicySet) {
        this.backoffPolicySet = backoffPolicySet;
    }

    /**
     * Like the other int fields, written to BACKOFF_POLICY as given and read back with getInt.
     */
    public int getBackoffPolicy() {
        return backoffPolicy;
    }

    public void setBackoffPolicy(int backoffPolicy) {
        this.backoffPolicy = backoffPolicy;
    }

}
