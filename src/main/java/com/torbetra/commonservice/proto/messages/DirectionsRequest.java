package com.torbetra.commonservice.proto.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class DirectionsRequest extends
        com.google.protobuf.GeneratedMessageLite<
                DirectionsRequest, DirectionsRequest.Builder>
        implements MessageLiteOrBuilder {
    private DirectionsRequest() {
        waypoint_ = emptyProtobufList();
    }

    public static final int SOURCE_FIELD_NUMBER = 1;
    private LocationIdentifier source_;

    public boolean hasSource() {
        return source_ != null;
    }

    public LocationIdentifier getSource() {
        return source_ == null ? LocationIdentifier.getDefaultInstance() : source_;
    }

    private void setSource(LocationIdentifier value) {
        value.getClass();
        source_ = value;

    }

    @SuppressWarnings("ReferenceEquality")
    private void mergeSource(LocationIdentifier value) {
        value.getClass();
        if (source_ != null &&
                source_ != LocationIdentifier.getDefaultInstance()) {
            source_ =
                    LocationIdentifier.newBuilder(source_).mergeFrom(value).buildPartial();
        } else {
            source_ = value;
        }

    }

    private void clearSource() {
        source_ = null;

    }

    public static final int DESTINATION_FIELD_NUMBER = 2;
    private LocationIdentifier destination_;

    public boolean hasDestination() {
        return destination_ != null;
    }

    public LocationIdentifier getDestination() {
        return destination_ == null ? LocationIdentifier.getDefaultInstance() : destination_;
    }

    private void setDestination(LocationIdentifier value) {
        value.getClass();
        destination_ = value;

    }

    @SuppressWarnings("ReferenceEquality")
    private void mergeDestination(LocationIdentifier value) {
        value.getClass();
        if (destination_ != null &&
                destination_ != LocationIdentifier.getDefaultInstance()) {
            destination_ =
                    LocationIdentifier.newBuilder(destination_).mergeFrom(value).buildPartial();
        } else {
            destination_ = value;
        }

    }

    private void clearDestination() {
        destination_ = null;

    }

    public static final int WAYPOINT_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<LocationIdentifier> waypoint_;

    public List<LocationIdentifier> getWaypointList() {
        return waypoint_;
    }

    public List<? extends BookingOrBuilder>
    getWaypointOrBuilderList() {
        return waypoint_;
    }

    public int getWaypointCount() {
        return waypoint_.size();
    }

    public LocationIdentifier getWaypoint(int index) {
        return waypoint_.get(index);
    }

    public BookingOrBuilder getWaypointOrBuilder(
            int index) {
        return waypoint_.get(index);
    }

    private void ensureWaypointIsMutable() {
        com.google.protobuf.Internal.ProtobufList<LocationIdentifier> tmp = waypoint_;
        if (!tmp.isModifiable()) {
            waypoint_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setWaypoint(
            int index, LocationIdentifier value) {
        value.getClass();
        ensureWaypointIsMutable();
        waypoint_.set(index, value);
    }

    private void addWaypoint(LocationIdentifier value) {
        value.getClass();
        ensureWaypointIsMutable();
        waypoint_.add(value);
    }

    private void addWaypoint(
            int index, LocationIdentifier value) {
        value.getClass();
        ensureWaypointIsMutable();
        waypoint_.add(index, value);
    }

    private void addAllWaypoint(
            Iterable<? extends LocationIdentifier> values) {
        ensureWaypointIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, waypoint_);
    }

    private void clearWaypoint() {
        waypoint_ = emptyProtobufList();
    }

    private void removeWaypoint(int index) {
        ensureWaypointIsMutable();
        waypoint_.remove(index);
    }

    public static final int PARTNER_ID_FIELD_NUMBER = 4;
    private int partnerId_;

    public int getPartnerId() {
        return partnerId_;
    }

    private void setPartnerId(int value) {

        partnerId_ = value;
    }

    private void clearPartnerId() {

        partnerId_ = 0;
    }

    public static final int CATEGORY_ID_FIELD_NUMBER = 5;
    private int categoryId_;

    public int getCategoryId() {
        return categoryId_;
    }

    private void setCategoryId(int value) {

        categoryId_ = value;
    }

    private void clearCategoryId() {

        categoryId_ = 0;
    }

    public static DirectionsRequest parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static DirectionsRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DirectionsRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static DirectionsRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DirectionsRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static DirectionsRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DirectionsRequest parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static DirectionsRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DirectionsRequest parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DirectionsRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DirectionsRequest parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static DirectionsRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(DirectionsRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static com.google.protobuf.Parser<DirectionsRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static DirectionsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<DirectionsRequest> PARSER;

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DirectionsRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "source_",
                        "destination_",
                        "waypoint_",
                        LocationIdentifier.class,
                        "partnerId_",
                        "categoryId_",
                };
                // Encoded field layout read by the protobuf lite runtime
                String info =
                        "\0\u0005\0\0\u0001\u0005\u0005\0\u0001\0\u0001\t\u0002\t\u0003\u001b\u0004\u0004\u0005\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<DirectionsRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (DirectionsRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<DirectionsRequest>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    private static final DirectionsRequest DEFAULT_INSTANCE;

    static {
        DirectionsRequest defaultInstance = new DirectionsRequest();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                DirectionsRequest.class, defaultInstance);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    DirectionsRequest, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
