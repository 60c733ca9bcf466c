package com.torverio.hotels.proto.v1.message;

import com.torverio.proto.message.ResponseStatus;
import com.google.protobuf.AbstractMessageLite;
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

public final class HotelSortingResponse extends GeneratedMessageLite<HotelSortingResponse, HotelSortingResponse.HotelSortingResponseBuilder> implements MessageLiteOrBuilder {

    private HotelSortingResponse() {
    }

    public static final class HotelSortingResponseBuilder extends GeneratedMessageLite.Builder<HotelSortingResponse, HotelSortingResponseBuilder> implements MessageLiteOrBuilder {

        private HotelSortingResponseBuilder() {
            super(HotelSortingResponse.DEFAULT_INSTANCE);
        }
    }


    public PlaceTypeOrBuilder getSortListOrBuilder(int i) {
        return this.sortList_.get(i);
    }

    public List<? extends PlaceTypeOrBuilder> getSortListOrBuilderList() {
        return this.sortList_;
    }

    public static final int SORTLIST_FIELD_NUMBER = 1;
    private Internal.ProtobufList<HotelSortingOption> sortList_ = GeneratedMessageLite.emptyProtobufList();
    private void ensureSortListIsMutable() {
        Internal.ProtobufList<HotelSortingOption> tmp = this.sortList_;
        if(!tmp.isModifiable()) {
            this.sortList_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public HotelSortingOption getSortList(int i) {
        return this.sortList_.get(i);
    }

    public int getSortListCount() {
        return this.sortList_.size();
    }

    public List<HotelSortingOption> getSortListList() {
        return this.sortList_;
    }

    private void setSortList(int i, HotelSortingOption hotelSortingOption) {
        hotelSortingOption.getClass();
        ensureSortListIsMutable();
        this.sortList_.set(i, hotelSortingOption);
    }

    private void addSortList(HotelSortingOption hotelSortingOption) {
        hotelSortingOption.getClass();
        ensureSortListIsMutable();
        this.sortList_.add(hotelSortingOption);
    }

    private void addSortList(int i, HotelSortingOption hotelSortingOption) {
        hotelSortingOption.getClass();
        ensureSortListIsMutable();
        this.sortList_.add(i, hotelSortingOption);
    }

    private void addAllSortList(Iterable<? extends HotelSortingOption> iterable) {
        ensureSortListIsMutable();
        AbstractMessageLite.addAll(iterable, this.sortList_);
    }

    private void clearSortList() {
        this.sortList_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeSortList(int i) {
        ensureSortListIsMutable();
        this.sortList_.remove(i);
    }

    public static final int STATUS_FIELD_NUMBER = 2;
    private ResponseStatus status_;

    public boolean hasStatus() {
        return this.status_ != null;
    }

    public ResponseStatus getStatus() {
        return this.status_ == null ? ResponseStatus.getDefaultInstance() : this.status_;
    }

    private void setStatus(ResponseStatus responseStatus) {
        responseStatus.getClass();
        this.status_ = responseStatus;
    }

    @SuppressWarnings({"ReferenceEquality"})
    private void mergeStatus(ResponseStatus responseStatus) {
        responseStatus.getClass();
        if(this.status_ != null && this.status_ != ResponseStatus.getDefaultInstance()) {
            this.status_ = ResponseStatus.newBuilder(this.status_).mergeFrom(responseStatus).buildPartial();
        } else {
            this.status_ = responseStatus;
        }
    }

    private void clearStatus() {
        this.status_ = null;
    }

    public static HotelSortingResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static HotelSortingResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static HotelSortingResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static HotelSortingResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static HotelSortingResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static HotelSortingResponse parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static HotelSortingResponse parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static HotelSortingResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static HotelSortingResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static HotelSortingResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static HotelSortingResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static HotelSortingResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static HotelSortingResponseBuilder newBuilder() {
        return (HotelSortingResponseBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static HotelSortingResponseBuilder newBuilder(
            HotelSortingResponse msg) {
        return (HotelSortingResponseBuilder)DEFAULT_INSTANCE.createBuilder(msg);
    }

    public static HotelSortingResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<HotelSortingResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private static final HotelSortingResponse DEFAULT_INSTANCE;
    private static volatile Parser<HotelSortingResponse> PARSER;
    static {
        DEFAULT_INSTANCE = new HotelSortingResponse();
        GeneratedMessageLite.registerDefaultInstance(HotelSortingResponse.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new HotelSortingResponse();
            case NEW_BUILDER:
                return new HotelSortingResponseBuilder();
            case BUILD_MESSAGE_INFO:
            {
                Object[] objects = new Object[3];
                objects[0] = "sortList_";
                objects[1] = HotelSortingOption.class;
                objects[2] = "status_";
                String info = "\0\u0002\0\0\u0001\u0002\u0002\0\u0001\0\u0001\u001b\u0002\t";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
            {
                Parser<HotelSortingResponse> tmp = PARSER;
                if (tmp == null) {
                    synchronized (HotelSortingResponse.class) {
                        tmp = PARSER;
                        if (tmp == null) {
                            tmp = new DefaultInstanceBasedParser<HotelSortingResponse>(DEFAULT_INSTANCE);
                            PARSER = tmp;
                        }
                    }
                }
                return tmp;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return ((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
