/*
 * Holds one immutable protobuf message, built on the Wire Message base class, that carries
 * safe-browsing usage counters, timings, feature flags, an operating mode, a config string, two
 * repeated record lists and a nested network-stats message. Values are gathered on the mutable
 * nested Builder, either from scratch or seeded from an existing message. build passes the builder
 * to a private constructor, which forwards every field to the public all-arguments constructor and
 * then hands the builder to the base class. equals compares all fields one by one. hashCode caches
 * its result in the inherited hashCode field, which holds because every field is final. Each
 * field's wire identity is its ProtoField tag, not its Java name or position.
 */
package metrics;

import com.peltara.bluffdale.messages.safe_browsing.PCPOperatingMode;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Final, so no subclass can override equals or hashCode, and an instance only ever compares equal
 * to another SafeBrowsingUsage.
 */
public final class SafeBrowsingUsage extends Message {

    /**
     * Nothing in this class applies these defaults. A field left unset on the builder stays null
     * in the built message, so these values matter only where other code reads them in place of a
     * null.
     */
    public static final String DEFAULT_TIMESTAMP_BEGIN = "";
    public static final String DEFAULT_TIMESTAMP_END = "";
    public static final Boolean DEFAULT_VPN_CONFIG_INSTALLED = false;
    public static final Boolean DEFAULT_SAFE_BROWSING_ENABLED = false;
    public static final Integer DEFAULT_ALL_TIME_DETECTIONS = 0;
    public static final Integer DEFAULT_TOTAL_URLS_CHECKED = 0;
    public static final Float DEFAULT_TOTAL_CHECK_SECONDS = (float) 0.0;
    public static final Float DEFAULT_TOTAL_VPN_UPTIME = (float) 0.0;
    public static final Integer DEFAULT_URLS_BLOCKED = 0;
    public static final Integer DEFAULT_URLS_WARNED = 0;
    public static final Integer DEFAULT_URLS_WARNING_IGNORED = 0;
    public static final Integer DEFAULT_URLS_SAFE = 0;
    public static final Integer DEFAULT_URLS_UNKNOWN = 0;
    public static final Integer DEFAULT_URLS_CACHED = 0;
    public static final Integer DEFAULT_URLS_DO_NOT_ALERT = 0;
    public static final Integer DEFAULT_REMOTE_CHECK_COUNT = 0;
    public static final Integer DEFAULT_AVG_REMOTE_CHECK_MSEC = 0;
    public static final Integer DEFAULT_TOP_PERCENTILE_MSEC = 0;
    public static final Integer DEFAULT_TIMEOUT_COUNT = 0;
    /**
     * The only default that is not zero, false, empty or an empty list. An unset operating mode
     * still reads as null on the message itself.
     */
    public static final PCPOperatingMode DEFAULT_OPERATING_MODE = PCPOperatingMode.FULL_VPN_TUNNEL;
    public static final String DEFAULT_CONFIG = "";
    /**
     * Both list defaults are the shared immutable empty list from Collections, so adding to them
     * throws rather than changing the default.
     */
    public static final List<SafeBrowsingError> DEFAULT_ERRORS = Collections.emptyList();
    public static final List<SafeBrowsingPausedReason> DEFAULT_PAUSEDREASONS = Collections.emptyList();
    public static final Boolean DEFAULT_PRIVATE_IP_ENABLED = false;
    public static final Boolean DEFAULT_ENCRYPTED_DNS_ENABLED = false;
    public static final Boolean DEFAULT_ENCRYPTED_DNS_SETTINGS_INSTALLED = false;
    public static final Boolean DEFAULT_ENCRYPTED_DNS_SETTINGS_ACTIVE = false;

    /**
     * Tags are the protobuf field numbers written on the wire and are sparse (2, 3, 6, 7, 8, 10,
     * 11, 12, 20 and so on). Renumbering or reusing a tag breaks decoding of data encoded under
     * the old number, while renaming the Java field does not.
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String timestamp_begin;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String timestamp_end;

    @ProtoField(tag = 6, type = Message.Datatype.BOOL)
    public final Boolean vpn_config_installed;

    @ProtoField(tag = 7, type = Message.Datatype.BOOL)
    public final Boolean safe_browsing_enabled;

    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final Integer all_time_detections;

    @ProtoField(tag = 10, type = Message.Datatype.INT32)
    public final Integer total_urls_checked;

    /**
     * Carried as a protobuf 32-bit float, so an accumulated total loses precision as it grows.
     * Above 16,777,216 not every whole number can be represented.
     */
    @ProtoField(tag = 11, type = Message.Datatype.FLOAT)
    public final Float total_check_seconds;

    @ProtoField(tag = 12, type = Message.Datatype.FLOAT)
    public final Float total_vpn_uptime;

    @ProtoField(tag = 20, type = Message.Datatype.INT32)
    public final Integer urls_blocked;

    @ProtoField(tag = 21, type = Message.Datatype.INT32)
    public final Integer urls_warned;

    @ProtoField(tag = 22, type = Message.Datatype.INT32)
    public final Integer urls_warning_ignored;

    @ProtoField(tag = 23, type = Message.Datatype.INT32)
    public final Integer urls_safe;

    @ProtoField(tag = 24, type = Message.Datatype.INT32)
    public final Integer urls_unknown;

    @ProtoField(tag = 25, type = Message.Datatype.INT32)
    public final Integer urls_cached;

    @ProtoField(tag = 26, type = Message.Datatype.INT32)
    public final Integer urls_do_not_alert;

    @ProtoField(tag = 49, type = Message.Datatype.INT32)
    public final Integer remote_check_count;

    @ProtoField(tag = 50, type = Message.Datatype.INT32)
    public final Integer avg_remote_check_msec;

    @ProtoField(tag = 51, type = Message.Datatype.INT32)
    public final Integer top_percentile_msec;

    @ProtoField(tag = 52, type = Message.Datatype.INT32)
    public final Integer timeout_count;

    /**
     * Enum field, encoded on the wire by the enum constant's number rather than its name.
     */
    @ProtoField(tag = 80, type = Message.Datatype.ENUM)
    public final PCPOperatingMode operating_mode;

    @ProtoField(tag = 100, type = Message.Datatype.STRING)
    public final String config;

    /**
     * Repeated fields name their element class in messageType because the List element type is
     * erased at run time, and the codec needs it to know which message each entry decodes into.
     */
    @ProtoField(tag = 101, messageType = SafeBrowsingError.class, label = Message.Label.REPEATED)
    public final List<SafeBrowsingError> errors;

    @ProtoField(tag = 102, messageType = SafeBrowsingPausedReason.class, label = Message.Label.REPEATED)
    public final List<SafeBrowsingPausedReason> pausedReasons;

    /**
     * Declared with only a tag, so the field type comes from the annotation's defaults and the
     * declared class SafeBrowsingNetworkStats.
     */
    @ProtoField(tag = 110)
    public final SafeBrowsingNetworkStats stats;

    @ProtoField(tag = 111, type = Message.Datatype.BOOL)
    public final Boolean private_ip_enabled;

    @ProtoField(tag = 112, type = Message.Datatype.BOOL)
    public final Boolean encrypted_dns_enabled;

    @ProtoField(tag = 113, type = Message.Datatype.BOOL)
    public final Boolean encrypted_dns_settings_installed;

    @ProtoField(tag = 114, type = Message.Datatype.BOOL)
    public final Boolean encrypted_dns_settings_active;

    /**
     * Reached only through Builder.build. Every field goes through the public constructor so that
     * both creation paths share the same list handling.
     */
    private SafeBrowsingUsage(Builder builder) {
        // The argument order must match the public constructor's parameter order exactly. Many
        // neighbours share a type, such as the eleven Integer fields from urls_blocked to
        // timeout_count, so a swap would still compile and silently store values in the wrong
        // fields.
        this(builder.timestamp_begin, builder.timestamp_end, builder.vpn_config_installed, builder.safe_browsing_enabled, builder.all_time_detections, builder.total_urls_checked, builder.total_check_seconds, builder.total_vpn_uptime, builder.urls_blocked, builder.urls_warned, builder.urls_warning_ignored, builder.urls_safe, builder.urls_unknown, builder.urls_cached, builder.urls_do_not_alert, builder.remote_check_count, builder.avg_remote_check_msec, builder.top_percentile_msec, builder.timeout_count, builder.operating_mode, builder.config, builder.errors, builder.pausedReasons, builder.stats, builder.private_ip_enabled, builder.encrypted_dns_enabled, builder.encrypted_dns_settings_installed, builder.encrypted_dns_settings_active);
        // Runs after this(...) because Java requires the delegating constructor call first, so by
        // this point every final field is already assigned.
        setBuilder(builder);
    }

    /**
     * Scalar, enum, string and stats arguments are stored exactly as given, null included. The two
     * lists pass through the base class's immutableCopyOf instead of being assigned directly.
     */
    public SafeBrowsingUsage(String timestamp_begin, String timestamp_end, Boolean vpn_config_installed, Boolean safe_browsing_enabled, Integer all_time_detections, Integer total_urls_checked, Float total_check_seconds, Float total_vpn_uptime, Integer urls_blocked, Integer urls_warned, Integer urls_warning_ignored, Integer urls_safe, Integer urls_unknown, Integer urls_cached, Integer urls_do_not_alert, Integer remote_check_count, Integer avg_remote_check_msec, Integer top_percentile_msec, Integer timeout_count, PCPOperatingMode operating_mode, String config, List<SafeBrowsingError> errors, List<SafeBrowsingPausedReason> pausedReasons, SafeBrowsingNetworkStats stats, Boolean private_ip_enabled, Boolean encrypted_dns_enabled, Boolean encrypted_dns_settings_installed, Boolean encrypted_dns_settings_active) {
        this.timestamp_begin = timestamp_begin;
        this.timestamp_end = timestamp_end;
        this.vpn_config_installed = vpn_config_installed;
        this.safe_browsing_enabled = safe_browsing_enabled;
        this.all_time_detections = all_time_detections;
        this.total_urls_checked = total_urls_checked;
        this.total_check_seconds = total_check_seconds;
        this.total_vpn_uptime = total_vpn_uptime;
        this.urls_blocked = urls_blocked;
        this.urls_warned = urls_warned;
        this.urls_warning_ignored = urls_warning_ignored;
        this.urls_safe = urls_safe;
        this.urls_unknown = urls_unknown;
        this.urls_cached = urls_cached;
        this.urls_do_not_alert = urls_do_not_alert;
        this.remote_check_count = remote_check_count;
        this.avg_remote_check_msec = avg_remote_check_msec;
        this.top_percentile_msec = top_percentile_msec;
        this.timeout_count = timeout_count;
        this.operating_mode = operating_mode;
        this.config = config;
        this.errors = immutableCopyOf(errors);
        this.pausedReasons = immutableCopyOf(pausedReasons);
        this.stats = stats;
        this.private_ip_enabled = private_ip_enabled;
        this.encrypted_dns_enabled = encrypted_dns_enabled;
        this.encrypted_dns_settings_installed = encrypted_dns_settings_installed;
        this.encrypted_dns_settings_active = encrypted_dns_settings_active;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-circuits first. The instanceof test also returns false for null.
        if (other == this) return true;
        if (!(other instanceof SafeBrowsingUsage)) return false;
        SafeBrowsingUsage o = (SafeBrowsingUsage) other;
        // Compares all 28 fields with the base class's two-argument equals and stops at the first
        // mismatch. A field added to the class must be added here and in hashCode in the same way,
        // or equal messages may hash differently.
        return equals(timestamp_begin, o.timestamp_begin) && equals(timestamp_end, o.timestamp_end) && equals(vpn_config_installed, o.vpn_config_installed) && equals(safe_browsing_enabled, o.safe_browsing_enabled) && equals(all_time_detections, o.all_time_detections) && equals(total_urls_checked, o.total_urls_checked) && equals(total_check_seconds, o.total_check_seconds) && equals(total_vpn_uptime, o.total_vpn_uptime) && equals(urls_blocked, o.urls_blocked) && equals(urls_warned, o.urls_warned) && equals(urls_warning_ignored, o.urls_warning_ignored) && equals(urls_safe, o.urls_safe) && equals(urls_unknown, o.urls_unknown) && equals(urls_cached, o.urls_cached) && equals(urls_do_not_alert, o.urls_do_not_alert) && equals(remote_check_count, o.remote_check_count) && equals(avg_remote_check_msec, o.avg_remote_check_msec) && equals(top_percentile_msec, o.top_percentile_msec) && equals(timeout_count, o.timeout_count) && equals(operating_mode, o.operating_mode) && equals(config, o.config) && equals(errors, o.errors) && equals(pausedReasons, o.pausedReasons) && equals(stats, o.stats) && equals(private_ip_enabled, o.private_ip_enabled) && equals(encrypted_dns_enabled, o.encrypted_dns_enabled) && equals(encrypted_dns_settings_installed, o.encrypted_dns_settings_installed) && equals(encrypted_dns_settings_active, o.encrypted_dns_settings_active);
    }

    @Override
    public final int hashCode() {
        // hashCode is the cached value from the base class, and 0 means not yet computed. Since
        // every field is final, a cached value stays valid for the object's life. A message whose
        // hash actually comes out as 0 is recomputed on every call.
        int result = hashCode;
        if (result != 0) return result;
        // A 37-multiplier fold in field order, where a null scalar adds 0. If every field were
        // null, the result would stay 0 up to errors, which adds 1. pausedReasons then gives
        // 1*37+1=38, and the five remaining steps give 38*37^5 = 2635070366, which wraps in int
        // arithmetic to -1659896930.
        result = (timestamp_begin != null ? timestamp_begin.hashCode() : 0);
        result = result * 37 + (timestamp_end != null ? timestamp_end.hashCode() : 0);
        result = result * 37 + (vpn_config_installed != null ? vpn_config_installed.hashCode() : 0);
        result = result * 37 + (safe_browsing_enabled != null ? safe_browsing_enabled.hashCode() : 0);
        result = result * 37 + (all_time_detections != null ? all_time_detections.hashCode() : 0);
        result = result * 37 + (total_urls_checked != null ? total_urls_checked.hashCode() : 0);
        result = result * 37 + (total_check_seconds != null ? total_check_seconds.hashCode() : 0);
        result = result * 37 + (total_vpn_uptime != null ? total_vpn_uptime.hashCode() : 0);
        result = result * 37 + (urls_blocked != null ? urls_blocked.hashCode() : 0);
        result = result * 37 + (urls_warned != null ? urls_warned.hashCode() : 0);
        result = result * 37 + (urls_warning_ignored != null ? urls_warning_ignored.hashCode() : 0);
        result = result * 37 + (urls_safe != null ? urls_safe.hashCode() : 0);
        result = result * 37 + (urls_unknown != null ? urls_unknown.hashCode() : 0);
        result = result * 37 + (urls_cached != null ? urls_cached.hashCode() : 0);
        result = result * 37 + (urls_do_not_alert != null ? urls_do_not_alert.hashCode() : 0);
        result = result * 37 + (remote_check_count != null ? remote_check_count.hashCode() : 0);
        result = result * 37 + (avg_remote_check_msec != null ? avg_remote_check_msec.hashCode() : 0);
        result = result * 37 + (top_percentile_msec != null ? top_percentile_msec.hashCode() : 0);
        result = result * 37 + (timeout_count != null ? timeout_count.hashCode() : 0);
        result = result * 37 + (operating_mode != null ? operating_mode.hashCode() : 0);
        result = result * 37 + (config != null ? config.hashCode() : 0);
        // Null lists add 1 rather than 0. Under the List contract an empty list also hashes to 1,
        // so a null list and an empty list contribute the same amount here.
        result = result * 37 + (errors != null ? errors.hashCode() : 1);
        result = result * 37 + (pausedReasons != null ? pausedReasons.hashCode() : 1);
        result = result * 37 + (stats != null ? stats.hashCode() : 0);
        result = result * 37 + (private_ip_enabled != null ? private_ip_enabled.hashCode() : 0);
        result = result * 37 + (encrypted_dns_enabled != null ? encrypted_dns_enabled.hashCode() : 0);
        result = result * 37 + (encrypted_dns_settings_installed != null ? encrypted_dns_settings_installed.hashCode() : 0);
        result = result * 37 + (encrypted_dns_settings_active != null ? encrypted_dns_settings_active.hashCode() : 0);
        // Written without synchronization. Int writes are atomic in Java and the value is
        // deterministic, so concurrent callers at worst each compute the same number.
        hashCode = result;
        return result;
    }

    /**
     * Mutable accumulator for one message, with setters that return this for chaining. Scalar
     * values in an already built message do not follow later builder changes, since they were read
     * into final fields at build time.
     */
    public static final class Builder extends Message.Builder<SafeBrowsingUsage> {

        /**
         * Fields are public and read directly by the private message constructor, so assigning one
         * has the same effect as calling its setter. The exception is errors and pausedReasons,
         * where direct assignment skips checkForNulls.
         */
        public String timestamp_begin;

        public String timestamp_end;

        public Boolean vpn_config_installed;

        public Boolean safe_browsing_enabled;

        public Integer all_time_detections;

        public Integer total_urls_checked;

        public Float total_check_seconds;

        public Float total_vpn_uptime;

        public Integer urls_blocked;

        public Integer urls_warned;

        public Integer urls_warning_ignored;

        public Integer urls_safe;

        public Integer urls_unknown;

        public Integer urls_cached;

        public Integer urls_do_not_alert;

        public Integer remote_check_count;

        public Integer avg_remote_check_msec;

        public Integer top_percentile_msec;

        public Integer timeout_count;

        public PCPOperatingMode operating_mode;

        public String config;

        public List<SafeBrowsingError> errors;

        public List<SafeBrowsingPausedReason> pausedReasons;

        public SafeBrowsingNetworkStats stats;

        public Boolean private_ip_enabled;

        public Boolean encrypted_dns_enabled;

        public Boolean encrypted_dns_settings_installed;

        public Boolean encrypted_dns_settings_active;

        /**
         * Starts with every field null, and nothing in build fills in the DEFAULT_ values.
         */
        public Builder() {
            super();
        }

        /**
         * Seeds the builder from an existing message so a few fields can be changed before
         * building a new one. A null message is accepted: after super(message) it returns at once,
         * leaving the builder in the same state as the no-argument one.
         */
        public Builder(SafeBrowsingUsage message) {
            super(message);
            if (message == null) return;
            timestamp_begin = message.timestamp_begin;
            timestamp_end = message.timestamp_end;
            vpn_config_installed = message.vpn_config_installed;
            safe_browsing_enabled = message.safe_browsing_enabled;
            all_time_detections = message.all_time_detections;
            total_urls_checked = message.total_urls_checked;
            total_check_seconds = message.total_check_seconds;
            total_vpn_uptime = message.total_vpn_uptime;
            urls_blocked = message.urls_blocked;
            urls_warned = message.urls_warned;
            urls_warning_ignored = message.urls_warning_ignored;
            urls_safe = message.urls_safe;
            urls_unknown = message.urls_unknown;
            urls_cached = message.urls_cached;
            urls_do_not_alert = message.urls_do_not_alert;
            remote_check_count = message.remote_check_count;
            avg_remote_check_msec = message.avg_remote_check_msec;
            top_percentile_msec = message.top_percentile_msec;
            timeout_count = message.timeout_count;
            operating_mode = message.operating_mode;
            config = message.config;
            // The lists pass through copyOf instead of being assigned directly. stats and the
            // scalar values are shared by reference with the source message.
            errors = copyOf(message.errors);
            pausedReasons = copyOf(message.pausedReasons);
            stats = message.stats;
            private_ip_enabled = message.private_ip_enabled;
            encrypted_dns_enabled = message.encrypted_dns_enabled;
            encrypted_dns_settings_installed = message.encrypted_dns_settings_installed;
            encrypted_dns_settings_active = message.encrypted_dns_settings_active;
        }

        /**
         * Each setter stores its argument exactly as given and returns this. Passing null clears
         * the field rather than restoring a default.
         */
        public final SafeBrowsingUsage.Builder timestamp_begin(String timestamp_begin) {
            this.timestamp_begin = timestamp_begin;
            return this;
        }

        public final SafeBrowsingUsage.Builder timestamp_end(String timestamp_end) {
            this.timestamp_end = timestamp_end;
            return this;
        }

        public final SafeBrowsingUsage.Builder vpn_config_installed(Boolean vpn_config_installed) {
            this.vpn_config_installed = vpn_config_installed;
            return this;
        }

        public final SafeBrowsingUsage.Builder safe_browsing_enabled(Boolean safe_browsing_enabled) {
            this.safe_browsing_enabled = safe_browsing_enabled;
            return this;
        }

        public final SafeBrowsingUsage.Builder all_time_detections(Integer all_time_detections) {
            this.all_time_detections = all_time_detections;
            return this;
        }

        public final SafeBrowsingUsage.Builder total_urls_checked(Integer total_urls_checked) {
            this.total_urls_checked = total_urls_checked;
            return this;
        }

        /**
         * No range check is made, so negative, infinite or NaN values are stored as given.
         */
        public final SafeBrowsingUsage.Builder total_check_seconds(Float total_check_seconds) {
            this.total_check_seconds = total_check_seconds;
            return this;
        }

        public final SafeBrowsingUsage.Builder total_vpn_uptime(Float total_vpn_uptime) {
            this.total_vpn_uptime = total_vpn_uptime;
            return this;
        }

        /**
         * Counters accept any Integer, including negatives. Nothing here checks them against
         * total_urls_checked or against each other.
         */
        public final SafeBrowsingUsage.Builder urls_blocked(Integer urls_blocked) {
            this.urls_blocked = urls_blocked;
            return this;
        }

        public final SafeBrowsingUsage.Builder urls_warned(Integer urls_warned) {
            this.urls_warned = urls_warned;
            return this;
        }

        public final SafeBrowsingUsage.Builder urls_warning_ignored(Integer urls_warning_ignored) {
            this.urls_warning_ignored = urls_warning_ignored;
            return this;
        }

        public final SafeBrowsingUsage.Builder urls_safe(Integer urls_safe) {
            this.urls_safe = urls_safe;
            return this;
        }

        public final SafeBrowsingUsage.Builder urls_unknown(Integer urls_unknown) {
            this.urls_unknown = urls_unknown;
            return this;
        }

        public final SafeBrowsingUsage.Builder urls_cached(Integer urls_cached) {
            this.urls_cached = urls_cached;
            return this;
        }

        public final SafeBrowsingUsage.Builder urls_do_not_alert(Integer urls_do_not_alert) {
            this.urls_do_not_alert = urls_do_not_alert;
            return this;
        }

        public final SafeBrowsingUsage.Builder remote_check_count(Integer remote_check_count) {
            this.remote_check_count = remote_check_count;
            return this;
        }

        public final SafeBrowsingUsage.Builder avg_remote_check_msec(Integer avg_remote_check_msec) {
            this.avg_remote_check_msec = avg_remote_check_msec;
            return this;
        }

        public final SafeBrowsingUsage.Builder top_percentile_msec(Integer top_percentile_msec) {
            this.top_percentile_msec = top_percentile_msec;
            return this;
        }

        public final SafeBrowsingUsage.Builder timeout_count(Integer timeout_count) {
            this.timeout_count = timeout_count;
            return this;
        }

        /**
         * Passing null clears the mode. It is not replaced by DEFAULT_OPERATING_MODE.
         */
        public final SafeBrowsingUsage.Builder operating_mode(PCPOperatingMode operating_mode) {
            this.operating_mode = operating_mode;
            return this;
        }

        public final SafeBrowsingUsage.Builder config(String config) {
            this.config = config;
            return this;
        }

        /**
         * checkForNulls screens the list before it is stored, so a list holding a null element is
         * rejected here rather than when the message is later used.
         */
        public final SafeBrowsingUsage.Builder errors(List<SafeBrowsingError> errors) {
            this.errors = checkForNulls(errors);
            return this;
        }

        /**
         * Same element screening as errors, applied to the paused-reason records.
         */
        public final SafeBrowsingUsage.Builder pausedReasons(List<SafeBrowsingPausedReason> pausedReasons) {
            this.pausedReasons = checkForNulls(pausedReasons);
            return this;
        }

        /**
         * The nested stats message is stored by reference, and null clears it.
         */
        public final SafeBrowsingUsage.Builder stats(SafeBrowsingNetworkStats stats) {
            this.stats = stats;
            return this;
        }

        public final SafeBrowsingUsage.Builder private_ip_enabled(Boolean private_ip_enabled) {
            this.private_ip_enabled = private_ip_enabled;
            return this;
        }

        public final SafeBrowsingUsage.Builder encrypted_dns_enabled(Boolean encrypted_dns_enabled) {
            this.encrypted_dns_enabled = encrypted_dns_enabled;
            return this;
        }

        public final SafeBrowsingUsage.Builder encrypted_dns_settings_installed(Boolean encrypted_dns_settings_installed) {
            this.encrypted_dns_settings_installed = encrypted_dns_settings_installed;
            return this;
        }

        public final SafeBrowsingUsage.Builder encrypted_dns_settings_active(Boolean encrypted_dns_settings_active) {
            this.encrypted_dns_settings_active = encrypted_dns_settings_active;
            return this;
        }

        @Override
        public final SafeBrowsingUsage build() {
            // No required-field check is made, so any mix of set and unset fields builds. Each
            // call returns a new message from the builder's current values, so one builder can
            // produce several messages.
            return new SafeBrowsingUsage(this);
        }
    }
}
