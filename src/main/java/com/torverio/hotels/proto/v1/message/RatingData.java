package com.torverio.hotels.proto.v1.message;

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

public final class RatingData extends GeneratedMessageLite<RatingData, RatingData.Builder> implements MessageLiteOrBuilder {
   public static final int RATING_FIELD_NUMBER = 2;
   public static final int RATINGPROVIDERNAME_FIELD_NUMBER = 1;
   private static final RatingData DEFAULT_INSTANCE;
   private static volatile Parser<RatingData> PARSER;
   private String rating_ = "";
   private String ratingProviderName_ = "";

   static {
      RatingData defaultInstance = new RatingData();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(RatingData.class, defaultInstance);
   }

   private RatingData() {
   }

   static void access$100(RatingData message, String value) {
      message.setRatingProviderName(value);
   }

   static void access$200(RatingData message) {
      message.clearRatingProviderName();
   }

   static void access$300(RatingData message, ByteString value) {
      message.setRatingProviderNameBytes(value);
   }

   static void access$400(RatingData message, String value) {
      message.setRating(value);
   }

   static void access$500(RatingData message) {
      message.clearRating();
   }

   static void access$600(RatingData message, ByteString value) {
      message.setRatingBytes(value);
   }

   private void clearRating() {
      this.rating_ = getDefaultInstance().getRating();
   }

   private void clearRatingProviderName() {
      this.ratingProviderName_ = getDefaultInstance().getRatingProviderName();
   }

   public static RatingData getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static RatingData.Builder newBuilder() {
      return (RatingData.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static RatingData parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static RatingData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Parser<RatingData> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setRating(String value) {
      if (value != null) {
         this.rating_ = value;
      } else {
         throw null;
      }
   }

   private void setRatingBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.rating_ = value.toStringUtf8();
   }

   private void setRatingProviderName(String value) {
      if (value != null) {
         this.ratingProviderName_ = value;
      } else {
         throw null;
      }
   }

   private void setRatingProviderNameBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.ratingProviderName_ = value.toStringUtf8();
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new RatingData();
      case NEW_BUILDER:
         return new RatingData.Builder();
      case BUILD_MESSAGE_INFO:
         String[] fields = new String[]{"ratingProviderName_", "rating_"};
         String info = "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u0208";
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, fields);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser<RatingData> parser = PARSER;
         if (parser == null) {
            synchronized(RatingData.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }
         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public String getRating() {
      return this.rating_;
   }

   public ByteString getRatingBytes() {
      return ByteString.copyFromUtf8(this.rating_);
   }

   public String getRatingProviderName() {
      return this.ratingProviderName_;
   }

   public ByteString getRatingProviderNameBytes() {
      return ByteString.copyFromUtf8(this.ratingProviderName_);
   }

   public static RatingData.Builder newBuilder(RatingData prototype) {
      return (RatingData.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static RatingData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static RatingData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static RatingData parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static RatingData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static RatingData parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static RatingData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static RatingData parseFrom(InputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static RatingData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static RatingData parseFrom(CodedInputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static RatingData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<RatingData, RatingData.Builder> implements MessageLiteOrBuilder {
      private Builder() {
         super(RatingData.DEFAULT_INSTANCE);
      }
   }
}
