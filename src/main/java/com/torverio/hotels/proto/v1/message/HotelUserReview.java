package com.torverio.hotels.proto.v1.message;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class HotelUserReview extends GeneratedMessageLite<HotelUserReview, HotelUserReview.HotelUserReviewBuilder> implements CityOrBuilder {

    private HotelUserReview() {
    }

    public static final class HotelUserReviewBuilder extends GeneratedMessageLite.Builder<HotelUserReview, HotelUserReviewBuilder> implements CityOrBuilder {

        private HotelUserReviewBuilder() {
            super(HotelUserReview.DEFAULT_INSTANCE);
        }
    }

    public static final int TITLE_FIELD_NUMBER = 1;
    private String title_="";

        public String getTitle() {
        return this.title_;
    }

        public ByteString getTitleBytes() {
        return ByteString.copyFromUtf8(this.title_);
    }

    private void setTitle(String str) {
        str.getClass();
        this.title_ = str;
    }

    private void setTitleBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.title_ = byteString.toStringUtf8();
    }

    private void clearTitle() {
        this.title_ = getDefaultInstance().getTitle();
    }

    public static final int SUBTITLE_FIELD_NUMBER = 2;
    private String subTitle_="";

        public String getSubTitle() {
        return this.subTitle_;
    }

        public ByteString getSubTitleBytes() {
        return ByteString.copyFromUtf8(this.subTitle_);
    }

    private void setSubTitle(String str) {
        str.getClass();
        this.subTitle_ = str;
    }

    private void setSubTitleBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.subTitle_ = byteString.toStringUtf8();
    }

    private void clearSubTitle() {
        this.subTitle_ = getDefaultInstance().getSubTitle();
    }

    public static final int TAG_FIELD_NUMBER = 3;
    private String tag_="";

        public String getTag() {
        return this.tag_;
    }

        public ByteString getTagBytes() {
        return ByteString.copyFromUtf8(this.tag_);
    }

    private void setTag(String str) {
        str.getClass();
        this.tag_ = str;
    }

    private void setTagBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.tag_ = byteString.toStringUtf8();
    }

    private void clearTag() {
        this.tag_ = getDefaultInstance().getTag();
    }

    public static final int USERRATING_FIELD_NUMBER = 4;
    private String userRating_="";

        public String getUserRating() {
        return this.userRating_;
    }

        public ByteString getUserRatingBytes() {
        return ByteString.copyFromUtf8(this.userRating_);
    }

    private void setUserRating(String str) {
        str.getClass();
        this.userRating_ = str;
    }

    private void setUserRatingBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.userRating_ = byteString.toStringUtf8();
    }

    private void clearUserRating() {
        this.userRating_ = getDefaultInstance().getUserRating();
    }

    public static final int REVIEW_FIELD_NUMBER = 5;
    private String review_="";

    public String getReview() {
        return this.review_;
    }

    public ByteString getReviewBytes() {
        return ByteString.copyFromUtf8(this.review_);
    }

    private void setReview(String str) {
        str.getClass();
        this.review_ = str;
    }

    private void setReviewBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.review_ = byteString.toStringUtf8();
    }

    private void clearReview() {
        this.review_ = getDefaultInstance().getReview();
    }

    public static HotelUserReview parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static HotelUserReview parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static HotelUserReview parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static HotelUserReview parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static HotelUserReview parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static HotelUserReview parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static HotelUserReview parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static HotelUserReview parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static HotelUserReview parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static HotelUserReview parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static HotelUserReview parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static HotelUserReview parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static HotelUserReviewBuilder newBuilder() {
        return (HotelUserReviewBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static HotelUserReviewBuilder newBuilder(
            HotelUserReview msg) {
        return (HotelUserReviewBuilder)DEFAULT_INSTANCE.createBuilder(msg);
    }

    public static HotelUserReview getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<HotelUserReview> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private static final HotelUserReview DEFAULT_INSTANCE;
    private static volatile Parser<HotelUserReview> PARSER;
    static {
        DEFAULT_INSTANCE = new HotelUserReview();
        GeneratedMessageLite.registerDefaultInstance(HotelUserReview.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new HotelUserReview();
            case NEW_BUILDER:
                return new HotelUserReviewBuilder();
            case BUILD_MESSAGE_INFO:
            {
                Object[] objects = new Object[5];
                objects[0] = "title_";
                objects[1] = "subTitle_";
                objects[2] = "tag_";
                objects[3] = "userRating_";
                objects[4] = "review_";
                String info = "\0\u0005\0\0\u0001\u0005\u0005\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
            {
                Parser<HotelUserReview> tmp = PARSER;
                if (tmp == null) {
                    synchronized (HotelUserReview.class) {
                        tmp = PARSER;
                        if (tmp == null) {
                            tmp = new DefaultInstanceBasedParser<HotelUserReview>(DEFAULT_INSTANCE);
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
