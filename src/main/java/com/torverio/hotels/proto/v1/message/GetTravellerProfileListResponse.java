package com.torverio.hotels.proto.v1.message;

import com.torverio.proto.message.ResponseStatus;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class GetTravellerProfileListResponse extends
        GeneratedMessageLite<GetTravellerProfileListResponse, GetTravellerProfileListResponse.GetTravellerProfileListResponseBuilder> implements MessageLiteOrBuilder {
    private GetTravellerProfileListResponse() {
        travellerProfiles_ = emptyProtobufList();
    }

    public static final int STATUS_FIELD_NUMBER = 1;
    private ResponseStatus status_;

    public boolean hasStatus() {
        return status_ != null;
    }

    public ResponseStatus getStatus() {
        return status_ == null ? ResponseStatus.getDefaultInstance() : status_;
    }

    private void setStatus(ResponseStatus value) {
        if (value == null) {
            throw new NullPointerException();
        }
        status_ = value;

    }

    private void mergeStatus(ResponseStatus value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (status_ != null &&
                status_ != ResponseStatus.getDefaultInstance()) {
            status_ =
                    ResponseStatus.newBuilder(status_).mergeFrom(value).buildPartial();
        } else {
            status_ = value;
        }

    }

    private void clearStatus() { status_ = null;

    }

    public static final int TRAVELLER_PROFILES_FIELD_NUMBER = 2;
    private Internal.ProtobufList<TravellerProfile> travellerProfiles_;

    public List<TravellerProfile> getTravellerProfilesList() {
        return travellerProfiles_;
    }

    public List<? extends TravellerProfileOrBuilder>
    getTravellerProfilesOrBuilderList() {
        return travellerProfiles_;
    }

    public int getTravellerProfilesCount() {
        return travellerProfiles_.size();
    }

    public TravellerProfile getTravellerProfiles(int index) {
        return travellerProfiles_.get(index);
    }

    public TravellerProfileOrBuilder getTravellerProfilesOrBuilder(
            int index) {
        return travellerProfiles_.get(index);
    }

    private void ensureTravellerProfilesIsMutable() {
        Internal.ProtobufList<TravellerProfile> tmp = travellerProfiles_;
        if (!tmp.isModifiable()) {
            travellerProfiles_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setTravellerProfiles(
            int index, TravellerProfile value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureTravellerProfilesIsMutable();
        travellerProfiles_.set(index, value);
    }

    private void addTravellerProfiles(TravellerProfile value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureTravellerProfilesIsMutable();
        travellerProfiles_.add(value);
    }

    private void addTravellerProfiles(
            int index, TravellerProfile value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureTravellerProfilesIsMutable();
        travellerProfiles_.add(index, value);
    }

    private void addAllTravellerProfiles(
            Iterable<? extends TravellerProfile> values) {
        ensureTravellerProfilesIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, travellerProfiles_);
    }

    private void clearTravellerProfiles() {
        travellerProfiles_ = emptyProtobufList();
    }

    private void removeTravellerProfiles(int index) {
        ensureTravellerProfilesIsMutable();
        travellerProfiles_.remove(index);
    }

    public static GetTravellerProfileListResponse parseFrom(
            ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static GetTravellerProfileListResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetTravellerProfileListResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static GetTravellerProfileListResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetTravellerProfileListResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static GetTravellerProfileListResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetTravellerProfileListResponse parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static GetTravellerProfileListResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetTravellerProfileListResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetTravellerProfileListResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetTravellerProfileListResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static GetTravellerProfileListResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetTravellerProfileListResponseBuilder newBuilder() {
        return (GetTravellerProfileListResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static GetTravellerProfileListResponseBuilder newBuilder(GetTravellerProfileListResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class GetTravellerProfileListResponseBuilder extends
            GeneratedMessageLite.Builder<
                    GetTravellerProfileListResponse, GetTravellerProfileListResponseBuilder> implements
            MessageLiteOrBuilder {
        private GetTravellerProfileListResponseBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GetTravellerProfileListResponse();
            }
            case NEW_BUILDER: {
                return new GetTravellerProfileListResponseBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "status_",
                        "travellerProfiles_",
                        TravellerProfile.class,
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\t\u0002" +
                                "\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<GetTravellerProfileListResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (GetTravellerProfileListResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<GetTravellerProfileListResponse>(
                                            DEFAULT_INSTANCE);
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
        }
        throw new UnsupportedOperationException();
    }


    private static final GetTravellerProfileListResponse DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new GetTravellerProfileListResponse();
        GeneratedMessageLite.registerDefaultInstance(
                GetTravellerProfileListResponse.class, DEFAULT_INSTANCE);
    }

    public static GetTravellerProfileListResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<GetTravellerProfileListResponse> PARSER;

    public static Parser<GetTravellerProfileListResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
