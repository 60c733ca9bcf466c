package com.torverio.recharge.proto.messages.v1;

import com.torverio.proto.message.ResponseStatus;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

public final class GetBillResponse extends GeneratedMessageLite<GetBillResponse, GetBillResponse.GetBillResponseBuilder> implements MessageLiteOrBuilder {
   public static final int PARTIAL_PAY_ALLOWED_FIELD_NUMBER = 3;
   public static final int BILL_AMOUNT_FIELD_NUMBER = 2;
   public static final int MESSAGE_FIELD_NUMBER = 1;
   public static final int EXTRA_DATA_FIELD_NUMBER = 4;
   public static final int STATUS_FIELD_NUMBER = 5;
   private boolean partialPayAllowed_;
   private double billAmount_;
   private String message_ = "";
   private MapFieldLite<String, String> extraData_;
   private ResponseStatus status_;
   private static final GetBillResponse DEFAULT_INSTANCE = new GetBillResponse();
   private static volatile Parser<GetBillResponse> PARSER;

   static {
      GeneratedMessageLite.registerDefaultInstance(GetBillResponse.class, DEFAULT_INSTANCE);
   }

   private GetBillResponse() {
      this.extraData_ = MapFieldLite.emptyMapField();
   }

   public boolean getPartialPayAllowed() {
      return this.partialPayAllowed_;
   }

   private void setPartialPayAllowed(boolean partialPayAllowed) {
      this.partialPayAllowed_ = partialPayAllowed;
   }

   private void clearPartialPayAllowed() {
      this.partialPayAllowed_ = false;
   }

   public double getBillAmount() {
      return this.billAmount_;
   }

   private void setBillAmount(double billAmount) {
      this.billAmount_ = billAmount;
   }

   private void clearBillAmount() {
      this.billAmount_ = 0.0;
   }

   public String getMessage() {
      return this.message_;
   }

   public ByteString getMessageBytes() {
      return ByteString.copyFromUtf8(this.message_);
   }

   private void setMessage(String message) {
      if (message == null) {
         throw new NullPointerException();
      } else {
         this.message_ = message;
      }
   }

   private void clearMessage() {
      this.message_ = getDefaultInstance().getMessage();
   }

   private void setMessageBytes(ByteString bytes) {
      checkByteStringIsUtf8(bytes);
      this.message_ = bytes.toStringUtf8();
   }

   public int getExtraDataCount() {
      return this.internalGetExtraData().size();
   }

   public boolean containsExtraData(String key) {
      if (key == null) {
         throw new NullPointerException();
      } else {
         return this.internalGetExtraData().containsKey(key);
      }
   }

   @Deprecated
   public Map<String, String> getExtraData() {
      return this.getExtraDataMap();
   }

   public Map<String, String> getExtraDataMap() {
      return Collections.unmodifiableMap(this.internalGetExtraData());
   }

   public String getExtraDataOrDefault(String key, String defaultValue) {
      if (key == null) {
         throw new NullPointerException();
      } else {
         MapFieldLite extraData = this.internalGetExtraData();
         return extraData.containsKey(key) ? (String)extraData.get(key) : defaultValue;
      }
   }

   public String getExtraDataOrThrow(String key) {
      if (key == null) {
         throw new NullPointerException();
      } else {
         MapFieldLite extraData = this.internalGetExtraData();
         if (extraData.containsKey(key)) {
            return (String)extraData.get(key);
         } else {
            throw new IllegalArgumentException();
         }
      }
   }

   private MapFieldLite<String, String> internalGetExtraData() {
      return this.extraData_;
   }

   private MapFieldLite<String, String> internalGetMutableExtraData() {
      if (!this.extraData_.isMutable()) {
         this.extraData_ = this.extraData_.mutableCopy();
      }

      return this.extraData_;
   }

   private Map<String, String> getMutableExtraDataMap() {
      return this.internalGetMutableExtraData();
   }

   public boolean hasStatus() {
      return this.status_ != null;
   }

   public ResponseStatus getStatus() {
      return this.status_ == null ? ResponseStatus.getDefaultInstance() : this.status_;
   }

   private void setStatus(ResponseStatus status) {
      status.getClass();
      this.status_ = status;
   }

   private void mergeStatus(ResponseStatus status) {
      status.getClass();
      if (this.status_ != null && this.status_ != ResponseStatus.getDefaultInstance()) {
         this.status_ = ResponseStatus.newBuilder(this.status_).mergeFrom(status).buildPartial();
      } else {
         this.status_ = status;
      }

   }

   private void clearStatus() {
      this.status_ = null;
   }

   public static GetBillResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static GetBillResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static GetBillResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static GetBillResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static GetBillResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static GetBillResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static GetBillResponse parseFrom(InputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static GetBillResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static GetBillResponse parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static GetBillResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static GetBillResponse parseFrom(CodedInputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static GetBillResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static GetBillResponseBuilder newBuilder() {
      return (GetBillResponseBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static GetBillResponseBuilder newBuilder(GetBillResponse prototype) {
      return (GetBillResponseBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static GetBillResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<GetBillResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new GetBillResponse();
         case NEW_BUILDER:
            return new GetBillResponseBuilder();
         case BUILD_MESSAGE_INFO:
            // Field names and encoded schema for the lite runtime
            Object[] objects = new Object[]{"message_", "billAmount_", "partialPayAllowed_", "extraData_", ExtraDataEntryHolder.extraDataDefaultEntry, "status_"};
            return newMessageInfo(DEFAULT_INSTANCE, "\0\u0005\0\0\u0001\u0005\u0005\u0001\0\0\u0001\u0208\u0002\0\u0003\u0007\u00042\u0005\t", objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         case GET_PARSER:
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(GetBillResponse.class) {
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
         default:
            throw new UnsupportedOperationException();
      }
   }

   private static final class ExtraDataEntryHolder {
      static final MapEntryLite<String, String> extraDataDefaultEntry;

      static {
         extraDataDefaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
      }
   }

   public static final class GetBillResponseBuilder extends Builder<GetBillResponse, GetBillResponseBuilder> implements MessageLiteOrBuilder {
      private GetBillResponseBuilder() {
         super(GetBillResponse.DEFAULT_INSTANCE);
      }
   }
}
