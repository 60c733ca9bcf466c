/*
 * Declares a tree of Wire protobuf message classes for one statistics report: the outer message
 * holds two strings and seven nested messages, DNSStats adds repeated DNSServer and
 * PrivateDnsSession entries, and each DNSServer holds repeated DNSServerEndpointStats. Every
 * message class follows the same pattern: public final fields tagged with @ProtoField, a public
 * all-fields constructor, a private constructor fed by a nested Builder, a field-by-field equals,
 * and a hashCode that folds field hashes with the multiplier 37 and caches the result in the
 * inherited hashCode field. Values are assembled on a Builder, through its chained setters or its
 * public fields, and turned into a message by build(), which runs the private constructor and then
 * setBuilder. A Builder can also be seeded from an existing message to derive a changed copy,
 * because the messages expose no setters. None of the constructors here apply the DEFAULT_
 * constants, so an unset field stays null.
 */
package metrics;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoEnum;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Root message of the tree. Each of its nine fields may be null, meaning not set. The nested
 * message fields are built separately with their own Builders and passed in whole, so a caller
 * builds the leaves first and the root last.
 */
public final class SafeBrowsingNetworkStats extends Message
{
    /**
     * These two defaults are plain constant initializers, unlike the boxed defaults of the nested
     * messages, which are assigned in static blocks because they need a shared boxed instance.
     */
    public static final String DEFAULT_END_TIME = "";
    public static final String DEFAULT_START_TIME = "";

    /**
     * Tag numbers 1 to 9 are the field identities in the encoded form. Declaration order does not
     * affect encoding, but renumbering a tag makes previously encoded data decode into the wrong
     * field or be skipped, so tags must stay fixed once data exists.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String start_time;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String end_time;

    /**
     * The annotation gives no type for nested-message fields, unlike the string fields above; the
     * field's declared Java class, here TCPStats, is the nested message type.
     */
    @ProtoField(tag = 3)
    public final TCPStats tcp_stats;

    @ProtoField(tag = 4)
    public final UDPStats udp_stats;

    @ProtoField(tag = 5)
    public final FlowStats flow_stats;

    @ProtoField(tag = 6)
    public final HTTPStats http_stats;

    @ProtoField(tag = 7)
    public final TLSStats tls_stats;

    @ProtoField(tag = 8)
    public final DNSStats dns_stats;

    @ProtoField(tag = 9)
    public final DispatcherStats dispatcher_stats;

    /**
     * Called only from Builder.build(). It delegates to the public constructor so both creation
     * paths assign fields identically, then passes the builder to setBuilder; Java requires the
     * this(...) call to come first, so setBuilder always runs after every field is set.
     */
    private SafeBrowsingNetworkStats(final Builder builder) {
        this(builder.start_time, builder.end_time, builder.tcp_stats, builder.udp_stats, builder.flow_stats, builder.http_stats, builder.tls_stats, builder.dns_stats, builder.dispatcher_stats);
        this.setBuilder(builder);
    }

    /**
     * Stores each argument unchanged: no validation, no defaults and no rebuilding of the nested
     * messages. When adding a field, add it here, to the private constructor's argument list, to
     * equals, to hashCode and to the Builder's fields, copy constructor and setters, in matching
     * order.
     */
    public SafeBrowsingNetworkStats(final String start_time, final String end_time, final TCPStats tcp_stats, final UDPStats udp_stats, final FlowStats flow_stats, final HTTPStats http_stats, final TLSStats tls_stats, final DNSStats dns_stats, final DispatcherStats dispatcher_stats) {
        this.start_time = start_time;
        this.end_time = end_time;
        this.tcp_stats = tcp_stats;
        this.udp_stats = udp_stats;
        this.flow_stats = flow_stats;
        this.http_stats = http_stats;
        this.tls_stats = tls_stats;
        this.dns_stats = dns_stats;
        this.dispatcher_stats = dispatcher_stats;
    }

    /**
     * Identity short-circuits first, and the instanceof test rejects both null and other types.
     * Because the class is final, no subclass can make the comparison asymmetric.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SafeBrowsingNetworkStats)) {
            return false;
        }
        final SafeBrowsingNetworkStats safeBrowsingNetworkStats = (SafeBrowsingNetworkStats)o;
        // Fields are compared pairwise through the two-argument equals helper inherited from
        // Message, in declaration order; && stops at the first mismatch, so a differing start_time
        // ends the check before any nested message is compared. Nested messages use their own
        // equals, so equality is deep down to the leaf counters and lists.
        return this.equals(this.start_time, safeBrowsingNetworkStats.start_time) && this.equals(this.end_time, safeBrowsingNetworkStats.end_time) && this.equals(this.tcp_stats, safeBrowsingNetworkStats.tcp_stats) && this.equals(this.udp_stats, safeBrowsingNetworkStats.udp_stats) && this.equals(this.flow_stats, safeBrowsingNetworkStats.flow_stats) && this.equals(this.http_stats, safeBrowsingNetworkStats.http_stats) && this.equals(this.tls_stats, safeBrowsingNetworkStats.tls_stats) && this.equals(this.dns_stats, safeBrowsingNetworkStats.dns_stats) && this.equals(this.dispatcher_stats, safeBrowsingNetworkStats.dispatcher_stats);
    }

    /**
     * Computes a 37-based polynomial over the nine fields once and stores it in the inherited
     * hashCode field. Zero doubles as the not-yet-computed marker, so an object whose real hash is
     * zero recomputes on every call, with the same result each time.
     */
    @Override
    public int hashCode() {
        // Reading the cache into a local once means the zero check and the final return see the
        // same value.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int n;
            // A null field contributes 0, and in equals a null field only matches another null, so
            // the two methods stay consistent.
            if (this.start_time != null) {
                n = this.start_time.hashCode();
            } else {
                n = 0;
            }
            // Each running total is multiplied by 37 before the next field is added, giving
            // ((f1*37 + f2)*37 + ...)*37 + f9 in int arithmetic, which wraps silently on overflow.
            // Position matters: the same two values in swapped fields produce different hashes.
            final int n2 = n * 37;
            int n3;
            if (this.end_time != null) {
                n3 = this.end_time.hashCode();
            } else {
                n3 = 0;
            }
            final int n4 = (n2 + n3) * 37;
            int n5;
            // Nested messages contribute their own hashCode, which each caches, so the first call
            // on the root walks the whole tree and later calls on any subtree reuse its stored
            // value.
            if (this.tcp_stats != null) {
                n5 = this.tcp_stats.hashCode();
            } else {
                n5 = 0;
            }
            final int n6 = (n4 + n5) * 37;
            int n7;
            if (this.udp_stats != null) {
                n7 = this.udp_stats.hashCode();
            } else {
                n7 = 0;
            }
            final int n8 = (n6 + n7) * 37;
            int n9;
            if (this.flow_stats != null) {
                n9 = this.flow_stats.hashCode();
            } else {
                n9 = 0;
            }
            final int n10 = (n8 + n9) * 37;
            int n11;
            if (this.http_stats != null) {
                n11 = this.http_stats.hashCode();
            } else {
                n11 = 0;
            }
            final int n12 = (n10 + n11) * 37;
            int n13;
            if (this.tls_stats != null) {
                n13 = this.tls_stats.hashCode();
            } else {
                n13 = 0;
            }
            final int n14 = (n12 + n13) * 37;
            int n15;
            if (this.dns_stats != null) {
                n15 = this.dns_stats.hashCode();
            } else {
                n15 = 0;
            }
            final int n16 = (n14 + n15) * 37;
            int hashCode2;
            // Worked case: if only dispatcher_stats is set, every earlier term is 0 and stays 0
            // under multiplication, so the result equals dispatcher_stats.hashCode(); with write,
            // read and error events 1, 2 and 3 that is 1446.
            if (this.dispatcher_stats != null) {
                hashCode2 = this.dispatcher_stats.hashCode();
            } else {
                hashCode2 = 0;
            }
            // An int field write is atomic in Java, so a concurrent reader sees either 0 and
            // recomputes the same value or the finished value, never a partial one.
            this.hashCode = n16 + hashCode2;
            hashCode = this.hashCode;
        }
        return hashCode;
    }

    /**
     * Mutable staging area for the root message. Fields are public and may be assigned directly or
     * through the chained setters. build() adds no checks of its own and may be called repeatedly,
     * each call yielding a new message from the builder's current values.
     */
    public static final class Builder extends Message.Builder<SafeBrowsingNetworkStats>
    {
        /**
         * Declaration order here differs from the message (udp_stats before tcp_stats); it has no
         * effect, since the copy constructor and the private message constructor name every field
         * explicitly.
         */
        public String start_time;
        public String end_time;
        public UDPStats udp_stats;
        public TCPStats tcp_stats;
        public FlowStats flow_stats;
        public HTTPStats http_stats;
        public TLSStats tls_stats;
        public DNSStats dns_stats;
        public DispatcherStats dispatcher_stats;

        /**
         * Starts with every field null, so build() on a fresh builder yields a message whose
         * fields are all null and whose hashCode is 0.
         */
        public Builder() {
        }

        /**
         * Seeds the builder from an existing message so a caller can change some fields and build
         * a modified copy. Java requires the super call first, so it receives the source before
         * the null check; with a null source the builder stays empty, like the no-argument form.
         */
        public Builder(final SafeBrowsingNetworkStats safeBrowsingNetworkStats) {
            super(safeBrowsingNetworkStats);
            if (safeBrowsingNetworkStats == null) {
                return;
            }
            this.start_time = safeBrowsingNetworkStats.start_time;
            this.end_time = safeBrowsingNetworkStats.end_time;
            // Nested messages are shared by reference with the source, not rebuilt. To change a
            // counter inside one, seed that nested message's own Builder from it, build, and set
            // the result back here.
            this.tcp_stats = safeBrowsingNetworkStats.tcp_stats;
            this.udp_stats = safeBrowsingNetworkStats.udp_stats;
            this.flow_stats = safeBrowsingNetworkStats.flow_stats;
            this.http_stats = safeBrowsingNetworkStats.http_stats;
            this.tls_stats = safeBrowsingNetworkStats.tls_stats;
            this.dns_stats = safeBrowsingNetworkStats.dns_stats;
            this.dispatcher_stats = safeBrowsingNetworkStats.dispatcher_stats;
        }

        /**
         * Each setter assigns and returns this, so calls chain, as in new
         * Builder().start_time(a).end_time(b).build(); passing null clears the field.
         */
        public final Builder start_time(final String start_time) {
            this.start_time = start_time;
            return this;
        }

        public final Builder end_time(final String end_time) {
            this.end_time = end_time;
            return this;
        }

        /**
         * Takes an already built TCPStats, so the nested Builder's build() must be called before
         * this setter.
         */
        public final Builder tcp_stats(final TCPStats tcp_stats) {
            this.tcp_stats = tcp_stats;
            return this;
        }

        public final Builder udp_stats(final UDPStats udp_stats) {
            this.udp_stats = udp_stats;
            return this;
        }

        public final Builder flow_stats(final FlowStats flow_stats) {
            this.flow_stats = flow_stats;
            return this;
        }

        public final Builder http_stats(final HTTPStats http_stats) {
            this.http_stats = http_stats;
            return this;
        }

        public final Builder tls_stats(final TLSStats tls_stats) {
            this.tls_stats = tls_stats;
            return this;
        }

        public final Builder dns_stats(final DNSStats dns_stats) {
            this.dns_stats = dns_stats;
            return this;
        }

        public final Builder dispatcher_stats(final DispatcherStats dispatcher_stats) {
            this.dispatcher_stats = dispatcher_stats;
            return this;
        }

        /**
         * Runs the private constructor, which reads the builder's current values into final fields
         * and then calls setBuilder; later changes to this builder do not alter the fields of a
         * message already returned.
         */
        @Override
        public SafeBrowsingNetworkStats build() {
            return new SafeBrowsingNetworkStats(this);
        }
    }

    /**
     * Three UINT64 counters, held by the root as dispatcher_stats. UINT64 values are carried as
     * Java Long, so a wire value above Long.MAX_VALUE shows up here as a negative number;
     * Long.toUnsignedString reads it correctly.
     */
    public static final class DispatcherStats extends Message
    {
        /**
         * Declared final without initializers; the static block below is the only place they can
         * be assigned, and it gives all three the same boxed 0L.
         */
        public static final Long DEFAULT_WRITE_EVENTS;
        public static final Long DEFAULT_READ_EVENTS;
        public static final Long DEFAULT_ERROR_EVENTS;

        /**
         * Tags 1 to 3 identify these counters in encoded form and must not be renumbered once data
         * exists.
         */
        @ProtoField(tag = 1, type = Message.Datatype.UINT64)
        public final Long write_events;

        @ProtoField(tag = 2, type = Message.Datatype.UINT64)
        public final Long read_events;

        @ProtoField(tag = 3, type = Message.Datatype.UINT64)
        public final Long error_events;

        /**
         * Delegates to the public constructor for the field assignments, then passes the builder
         * to setBuilder, the same order as in the root message.
         */
        private DispatcherStats(final Builder builder) {
            this(builder.write_events, builder.read_events, builder.error_events);
            this.setBuilder(builder);
        }

        /**
         * Plain assignment; each counter may be null, meaning not set, which is distinct from a
         * counter set to 0.
         */
        public DispatcherStats(final Long write_events, final Long read_events, final Long error_events) {
            this.write_events = write_events;
            this.read_events = read_events;
            this.error_events = error_events;
        }

        /**
         * Compares the counters by value through the inherited helper, not by reference, which
         * matters because boxed Longs outside the small cached range are distinct objects even
         * when their values are equal.
         */
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof DispatcherStats)) {
                return false;
            }
            final DispatcherStats dispatcherStats = (DispatcherStats)o;
            return this.equals(this.write_events, dispatcherStats.write_events) && this.equals(this.read_events, dispatcherStats.read_events) && this.equals(this.error_events, dispatcherStats.error_events);
        }

        /**
         * Same 37-fold over three fields. Worked example: write_events 1, read_events 2,
         * error_events 3 gives 1*37 = 37, (37+2)*37 = 1443, then 1443+3 = 1446; swapping the first
         * two to 2, 1, 3 gives (2*37+1)*37+3 = 2778.
         */
        @Override
        public int hashCode() {
            int hashCode = this.hashCode;
            if (hashCode == 0) {
                int n;
                // Long.hashCode xors the high and low 32 bits, so 1L<<32 hashes to 1, the same as
                // the value 1; counters past 2^32 can collide with small ones, which equals then
                // separates.
                if (this.write_events != null) {
                    n = this.write_events.hashCode();
                } else {
                    n = 0;
                }
                final int n2 = n * 37;
                int n3;
                if (this.read_events != null) {
                    n3 = this.read_events.hashCode();
                } else {
                    n3 = 0;
                }
                final int n4 = (n2 + n3) * 37;
                int hashCode2;
                if (this.error_events != null) {
                    hashCode2 = this.error_events.hashCode();
                } else {
                    hashCode2 = 0;
                }
                this.hashCode = n4 + hashCode2;
                hashCode = this.hashCode;
            }
            return hashCode;
        }

        static {
            // Runs once when the class is initialized; one boxed zero serves all three defaults,
            // which works because Long is immutable.
            final Long value = 0L;
            DEFAULT_WRITE_EVENTS = value;
            DEFAULT_READ_EVENTS = value;
            DEFAULT_ERROR_EVENTS = value;
        }

        /**
         * Staging area for DispatcherStats with the same chained-setter and copy-constructor
         * pattern as the root Builder.
         */
        public static final class Builder extends Message.Builder<DispatcherStats>
        {
            public Long write_events;
            public Long read_events;
            public Long error_events;

            public Builder() {
            }

            /**
             * Seeds from an existing DispatcherStats; the super call must precede the null check,
             * and a null source leaves all three counters null.
             */
            public Builder(final DispatcherStats dispatcherStats) {
                super(dispatcherStats);
                if (dispatcherStats == null) {
                    return;
                }
                this.write_events = dispatcherStats.write_events;
                this.read_events = dispatcherStats.read_events;
                this.error_events = dispatcherStats.error_events;
            }

            /**
             * Assigns and returns this for chaining; a null argument clears the counter.
             */
            public final Builder write_events(final Long write_events) {
                this.write_events = write_events;
                return this;
            }

            public final Builder read_events(final Long read_events) {
                this.read_events = read_events;
                return this;
            }

            public final Builder error_events(final Long error_events) {
                this.error_events = error_events;
                return this;
            }

            /**
             * Returns a new DispatcherStats from the current counter values; the builder may keep
             * being changed and rebuilt.
             */
            @Override
            public DispatcherStats build() {
                return new DispatcherStats(this);
            }
        }
    }

    /**
     * Three counters plus two repeated fields. The repeated tags are 10 and 11 rather than 4 and
     * 5; tag numbers only need to be unique within the message, and keeping them fixed is what
     * lets earlier encoded data still decode.
     */
    public static final class DNSStats extends Message
    {
        public static final Long DEFAULT_PACKETS_INSPECTED;
        public static final Long DEFAULT_HOSTNAMES_EXTRACTED;
        public static final Long DEFAULT_QUERIES_BLOCKED;
        /**
         * The list defaults are set in the static block from Collections.emptyList, which returns
         * an immutable, shared empty list.
         */
        public static final List<DNSServer> DEFAULT_SERVERS;
        public static final List<PrivateDnsSession> DEFAULT_PRIVATE_DNS_SESSIONS;

        /**
         * Scalar counters, tags 1 to 3, stored as Long and read as unsigned on the wire like the
         * other UINT64 fields.
         */
        @ProtoField(tag = 1, type = Message.Datatype.UINT64)
        public final Long packets_inspected;

        @ProtoField(tag = 2, type = Message.Datatype.UINT64)
        public final Long hostnames_extracted;

        @ProtoField(tag = 3, type = Message.Datatype.UINT64)
        public final Long queries_blocked;

        /**
         * REPEATED with messageType names the element class explicitly, since erasure hides the
         * List's type argument at run time.
         */
        @ProtoField(tag = 10, label = Message.Label.REPEATED, messageType = DNSServer.class)
        public final List<DNSServer> servers;

        @ProtoField(tag = 11, label = Message.Label.REPEATED, messageType = PrivateDnsSession.class)
        public final List<PrivateDnsSession> private_dns_sessions;

        /**
         * Passes the builder's lists through the public constructor, so they take the same
         * immutableCopyOf route as lists passed directly.
         */
        private DNSStats(final Builder builder) {
            this(builder.packets_inspected, builder.hostnames_extracted, builder.queries_blocked, builder.servers, builder.private_dns_sessions);
            this.setBuilder(builder);
        }

        /**
         * The scalar counters are stored as passed, but both lists go through
         * Message.immutableCopyOf first; a new repeated field added here should take the same
         * route so all list fields of the message are handled alike.
         */
        public DNSStats(final Long packets_inspected, final Long hostnames_extracted, final Long queries_blocked, final List<DNSServer> list, final List<PrivateDnsSession> list2) {
            this.packets_inspected = packets_inspected;
            this.hostnames_extracted = hostnames_extracted;
            this.queries_blocked = queries_blocked;
            this.servers = Message.<DNSServer>immutableCopyOf(list);
            this.private_dns_sessions = Message.<PrivateDnsSession>immutableCopyOf(list2);
        }

        /**
         * Lists compare through their own equals, which under the List contract is element by
         * element in order, so the same servers listed in a different order make two DNSStats
         * unequal.
         */
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof DNSStats)) {
                return false;
            }
            final DNSStats dnsStats = (DNSStats)o;
            return this.equals(this.packets_inspected, dnsStats.packets_inspected) && this.equals(this.hostnames_extracted, dnsStats.hostnames_extracted) && this.equals(this.queries_blocked, dnsStats.queries_blocked) && this.equals(this.servers, dnsStats.servers) && this.equals(this.private_dns_sessions, dnsStats.private_dns_sessions);
        }

        /**
         * Scalar fields use 0 for null but the list fields use 1, the hash of an empty List under
         * the List contract, so a null list and an empty list contribute the same amount. Worked
         * example: with every field null the first three terms are 0, then (0+1)*37 = 37 and 37+1
         * = 38.
         */
        @Override
        public int hashCode() {
            int hashCode = this.hashCode;
            if (hashCode == 0) {
                int n;
                if (this.packets_inspected != null) {
                    n = this.packets_inspected.hashCode();
                } else {
                    n = 0;
                }
                final int n2 = n * 37;
                int n3;
                if (this.hostnames_extracted != null) {
                    n3 = this.hostnames_extracted.hashCode();
                } else {
                    n3 = 0;
                }
                final int n4 = (n2 + n3) * 37;
                int n5;
                if (this.queries_blocked != null) {
                    n5 = this.queries_blocked.hashCode();
                } else {
                    n5 = 0;
                }
                final int n6 = (n4 + n5) * 37;
                int hashCode2;
                if (this.servers != null) {
                    // List.hashCode folds element hashes with its own multiplier 31, separate from
                    // the 37 used here, and calls each DNSServer's hashCode, which is cached per
                    // server.
                    hashCode2 = this.servers.hashCode();
                } else {
                    hashCode2 = 1;
                }
                final int n7 = (n6 + hashCode2) * 37;
                int hashCode3;
                if (this.private_dns_sessions != null) {
                    hashCode3 = this.private_dns_sessions.hashCode();
                } else {
                    hashCode3 = 1;
                }
                this.hashCode = n7 + hashCode3;
                hashCode = this.hashCode;
            }
            return hashCode;
        }

        static {
            // One boxed zero is shared by the three counter defaults; the two list defaults are
            // typed empty lists so they can be assigned to the List<DNSServer> and
            // List<PrivateDnsSession> constants.
            final Long value = 0L;
            DEFAULT_PACKETS_INSPECTED = value;
            DEFAULT_HOSTNAMES_EXTRACTED = value;
            DEFAULT_QUERIES_BLOCKED = value;
            DEFAULT_SERVERS = Collections.<DNSServer>emptyList();
            DEFAULT_PRIVATE_DNS_SESSIONS = Collections.<PrivateDnsSession>emptyList();
        }

        /**
         * Pairs one PrivateDnsSetting with a hostname string and appears as an element of
         * DNSStats.private_dns_sessions. Its tags are 3 and 4; tags need not start at 1.
         */
        public static final class PrivateDnsSession extends Message
        {
            public static final String DEFAULT_SERVER_HOSTNAME = "";
            /**
             * Set in the static block to PRIVATE_DNS_UNKNOWN, the constant whose protobuf number
             * is 0.
             */
            public static final PrivateDnsSetting DEFAULT_PRIVATE_DNS_SETTING;

            /**
             * An ENUM field is encoded as the number from getValue, not the constant's name or
             * ordinal.
             */
            @ProtoField(tag = 3, type = Message.Datatype.ENUM)
            public final PrivateDnsSetting private_dns_setting;

            @ProtoField(tag = 4, type = Message.Datatype.STRING)
            public final String server_hostname;

            /**
             * Same two-step construction as the other messages: delegate for the fields, then
             * setBuilder.
             */
            private PrivateDnsSession(final Builder builder) {
                this(builder.private_dns_setting, builder.server_hostname);
                this.setBuilder(builder);
            }

            /**
             * Either argument may be null; a null setting means not set, which is not the same
             * value as PRIVATE_DNS_UNKNOWN.
             */
            public PrivateDnsSession(final PrivateDnsSetting private_dns_setting, final String server_hostname) {
                this.private_dns_setting = private_dns_setting;
                this.server_hostname = server_hostname;
            }

            /**
             * Enum constants are singletons, so comparing the setting amounts to identity; the
             * hostname compares by string content and is case-sensitive.
             */
            public boolean equals(final Object o) {
                if (o == this) {
                    return true;
                }
                if (!(o instanceof PrivateDnsSession)) {
                    return false;
                }
                final PrivateDnsSession privateDnsSession = (PrivateDnsSession)o;
                return this.equals(this.private_dns_setting, privateDnsSession.private_dns_setting) && this.equals(this.server_hostname, privateDnsSession.server_hostname);
            }

            /**
             * Enum.hashCode is identity-based, so this hash can differ from one JVM run to the
             * next for equal content. It is consistent within a run, which is what hash-based
             * collections need, but it must not be stored or compared across processes.
             */
            @Override
            public int hashCode() {
                int hashCode = this.hashCode;
                if (hashCode == 0) {
                    int n;
                    if (this.private_dns_setting != null) {
                        // The setting's hash is multiplied by 37 and the hostname's hash added, so
                        // for equal hostnames the result differs only through the enum term.
                        n = this.private_dns_setting.hashCode();
                    } else {
                        n = 0;
                    }
                    final int n2 = n * 37;
                    int hashCode2;
                    // String.hashCode depends only on content; a one-character hostname "a"
                    // contributes 97.
                    if (this.server_hostname != null) {
                        hashCode2 = this.server_hostname.hashCode();
                    } else {
                        hashCode2 = 0;
                    }
                    this.hashCode = n2 + hashCode2;
                    hashCode = this.hashCode;
                }
                return hashCode;
            }

            static {
                // Referencing PrivateDnsSetting triggers that enum's initialization, which
                // completes before this constant is assigned, so the default is never null.
                DEFAULT_PRIVATE_DNS_SETTING = PrivateDnsSetting.PRIVATE_DNS_UNKNOWN;
            }

            /**
             * Maps each constant to its protobuf number, 0 to 3, through getValue, the ProtoEnum
             * method used when encoding and decoding. The numbers happen to equal the ordinals,
             * but only getValue counts: reordering the constants leaves the encoding unchanged,
             * while changing a number alters it.
             */
            public enum PrivateDnsSetting implements ProtoEnum
            {
                PRIVATE_DNS_UNKNOWN(0), 
                PRIVATE_DNS_OFF(1), 
                PRIVATE_DNS_OPPORTUNISTIC(2), 
                PRIVATE_DNS_STRICT(3);

                /**
                 * Fixed per constant when the enum is initialized; it never changes afterwards.
                 */
                private final int value;

                /**
                 * Enum constructors run only for the four declared constants; no other instances
                 * can exist.
                 */
                private PrivateDnsSetting(final int value) {
                    this.value = value;
                }

                /**
                 * Returns the stored protobuf number, for example 3 for PRIVATE_DNS_STRICT.
                 */
                @Override
                public final int getValue() {
                    return this.value;
                }
            }

            /**
             * Staging area for PrivateDnsSession; both fields start null.
             */
            public static final class Builder extends Message.Builder<PrivateDnsSession>
            {
                public PrivateDnsSetting private_dns_setting;
                public String server_hostname;

                public Builder() {
                }

                /**
                 * Seeds from an existing session; the super call must come first, and a null
                 * source leaves both fields null.
                 */
                public Builder(final PrivateDnsSession privateDnsSession) {
                    super(privateDnsSession);
                    if (privateDnsSession == null) {
                        return;
                    }
                    this.private_dns_setting = privateDnsSession.private_dns_setting;
                    this.server_hostname = privateDnsSession.server_hostname;
                }

                /**
                 * Accepts null, which leaves the setting unset in the built message rather than
                 * becoming PRIVATE_DNS_UNKNOWN.
                 */
                public final Builder private_dns_setting(final PrivateDnsSetting private_dns_setting) {
                    this.private_dns_setting = private_dns_setting;
                    return this;
                }

                /**
                 * Stores the hostname as given, with no trimming or case change, which matters
                 * because equals compares it exactly.
                 */
                public final Builder server_hostname(final String server_hostname) {
                    this.server_hostname = server_hostname;
                    return this;
                }

                /**
                 * Returns a new PrivateDnsSession built from the two current values.
                 */
                @Override
                public PrivateDnsSession build() {
                    return new PrivateDnsSession(this);
                }
            }
        }

        /**
         * An address string with a repeated list of per-endpoint counters, held as an element of
         * DNSStats.servers.
         */
        public static final class DNSServer extends Message
        {
            public static final String DEFAULT_ADDRESS = "";
            public static final List<DNSServerEndpointStats> DEFAULT_ENDPOINT_STATS;

            /**
             * Tag 1 for the address; the address is stored and compared as an opaque string,
             * without parsing.
             */
            @ProtoField(tag = 1, type = Message.Datatype.STRING)
            public final String address;

            /**
             * Repeated nested messages, with the element class named in messageType.
             */
            @ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = DNSServerEndpointStats.class)
            public final List<DNSServerEndpointStats> endpoint_stats;

            /**
             * Hands the builder's address and list to the public constructor, then calls
             * setBuilder.
             */
            private DNSServer(final Builder builder) {
                this(builder.address, builder.endpoint_stats);
                this.setBuilder(builder);
            }

            /**
             * The address is stored as given; the list goes through immutableCopyOf, the same
             * helper the DNSStats constructor uses for its lists.
             */
            public DNSServer(final String address, final List<DNSServerEndpointStats> list) {
                this.address = address;
                this.endpoint_stats = Message.<DNSServerEndpointStats>immutableCopyOf(list);
            }

            /**
             * Two servers with the same address but endpoints listed in a different order are
             * unequal, because List.equals is order-sensitive.
             */
            public boolean equals(final Object o) {
                if (o == this) {
                    return true;
                }
                if (!(o instanceof DNSServer)) {
                    return false;
                }
                final DNSServer dnsServer = (DNSServer)o;
                return this.equals(this.address, dnsServer.address) && this.equals(this.endpoint_stats, dnsServer.endpoint_stats);
            }

            /**
             * Address hash times 37 plus the list hash, with 1 standing in for a null list to
             * match an empty one. Worked example: a null address with a null or empty list gives
             * 0*37 + 1 = 1.
             */
            @Override
            public int hashCode() {
                int hashCode = this.hashCode;
                if (hashCode == 0) {
                    int n;
                    if (this.address != null) {
                        n = this.address.hashCode();
                    } else {
                        n = 0;
                    }
                    final int n2 = n * 37;
                    int hashCode2;
                    if (this.endpoint_stats != null) {
                        hashCode2 = this.endpoint_stats.hashCode();
                    } else {
                        hashCode2 = 1;
                    }
                    this.hashCode = n2 + hashCode2;
                    hashCode = this.hashCode;
                }
                return hashCode;
            }

            static {
                // Immutable empty-list default for endpoint_stats.
                DEFAULT_ENDPOINT_STATS = Collections.<DNSServerEndpointStats>emptyList();
            }

            /**
             * Leaf message with two UINT32 and two UINT64 counters. UINT32 values arrive as Java
             * Integer, so values of 2^31 and above appear negative; Integer.toUnsignedLong reads
             * them correctly.
             */
            public static final class DNSServerEndpointStats extends Message
            {
                /**
                 * Integer defaults for the two UINT32 fields and Long defaults for the two UINT64
                 * fields, assigned in the static block below.
                 */
                public static final Integer DEFAULT_PORT;
                public static final Integer DEFAULT_PROTOCOL;
                public static final Long DEFAULT_PACKETS_SENT;
                public static final Long DEFAULT_PACKETS_RECEIVED;

                /**
                 * Tags 1 to 4; the Java types Integer and Long follow from UINT32 and UINT64 and
                 * must match the annotation.
                 */
                @ProtoField(tag = 1, type = Message.Datatype.UINT32)
                public final Integer port;

                @ProtoField(tag = 2, type = Message.Datatype.UINT32)
                public final Integer protocol;

                @ProtoField(tag = 3, type = Message.Datatype.UINT64)
                public final Long packets_sent;

                @ProtoField(tag = 4, type = Message.Datatype.UINT64)
                public final Long packets_received;

                /**
                 * Same delegate-then-setBuilder construction as the other messages.
                 */
                private DNSServerEndpointStats(final Builder builder) {
                    this(builder.port, builder.protocol, builder.packets_sent, builder.packets_received);
                    this.setBuilder(builder);
                }

                /**
                 * Stores the four values as given; any of them may be null.
                 */
                public DNSServerEndpointStats(final Integer port, final Integer protocol, final Long packets_sent, final Long packets_received) {
                    this.port = port;
                    this.protocol = protocol;
                    this.packets_sent = packets_sent;
                    this.packets_received = packets_received;
                }

                /**
                 * Compares all four counters by value; an endpoint with a null port is unequal to
                 * one with port 0.
                 */
                public boolean equals(final Object o) {
                    if (o == this) {
                        return true;
                    }
                    if (!(o instanceof DNSServerEndpointStats)) {
                        return false;
                    }
                    final DNSServerEndpointStats dnsServerEndpointStats = (DNSServerEndpointStats)o;
                    return this.equals(this.port, dnsServerEndpointStats.port) && this.equals(this.protocol, dnsServerEndpointStats.protocol) && this.equals(this.packets_sent, dnsServerEndpointStats.packets_sent) && this.equals(this.packets_received, dnsServerEndpointStats.packets_received);
                }

                /**
                 * Worked example with port 1, protocol 2, packets_sent 3, packets_received 4: 1*37
                 * = 37, (37+2)*37 = 1443, (1443+3)*37 = 53502, then 53502+4 = 53506.
                 */
                @Override
                public int hashCode() {
                    int hashCode = this.hashCode;
                    if (hashCode == 0) {
                        int n;
                        // Integer.hashCode is the value itself, so port and protocol enter the
                        // polynomial unchanged.
                        if (this.port != null) {
                            n = this.port.hashCode();
                        } else {
                            n = 0;
                        }
                        final int n2 = n * 37;
                        int n3;
                        if (this.protocol != null) {
                            n3 = this.protocol.hashCode();
                        } else {
                            n3 = 0;
                        }
                        final int n4 = (n2 + n3) * 37;
                        int n5;
                        // The Long counters fold their high and low halves, so values below 2^32
                        // also enter unchanged.
                        if (this.packets_sent != null) {
                            n5 = this.packets_sent.hashCode();
                        } else {
                            n5 = 0;
                        }
                        final int n6 = (n4 + n5) * 37;
                        int hashCode2;
                        if (this.packets_received != null) {
                            hashCode2 = this.packets_received.hashCode();
                        } else {
                            hashCode2 = 0;
                        }
                        this.hashCode = n6 + hashCode2;
                        hashCode = this.hashCode;
                    }
                    return hashCode;
                }

                static {
                    // Separate boxed zeros are needed because the field types differ: an Integer 0
                    // is not equal to a Long 0 under equals, so putting a Long default into an
                    // Integer field would not compile, and comparing across the two types yields
                    // false.
                    final Integer value = 0;
                    DEFAULT_PORT = value;
                    DEFAULT_PROTOCOL = value;
                    final Long value2 = 0L;
                    DEFAULT_PACKETS_SENT = value2;
                    DEFAULT_PACKETS_RECEIVED = value2;
                }

                /**
                 * Staging area for DNSServerEndpointStats; all four counters start null.
                 */
                public static final class Builder extends Message.Builder<DNSServerEndpointStats>
                {
                    public Integer port;
                    public Integer protocol;
                    public Long packets_sent;
                    public Long packets_received;

                    public Builder() {
                    }

                    /**
                     * Seeds from an existing endpoint; a null source leaves every counter null.
                     */
                    public Builder(final DNSServerEndpointStats dnsServerEndpointStats) {
                        super(dnsServerEndpointStats);
                        if (dnsServerEndpointStats == null) {
                            return;
                        }
                        this.port = dnsServerEndpointStats.port;
                        this.protocol = dnsServerEndpointStats.protocol;
                        this.packets_sent = dnsServerEndpointStats.packets_sent;
                        this.packets_received = dnsServerEndpointStats.packets_received;
                    }

                    /**
                     * Chained setter; null clears the port.
                     */
                    public final Builder port(final Integer port) {
                        this.port = port;
                        return this;
                    }

                    public final Builder protocol(final Integer protocol) {
                        this.protocol = protocol;
                        return this;
                    }

                    public final Builder packets_sent(final Long packets_sent) {
                        this.packets_sent = packets_sent;
                        return this;
                    }

                    public final Builder packets_received(final Long packets_received) {
                        this.packets_received = packets_received;
                        return this;
                    }

                    /**
                     * Returns a new DNSServerEndpointStats from the current values.
                     */
                    @Override
                    public DNSServerEndpointStats build() {
                        return new DNSServerEndpointStats(this);
                    }
                }
            }

            /**
             * Unlike the scalar-only Builders, it holds a list, and the list is handled
             * differently depending on how it enters the builder.
             */
            public static final class Builder extends Message.Builder<DNSServer>
            {
                public String address;
                public List<DNSServerEndpointStats> endpoint_stats;

                public Builder() {
                }

                /**
                 * Seeds from an existing server; the super call precedes the null check, and a
                 * null source leaves both fields null.
                 */
                public Builder(final DNSServer dnsServer) {
                    super(dnsServer);
                    if (dnsServer == null) {
                        return;
                    }
                    this.address = dnsServer.address;
                    // The source's list is taken through Message.copyOf rather than assigned, the
                    // builder-side counterpart of the immutableCopyOf call in the message
                    // constructor; keep the two in step if list handling changes.
                    this.endpoint_stats = Message.<DNSServerEndpointStats>copyOf(dnsServer.endpoint_stats);
                }

                /**
                 * Chained setter for the address; null clears it.
                 */
                public final Builder address(final String address) {
                    this.address = address;
                    return this;
                }

                /**
                 * The list is passed through Message.Builder.checkForNulls before it is stored, a
                 * step the scalar setters do not take; endpoint messages must be built before they
                 * are put in the list.
                 */
                public final Builder endpoint_stats(final List<DNSServerEndpointStats> list) {
                    this.endpoint_stats = Message.Builder.<DNSServerEndpointStats>checkForNulls(list);
                    return this;
                }

                /**
                 * Returns a new DNSServer; its constructor applies immutableCopyOf to the
                 * builder's list.
                 */
                @Override
                public DNSServer build() {
                    return new DNSServer(this);
                }
            }
        }

        /**
         * Staging area for DNSStats, holding the three counters and the two lists.
         */
        public static final class Builder extends Message.Builder<DNSStats>
        {
            public Long packets_inspected;
            public Long hostnames_extracted;
            public Long queries_blocked;
            public List<DNSServer> servers;
            public List<PrivateDnsSession> private_dns_sessions;

            public Builder() {
            }

            /**
             * Seeds from an existing DNSStats; a null source leaves every field null.
             */
            public Builder(final DNSStats dnsStats) {
                super(dnsStats);
                if (dnsStats == null) {
                    return;
                }
                this.packets_inspected = dnsStats.packets_inspected;
                this.hostnames_extracted = dnsStats.hostnames_extracted;
                this.queries_blocked = dnsStats.queries_blocked;
                // Both lists are taken through Message.copyOf, matching DNSServer.Builder's
                // handling of its endpoint list.
                this.servers = Message.<DNSServer>copyOf(dnsStats.servers);
                this.private_dns_sessions = Message.<PrivateDnsSession>copyOf(dnsStats.private_dns_sessions);
            }

            /**
             * Chained setter; null clears the counter.
             */
            public final Builder packets_inspected(final Long packets_inspected) {
                this.packets_inspected = packets_inspected;
                return this;
            }

            public final Builder hostnames_extracted(final Long hostnames_extracted) {
                this.hostnames_extracted = hostnames_extracted;
                return this;
            }

            public final Builder queries_blocked(final Long queries_blocked) {
                this.queries_blocked = queries_blocked;
                return this;
            }

            /**
             * Screens the list with Message.Builder.checkForNulls before storing it, like the
             * other list setters.
             */
            public final Builder servers(final List<DNSServer> list) {
                this.servers = Message.Builder.<DNSServer>checkForNulls(list);
                return this;
            }

            /**
             * Same screening for the session list; each element is a built PrivateDnsSession.
             */
            public final Builder private_dns_sessions(final List<PrivateDnsSession> list) {
                this.private_dns_sessions = Message.Builder.<PrivateDnsSession>checkForNulls(list);
                return this;
            }

            public DNSStats build() {
                return new DNSStats(this);
            }
        }
    }

    /**
     * Three UINT64 counters, held by the root as tls_stats.
     */
    public static final class TLSStats extends Message
    {
        public static final Long DEFAULT_TLS_CONNECTIONS_INSPECTED;
        public static final Long DEFAULT_TLS_HOSTNAMES_EXTRACTED;
        public static final Long DEFAULT_HTTP_TLS_CONNECTIONS_BLOCKED;

        /**
         * Tags 1 to 3 within this message; they are independent of the same numbers used in other
         * messages.
         */
        @ProtoField(tag = 1, type = Message.Datatype.UINT64)
        public final Long tls_connections_inspected;

        @ProtoField(tag = 2, type = Message.Datatype.UINT64)
        public final Long tls_hostnames_extracted;

        @ProtoField(tag = 3, type = Message.Datatype.UINT64)
        public final Long http_tls_connections_blocked;

        /**
         * Same delegate-then-setBuilder construction as the other messages.
         */
        private TLSStats(final Builder builder) {
            this(builder.tls_connections_inspected, builder.tls_hostnames_extracted, builder.http_tls_connections_blocked);
            this.setBuilder(builder);
        }

        /**
         * Stores the three counters as given; null means not set.
         */
        public TLSStats(final Long tls_connections_inspected, final Long tls_hostnames_extracted, final Long http_tls_connections_blocked) {
            this.tls_connections_inspected = tls_connections_inspected;
            this.tls_hostnames_extracted = tls_hostnames_extracted;
            this.http_tls_connections_blocked = http_tls_connections_blocked;
        }

        /**
         * Compares the three counters in declaration order and stops at the first mismatch.
         */
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof TLSStats)) {
                return false;
            }
            final TLSStats tlsStats = (TLSStats)o;
            return this.equals(this.tls_connections_inspected, tlsStats.tls_connections_inspected) && this.equals(this.tls_hostnames_extracted, tlsStats.tls_hostnames_extracted) && this.equals(this.http_tls_connections_blocked, tlsStats.http_tls_connections_blocked);
        }

        /**
         * Worked example: tls_connections_inspected 1 with the other two null gives 1*37 = 37,
         * 37*37 = 1369, plus 0 = 1369; the first field is weighted by 37 squared, the last by 1.
         */
        @Override
        public int hashCode() {
            int hashCode = this.hashCode;
            if (hashCode == 0) {
                int n;
                if (this.tls_connections_inspected != null) {
                    n = this.tls_connections_inspected.hashCode();
                } else {
                    n = 0;
                }
                final int n2 = n * 37;
                int n3;
                if (this.tls_hostnames_extracted != null) {
                    n3 = this.tls_hostnames_extracted.hashCode();
                } else {
                    n3 = 0;
                }
                final int n4 = (n2 + n3) * 37;
                int hashCode2;
                if (this.http_tls_connections_blocked != null) {
                    hashCode2 = this.http_tls_connections_blocked.hashCode();
                } else {
                    hashCode2 = 0;
                }
                this.hashCode = n4 + hashCode2;
                hashCode = this.hashCode;
            }
            return hashCode;
        }

        static {
            // One boxed zero shared by all three defaults.
            final Long value = 0L;
            DEFAULT_TLS_CONNECTIONS_INSPECTED = value;
            DEFAULT_TLS_HOSTNAMES_EXTRACTED = value;
            DEFAULT_HTTP_TLS_CONNECTIONS_BLOCKED = value;
        }

        /**
         * Staging area for TLSStats; all counters start null.
         */
        public static final class Builder extends Message.Builder<TLSStats>
        {
            public Long tls_connections_inspected;
            public Long tls_hostnames_extracted;
            public Long http_tls_connections_blocked;

            public Builder() {
            }

            /**
             * Seeds from an existing TLSStats; a null source leaves the counters null.
             */
            public Builder(final TLSStats tlsStats) {
                super(tlsStats);
                if (tlsStats == null) {
                    return;
                }
                this.tls_connections_inspected = tlsStats.tls_connections_inspected;
                this.tls_hostnames_extracted = tlsStats.tls_hostnames_extracted;
                this.http_tls_connections_blocked = tlsStats.http_tls_connections_blocked;
            }

            /**
             * Chained setter; null clears the counter.
             */
            public final Builder tls_connections_inspected(final Long tls_connections_inspected) {
                this.tls_connections_inspected = tls_connections_inspected;
                return this;
            }

            public final Builder tls_hostnames_extracted(final Long tls_hostnames_extracted) {
                this.tls_hostnames_extracted = tls_hostnames_extracted;
                return this;
            }

            public final Builder http_tls_connections_blocked(final Long http_tls_connections_blocked) {
                this.http_tls_connections_blocked = http_tls_connections_blocked;
                return this;
            }

            /**
             * Returns a new TLSStats from the current values.
             */
            @Override
            public TLSStats build() {
                return new TLSStats(this);
            }
        }
    }

    /**
     * Two UINT64 counters, held by the root as http_stats.
     */
    public static final class HTTPStats extends Message
    {
        public static final Long DEFAULT_CONNECTIONS_INSPECTED;
        public static final Long DEFAULT_URLS_EXTRACTED;

        /**
         * Tags 1 and 2 within this message.
         */
        @ProtoField(tag = 1, type = Message.Datatype.UINT64)
        public final Long connections_inspected;

        @ProtoField(tag = 2, type = Message.Datatype.UINT64)
        public final Long urls_extracted;

        /**
         * Same delegate-then-setBuilder construction as the other messages.
         */
        private HTTPStats(final Builder builder) {
            this(builder.connections_inspected, builder.urls_extracted);
            this.setBuilder(builder);
        }

        /**
         * Stores both counters as given; null means not set.
         */
        public HTTPStats(final Long connections_inspected, final Long urls_extracted) {
            this.connections_inspected = connections_inspected;
            this.urls_extracted = urls_extracted;
        }

        /**
         * Equal only when both counters match by value, with null matching only null.
         */
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof HTTPStats)) {
                return false;
            }
            final HTTPStats httpStats = (HTTPStats)o;
            return this.equals(this.connections_inspected, httpStats.connections_inspected) && this.equals(this.urls_extracted, httpStats.urls_extracted);
        }

        /**
         * Two-field form of the same fold, written with an early return inside the branch instead
         * of reassigning the local; the returned value is the same. Worked example:
         * connections_inspected 5 and urls_extracted 7 give 5*37 + 7 = 192.
         */
        @Override
        public int hashCode() {
            final int hashCode = this.hashCode;
            if (hashCode == 0) {
                int n;
                if (this.connections_inspected != null) {
                    n = this.connections_inspected.hashCode();
                } else {
                    n = 0;
                }
                final int n2 = n * 37;
                int hashCode2;
                if (this.urls_extracted != null) {
                    hashCode2 = this.urls_extracted.hashCode();
                } else {
                    hashCode2 = 0;
                }
                this.hashCode = n2 + hashCode2;
                return this.hashCode;
            }
            return hashCode;
        }

        static {
            // One boxed zero shared by both defaults.
            final Long value = 0L;
            DEFAULT_CONNECTIONS_INSPECTED = value;
            DEFAULT_URLS_EXTRACTED = value;
        }

        /**
         * Staging area for HTTPStats; both counters start null.
         */
        public static final class Builder extends Message.Builder<HTTPStats>
        {
            public Long connections_inspected;
            public Long urls_extracted;

            public Builder() {
            }

            /**
             * Seeds from an existing HTTPStats; a null source leaves both counters null.
             */
            public Builder(final HTTPStats httpStats) {
                super(httpStats);
                if (httpStats == null) {
                    return;
                }
                this.connections_inspected = httpStats.connections_inspected;
                this.urls_extracted = httpStats.urls_extracted;
            }

            /**
             * Chained setter; null clears the counter.
             */
            public final Builder connections_inspected(final Long connections_inspected) {
                this.connections_inspected = connections_inspected;
                return this;
            }

            public final Builder urls_extracted(final Long urls_extracted) {
                this.urls_extracted = urls_extracted;
                return this;
            }

            /**
             * Returns a new HTTPStats from the current values.
             */
            @Override
            public HTTPStats build() {
                return new HTTPStats(this);
            }
        }
    }

    /**
     * Ten UINT64 counters, held by the root as flow_stats.
     */
    public static final class FlowStats extends Message
    {
        public static final Long DEFAULT_TCP_FLOWS_CREATED;
        public static final Long DEFAULT_UDP_FLOWS_CREATED;
        public static final Long DEFAULT_MAX_CONCURRENT_TCP_FLOWS;
        public static final Long DEFAULT_MAX_CONCURRENT_UDP_FLOWS;
        public static final Long DEFAULT_TCP_FLOWS_TIMED_OUT;
        public static final Long DEFAULT_UDP_FLOWS_TIMED_OUT;
        public static final Long DEFAULT_BYTES_SENT_TUNNEL;
        public static final Long DEFAULT_BYTES_RECEIVED_TUNNEL;
        public static final Long DEFAULT_UDP_FLOWS_PORT_BLOCKED;
        public static final Long DEFAULT_TCP_FLOWS_PORT_BLOCKED;

        /**
         * Tags 1 to 10, one per counter, in declaration order.
         */
        @ProtoField(tag = 1, type = Message.Datatype.UINT64)
        public final Long tcp_flows_created;

        @ProtoField(tag = 2, type = Message.Datatype.UINT64)
        public final Long udp_flows_created;

        @ProtoField(tag = 3, type = Message.Datatype.UINT64)
        public final Long max_concurrent_tcp_flows;

        @ProtoField(tag = 4, type = Message.Datatype.UINT64)
        public final Long max_concurrent_udp_flows;

        @ProtoField(tag = 5, type = Message.Datatype.UINT64)
        public final Long tcp_flows_timed_out;

        @ProtoField(tag = 6, type = Message.Datatype.UINT64)
        public final Long udp_flows_timed_out;

        @ProtoField(tag = 7, type = Message.Datatype.UINT64)
        public final Long bytes_sent_tunnel;

        @ProtoField(tag = 8, type = Message.Datatype.UINT64)
        public final Long bytes_received_tunnel;

        @ProtoField(tag = 9, type = Message.Datatype.UINT64)
        public final Long udp_flows_port_blocked;

        @ProtoField(tag = 10, type = Message.Datatype.UINT64)
        public final Long tcp_flows_port_blocked;

        /**
         * The argument order must match the public constructor exactly; since all ten parameters
         * are Long, a swapped pair compiles without error and silently moves values between
         * fields.
         */
        private FlowStats(final Builder builder) {
            this(builder.tcp_flows_created, builder.udp_flows_created, builder.max_concurrent_tcp_flows, builder.max_concurrent_udp_flows, builder.tcp_flows_timed_out, builder.udp_flows_timed_out, builder.bytes_sent_tunnel, builder.bytes_received_tunnel, builder.udp_flows_port_blocked, builder.tcp_flows_port_blocked);
            this.setBuilder(builder);
        }

        /**
         * Stores all ten counters as given, with no check that related counters are consistent
         * with each other.
         */
        public FlowStats(final Long tcp_flows_created, final Long udp_flows_created, final Long max_concurrent_tcp_flows, final Long max_concurrent_udp_flows, final Long tcp_flows_timed_out, final Long udp_flows_timed_out, final Long bytes_sent_tunnel, final Long bytes_received_tunnel, final Long udp_flows_port_blocked, final Long tcp_flows_port_blocked) {
            this.tcp_flows_created = tcp_flows_created;
            this.udp_flows_created = udp_flows_created;
            this.max_concurrent_tcp_flows = max_concurrent_tcp_flows;
            this.max_concurrent_udp_flows = max_concurrent_udp_flows;
            this.tcp_flows_timed_out = tcp_flows_timed_out;
            this.udp_flows_timed_out = udp_flows_timed_out;
            this.bytes_sent_tunnel = bytes_sent_tunnel;
            this.bytes_received_tunnel = bytes_received_tunnel;
            this.udp_flows_port_blocked = udp_flows_port_blocked;
            this.tcp_flows_port_blocked = tcp_flows_port_blocked;
        }

        /**
         * Compares all ten counters in declaration order, stopping at the first that differs.
         */
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof FlowStats)) {
                return false;
            }
            final FlowStats flowStats = (FlowStats)o;
            return this.equals(this.tcp_flows_created, flowStats.tcp_flows_created) && this.equals(this.udp_flows_created, flowStats.udp_flows_created) && this.equals(this.max_concurrent_tcp_flows, flowStats.max_concurrent_tcp_flows) && this.equals(this.max_concurrent_udp_flows, flowStats.max_concurrent_udp_flows) && this.equals(this.tcp_flows_timed_out, flowStats.tcp_flows_timed_out) && this.equals(this.udp_flows_timed_out, flowStats.udp_flows_timed_out) && this.equals(this.bytes_sent_tunnel, flowStats.bytes_sent_tunnel) && this.equals(this.bytes_received_tunnel, flowStats.bytes_received_tunnel) && this.equals(this.udp_flows_port_blocked, flowStats.udp_flows_port_blocked) && this.equals(this.tcp_flows_port_blocked, flowStats.tcp_flows_port_blocked);
        }

        /**
         * Ten-term fold. Worked example: only tcp_flows_port_blocked set to 5 gives 5, since the
         * last field is added after the final multiply; only tcp_flows_created set to 5 gives 5
         * times 37 to the ninth power, which exceeds int range and wraps.
         */
        @Override
        public int hashCode() {
            int hashCode = this.hashCode;
            if (hashCode == 0) {
                int n;
                if (this.tcp_flows_created != null) {
                    n = this.tcp_flows_created.hashCode();
                } else {
                    n = 0;
                }
                final int n2 = n * 37;
                int n3;
                if (this.udp_flows_created != null) {
                    n3 = this.udp_flows_created.hashCode();
                } else {
                    n3 = 0;
                }
                final int n4 = (n2 + n3) * 37;
                int n5;
                if (this.max_concurrent_tcp_flows != null) {
                    n5 = this.max_concurrent_tcp_flows.hashCode();
                } else {
                    n5 = 0;
                }
                final int n6 = (n4 + n5) * 37;
                int n7;
                if (this.max_concurrent_udp_flows != null) {
                    n7 = this.max_concurrent_udp_flows.hashCode();
                } else {
                    n7 = 0;
                }
                final int n8 = (n6 + n7) * 37;
                int n9;
                if (this.tcp_flows_timed_out != null) {
                    n9 = this.tcp_flows_timed_out.hashCode();
                } else {
                    n9 = 0;
                }
                final int n10 = (n8 + n9) * 37;
                int n11;
                if (this.udp_flows_timed_out != null) {
                    n11 = this.udp_flows_timed_out.hashCode();
                } else {
                    n11 = 0;
                }
                final int n12 = (n10 + n11) * 37;
                int n13;
                // Byte counters can pass 2^32; Long.hashCode folds the high half into the low, so
                // for example 2^32 contributes 1 here, the same as the value 1.
                if (this.bytes_sent_tunnel != null) {
                    n13 = this.bytes_sent_tunnel.hashCode();
                } else {
                    n13 = 0;
                }
                final int n14 = (n12 + n13) * 37;
                int n15;
                if (this.bytes_received_tunnel != null) {
                    n15 = this.bytes_received_tunnel.hashCode();
                } else {
                    n15 = 0;
                }
                final int n16 = (n14 + n15) * 37;
                int n17;
                if (this.udp_flows_port_blocked != null) {
                    n17 = this.udp_flows_port_blocked.hashCode();
                } else {
                    n17 = 0;
                }
                final int n18 = (n16 + n17) * 37;
                int hashCode2;
                if (this.tcp_flows_port_blocked != null) {
                    hashCode2 = this.tcp_flows_port_blocked.hashCode();
                } else {
                    hashCode2 = 0;
                }
                this.hashCode = n18 + hashCode2;
                hashCode = this.hashCode;
            }
            return hashCode;
        }

        static {
            // One boxed zero shared by all ten defaults.
            final Long value = 0L;
            DEFAULT_TCP_FLOWS_CREATED = value;
            DEFAULT_UDP_FLOWS_CREATED = value;
            DEFAULT_MAX_CONCURRENT_TCP_FLOWS = value;
            DEFAULT_MAX_CONCURRENT_UDP_FLOWS = value;
            DEFAULT_TCP_FLOWS_TIMED_OUT = value;
            DEFAULT_UDP_FLOWS_TIMED_OUT = value;
            DEFAULT_BYTES_SENT_TUNNEL = value;
            DEFAULT_BYTES_RECEIVED_TUNNEL = value;
            DEFAULT_UDP_FLOWS_PORT_BLOCKED = value;
            DEFAULT_TCP_FLOWS_PORT_BLOCKED = value;
        }

        /**
         * Staging area for FlowStats; all ten counters start null.
         */
        public static final class Builder extends Message.Builder<FlowStats>
        {
            public Long tcp_flows_created;
            public Long udp_flows_created;
            public Long max_concurrent_tcp_flows;
            public Long max_concurrent_udp_flows;
            public Long tcp_flows_timed_out;
            public Long udp_flows_timed_out;
            public Long bytes_sent_tunnel;
            public Long bytes_received_tunnel;
            public Long udp_flows_port_blocked;
            public Long tcp_flows_port_blocked;

            public Builder() {
            }

            /**
             * Seeds from an existing FlowStats; each assignment names its field, so the order of
             * these lines does not matter, but every field must appear or it stays null.
             */
            public Builder(final FlowStats flowStats) {
                super(flowStats);
                if (flowStats == null) {
                    return;
                }
                this.tcp_flows_created = flowStats.tcp_flows_created;
                this.udp_flows_created = flowStats.udp_flows_created;
                this.max_concurrent_tcp_flows = flowStats.max_concurrent_tcp_flows;
                this.max_concurrent_udp_flows = flowStats.max_concurrent_udp_flows;
                this.tcp_flows_timed_out = flowStats.tcp_flows_timed_out;
                this.udp_flows_timed_out = flowStats.udp_flows_timed_out;
                this.bytes_sent_tunnel = flowStats.bytes_sent_tunnel;
                this.bytes_received_tunnel = flowStats.bytes_received_tunnel;
                this.udp_flows_port_blocked = flowStats.udp_flows_port_blocked;
                this.tcp_flows_port_blocked = flowStats.tcp_flows_port_blocked;
            }

            /**
             * Chained setter; null clears the counter.
             */
            public final Builder tcp_flows_created(final Long tcp_flows_created) {
                this.tcp_flows_created = tcp_flows_created;
                return this;
            }

            public final Builder udp_flows_created(final Long udp_flows_created) {
                this.udp_flows_created = udp_flows_created;
                return this;
            }

            public final Builder max_concurrent_tcp_flows(final Long max_concurrent_tcp_flows) {
                this.max_concurrent_tcp_flows = max_concurrent_tcp_flows;
                return this;
            }

            public final Builder max_concurrent_udp_flows(final Long max_concurrent_udp_flows) {
                this.max_concurrent_udp_flows = max_concurrent_udp_flows;
                return this;
            }

            public final Builder tcp_flows_timed_out(final Long tcp_flows_timed_out) {
                this.tcp_flows_timed_out = tcp_flows_timed_out;
                return this;
            }

            public final Builder udp_flows_timed_out(final Long udp_flows_timed_out) {
                this.udp_flows_timed_out = udp_flows_timed_out;
                return this;
            }

            public final Builder bytes_sent_tunnel(final Long bytes_sent_tunnel) {
                this.bytes_sent_tunnel = bytes_sent_tunnel;
                return this;
            }

            public final Builder bytes_received_tunnel(final Long bytes_received_tunnel) {
                this.bytes_received_tunnel = bytes_received_tunnel;
                return this;
            }

            public final Builder udp_flows_port_blocked(final Long udp_flows_port_blocked) {
                this.udp_flows_port_blocked = udp_flows_port_blocked;
                return this;
            }

            public final Builder tcp_flows_port_blocked(final Long tcp_flows_port_blocked) {
                this.tcp_flows_port_blocked = tcp_flows_port_blocked;
                return this;
            }

            /**
             * Returns a new FlowStats from the current values.
             */
            @Override
            public FlowStats build() {
                return new FlowStats(this);
            }
        }
    }

    /**
     * Thirteen UINT64 counters, held by the root as udp_stats.
     */
    public static final class UDPStats extends Message
    {
        public static final Long DEFAULT_PACKETS_INTERCEPTED;
        public static final Long DEFAULT_ICMP_UNREACH_SENT;
        public static final Long DEFAULT_DATAGRAMS_SENT;
        public static final Long DEFAULT_DATAGRAMS_RECEIVED;
        public static final Long DEFAULT_FORWARD_SEND_ERROR;
        public static final Long DEFAULT_FORWARD_RECV_ERROR_RECOVERABLE;
        public static final Long DEFAULT_FORWARD_RECV_ERROR;
        public static final Long DEFAULT_BYTES_SENT_FORWARD;
        public static final Long DEFAULT_BYTES_RECEIVED_FORWARD;
        public static final Long DEFAULT_UNREACHABLE_NETWORK;
        public static final Long DEFAULT_UNREACHABLE_HOST;
        public static final Long DEFAULT_UNREACHABLE_PROTOCOL;
        public static final Long DEFAULT_UNREACHABLE_PORT;

        /**
         * Tags 1 to 13, one per counter.
         */
        @ProtoField(tag = 1, type = Message.Datatype.UINT64)
        public final Long packets_intercepted;

        @ProtoField(tag = 2, type = Message.Datatype.UINT64)
        public final Long icmp_unreach_sent;

        @ProtoField(tag = 3, type = Message.Datatype.UINT64)
        public final Long datagrams_sent;

        @ProtoField(tag = 4, type = Message.Datatype.UINT64)
        public final Long datagrams_received;

        @ProtoField(tag = 5, type = Message.Datatype.UINT64)
        public final Long forward_send_error;

        @ProtoField(tag = 6, type = Message.Datatype.UINT64)
        public final Long forward_recv_error_recoverable;

        @ProtoField(tag = 7, type = Message.Datatype.UINT64)
        public final Long forward_recv_error;

        @ProtoField(tag = 8, type = Message.Datatype.UINT64)
        public final Long bytes_sent_forward;

        @ProtoField(tag = 9, type = Message.Datatype.UINT64)
        public final Long bytes_received_forward;

        @ProtoField(tag = 10, type = Message.Datatype.UINT64)
        public final Long unreachable_network;

        @ProtoField(tag = 11, type = Message.Datatype.UINT64)
        public final Long unreachable_host;

        @ProtoField(tag = 12, type = Message.Datatype.UINT64)
        public final Long unreachable_protocol;

        @ProtoField(tag = 13, type = Message.Datatype.UINT64)
        public final Long unreachable_port;

        /**
         * Thirteen Long arguments in a fixed order; as in FlowStats, a swapped pair would compile
         * and misplace values.
         */
        private UDPStats(final Builder builder) {
            this(builder.packets_intercepted, builder.icmp_unreach_sent, builder.datagrams_sent, builder.datagrams_received, builder.forward_send_error, builder.forward_recv_error_recoverable, builder.forward_recv_error, builder.bytes_sent_forward, builder.bytes_received_forward, builder.unreachable_network, builder.unreachable_host, builder.unreachable_protocol, builder.unreachable_port);
            this.setBuilder(builder);
        }

        /**
         * Stores all thirteen counters as given; null means not set.
         */
        public UDPStats(final Long packets_intercepted, final Long icmp_unreach_sent, final Long datagrams_sent, final Long datagrams_received, final Long forward_send_error, final Long forward_recv_error_recoverable, final Long forward_recv_error, final Long bytes_sent_forward, final Long bytes_received_forward, final Long unreachable_network, final Long unreachable_host, final Long unreachable_protocol, final Long unreachable_port) {
            this.packets_intercepted = packets_intercepted;
            this.icmp_unreach_sent = icmp_unreach_sent;
            this.datagrams_sent = datagrams_sent;
            this.datagrams_received = datagrams_received;
            this.forward_send_error = forward_send_error;
            this.forward_recv_error_recoverable = forward_recv_error_recoverable;
            this.forward_recv_error = forward_recv_error;
            this.bytes_sent_forward = bytes_sent_forward;
            this.bytes_received_forward = bytes_received_forward;
            this.unreachable_network = unreachable_network;
            this.unreachable_host = unreachable_host;
            this.unreachable_protocol = unreachable_protocol;
            this.unreachable_port = unreachable_port;
        }

        /**
         * Compares all thirteen counters in declaration order, stopping at the first mismatch.
         */
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof UDPStats)) {
                return false;
            }
            final UDPStats udpStats = (UDPStats)o;
            return this.equals(this.packets_intercepted, udpStats.packets_intercepted) && this.equals(this.icmp_unreach_sent, udpStats.icmp_unreach_sent) && this.equals(this.datagrams_sent, udpStats.datagrams_sent) && this.equals(this.datagrams_received, udpStats.datagrams_received) && this.equals(this.forward_send_error, udpStats.forward_send_error) && this.equals(this.forward_recv_error_recoverable, udpStats.forward_recv_error_recoverable) && this.equals(this.forward_recv_error, udpStats.forward_recv_error) && this.equals(this.bytes_sent_forward, udpStats.bytes_sent_forward) && this.equals(this.bytes_received_forward, udpStats.bytes_received_forward) && this.equals(this.unreachable_network, udpStats.unreachable_network) && this.equals(this.unreachable_host, udpStats.unreachable_host) && this.equals(this.unreachable_protocol, udpStats.unreachable_protocol) && this.equals(this.unreachable_port, udpStats.unreachable_port);
        }

        /**
         * Thirteen-term fold; for small values only the last one or two fields enter without
         * wrapping, since each earlier total is multiplied by 37 again for every later field.
         */
        @Override
        public int hashCode() {
            int hashCode = this.hashCode;
            if (hashCode == 0) {
                int n;
                if (this.packets_intercepted != null) {
                    n = this.packets_intercepted.hashCode();
                } else {
                    n = 0;
                }
                final int n2 = n * 37;
                int n3;
                if (this.icmp_unreach_sent != null) {
                    n3 = this.icmp_unreach_sent.hashCode();
                } else {
                    n3 = 0;
                }
                final int n4 = (n2 + n3) * 37;
                int n5;
                if (this.datagrams_sent != null) {
                    n5 = this.datagrams_sent.hashCode();
                } else {
                    n5 = 0;
                }
                final int n6 = (n4 + n5) * 37;
                int n7;
                if (this.datagrams_received != null) {
                    n7 = this.datagrams_received.hashCode();
                } else {
                    n7 = 0;
                }
                final int n8 = (n6 + n7) * 37;
                int n9;
                if (this.forward_send_error != null) {
                    n9 = this.forward_send_error.hashCode();
                } else {
                    n9 = 0;
                }
                final int n10 = (n8 + n9) * 37;
                int n11;
                if (this.forward_recv_error_recoverable != null) {
                    n11 = this.forward_recv_error_recoverable.hashCode();
                } else {
                    n11 = 0;
                }
                final int n12 = (n10 + n11) * 37;
                int n13;
                if (this.forward_recv_error != null) {
                    n13 = this.forward_recv_error.hashCode();
                } else {
                    n13 = 0;
                }
                final int n14 = (n12 + n13) * 37;
                int n15;
                // Long.hashCode can cancel: a value of 2^32 + 1 has high half 1 and low half 1,
                // which xor to 0, so it contributes the same as null.
                if (this.bytes_sent_forward != null) {
                    n15 = this.bytes_sent_forward.hashCode();
                } else {
                    n15 = 0;
                }
                final int n16 = (n14 + n15) * 37;
                int n17;
                if (this.bytes_received_forward != null) {
                    n17 = this.bytes_received_forward.hashCode();
                } else {
                    n17 = 0;
                }
                final int n18 = (n16 + n17) * 37;
                int n19;
                if (this.unreachable_network != null) {
                    n19 = this.unreachable_network.hashCode();
                } else {
                    n19 = 0;
                }
                final int n20 = (n18 + n19) * 37;
                int n21;
                if (this.unreachable_host != null) {
                    n21 = this.unreachable_host.hashCode();
                } else {
                    n21 = 0;
                }
                final int n22 = (n20 + n21) * 37;
                int n23;
                if (this.unreachable_protocol != null) {
                    n23 = this.unreachable_protocol.hashCode();
                } else {
                    n23 = 0;
                }
                final int n24 = (n22 + n23) * 37;
                int hashCode2;
                if (this.unreachable_port != null) {
                    hashCode2 = this.unreachable_port.hashCode();
                } else {
                    hashCode2 = 0;
                }
                this.hashCode = n24 + hashCode2;
                hashCode = this.hashCode;
            }
            return hashCode;
        }

        static {
            // One boxed zero shared by all thirteen defaults.
            final Long value = 0L;
            DEFAULT_PACKETS_INTERCEPTED = value;
            DEFAULT_ICMP_UNREACH_SENT = value;
            DEFAULT_DATAGRAMS_SENT = value;
            DEFAULT_DATAGRAMS_RECEIVED = value;
            DEFAULT_FORWARD_SEND_ERROR = value;
            DEFAULT_FORWARD_RECV_ERROR_RECOVERABLE = value;
            DEFAULT_FORWARD_RECV_ERROR = value;
            DEFAULT_BYTES_SENT_FORWARD = value;
            DEFAULT_BYTES_RECEIVED_FORWARD = value;
            DEFAULT_UNREACHABLE_NETWORK = value;
            DEFAULT_UNREACHABLE_HOST = value;
            DEFAULT_UNREACHABLE_PROTOCOL = value;
            DEFAULT_UNREACHABLE_PORT = value;
        }

        /**
         * Staging area for UDPStats; all thirteen counters start null.
         */
        public static final class Builder extends Message.Builder<UDPStats>
        {
            public Long packets_intercepted;
            public Long icmp_unreach_sent;
            public Long datagrams_sent;
            public Long datagrams_received;
            public Long forward_send_error;
            public Long forward_recv_error_recoverable;
            public Long forward_recv_error;
            public Long bytes_sent_forward;
            public Long bytes_received_forward;
            public Long unreachable_network;
            public Long unreachable_host;
            public Long unreachable_protocol;
            public Long unreachable_port;

            public Builder() {
            }

            /**
             * Seeds from an existing UDPStats; a null source leaves every counter null.
             */
            public Builder(final UDPStats udpStats) {
                super(udpStats);
                if (udpStats == null) {
                    return;
                }
                this.packets_intercepted = udpStats.packets_intercepted;
                this.icmp_unreach_sent = udpStats.icmp_unreach_sent;
                this.datagrams_sent = udpStats.datagrams_sent;
                this.datagrams_received = udpStats.datagrams_received;
                this.forward_send_error = udpStats.forward_send_error;
                this.forward_recv_error_recoverable = udpStats.forward_recv_error_recoverable;
                this.forward_recv_error = udpStats.forward_recv_error;
                this.bytes_sent_forward = udpStats.bytes_sent_forward;
                this.bytes_received_forward = udpStats.bytes_received_forward;
                this.unreachable_network = udpStats.unreachable_network;
                this.unreachable_host = udpStats.unreachable_host;
                this.unreachable_protocol = udpStats.unreachable_protocol;
                this.unreachable_port = udpStats.unreachable_port;
            }

            /**
             * Chained setter; null clears the counter.
             */
            public final Builder packets_intercepted(final Long packets_intercepted) {
                this.packets_intercepted = packets_intercepted;
                return this;
            }

            public final Builder icmp_unreach_sent(final Long icmp_unreach_sent) {
                this.icmp_unreach_sent = icmp_unreach_sent;
                return this;
            }

            public final Builder datagrams_sent(final Long datagrams_sent) {
                this.datagrams_sent = datagrams_sent;
                return this;
            }

            public final Builder datagrams_received(final Long datagrams_received) {
                this.datagrams_received = datagrams_received;
                return this;
            }

            public final Builder forward_send_error(final Long forward_send_error) {
                this.forward_send_error = forward_send_error;
                return this;
            }

            public final Builder forward_recv_error_recoverable(final Long forward_recv_error_recoverable) {
                this.forward_recv_error_recoverable = forward_recv_error_recoverable;
                return this;
            }

            public final Builder forward_recv_error(final Long forward_recv_error) {
                this.forward_recv_error = forward_recv_error;
                return this;
            }

            public final Builder bytes_sent_forward(final Long bytes_sent_forward) {
                this.bytes_sent_forward = bytes_sent_forward;
                return this;
            }

            public final Builder bytes_received_forward(final Long bytes_received_forward) {
                this.bytes_received_forward = bytes_received_forward;
                return this;
            }

            public final Builder unreachable_network(final Long unreachable_network) {
                this.unreachable_network = unreachable_network;
                return this;
            }

            public final Builder unreachable_host(final Long unreachable_host) {
                this.unreachable_host = unreachable_host;
                return this;
            }

            public final Builder unreachable_protocol(final Long unreachable_protocol) {
                this.unreachable_protocol = unreachable_protocol;
                return this;
            }

            public final Builder unreachable_port(final Long unreachable_port) {
                this.unreachable_port = unreachable_port;
                return this;
            }

            /**
             * Returns a new UDPStats from the current values.
             */
            @Override
            public UDPStats build() {
                return new UDPStats(this);
            }
        }
    }

    /**
     * Twenty-three UINT64 counters, held by the root as tcp_stats, the widest message in the tree.
     */
    public static final class TCPStats extends Message
    {
        public static final Long DEFAULT_RST_SENT;
        public static final Long DEFAULT_RST_RECEIVED;
        public static final Long DEFAULT_FIN_SENT;
        public static final Long DEFAULT_FIN_RECEIVED_ESTABLISHED;
        public static final Long DEFAULT_FIN_RECEIVED_FIN_WAIT2;
        public static final Long DEFAULT_FIN_WAIT2_RECEIVED_OTHER;
        public static final Long DEFAULT_LAST_ACK_RECEIVED;
        public static final Long DEFAULT_WINDOW_CLOSED;
        public static final Long DEFAULT_WINDOW_OPEN;
        public static final Long DEFAULT_MISSING_SEGMENT;
        public static final Long DEFAULT_DUPLICATE_SEGMENT;
        public static final Long DEFAULT_SEGMENTS_FORWARDED;
        public static final Long DEFAULT_SEGMENTS_RECEIVED_CONNECTING;
        public static final Long DEFAULT_FULL_FORWARD;
        public static final Long DEFAULT_PARTIAL_FORWARD;
        public static final Long DEFAULT_FORWARD_RECOVERABLE_ERROR;
        public static final Long DEFAULT_FORWARD_UNRECOVERABLE_ERROR;
        public static final Long DEFAULT_FORWARD_RECV_RECOVERABLE_ERROR;
        public static final Long DEFAULT_FORWARD_RECV_UNRECOVERABLE_ERROR;
        public static final Long DEFAULT_FORWARD_RECV_EOS;
        public static final Long DEFAULT_FORWARD_DESCRIPTOR_ERROR;
        public static final Long DEFAULT_BYTES_SENT_FORWARD;
        public static final Long DEFAULT_BYTES_RECEIVED_FORWARD;

        /**
         * Tags 1 to 23, one per counter.
         */
        @ProtoField(tag = 1, type = Message.Datatype.UINT64)
        public final Long rst_sent;

        @ProtoField(tag = 2, type = Message.Datatype.UINT64)
        public final Long rst_received;

        @ProtoField(tag = 3, type = Message.Datatype.UINT64)
        public final Long fin_sent;

        @ProtoField(tag = 4, type = Message.Datatype.UINT64)
        public final Long fin_received_established;

        @ProtoField(tag = 5, type = Message.Datatype.UINT64)
        public final Long fin_received_fin_wait2;

        @ProtoField(tag = 6, type = Message.Datatype.UINT64)
        public final Long fin_wait2_received_other;

        @ProtoField(tag = 7, type = Message.Datatype.UINT64)
        public final Long last_ack_received;

        @ProtoField(tag = 8, type = Message.Datatype.UINT64)
        public final Long window_closed;

        @ProtoField(tag = 9, type = Message.Datatype.UINT64)
        public final Long window_open;

        @ProtoField(tag = 10, type = Message.Datatype.UINT64)
        public final Long missing_segment;

        @ProtoField(tag = 11, type = Message.Datatype.UINT64)
        public final Long duplicate_segment;

        @ProtoField(tag = 12, type = Message.Datatype.UINT64)
        public final Long segments_forwarded;

        @ProtoField(tag = 13, type = Message.Datatype.UINT64)
        public final Long segments_received_connecting;

        @ProtoField(tag = 14, type = Message.Datatype.UINT64)
        public final Long full_forward;

        @ProtoField(tag = 15, type = Message.Datatype.UINT64)
        public final Long partial_forward;

        @ProtoField(tag = 16, type = Message.Datatype.UINT64)
        public final Long forward_recoverable_error;

        @ProtoField(tag = 17, type = Message.Datatype.UINT64)
        public final Long forward_unrecoverable_error;

        @ProtoField(tag = 18, type = Message.Datatype.UINT64)
        public final Long forward_recv_recoverable_error;

        @ProtoField(tag = 19, type = Message.Datatype.UINT64)
        public final Long forward_recv_unrecoverable_error;

        @ProtoField(tag = 20, type = Message.Datatype.UINT64)
        public final Long forward_recv_eos;

        @ProtoField(tag = 21, type = Message.Datatype.UINT64)
        public final Long forward_descriptor_error;

        @ProtoField(tag = 22, type = Message.Datatype.UINT64)
        public final Long bytes_sent_forward;

        @ProtoField(tag = 23, type = Message.Datatype.UINT64)
        public final Long bytes_received_forward;

        /**
         * Twenty-three Long arguments in a fixed order; a swapped pair compiles without complaint
         * and silently moves values between fields, so new fields are best appended at the end of
         * every list.
         */
        private TCPStats(final Builder builder) {
            this(builder.rst_sent, builder.rst_received, builder.fin_sent, builder.fin_received_established, builder.fin_received_fin_wait2, builder.fin_wait2_received_other, builder.last_ack_received, builder.window_closed, builder.window_open, builder.missing_segment, builder.duplicate_segment, builder.segments_forwarded, builder.segments_received_connecting, builder.full_forward, builder.partial_forward, builder.forward_recoverable_error, builder.forward_unrecoverable_error, builder.forward_recv_recoverable_error, builder.forward_recv_unrecoverable_error, builder.forward_recv_eos, builder.forward_descriptor_error, builder.bytes_sent_forward, builder.bytes_received_forward);
            this.setBuilder(builder);
        }

        /**
         * Stores all twenty-three counters as given; null means not set.
         */
        public TCPStats(final Long rst_sent, final Long rst_received, final Long fin_sent, final Long fin_received_established, final Long fin_received_fin_wait2, final Long fin_wait2_received_other, final Long last_ack_received, final Long window_closed, final Long window_open, final Long missing_segment, final Long duplicate_segment, final Long segments_forwarded, final Long segments_received_connecting, final Long full_forward, final Long partial_forward, final Long forward_recoverable_error, final Long forward_unrecoverable_error, final Long forward_recv_recoverable_error, final Long forward_recv_unrecoverable_error, final Long forward_recv_eos, final Long forward_descriptor_error, final Long bytes_sent_forward, final Long bytes_received_forward) {
            this.rst_sent = rst_sent;
            this.rst_received = rst_received;
            this.fin_sent = fin_sent;
            this.fin_received_established = fin_received_established;
            this.fin_received_fin_wait2 = fin_received_fin_wait2;
            this.fin_wait2_received_other = fin_wait2_received_other;
            this.last_ack_received = last_ack_received;
            this.window_closed = window_closed;
            this.window_open = window_open;
            this.missing_segment = missing_segment;
            this.duplicate_segment = duplicate_segment;
            this.segments_forwarded = segments_forwarded;
            this.segments_received_connecting = segments_received_connecting;
            this.full_forward = full_forward;
            this.partial_forward = partial_forward;
            this.forward_recoverable_error = forward_recoverable_error;
            this.forward_unrecoverable_error = forward_unrecoverable_error;
            this.forward_recv_recoverable_error = forward_recv_recoverable_error;
            this.forward_recv_unrecoverable_error = forward_recv_unrecoverable_error;
            this.forward_recv_eos = forward_recv_eos;
            this.forward_descriptor_error = forward_descriptor_error;
            this.bytes_sent_forward = bytes_sent_forward;
            this.bytes_received_forward = bytes_received_forward;
        }

        /**
         * Compares all twenty-three counters in declaration order, stopping at the first mismatch.
         */
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof TCPStats)) {
                return false;
            }
            final TCPStats tcpStats = (TCPStats)o;
            return this.equals(this.rst_sent, tcpStats.rst_sent) && this.equals(this.rst_received, tcpStats.rst_received) && this.equals(this.fin_sent, tcpStats.fin_sent) && this.equals(this.fin_received_established, tcpStats.fin_received_established) && this.equals(this.fin_received_fin_wait2, tcpStats.fin_received_fin_wait2) && this.equals(this.fin_wait2_received_other, tcpStats.fin_wait2_received_other) && this.equals(this.last_ack_received, tcpStats.last_ack_received) && this.equals(this.window_closed, tcpStats.window_closed) && this.equals(this.window_open, tcpStats.window_open) && this.equals(this.missing_segment, tcpStats.missing_segment) && this.equals(this.duplicate_segment, tcpStats.duplicate_segment) && this.equals(this.segments_forwarded, tcpStats.segments_forwarded) && this.equals(this.segments_received_connecting, tcpStats.segments_received_connecting) && this.equals(this.full_forward, tcpStats.full_forward) && this.equals(this.partial_forward, tcpStats.partial_forward) && this.equals(this.forward_recoverable_error, tcpStats.forward_recoverable_error) && this.equals(this.forward_unrecoverable_error, tcpStats.forward_unrecoverable_error) && this.equals(this.forward_recv_recoverable_error, tcpStats.forward_recv_recoverable_error) && this.equals(this.forward_recv_unrecoverable_error, tcpStats.forward_recv_unrecoverable_error) && this.equals(this.forward_recv_eos, tcpStats.forward_recv_eos) && this.equals(this.forward_descriptor_error, tcpStats.forward_descriptor_error) && this.equals(this.bytes_sent_forward, tcpStats.bytes_sent_forward) && this.equals(this.bytes_received_forward, tcpStats.bytes_received_forward);
        }

        /**
         * With 23 terms the first field is multiplied by 37 twenty-two times, so its contribution
         * wraps many times over; only the last field enters unmultiplied, so
         * bytes_received_forward 5 alone hashes to 5.
         */
        @Override
        public int hashCode() {
            int hashCode = this.hashCode;
            if (hashCode == 0) {
                int n;
                if (this.rst_sent != null) {
                    n = this.rst_sent.hashCode();
                } else {
                    n = 0;
                }
                final int n2 = n * 37;
                int n3;
                if (this.rst_received != null) {
                    n3 = this.rst_received.hashCode();
                } else {
                    n3 = 0;
                }
                final int n4 = (n2 + n3) * 37;
                int n5;
                if (this.fin_sent != null) {
                    n5 = this.fin_sent.hashCode();
                } else {
                    n5 = 0;
                }
                final int n6 = (n4 + n5) * 37;
                int n7;
                if (this.fin_received_established != null) {
                    n7 = this.fin_received_established.hashCode();
                } else {
                    n7 = 0;
                }
                final int n8 = (n6 + n7) * 37;
                int n9;
                if (this.fin_received_fin_wait2 != null) {
                    n9 = this.fin_received_fin_wait2.hashCode();
                } else {
                    n9 = 0;
                }
                final int n10 = (n8 + n9) * 37;
                int n11;
                if (this.fin_wait2_received_other != null) {
                    n11 = this.fin_wait2_received_other.hashCode();
                } else {
                    n11 = 0;
                }
                final int n12 = (n10 + n11) * 37;
                int n13;
                if (this.last_ack_received != null) {
                    n13 = this.last_ack_received.hashCode();
                } else {
                    n13 = 0;
                }
                final int n14 = (n12 + n13) * 37;
                int n15;
                if (this.window_closed != null) {
                    n15 = this.window_closed.hashCode();
                } else {
                    n15 = 0;
                }
                final int n16 = (n14 + n15) * 37;
                int n17;
                if (this.window_open != null) {
                    n17 = this.window_open.hashCode();
                } else {
                    n17 = 0;
                }
                final int n18 = (n16 + n17) * 37;
                int n19;
                if (this.missing_segment != null) {
                    n19 = this.missing_segment.hashCode();
                } else {
                    n19 = 0;
                }
                final int n20 = (n18 + n19) * 37;
                int n21;
                if (this.duplicate_segment != null) {
                    n21 = this.duplicate_segment.hashCode();
                } else {
                    n21 = 0;
                }
                final int n22 = (n20 + n21) * 37;
                int n23;
                if (this.segments_forwarded != null) {
                    n23 = this.segments_forwarded.hashCode();
                } else {
                    n23 = 0;
                }
                final int n24 = (n22 + n23) * 37;
                int n25;
                if (this.segments_received_connecting != null) {
                    n25 = this.segments_received_connecting.hashCode();
                } else {
                    n25 = 0;
                }
                final int n26 = (n24 + n25) * 37;
                int n27;
                if (this.full_forward != null) {
                    n27 = this.full_forward.hashCode();
                } else {
                    n27 = 0;
                }
                final int n28 = (n26 + n27) * 37;
                int n29;
                if (this.partial_forward != null) {
                    n29 = this.partial_forward.hashCode();
                } else {
                    n29 = 0;
                }
                final int n30 = (n28 + n29) * 37;
                int n31;
                if (this.forward_recoverable_error != null) {
                    n31 = this.forward_recoverable_error.hashCode();
                } else {
                    n31 = 0;
                }
                final int n32 = (n30 + n31) * 37;
                int n33;
                if (this.forward_unrecoverable_error != null) {
                    n33 = this.forward_unrecoverable_error.hashCode();
                } else {
                    n33 = 0;
                }
                final int n34 = (n32 + n33) * 37;
                int n35;
                if (this.forward_recv_recoverable_error != null) {
                    n35 = this.forward_recv_recoverable_error.hashCode();
                } else {
                    n35 = 0;
                }
                final int n36 = (n34 + n35) * 37;
                int n37;
                if (this.forward_recv_unrecoverable_error != null) {
                    n37 = this.forward_recv_unrecoverable_error.hashCode();
                } else {
                    n37 = 0;
                }
                final int n38 = (n36 + n37) * 37;
                int n39;
                if (this.forward_recv_eos != null) {
                    n39 = this.forward_recv_eos.hashCode();
                } else {
                    n39 = 0;
                }
                final int n40 = (n38 + n39) * 37;
                int n41;
                if (this.forward_descriptor_error != null) {
                    n41 = this.forward_descriptor_error.hashCode();
                } else {
                    n41 = 0;
                }
                final int n42 = (n40 + n41) * 37;
                int n43;
                if (this.bytes_sent_forward != null) {
                    n43 = this.bytes_sent_forward.hashCode();
                } else {
                    n43 = 0;
                }
                final int n44 = (n42 + n43) * 37;
                int hashCode2;
                if (this.bytes_received_forward != null) {
                    hashCode2 = this.bytes_received_forward.hashCode();
                } else {
                    hashCode2 = 0;
                }
                // Cached like the other messages; a result of 0 is recomputed on each call.
                this.hashCode = n44 + hashCode2;
                hashCode = this.hashCode;
            }
            return hashCode;
        }

        static {
            // One boxed zero shared by all twenty-three defaults.
            final Long value = 0L;
            DEFAULT_RST_SENT = value;
            DEFAULT_RST_RECEIVED = value;
            DEFAULT_FIN_SENT = value;
            DEFAULT_FIN_RECEIVED_ESTABLISHED = value;
            DEFAULT_FIN_RECEIVED_FIN_WAIT2 = value;
            DEFAULT_FIN_WAIT2_RECEIVED_OTHER = value;
            DEFAULT_LAST_ACK_RECEIVED = value;
            DEFAULT_WINDOW_CLOSED = value;
            DEFAULT_WINDOW_OPEN = value;
            DEFAULT_MISSING_SEGMENT = value;
            DEFAULT_DUPLICATE_SEGMENT = value;
            DEFAULT_SEGMENTS_FORWARDED = value;
            DEFAULT_SEGMENTS_RECEIVED_CONNECTING = value;
            DEFAULT_FULL_FORWARD = value;
            DEFAULT_PARTIAL_FORWARD = value;
            DEFAULT_FORWARD_RECOVERABLE_ERROR = value;
            DEFAULT_FORWARD_UNRECOVERABLE_ERROR = value;
            DEFAULT_FORWARD_RECV_RECOVERABLE_ERROR = value;
            DEFAULT_FORWARD_RECV_UNRECOVERABLE_ERROR = value;
            DEFAULT_FORWARD_RECV_EOS = value;
            DEFAULT_FORWARD_DESCRIPTOR_ERROR = value;
            DEFAULT_BYTES_SENT_FORWARD = value;
            DEFAULT_BYTES_RECEIVED_FORWARD = value;
        }

        /**
         * Staging area for TCPStats; all twenty-three counters start null.
         */
        public static final class Builder extends Message.Builder<TCPStats>
        {
            public Long rst_sent;
            public Long rst_received;
            public Long fin_sent;
            public Long fin_received_established;
            public Long fin_received_fin_wait2;
            public Long fin_wait2_received_other;
            public Long last_ack_received;
            public Long window_closed;
            public Long window_open;
            public Long missing_segment;
            public Long duplicate_segment;
            public Long segments_forwarded;
            public Long segments_received_connecting;
            public Long full_forward;
            public Long partial_forward;
            public Long forward_recoverable_error;
            public Long forward_unrecoverable_error;
            public Long forward_recv_recoverable_error;
            public Long forward_recv_unrecoverable_error;
            public Long forward_recv_eos;
            public Long forward_descriptor_error;
            public Long bytes_sent_forward;
            public Long bytes_received_forward;

            public Builder() {
            }

            /**
             * Seeds from an existing TCPStats; a null source leaves every counter null, and every
             * field must be listed here or a seeded copy loses it.
             */
            public Builder(final TCPStats tcpStats) {
                super(tcpStats);
                if (tcpStats == null) {
                    return;
                }
                this.rst_sent = tcpStats.rst_sent;
                this.rst_received = tcpStats.rst_received;
                this.fin_sent = tcpStats.fin_sent;
                this.fin_received_established = tcpStats.fin_received_established;
                this.fin_received_fin_wait2 = tcpStats.fin_received_fin_wait2;
                this.fin_wait2_received_other = tcpStats.fin_wait2_received_other;
                this.last_ack_received = tcpStats.last_ack_received;
                this.window_closed = tcpStats.window_closed;
                this.window_open = tcpStats.window_open;
                this.missing_segment = tcpStats.missing_segment;
                this.duplicate_segment = tcpStats.duplicate_segment;
                this.segments_forwarded = tcpStats.segments_forwarded;
                this.segments_received_connecting = tcpStats.segments_received_connecting;
                this.full_forward = tcpStats.full_forward;
                this.partial_forward = tcpStats.partial_forward;
                this.forward_recoverable_error = tcpStats.forward_recoverable_error;
                this.forward_unrecoverable_error = tcpStats.forward_unrecoverable_error;
                this.forward_recv_recoverable_error = tcpStats.forward_recv_recoverable_error;
                this.forward_recv_unrecoverable_error = tcpStats.forward_recv_unrecoverable_error;
                this.forward_recv_eos = tcpStats.forward_recv_eos;
                this.forward_descriptor_error = tcpStats.forward_descriptor_error;
                this.bytes_sent_forward = tcpStats.bytes_sent_forward;
                this.bytes_received_forward = tcpStats.bytes_received_forward;
            }

            /**
             * Chained setter; null clears the counter.
             */
            public final Builder rst_sent(final Long rst_sent) {
                this.rst_sent = rst_sent;
                return this;
            }

            public final Builder rst_received(final Long rst_received) {
                this.rst_received = rst_received;
                return this;
            }

            public final Builder fin_sent(final Long fin_sent) {
                this.fin_sent = fin_sent;
                return this;
            }

            public final Builder fin_received_established(final Long fin_received_established) {
                this.fin_received_established = fin_received_established;
                return this;
            }

            public final Builder fin_received_fin_wait2(final Long fin_received_fin_wait2) {
                this.fin_received_fin_wait2 = fin_received_fin_wait2;
                return this;
            }

            public final Builder fin_wait2_received_other(final Long fin_wait2_received_other) {
                this.fin_wait2_received_other = fin_wait2_received_other;
                return this;
            }

            public final Builder last_ack_received(final Long last_ack_received) {
                this.last_ack_received = last_ack_received;
                return this;
            }

            public final Builder window_closed(final Long window_closed) {
                this.window_closed = window_closed;
                return this;
            }

            public final Builder window_open(final Long window_open) {
                this.window_open = window_open;
                return this;
            }

            public final Builder missing_segment(final Long missing_segment) {
                this.missing_segment = missing_segment;
                return this;
            }

            public final Builder duplicate_segment(final Long duplicate_segment) {
                this.duplicate_segment = duplicate_segment;
                return this;
            }

            public final Builder segments_forwarded(final Long segments_forwarded) {
                this.segments_forwarded = segments_forwarded;
                return this;
            }

            public final Builder segments_received_connecting(final Long segments_received_connecting) {
                this.segments_received_connecting = segments_received_connecting;
                return this;
            }

            public final Builder full_forward(final Long full_forward) {
                this.full_forward = full_forward;
                return this;
            }

            public final Builder partial_forward(final Long partial_forward) {
                this.partial_forward = partial_forward;
                return this;
            }

            public final Builder forward_recoverable_error(final Long forward_recoverable_error) {
                this.forward_recoverable_error = forward_recoverable_error;
                return this;
            }

            public final Builder forward_unrecoverable_error(final Long forward_unrecoverable_error) {
                this.forward_unrecoverable_error = forward_unrecoverable_error;
                return this;
            }

            public final Builder forward_recv_recoverable_error(final Long forward_recv_recoverable_error) {
                this.forward_recv_recoverable_error = forward_recv_recoverable_error;
                return this;
            }

            public final Builder forward_recv_unrecoverable_error(final Long forward_recv_unrecoverable_error) {
                this.forward_recv_unrecoverable_error = forward_recv_unrecoverable_error;
                return this;
            }

            public final Builder forward_recv_eos(final Long forward_recv_eos) {
                this.forward_recv_eos = forward_recv_eos;
                return this;
            }

            public final Builder forward_descriptor_error(final Long forward_descriptor_error) {
                this.forward_descriptor_error = forward_descriptor_error;
                return this;
            }

            public final Builder bytes_sent_forward(final Long bytes_sent_forward) {
                this.bytes_sent_forward = bytes_sent_forward;
                return this;
            }

            public final Builder bytes_received_forward(final Long bytes_received_forward) {
                this.bytes_received_forward = bytes_received_forward;
                return this;
            }

            /**
             * Returns a new TCPStats from the current values.
             */
            @Override
            public TCPStats build() {
                return new TCPStats(this);
            }
        }
    }
}
