package com.torverio.gold.proto.v2.message;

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

public final class ProductMedia extends GeneratedMessageLite<ProductMedia, ProductMedia.ProductMediaBuilder> implements MessageLiteOrBuilder {
    public static final int IMAGES_FIELD_NUMBER = 1;
    public static final int VIDEOS_FIELD_NUMBER = 2;
    private static final ProductMedia DEFAULT_INSTANCE;
    private static volatile Parser<ProductMedia> PARSER;
    private Internal.ProtobufList<String> images_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<String> videos_ = GeneratedMessageLite.emptyProtobufList();

    private ProductMedia() {
    }

    private void addAllImages(Iterable<String> iterable) {
        ensureImagesIsMutable();
        AbstractMessageLite.addAll(iterable, this.images_);
    }

    private void addAllVideos(Iterable<String> iterable) {
        ensureVideosIsMutable();
        AbstractMessageLite.addAll(iterable, this.videos_);
    }

    private void addImages(String value) {
        value.getClass();
        ensureImagesIsMutable();
        this.images_.add(value);
    }

    private void addImagesBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        ensureImagesIsMutable();
        this.images_.add(byteString.toStringUtf8());
    }

    private void addVideos(String value) {
        value.getClass();
        ensureVideosIsMutable();
        this.videos_.add(value);
    }

    private void addVideosBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        ensureVideosIsMutable();
        this.videos_.add(byteString.toStringUtf8());
    }

    private void clearImages() {
        this.images_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearVideos() {
        this.videos_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensureImagesIsMutable() {
        Internal.ProtobufList<String> protobufList = this.images_;
        if (!protobufList.isModifiable()) {
            this.images_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    private void ensureVideosIsMutable() {
        Internal.ProtobufList<String> protobufList = this.videos_;
        if (!protobufList.isModifiable()) {
            this.videos_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    public static ProductMedia getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProductMediaBuilder newBuilder() {
        return (ProductMediaBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProductMedia parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ProductMedia parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<ProductMedia> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setImages(int i, String value) {
        value.getClass();
        ensureImagesIsMutable();
        this.images_.set(i, value);
    }

    private void setVideos(int i, String value) {
        value.getClass();
        ensureVideosIsMutable();
        this.videos_.set(i, value);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        Parser<ProductMedia> parser;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ProductMedia();
            case NEW_BUILDER:
                return new ProductMediaBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"images_", "videos_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u021a\u0002\u021a", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProductMedia> cachedParser = PARSER;
                if (cachedParser != null) {
                    return cachedParser;
                }
                synchronized (ProductMedia.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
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

    public String getImages(int i) {
        return this.images_.get(i);
    }

    public ByteString getImagesBytes(int i) {
        return ByteString.copyFromUtf8(this.images_.get(i));
    }

    public int getImagesCount() {
        return this.images_.size();
    }

    public List<String> getImagesList() {
        return this.images_;
    }

    public String getVideos(int i) {
        return this.videos_.get(i);
    }

    public ByteString getVideosBytes(int i) {
        return ByteString.copyFromUtf8(this.videos_.get(i));
    }

    public int getVideosCount() {
        return this.videos_.size();
    }

    public List<String> getVideosList() {
        return this.videos_;
    }

    public static ProductMediaBuilder newBuilder(ProductMedia productMedia) {
        return (ProductMediaBuilder) DEFAULT_INSTANCE.createBuilder(productMedia);
    }

    public static ProductMedia parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ProductMedia parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ProductMedia parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ProductMedia parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ProductMedia parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static ProductMedia parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static ProductMedia parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ProductMedia parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ProductMedia parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ProductMedia parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class ProductMediaBuilder extends GeneratedMessageLite.Builder<ProductMedia, ProductMediaBuilder> implements MessageLiteOrBuilder {
        private ProductMediaBuilder() {
            super(ProductMedia.DEFAULT_INSTANCE);
        }
    }

    static {
        ProductMedia productMedia = new ProductMedia();
        DEFAULT_INSTANCE = productMedia;
        GeneratedMessageLite.registerDefaultInstance(ProductMedia.class, productMedia);
    }
}
