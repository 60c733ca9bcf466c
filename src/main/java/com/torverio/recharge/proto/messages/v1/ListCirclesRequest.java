package com.torverio.recharge.proto.messages.v1;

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

public final class ListCirclesRequest extends GeneratedMessageLite<ListCirclesRequest, ListCirclesRequest.ListCirclesRequestBuilder> implements MessageLiteOrBuilder {
   public static final int OPERATOR_ID_FIELD_NUMBER = 1;
   private int operatorId_;
   private static final ListCirclesRequest DEFAULT_INSTANCE = new ListCirclesRequest();
   private static volatile Parser<ListCirclesRequest> PARSER;

   private ListCirclesRequest() {
   }

   public int getOperatorId() {
      return this.operatorId_;
   }

   private void setOperatorId(int operatorId) {
      this.operatorId_ = operatorId;
   }

   private void clearOperatorId() {
      this.operatorId_ = 0;
   }

   public static ListCirclesRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ListCirclesRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ListCirclesRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ListCirclesRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ListCirclesRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ListCirclesRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ListCirclesRequest parseFrom(InputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static ListCirclesRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ListCirclesRequest parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static ListCirclesRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ListCirclesRequest parseFrom(CodedInputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static ListCirclesRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ListCirclesRequestBuilder newBuilder() {
      return (ListCirclesRequestBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static ListCirclesRequestBuilder newBuilder(ListCirclesRequest prototype) {
      return (ListCirclesRequestBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static ListCirclesRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<ListCirclesRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new ListCirclesRequest();
         case NEW_BUILDER:
            return new ListCirclesRequestBuilder();
         case BUILD_MESSAGE_INFO:
            // Field names and encoded schema for the lite runtime
            Object[] objects = new Object[]{"operatorId_"};
            return newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0004", objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         case GET_PARSER:
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(ListCirclesRequest.class) {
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

   static {
      GeneratedMessageLite.registerDefaultInstance(ListCirclesRequest.class, DEFAULT_INSTANCE);
   }

   public static final class ListCirclesRequestBuilder extends Builder<ListCirclesRequest, ListCirclesRequestBuilder> implements MessageLiteOrBuilder {
      private ListCirclesRequestBuilder() {
         super(ListCirclesRequest.DEFAULT_INSTANCE);
      }

      public ListCirclesRequestBuilder setOperatorId(int operatorId) {
         this.copyOnWrite();
         ((ListCirclesRequest)this.instance).setOperatorId(operatorId);
         return this;
      }
   }
}
