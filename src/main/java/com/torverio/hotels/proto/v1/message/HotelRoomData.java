package com.torverio.hotels.proto.v1.message;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class HotelRoomData extends GeneratedMessageLite<HotelRoomData, HotelRoomData.Builder> implements HotelRoomDataOrBuilder {
    public static final int ADULTCOUNT_FIELD_NUMBER = 1;
    public static final int CHILDRENAGELIST_FIELD_NUMBER = 2;
    private static volatile Parser<HotelRoomData> PARSER;
    private static final HotelRoomData DEFAULT_INSTANCE = new HotelRoomData();
    private int adultCount_;
    private int childrenAgeListMemoizedSerializedSize = -1;
    private Internal.IntList childrenAgeList_ = GeneratedMessageLite.emptyIntList();

    static {
        GeneratedMessageLite.registerDefaultInstance(HotelRoomData.class, DEFAULT_INSTANCE);
    }

    private HotelRoomData() {
    }

    private void addAllChildrenAgeList(Iterable<? extends Integer> iterable) {
        ensureChildrenAgeListIsMutable();
        AbstractMessageLite.addAll(iterable, this.childrenAgeList_);
    }

    private void addChildrenAgeList(int value) {
        ensureChildrenAgeListIsMutable();
        this.childrenAgeList_.addInt(value);
    }

    private void clearAdultCount() {
        this.adultCount_ = 0;
    }

    private void clearChildrenAgeList() {
        this.childrenAgeList_ = GeneratedMessageLite.emptyIntList();
    }

    private void ensureChildrenAgeListIsMutable() {
        Internal.IntList intList = this.childrenAgeList_;
        if (intList.isModifiable()) {
            return;
        }
        this.childrenAgeList_ = GeneratedMessageLite.mutableCopy(intList);
    }

    public static HotelRoomData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static HotelRoomData parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (HotelRoomData) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static HotelRoomData parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (HotelRoomData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<HotelRoomData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAdultCount(int adultCount) {
        this.adultCount_ = adultCount;
    }

    private void setChildrenAgeList(int index, int value) {
        ensureChildrenAgeListIsMutable();
        this.childrenAgeList_.setInt(index, value);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object firstArgument, Object secondArgument) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new HotelRoomData();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] fieldNames = {"adultCount_", "childrenAgeList_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0004\u0002'", fieldNames);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (HotelRoomData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getAdultCount() {
        return this.adultCount_;
    }

    public int getChildrenAgeList(int index) {
        return this.childrenAgeList_.getInt(index);
    }

    public int getChildrenAgeListCount() {
        return this.childrenAgeList_.size();
    }

    public List<Integer> getChildrenAgeListList() {
        return this.childrenAgeList_;
    }

    public static Builder newBuilder(HotelRoomData hotelRoomData) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(hotelRoomData);
    }

    public static HotelRoomData parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (HotelRoomData) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static HotelRoomData parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (HotelRoomData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static HotelRoomData parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (HotelRoomData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static HotelRoomData parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (HotelRoomData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static HotelRoomData parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (HotelRoomData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static HotelRoomData parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (HotelRoomData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static HotelRoomData parseFrom(InputStream inputStream) throws IOException {
        return (HotelRoomData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static HotelRoomData parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (HotelRoomData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static HotelRoomData parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (HotelRoomData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static HotelRoomData parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (HotelRoomData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<HotelRoomData, Builder> implements HotelRoomDataOrBuilder {
        private Builder() {
            super(HotelRoomData.DEFAULT_INSTANCE);
        }

        public Builder addAllChildrenAgeList2(Iterable<? extends Integer> iterable) {
            copyOnWrite();
            ((HotelRoomData) this.instance).addAllChildrenAgeList(iterable);
            return this;
        }

        public Builder setAdultCount2(int adultCount) {
            copyOnWrite();
            ((HotelRoomData) this.instance).setAdultCount(adultCount);
            return this;
        }
    }
}
