package com.torverio.donation.v1.messages;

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

public final class AbandonedCartData extends GeneratedMessageLite<AbandonedCartData, AbandonedCartData.Builder> implements AbandonedCartDataOrBuilder {
   public static final int AMOUNT_FIELD_NUMBER = 2;
   public static final int CART_UID_FIELD_NUMBER = 1;
   public static final int CURRENCY_CODE_FIELD_NUMBER = 3;
   private static final AbandonedCartData DEFAULT_INSTANCE;
   private static volatile Parser<AbandonedCartData> PARSER;
   public static final int PROGRAM_NGO_DETAIL_FIELD_NUMBER = 4;
   private double amount_;
   private String cartUid_ = "";
   private String currencyCode_ = "";
   private ProgramNgoData programNgoDetail_;

   static {
      AbandonedCartData defaultInstance = new AbandonedCartData();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(AbandonedCartData.class, defaultInstance);
   }

   private AbandonedCartData() {
   }

   static void access$100(AbandonedCartData message, String value) {
      message.setCartUid(value);
   }

   static void access$1000(AbandonedCartData message, ProgramNgoData value) {
      message.mergeProgramNgoDetail(value);
   }

   static void access$1100(AbandonedCartData message) {
      message.clearProgramNgoDetail();
   }

   static void access$200(AbandonedCartData message) {
      message.clearCartUid();
   }

   static void access$300(AbandonedCartData message, ByteString value) {
      message.setCartUidBytes(value);
   }

   static void access$400(AbandonedCartData message, double value) {
      message.setAmount(value);
   }

   static void access$500(AbandonedCartData message) {
      message.clearAmount();
   }

   static void access$600(AbandonedCartData message, String value) {
      message.setCurrencyCode(value);
   }

   static void access$700(AbandonedCartData message) {
      message.clearCurrencyCode();
   }

   static void access$800(AbandonedCartData message, ByteString value) {
      message.setCurrencyCodeBytes(value);
   }

   static void access$900(AbandonedCartData message, ProgramNgoData value) {
      message.setProgramNgoDetail(value);
   }

   private void clearAmount() {
      this.amount_ = 0.0D;
   }

   private void clearCartUid() {
      this.cartUid_ = getDefaultInstance().getCartUid();
   }

   private void clearCurrencyCode() {
      this.currencyCode_ = getDefaultInstance().getCurrencyCode();
   }

   private void clearProgramNgoDetail() {
      this.programNgoDetail_ = null;
   }

   public static AbandonedCartData getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private void mergeProgramNgoDetail(ProgramNgoData value) {
      value.getClass();
      ProgramNgoData current = this.programNgoDetail_;
      if (current != null && current != ProgramNgoData.getDefaultInstance()) {
         this.programNgoDetail_ = ProgramNgoData.newBuilder(this.programNgoDetail_).mergeFrom(value).buildPartial();
      } else {
         this.programNgoDetail_ = value;
      }
   }

   public static Builder newBuilder() {
      return (Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static AbandonedCartData parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static AbandonedCartData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Parser<AbandonedCartData> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setAmount(double value) {
      this.amount_ = value;
   }

   private void setCartUid(String value) {
      value.getClass();
      this.cartUid_ = value;
   }

   private void setCartUidBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.cartUid_ = value.toStringUtf8();
   }

   private void setCurrencyCode(String value) {
      value.getClass();
      this.currencyCode_ = value;
   }

   private void setCurrencyCodeBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.currencyCode_ = value.toStringUtf8();
   }

   private void setProgramNgoDetail(ProgramNgoData value) {
      value.getClass();
      this.programNgoDetail_ = value;
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new AbandonedCartData();
      case NEW_BUILDER:
         return new Builder();
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"cartUid_", "amount_", "currencyCode_", "programNgoDetail_"};
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001Ȉ\u0002\u0000\u0003Ȉ\u0004\t", objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         // Lazily create the shared parser with double-checked locking.
         Parser<AbandonedCartData> parser = PARSER;
         if (parser == null) {
            synchronized(AbandonedCartData.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

   public double getAmount() {
      return this.amount_;
   }

   public String getCartUid() {
      return this.cartUid_;
   }

   public ByteString getCartUidBytes() {
      return ByteString.copyFromUtf8(this.cartUid_);
   }

   public String getCurrencyCode() {
      return this.currencyCode_;
   }

   public ByteString getCurrencyCodeBytes() {
      return ByteString.copyFromUtf8(this.currencyCode_);
   }

   public ProgramNgoData getProgramNgoDetail() {
      ProgramNgoData programNgoDetail = this.programNgoDetail_;
      if (programNgoDetail == null) {
         programNgoDetail = ProgramNgoData.getDefaultInstance();
      }

      return programNgoDetail;
   }

   public boolean hasProgramNgoDetail() {
      boolean hasDetail;
      if (this.programNgoDetail_ != null) {
         hasDetail = true;
      } else {
         hasDetail = false;
      }

      return hasDetail;
   }

   public static Builder newBuilder(AbandonedCartData prototype) {
      return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static AbandonedCartData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static AbandonedCartData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static AbandonedCartData parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static AbandonedCartData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static AbandonedCartData parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static AbandonedCartData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static AbandonedCartData parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static AbandonedCartData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static AbandonedCartData parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static AbandonedCartData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<AbandonedCartData, Builder> implements AbandonedCartDataOrBuilder {
      private Builder() {
         super(AbandonedCartData.DEFAULT_INSTANCE);
      }
   }
}
