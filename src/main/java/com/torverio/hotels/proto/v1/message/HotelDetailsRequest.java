package com.torverio.hotels.proto.v1.message;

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

public final class HotelDetailsRequest extends GeneratedMessageLite<HotelDetailsRequest, HotelDetailsRequest.Builder> implements MessageLiteOrBuilder {
    public static final int CHECKINTIME_FIELD_NUMBER = 5;
    public static final int CHECKOUTTIME_FIELD_NUMBER = 6;
    private static final HotelDetailsRequest DEFAULT_INSTANCE;
    public static final int HOTELID_FIELD_NUMBER = 1;
    public static final int LATITUDE_FIELD_NUMBER = 7;
    public static final int LONGITUDE_FIELD_NUMBER = 8;
    private static volatile Parser<HotelDetailsRequest> PARSER = null;
    public static final int PARTNERID_FIELD_NUMBER = 2;
    public static final int ROOMSLIST_FIELD_NUMBER = 9;
    private long checkInTime_;
    private long checkOutTime_;
    private long hotelId_;
    private double latitude_;
    private double longitude_;
    private int partnerId_;
    private Internal.ProtobufList<HotelRoomData> roomsList_ = emptyProtobufList();

    private HotelDetailsRequest() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<HotelDetailsRequest, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(HotelDetailsRequest.DEFAULT_INSTANCE);
        }

        public Builder setHotelId(long j) {
            copyOnWrite();
            ((HotelDetailsRequest) this.instance).setHotelId(j);
            return this;
        }

        public Builder setCheckInTime(long j) {
            copyOnWrite();
            ((HotelDetailsRequest) this.instance).setCheckInTime(j);
            return this;
        }

        public Builder setCheckOutTime(long j) {
            copyOnWrite();
            ((HotelDetailsRequest) this.instance).setCheckOutTime(j);
            return this;
        }

        public Builder addAllRoomsList(Iterable<? extends HotelRoomData> iterable) {
            copyOnWrite();
            ((HotelDetailsRequest) this.instance).addAllRoomsList(iterable);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new HotelDetailsRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = {"hotelId_", "partnerId_", "checkInTime_", "checkOutTime_", "latitude_", "longitude_", "roomsList_", HotelRoomData.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\t\u0007\u0000\u0001\u0000\u0001\u0002\u0002\u0004\u0005\u0002\u0006\u0002\u0007\u0000\b\u0000\t\u001b", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<HotelDetailsRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (HotelDetailsRequest.class) {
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

    public long getHotelId() {
        return this.hotelId_;
    }

    private void setHotelId(long j) {
        this.hotelId_ = j;
    }

    private void clearHotelId() {
        this.hotelId_ = 0L;
    }

    public int getPartnerId() {
        return this.partnerId_;
    }

    private void setPartnerId(int i) {
        this.partnerId_ = i;
    }

    private void clearPartnerId() {
        this.partnerId_ = 0;
    }

    public long getCheckInTime() {
        return this.checkInTime_;
    }

    private void setCheckInTime(long j) {
        this.checkInTime_ = j;
    }

    private void clearCheckInTime() {
        this.checkInTime_ = 0L;
    }

    public long getCheckOutTime() {
        return this.checkOutTime_;
    }

    private void setCheckOutTime(long j) {
        this.checkOutTime_ = j;
    }

    private void clearCheckOutTime() {
        this.checkOutTime_ = 0L;
    }

    public double getLatitude() {
        return this.latitude_;
    }

    private void setLatitude(double d) {
        this.latitude_ = d;
    }

    private void clearLatitude() {
        this.latitude_ = 0.0d;
    }

    public double getLongitude() {
        return this.longitude_;
    }

    private void setLongitude(double d) {
        this.longitude_ = d;
    }

    private void clearLongitude() {
        this.longitude_ = 0.0d;
    }

    public List<HotelRoomData> getRoomsListList() {
        return this.roomsList_;
    }

    public List<? extends HotelRoomDataOrBuilder> getRoomsListOrBuilderList() {
        return this.roomsList_;
    }

    public int getRoomsListCount() {
        return this.roomsList_.size();
    }

    public HotelRoomData getRoomsList(int i) {
        return this.roomsList_.get(i);
    }

    public HotelRoomDataOrBuilder getRoomsListOrBuilder(int i) {
        return this.roomsList_.get(i);
    }

    private void ensureRoomsListIsMutable() {
        Internal.ProtobufList<HotelRoomData> protobufList = this.roomsList_;
        if (!protobufList.isModifiable()) {
            this.roomsList_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    private void setRoomsList(int i, HotelRoomData hotelRoomData) {
        hotelRoomData.getClass();
        ensureRoomsListIsMutable();
        this.roomsList_.set(i, hotelRoomData);
    }

    private void addRoomsList(HotelRoomData hotelRoomData) {
        hotelRoomData.getClass();
        ensureRoomsListIsMutable();
        this.roomsList_.add(hotelRoomData);
    }

    private void addRoomsList(int i, HotelRoomData hotelRoomData) {
        hotelRoomData.getClass();
        ensureRoomsListIsMutable();
        this.roomsList_.add(i, hotelRoomData);
    }

    private void addAllRoomsList(Iterable<? extends HotelRoomData> iterable) {
        ensureRoomsListIsMutable();
        addAll(iterable, this.roomsList_);
    }

    private void removeRoomsList(int i) {
        ensureRoomsListIsMutable();
        this.roomsList_.remove(i);
    }

    private void clearRoomsList() {
        this.roomsList_ = emptyProtobufList();
    }

    public static HotelDetailsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(HotelDetailsRequest hotelDetailsRequest) {
        return DEFAULT_INSTANCE.createBuilder(hotelDetailsRequest);
    }

    public static HotelDetailsRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static HotelDetailsRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static HotelDetailsRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static HotelDetailsRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static HotelDetailsRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static HotelDetailsRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static HotelDetailsRequest parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static HotelDetailsRequest parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static HotelDetailsRequest parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static HotelDetailsRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static HotelDetailsRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static HotelDetailsRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Parser<HotelDetailsRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        HotelDetailsRequest hotelDetailsRequest = new HotelDetailsRequest();
        DEFAULT_INSTANCE = hotelDetailsRequest;
        GeneratedMessageLite.registerDefaultInstance(HotelDetailsRequest.class, hotelDetailsRequest);
    }
}
