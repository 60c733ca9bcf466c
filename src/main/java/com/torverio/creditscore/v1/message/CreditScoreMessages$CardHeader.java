package com.torverio.creditscore.v1.message;

import com.google.protobuf.AbstractMessageLite;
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
import java.util.Objects;

public final class CreditScoreMessages$CardHeader extends GeneratedMessageLite<CreditScoreMessages$CardHeader, CreditScoreMessages$CardHeader.CardHeaderBuilder> implements MessageLiteOrBuilder {
   public static final int TRAILING_URL_FIELD_NUMBER = 5;
   public static final int SUBTITLE_FIELD_NUMBER = 2;
   public static final int LOGO_URL_FIELD_NUMBER = 3;
   public static final int LEADING_URL_FIELD_NUMBER = 4;
   public static final int TRAILING_BUTTON_TEXT_FIELD_NUMBER = 6;
   public static final int TITLE_FIELD_NUMBER = 1;
   private String logoUrl_ = "";
   private static final CreditScoreMessages$CardHeader DEFAULT_INSTANCE = new CreditScoreMessages$CardHeader();
   private static volatile Parser<CreditScoreMessages$CardHeader> PARSER;
   private String title_ = "";
   private String subtitle_ = "";
   private String leadingUrl_ = "";
   private String trailingUrl_ = "";
   private String trailingButtonText_ = "";

   private CreditScoreMessages$CardHeader() {
   }

   public String getTitle() {
      return this.title_;
   }

   public ByteString getTitleBytes() {
      return ByteString.copyFromUtf8(this.title_);
   }

   private void setTitle(String value) {
      Objects.requireNonNull(value);
      this.title_ = value;
   }

   private void setTitleBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.title_ = value.toStringUtf8();
   }

   private void clearTitle() {
      this.title_ = getDefaultInstance().getTitle();
   }

   public String getSubtitle() {
      return this.subtitle_;
   }

   public ByteString getSubtitleBytes() {
      return ByteString.copyFromUtf8(this.subtitle_);
   }

   private void setSubtitle(String value) {
      Objects.requireNonNull(value);
      this.subtitle_ = value;
   }

   private void setSubtitleBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.subtitle_ = value.toStringUtf8();
   }

   private void clearSubtitle() {
      this.subtitle_ = getDefaultInstance().getSubtitle();
   }

   @Deprecated
   public String getLogoUrl() {
      return this.logoUrl_;
   }

   @Deprecated
   public ByteString getLogoUrlBytes() {
      return ByteString.copyFromUtf8(this.logoUrl_);
   }

   private void setLogoUrl(String value) {
      Objects.requireNonNull(value);
      this.logoUrl_ = value;
   }

   private void setLogoUrlBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.logoUrl_ = value.toStringUtf8();
   }

   private void clearLogoUrl() {
      this.logoUrl_ = getDefaultInstance().getLogoUrl();
   }

   public String getLeadingUrl() {
      return this.leadingUrl_;
   }

   public ByteString getLeadingUrlBytes() {
      return ByteString.copyFromUtf8(this.leadingUrl_);
   }

   private void setLeadingUrl(String value) {
      Objects.requireNonNull(value);
      this.leadingUrl_ = value;
   }

   private void setLeadingUrlBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.leadingUrl_ = value.toStringUtf8();
   }

   private void clearLeadingUrl() {
      this.leadingUrl_ = getDefaultInstance().getLeadingUrl();
   }

   public String getTrailingUrl() {
      return this.trailingUrl_;
   }

   public ByteString getTrailingUrlBytes() {
      return ByteString.copyFromUtf8(this.trailingUrl_);
   }

   private void setTrailingUrl(String value) {
      Objects.requireNonNull(value);
      this.trailingUrl_ = value;
   }

   private void setTrailingUrlBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.trailingUrl_ = value.toStringUtf8();
   }

   private void clearTrailingUrl() {
      this.trailingUrl_ = getDefaultInstance().getTrailingUrl();
   }

   public String getTrailingButtonText() {
      return this.trailingButtonText_;
   }

   public ByteString getTrailingButtonTextBytes() {
      return ByteString.copyFromUtf8(this.trailingButtonText_);
   }

   private void setTrailingButtonText(String value) {
      Objects.requireNonNull(value);
      this.trailingButtonText_ = value;
   }

   private void setTrailingButtonTextBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.trailingButtonText_ = value.toStringUtf8();
   }

   private void clearTrailingButtonText() {
      this.trailingButtonText_ = getDefaultInstance().getTrailingButtonText();
   }

   public static CreditScoreMessages$CardHeader getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static CreditScoreMessages$CardHeader.CardHeaderBuilder newBuilder() {
      return (CreditScoreMessages$CardHeader.CardHeaderBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static CreditScoreMessages$CardHeader.CardHeaderBuilder newBuilder(CreditScoreMessages$CardHeader prototype) {
      return (CreditScoreMessages$CardHeader.CardHeaderBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static CreditScoreMessages$CardHeader parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (CreditScoreMessages$CardHeader)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static CreditScoreMessages$CardHeader parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (CreditScoreMessages$CardHeader)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static CreditScoreMessages$CardHeader parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (CreditScoreMessages$CardHeader)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static CreditScoreMessages$CardHeader parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (CreditScoreMessages$CardHeader)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static CreditScoreMessages$CardHeader parseFrom(InputStream input) throws IOException {
      return (CreditScoreMessages$CardHeader)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static CreditScoreMessages$CardHeader parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (CreditScoreMessages$CardHeader)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static CreditScoreMessages$CardHeader parseDelimitedFrom(InputStream input) throws IOException {
      return (CreditScoreMessages$CardHeader)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static CreditScoreMessages$CardHeader parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (CreditScoreMessages$CardHeader)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static CreditScoreMessages$CardHeader parseFrom(CodedInputStream input) throws IOException {
      return (CreditScoreMessages$CardHeader)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static CreditScoreMessages$CardHeader parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (CreditScoreMessages$CardHeader)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static CreditScoreMessages$CardHeader parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (CreditScoreMessages$CardHeader)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static CreditScoreMessages$CardHeader parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (CreditScoreMessages$CardHeader)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new CreditScoreMessages$CardHeader();
      case NEW_BUILDER:
         return new CreditScoreMessages$CardHeader.CardHeaderBuilder();
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"title_", "subtitle_", "logoUrl_", "leadingUrl_", "trailingUrl_", "trailingButtonText_"};
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006Ȉ", objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser<CreditScoreMessages$CardHeader> parser = PARSER;
         if (parser == null) {
            synchronized(CreditScoreMessages$CardHeader.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

   static {
      GeneratedMessageLite.registerDefaultInstance(CreditScoreMessages$CardHeader.class, DEFAULT_INSTANCE);
   }

   public static final class CardHeaderBuilder extends Builder<CreditScoreMessages$CardHeader, CreditScoreMessages$CardHeader.CardHeaderBuilder> implements MessageLiteOrBuilder {
      private CardHeaderBuilder() {
         super(CreditScoreMessages$CardHeader.DEFAULT_INSTANCE);
      }
   }
}
