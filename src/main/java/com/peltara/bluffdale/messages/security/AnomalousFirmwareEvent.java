/*
 * Describes one firmware anomaly as an immutable Wire message: its ids, time, the signals that
 * fired, a signal count, a nested Context with the evidence, a classification and the response
 * taken under a policy version. Context is a message built the same way and held by reference. Its
 * evidence lists hold ConfigurationProperty, File and other message types. Each message is made by
 * setting fields on its Builder and calling build(). The private constructor copies the builder's
 * fields, and a Builder made from an existing message starts from that message's values. equals
 * and hashCode both work over every field in declaration order.
 */
package com.peltara.bluffdale.messages.security;

import com.peltara.bluffdale.enums.AnomalousFirmwareClassification;
import com.peltara.bluffdale.enums.AnomalousFirmwareSignal;
import com.peltara.bluffdale.enums.Response;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;

/** Wire message: a firmware anomaly the root detectors found: its signals, what they saw, its classification and the policy response. */
public final class AnomalousFirmwareEvent extends Message {

    /**
     * Tags 1 to 10 identify the fields on the wire; they, not the field names or their order, must
     * stay fixed for encoded events to keep decoding.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long event_id;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String event_guid;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String timestamp;
    /**
     * Repeated enum field; nothing here removes duplicates, so the same signal can appear more
     * than once.
     */
    @ProtoField(tag = 4, type = Message.Datatype.ENUM, label = Message.Label.REPEATED)
    public final List<AnomalousFirmwareSignal> detected_signals;
    /**
     * Stored apart from detected_signals; nothing in this class checks that it equals the list's
     * size.
     */
    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public final Long signal_count;
    /**
     * Evidence for the signals. It is held by reference, so an event and any builder made from it
     * share the same Context instance.
     */
    @ProtoField(tag = 6)
    public final Context context;
    @ProtoField(tag = 7, type = Message.Datatype.ENUM)
    public final AnomalousFirmwareClassification event_classification;
    @ProtoField(tag = 8, type = Message.Datatype.INT64)
    public final Long assessment_id;
    /**
     * client_response and client_policy_version are separate optional fields; build() accepts
     * either one without the other.
     */
    @ProtoField(tag = 9, type = Message.Datatype.ENUM)
    public final Response client_response;
    @ProtoField(tag = 10, type = Message.Datatype.INT64)
    public final Long client_policy_version;

    private AnomalousFirmwareEvent(Builder builder) {
        this.event_id = builder.event_id;
        this.event_guid = builder.event_guid;
        this.timestamp = builder.timestamp;
        // Of the ten fields only detected_signals goes through immutableCopyOf; context and the
        // scalars are assigned as references.
        this.detected_signals = immutableCopyOf(builder.detected_signals);
        this.signal_count = builder.signal_count;
        this.context = builder.context;
        this.event_classification = builder.event_classification;
        this.assessment_id = builder.assessment_id;
        this.client_response = builder.client_response;
        this.client_policy_version = builder.client_policy_version;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AnomalousFirmwareEvent)) return false;
        AnomalousFirmwareEvent o = (AnomalousFirmwareEvent) other;
        // Fields are compared in declaration order, and the first mismatch ends the check. Two
        // events are equal only if all ten match, event_id and event_guid included, so the same
        // anomaly reported under two ids is not equal.
        return equals(event_id, o.event_id)
                && equals(event_guid, o.event_guid)
                && equals(timestamp, o.timestamp)
                && equals(detected_signals, o.detected_signals)
                && equals(signal_count, o.signal_count)
                && equals(context, o.context)
                && equals(event_classification, o.event_classification)
                && equals(assessment_id, o.assessment_id)
                && equals(client_response, o.client_response)
                && equals(client_policy_version, o.client_policy_version);
    }

    @Override
    public int hashCode() {
        // Cached as in the other messages, with 0 meaning not computed. detected_signals adds 1
        // when null, which is also an empty list's hash, and every other null field adds 0. With
        // all fields null, the list term gives 1 and six more multiplications by 37 give 37^6 =
        // 2565726409, which int arithmetic wraps to -1729240887.
        int result = hashCode;
        if (result == 0) {
            result = 0;
            result = result * 37 + (event_id != null ? event_id.hashCode() : 0);
            result = result * 37 + (event_guid != null ? event_guid.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            result = result * 37 + (detected_signals != null ? detected_signals.hashCode() : 1);
            result = result * 37 + (signal_count != null ? signal_count.hashCode() : 0);
            result = result * 37 + (context != null ? context.hashCode() : 0);
            result = result * 37 + (event_classification != null ? event_classification.hashCode() : 0);
            result = result * 37 + (assessment_id != null ? assessment_id.hashCode() : 0);
            result = result * 37 + (client_response != null ? client_response.hashCode() : 0);
            result = result * 37 + (client_policy_version != null ? client_policy_version.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AnomalousFirmwareEvent> {
        public Long event_id;
        public String event_guid;
        public String timestamp;
        public List<AnomalousFirmwareSignal> detected_signals;
        public Long signal_count;
        public Context context;
        public AnomalousFirmwareClassification event_classification;
        public Long assessment_id;
        public Response client_response;
        public Long client_policy_version;

        public Builder() {
        }

        /**
         * super(message) runs first, and a null message leaves every field null, as the no-arg
         * constructor does. The signal list goes through copyOf; context and the other values are
         * shared with the message.
         */
        public Builder(AnomalousFirmwareEvent message) {
            super(message);
            if (message == null) return;
            this.event_id = message.event_id;
            this.event_guid = message.event_guid;
            this.timestamp = message.timestamp;
            this.detected_signals = copyOf(message.detected_signals);
            this.signal_count = message.signal_count;
            this.context = message.context;
            this.event_classification = message.event_classification;
            this.assessment_id = message.assessment_id;
            this.client_response = message.client_response;
            this.client_policy_version = message.client_policy_version;
        }

        public Builder event_id(Long event_id) {
            this.event_id = event_id;
            return this;
        }

        public Builder event_guid(String event_guid) {
            this.event_guid = event_guid;
            return this;
        }

        public Builder timestamp(String timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder detected_signals(List<AnomalousFirmwareSignal> detected_signals) {
            // checkForNulls is applied to the list when it is set; the other setters store
            // whatever they get, null included.
            this.detected_signals = checkForNulls(detected_signals);
            return this;
        }

        public Builder signal_count(Long signal_count) {
            this.signal_count = signal_count;
            return this;
        }

        /**
         * Every setter returns this so calls chain, e.g. new
         * Builder().event_id(7L).signal_count(2L).build().
         */
        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder event_classification(AnomalousFirmwareClassification event_classification) {
            this.event_classification = event_classification;
            return this;
        }

        public Builder assessment_id(Long assessment_id) {
            this.assessment_id = assessment_id;
            return this;
        }

        public Builder client_response(Response client_response) {
            this.client_response = client_response;
            return this;
        }

        public Builder client_policy_version(Long client_policy_version) {
            this.client_policy_version = client_policy_version;
            return this;
        }

        @Override
        public AnomalousFirmwareEvent build() {
            return new AnomalousFirmwareEvent(this);
        }
    }

    /** What the detectors saw: the properties, files, libraries or sockets behind the signals. */
    public static final class Context extends Message {

        /**
         * Tags 1 to 8 number Context's own fields and are independent of the outer event's tags.
         */
        @ProtoField(tag = 1, label = Message.Label.REPEATED)
        public final List<ConfigurationProperty> properties;
        @ProtoField(tag = 2, label = Message.Label.REPEATED)
        public final List<File> files;
        @ProtoField(tag = 3, label = Message.Label.REPEATED)
        public final List<Library> libraries;
        @ProtoField(tag = 4, label = Message.Label.REPEATED)
        public final List<InetSocket> inet_socket;
        @ProtoField(tag = 5)
        public final MountPoint mount_point;
        @ProtoField(tag = 6)
        public final ProcAuditScan proc_audit_scan;
        @ProtoField(tag = 7)
        public final SlashDevScan slash_dev_scan;
        @ProtoField(tag = 8, label = Message.Label.REPEATED)
        public final List<UnixDomainSocket> unix_domain_socket;

        private Context(Builder builder) {
            // Each of the five lists passes through immutableCopyOf; mount_point, proc_audit_scan
            // and slash_dev_scan are single messages kept by reference.
            this.properties = immutableCopyOf(builder.properties);
            this.files = immutableCopyOf(builder.files);
            this.libraries = immutableCopyOf(builder.libraries);
            this.inet_socket = immutableCopyOf(builder.inet_socket);
            this.mount_point = builder.mount_point;
            this.proc_audit_scan = builder.proc_audit_scan;
            this.slash_dev_scan = builder.slash_dev_scan;
            this.unix_domain_socket = immutableCopyOf(builder.unix_domain_socket);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Context)) return false;
            Context o = (Context) other;
            // Lists compare with List.equals, which depends on order, so the same files in a
            // different order make two contexts unequal.
            return equals(properties, o.properties)
                    && equals(files, o.files)
                    && equals(libraries, o.libraries)
                    && equals(inet_socket, o.inet_socket)
                    && equals(mount_point, o.mount_point)
                    && equals(proc_audit_scan, o.proc_audit_scan)
                    && equals(slash_dev_scan, o.slash_dev_scan)
                    && equals(unix_domain_socket, o.unix_domain_socket);
        }

        @Override
        public int hashCode() {
            // A null list adds 1, the same as an empty list's hash, and a null nested scan adds 0.
            // With everything unset: properties 1, files 38, libraries 1407, inet_socket 52060,
            // then three multiplications by 37 reach 2636995180, which wraps to -1657972116. The
            // last list then gives -1215426147.
            int result = hashCode;
            if (result == 0) {
                result = 0;
                result = result * 37 + (properties != null ? properties.hashCode() : 1);
                result = result * 37 + (files != null ? files.hashCode() : 1);
                result = result * 37 + (libraries != null ? libraries.hashCode() : 1);
                result = result * 37 + (inet_socket != null ? inet_socket.hashCode() : 1);
                result = result * 37 + (mount_point != null ? mount_point.hashCode() : 0);
                result = result * 37 + (proc_audit_scan != null ? proc_audit_scan.hashCode() : 0);
                result = result * 37 + (slash_dev_scan != null ? slash_dev_scan.hashCode() : 0);
                result = result * 37 + (unix_domain_socket != null ? unix_domain_socket.hashCode() : 1);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Context> {
            public List<ConfigurationProperty> properties;
            public List<File> files;
            public List<Library> libraries;
            public List<InetSocket> inet_socket;
            public MountPoint mount_point;
            public ProcAuditScan proc_audit_scan;
            public SlashDevScan slash_dev_scan;
            public List<UnixDomainSocket> unix_domain_socket;

            public Builder() {
            }

            /**
             * The five lists go through copyOf and the three scans are shared by reference; a null
             * message leaves an empty builder.
             */
            public Builder(Context message) {
                super(message);
                if (message == null) return;
                this.properties = copyOf(message.properties);
                this.files = copyOf(message.files);
                this.libraries = copyOf(message.libraries);
                this.inet_socket = copyOf(message.inet_socket);
                this.mount_point = message.mount_point;
                this.proc_audit_scan = message.proc_audit_scan;
                this.slash_dev_scan = message.slash_dev_scan;
                this.unix_domain_socket = copyOf(message.unix_domain_socket);
            }

            /**
             * checkForNulls runs in each of the five list setters; the three scan setters accept
             * null to clear a scan.
             */
            public Builder properties(List<ConfigurationProperty> properties) {
                this.properties = checkForNulls(properties);
                return this;
            }

            public Builder files(List<File> files) {
                this.files = checkForNulls(files);
                return this;
            }

            public Builder libraries(List<Library> libraries) {
                this.libraries = checkForNulls(libraries);
                return this;
            }

            public Builder inet_socket(List<InetSocket> inet_socket) {
                this.inet_socket = checkForNulls(inet_socket);
                return this;
            }

            public Builder mount_point(MountPoint mount_point) {
                this.mount_point = mount_point;
                return this;
            }

            public Builder proc_audit_scan(ProcAuditScan proc_audit_scan) {
                this.proc_audit_scan = proc_audit_scan;
                return this;
            }

            public Builder slash_dev_scan(SlashDevScan slash_dev_scan) {
                this.slash_dev_scan = slash_dev_scan;
                return this;
            }

            public Builder unix_domain_socket(List<UnixDomainSocket> unix_domain_socket) {
                this.unix_domain_socket = checkForNulls(unix_domain_socket);
                return this;
            }

            @Override
            public Context build() {
                return new Context(this);
            }
        }
    }
}
