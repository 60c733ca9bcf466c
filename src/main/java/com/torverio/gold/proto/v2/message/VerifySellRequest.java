package com.torverio.gold.proto.v2.message;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.type.Money;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class VerifySellRequest extends GeneratedMessageLite<VerifySellRequest, VerifySellRequest.VerifySellRequestBuilder> implements MessageLiteOrBuilder {
   private static final VerifySellRequest DEFAULT_INSTANCE;
   public static final int GOLD_RATE_FIELD_NUMBER = 3;
   private static volatile Parser<VerifySellRequest> PARSER;
   public static final int RATE_ID_FIELD_NUMBER = 1;
   public static final int WEIGHT_MONEY_FIELD_NUMBER = 2;
   private Money goldRate_;
   private String rateId_ = "";
   private WeightMoney weightMoney_;

   static {
      VerifySellRequest defaultInstance = new VerifySellRequest();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(VerifySellRequest.class, defaultInstance);
   }

   private VerifySellRequest() {
   }

   private void clearGoldRate() {
      this.goldRate_ = null;
   }

   private void clearRateId() {
      this.rateId_ = getDefaultInstance().getRateId();
   }

   private void clearWeightMoney() {
      this.weightMoney_ = null;
   }

   public static VerifySellRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private void mergeGoldRate(Money value) {
      value.getClass();
      Money current = this.goldRate_;
      Money merged = value;
      if (current != null) {
         merged = value;
         if (current != Money.getDefaultInstance()) {
            merged = Money.newBuilder(this.goldRate_).mergeFrom(value).buildPartial();
         }
      }

      this.goldRate_ = merged;
   }

   private void mergeWeightMoney(WeightMoney value) {
      value.getClass();
      WeightMoney current = this.weightMoney_;
      WeightMoney merged = value;
      if (current != null) {
         merged = value;
         if (current != WeightMoney.getDefaultInstance()) {
            merged = WeightMoney.newBuilder(this.weightMoney_).mergeFrom(value).buildPartial();
         }
      }

      this.weightMoney_ = merged;
   }

   public static VerifySellRequest.VerifySellRequestBuilder newBuilder() {
      return (VerifySellRequest.VerifySellRequestBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static VerifySellRequest.VerifySellRequestBuilder newBuilder(VerifySellRequest prototype) {
      return (VerifySellRequest.VerifySellRequestBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static VerifySellRequest parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static VerifySellRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static VerifySellRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static VerifySellRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static VerifySellRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static VerifySellRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static VerifySellRequest parseFrom(CodedInputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static VerifySellRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static VerifySellRequest parseFrom(InputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static VerifySellRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static VerifySellRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static VerifySellRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Parser<VerifySellRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setGoldRate(Money value) {
      value.getClass();
      this.goldRate_ = value;
   }

   private void setRateId(String value) {
      value.getClass();
      this.rateId_ = value;
   }

   private void setRateIdBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.rateId_ = value.toStringUtf8();
   }

   private void setWeightMoney(WeightMoney value) {
      value.getClass();
      this.weightMoney_ = value;
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new VerifySellRequest();
         case NEW_BUILDER:
            return new VerifySellRequestBuilder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"rateId_", "weightMoney_", "goldRate_"};
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001Ȉ\u0002\t\u0003\t", objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            // Lazily create the parser with double-checked locking.
            Parser<VerifySellRequest> parser = PARSER;
            if (parser == null) {
               synchronized (VerifySellRequest.class) {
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

   public Money getGoldRate() {
      Money goldRate = this.goldRate_;
      return goldRate == null ? Money.getDefaultInstance() : goldRate;
   }

   public String getRateId() {
      return this.rateId_;
   }

   public ByteString getRateIdBytes() {
      return ByteString.copyFromUtf8(this.rateId_);
   }

   public WeightMoney getWeightMoney() {
      WeightMoney weightMoney = this.weightMoney_;
      return weightMoney == null ? WeightMoney.getDefaultInstance() : weightMoney;
   }

   public boolean hasGoldRate() {
      boolean hasValue;
      if (this.goldRate_ != null) {
         hasValue = true;
      } else {
         hasValue = false;
      }

      return hasValue;
   }

   public boolean hasWeightMoney() {
      boolean hasValue;
      if (this.weightMoney_ != null) {
         hasValue = true;
      } else {
         hasValue = false;
      }

      return hasValue;
   }

   public static final class VerifySellRequestBuilder extends Builder<VerifySellRequest, VerifySellRequest.VerifySellRequestBuilder> implements MessageLiteOrBuilder {
      private VerifySellRequestBuilder() {
         super(VerifySellRequest.DEFAULT_INSTANCE);
      }
   }
}
