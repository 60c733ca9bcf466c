package com.torbetra.commonservice.proto.messages;

import com.torverio.proto.message.ResponseStatus;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class AllTransactionResponse extends
        GeneratedMessageLite<AllTransactionResponse, AllTransactionResponse.Builder> implements
        MessageLiteOrBuilder {
  private AllTransactionResponse() {
  }
  public static final int TRANSACTION_FIELD_NUMBER = 1;
  private Internal.ProtobufList<Transaction> transaction_ = emptyProtobufList();
  public List<Transaction> getTransactionList() {
    return transaction_;
  }
  public List<? extends TransactionOrBuilder>
      getTransactionOrBuilderList() {
    return transaction_;
  }
  public int getTransactionCount() {
    return transaction_.size();
  }
  public Transaction getTransaction(int index) {
    return transaction_.get(index);
  }
  public TransactionOrBuilder getTransactionOrBuilder(
      int index) {
    return transaction_.get(index);
  }
  private void ensureTransactionIsMutable() {
    Internal.ProtobufList<Transaction> tmp = transaction_;
    if (!tmp.isModifiable()) {
      transaction_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  private void setTransaction(
      int index, Transaction value) {
    value.getClass();
  ensureTransactionIsMutable();
    transaction_.set(index, value);
  }
  private void addTransaction(Transaction value) {
    value.getClass();
  ensureTransactionIsMutable();
    transaction_.add(value);
  }
  private void addTransaction(
      int index, Transaction value) {
    value.getClass();
  ensureTransactionIsMutable();
    transaction_.add(index, value);
  }
  private void addAllTransaction(
      Iterable<? extends Transaction> values) {
    ensureTransactionIsMutable();
    AbstractMessageLite.addAll(
        values, transaction_);
  }
  private void clearTransaction() {
    transaction_ = emptyProtobufList();
  }
  private void removeTransaction(int index) {
    ensureTransactionIsMutable();
    transaction_.remove(index);
  }

  public static final int TOTAL_TRANSACTION_FIELD_NUMBER = 2;
  private int totalTransaction_;
  public int getTotalTransaction() {
    return totalTransaction_;
  }
  private void setTotalTransaction(int value) {
    
    totalTransaction_ = value;
  }
  private void clearTotalTransaction() {
    
    totalTransaction_ = 0;
  }

  public static final int STATUS_FIELD_NUMBER = 3;
  private ResponseStatus status_;
  public boolean hasStatus() {
    return status_ != null;
  }
  public ResponseStatus getStatus() {
    return status_ == null ? ResponseStatus.getDefaultInstance() : status_;
  }
  private void setStatus(ResponseStatus value) {
    value.getClass();
  status_ = value;
    
    }
  @SuppressWarnings({"ReferenceEquality"})
  private void mergeStatus(ResponseStatus value) {
    value.getClass();
  if (status_ != null &&
        status_ != ResponseStatus.getDefaultInstance()) {
      status_ =
        ResponseStatus.newBuilder(status_).mergeFrom(value).buildPartial();
    } else {
      status_ = value;
    }
    
  }
  private void clearStatus() {  status_ = null;
    
  }

  public static final int TOTAL_LEGACY_TRANSACTION_FIELD_NUMBER = 4;
  private int totalLegacyTransaction_;
  public int getTotalLegacyTransaction() {
    return totalLegacyTransaction_;
  }
  private void setTotalLegacyTransaction(int value) {
    
    totalLegacyTransaction_ = value;
  }
  private void clearTotalLegacyTransaction() {
    
    totalLegacyTransaction_ = 0;
  }

  public static AllTransactionResponse parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AllTransactionResponse parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AllTransactionResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AllTransactionResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AllTransactionResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AllTransactionResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AllTransactionResponse parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AllTransactionResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AllTransactionResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static AllTransactionResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AllTransactionResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AllTransactionResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(AllTransactionResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        AllTransactionResponse, Builder> implements
      MessageLiteOrBuilder {
    // Construct using com.torbetra.commonservice.proto.messages.AllTransactionResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
  @Override
  @SuppressWarnings("unchecked")
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AllTransactionResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "transaction_",
            com.torbetra.commonservice.proto.messages.Transaction.class,
            "totalTransaction_",
            "status_",
            "totalLegacyTransaction_",
          };
          // Encoded field layout for the lite runtime schema
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u001b\u0002\u0006"
              + "\u0003\t\u0004\u0006";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<AllTransactionResponse> parser = PARSER;
        if (parser == null) {
          synchronized (AllTransactionResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<AllTransactionResponse>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final AllTransactionResponse DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new AllTransactionResponse();
    GeneratedMessageLite.registerDefaultInstance(
      AllTransactionResponse.class, DEFAULT_INSTANCE);
  }

  public static AllTransactionResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<AllTransactionResponse> PARSER;

  public static com.google.protobuf.Parser<AllTransactionResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
