/*
 * Stores the audit scan's log line and six int32 values as an immutable message. Values go onto
 * the Builder, whose build() hands it to the private constructor. This Builder offers only the
 * empty constructor, so each scan is assembled from scratch. equals compares all seven fields
 * null-safely, and hashCode mixes them in declaration order and caches the result on the base
 * Message.
 */
package com.peltara.bluffdale.messages.security;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** Wire message: what the /proc audit scan saw: the magisk audit log line, the pid it named, the logd and zygote pids, the active pid range and the probe interval. */
public final class ProcAuditScan extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String audit_log;
    /**
     * All pid fields are nullable Integers, so a pid that was not found can stay null, and equals
     * keeps it apart from pid 0.
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer magisk_pid;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer logd_pid;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer zygote_pid;
    /**
     * This message does not fix the unit of the interval, so producers and readers must agree on
     * it.
     */
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer scan_interval;
    /**
     * The two bounds are stored independently and build() accepts any pair, so callers keep min at
     * or below max themselves.
     */
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer min_active_pid;
    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer max_active_pid;

    private ProcAuditScan(Builder builder) {
        this.audit_log = builder.audit_log;
        this.magisk_pid = builder.magisk_pid;
        this.logd_pid = builder.logd_pid;
        this.zygote_pid = builder.zygote_pid;
        this.scan_interval = builder.scan_interval;
        this.min_active_pid = builder.min_active_pid;
        this.max_active_pid = builder.max_active_pid;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ProcAuditScan)) return false;
        ProcAuditScan o = (ProcAuditScan) other;
        return equals(audit_log, o.audit_log)
                && equals(magisk_pid, o.magisk_pid)
                && equals(logd_pid, o.logd_pid)
                && equals(zygote_pid, o.zygote_pid)
                && equals(scan_interval, o.scan_interval)
                && equals(min_active_pid, o.min_active_pid)
                && equals(max_active_pid, o.max_active_pid);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The result already starts at 0 from the cached field, so mixing can begin at once. A
        // scan with every field null hashes to 0 and is recomputed on each call.
        if (result == 0) {
            result = result * 37 + (audit_log != null ? audit_log.hashCode() : 0);
            // Worked value: with only magisk_pid = 5 set, the 5 added at this step is multiplied
            // by 37 five more times, giving 5*69343957 = 346719785. Larger values wrap around in
            // int arithmetic.
            result = result * 37 + (magisk_pid != null ? magisk_pid.hashCode() : 0);
            result = result * 37 + (logd_pid != null ? logd_pid.hashCode() : 0);
            result = result * 37 + (zygote_pid != null ? zygote_pid.hashCode() : 0);
            result = result * 37 + (scan_interval != null ? scan_interval.hashCode() : 0);
            result = result * 37 + (min_active_pid != null ? min_active_pid.hashCode() : 0);
            result = result * 37 + (max_active_pid != null ? max_active_pid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ProcAuditScan> {
        public String audit_log;
        public Integer magisk_pid;
        public Integer logd_pid;
        public Integer zygote_pid;
        public Integer scan_interval;
        public Integer min_active_pid;
        public Integer max_active_pid;

        public Builder() {
        }

        public Builder audit_log(String audit_log) {
            this.audit_log = audit_log;
            return this;
        }

        public Builder magisk_pid(Integer magisk_pid) {
            this.magisk_pid = magisk_pid;
            return this;
        }

        public Builder logd_pid(Integer logd_pid) {
            this.logd_pid = logd_pid;
            return this;
        }

        public Builder zygote_pid(Integer zygote_pid) {
            this.zygote_pid = zygote_pid;
            return this;
        }

        public Builder scan_interval(Integer scan_interval) {
            this.scan_interval = scan_interval;
            return this;
        }

        public Builder min_active_pid(Integer min_active_pid) {
            this.min_active_pid = min_active_pid;
            return this;
        }

        public Builder max_active_pid(Integer max_active_pid) {
            this.max_active_pid = max_active_pid;
            return this;
        }

        @Override
        public ProcAuditScan build() {
            return new ProcAuditScan(this);
        }
    }

}
