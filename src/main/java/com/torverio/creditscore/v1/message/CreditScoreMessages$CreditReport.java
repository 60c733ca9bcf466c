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

public final class CreditScoreMessages$CreditReport extends GeneratedMessageLite<CreditScoreMessages$CreditReport, CreditScoreMessages$CreditReport.CreditReportBuilder> implements MessageLiteOrBuilder {
  public static final int MAIN_CARD_FIELD_NUMBER = 1;
  private CreditScoreMessages$Card mainCard_;
  public static final int DETAILED_REPORT_FIELD_NUMBER = 2;
  private CreditScoreMessages$CardList detailedReport_;
  public static final int REPORT_ERROR_MESSAGE_FIELD_NUMBER = 3;
  private String reportErrorMessage_ = "";
  private static final CreditScoreMessages$CreditReport DEFAULT_INSTANCE;
  private static volatile Parser<CreditScoreMessages$CreditReport> PARSER;

  private CreditScoreMessages$CreditReport() {
  }

  public boolean hasMainCard() {
    return this.mainCard_ != null;
  }

  public CreditScoreMessages$Card getMainCard() {
    return this.mainCard_ == null ? CreditScoreMessages$Card.getDefaultInstance() : this.mainCard_;
  }

  private void setMainCard(CreditScoreMessages$Card value) {
    if (value == null) {
      throw new NullPointerException();
    } else {
      this.mainCard_ = value;
    }
  }

  private void clearMainCard() {
    this.mainCard_ = null;
  }

  private void mergeMainCard(CreditScoreMessages$Card value) {
    if (value == null) {
      throw new NullPointerException();
    } else {
      if (this.mainCard_ != null && this.mainCard_ != CreditScoreMessages$Card.getDefaultInstance()) {
        this.mainCard_ = CreditScoreMessages$Card.newBuilder(this.mainCard_).mergeFrom(value).buildPartial();
      } else {
        this.mainCard_ = value;
      }
    }
  }

  public boolean hasDetailedReport() {
    return this.detailedReport_ != null;
  }

  public CreditScoreMessages$CardList getDetailedReport() {
    return this.detailedReport_ == null ? CreditScoreMessages$CardList.getDefaultInstance() : this.detailedReport_;
  }

  private void setDetailedReport(CreditScoreMessages$CardList value) {
    if (value == null) {
      throw new NullPointerException();
    } else {
      this.detailedReport_ = value;
    }
  }

  private void clearDetailedReport() {
    this.detailedReport_ = null;
  }

  private void mergeDetailedReport(CreditScoreMessages$CardList value) {
    if (value == null) {
      throw new NullPointerException();
    } else {
      if (this.detailedReport_ != null && this.detailedReport_ != CreditScoreMessages$CardList.getDefaultInstance()) {
        this.detailedReport_ = CreditScoreMessages$CardList.newBuilder(this.detailedReport_).mergeFrom(value).buildPartial();
      } else {
        this.detailedReport_ = value;
      }
    }
  }

  public String getReportErrorMessage() {
    return this.reportErrorMessage_;
  }

  public ByteString getReportErrorMessageBytes() {
    return ByteString.copyFromUtf8(this.reportErrorMessage_);
  }

  private void setReportErrorMessage(String value) {
    if (value == null) {
      throw new NullPointerException();
    } else {
      this.reportErrorMessage_ = value;
    }
  }

  private void clearReportErrorMessage() {
    this.reportErrorMessage_ = getDefaultInstance().getReportErrorMessage();
  }

  private void setReportErrorMessageBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    } else {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.reportErrorMessage_ = value.toStringUtf8();
    }
  }

  public static CreditScoreMessages$CreditReport getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static CreditReportBuilder newBuilder() {
    return (CreditReportBuilder)DEFAULT_INSTANCE.createBuilder();
  }

  public static CreditReportBuilder newBuilder(CreditScoreMessages$CreditReport prototype) {
    return (CreditReportBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static CreditScoreMessages$CreditReport parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CreditScoreMessages$CreditReport parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CreditScoreMessages$CreditReport parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CreditScoreMessages$CreditReport parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CreditScoreMessages$CreditReport parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CreditScoreMessages$CreditReport parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CreditScoreMessages$CreditReport parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static CreditScoreMessages$CreditReport parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CreditScoreMessages$CreditReport parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CreditScoreMessages$CreditReport parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CreditScoreMessages$CreditReport parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CreditScoreMessages$CreditReport parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Parser<CreditScoreMessages$CreditReport> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch(method) {
    case NEW_MUTABLE_INSTANCE:
      return new CreditScoreMessages$CreditReport();
    case NEW_BUILDER:
      return new CreditReportBuilder();
    case BUILD_MESSAGE_INFO:
      Object[] objects = new Object[]{"mainCard_", "detailedReport_", "reportErrorMessage_"};
      String info = "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\t\u0002\t\u0003\u0208";
      return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
    case GET_DEFAULT_INSTANCE:
      return DEFAULT_INSTANCE;
    case GET_PARSER:
      Parser<CreditScoreMessages$CreditReport> tmpParser = PARSER;
      if (tmpParser == null) {
        synchronized(CreditScoreMessages$CreditReport.class) {
          tmpParser = PARSER;
          if (tmpParser == null) {
            tmpParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            PARSER = tmpParser;
          }
        }

        return tmpParser;
      } else {
        return tmpParser;
      }
    case GET_MEMOIZED_IS_INITIALIZED:
      return ((byte)1);
    case SET_MEMOIZED_IS_INITIALIZED:
      return null;
    default:
      throw new UnsupportedOperationException();
    }
  }

  static {
    CreditScoreMessages$CreditReport defaultInstance = new CreditScoreMessages$CreditReport();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(CreditScoreMessages$CreditReport.class, defaultInstance);
  }

  public static final class CreditReportBuilder extends GeneratedMessageLite.Builder<CreditScoreMessages$CreditReport, CreditReportBuilder> implements MessageLiteOrBuilder {
    private CreditReportBuilder() {
      super(CreditScoreMessages$CreditReport.DEFAULT_INSTANCE);
    }
  }
}
