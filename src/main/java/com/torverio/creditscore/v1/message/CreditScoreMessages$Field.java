package com.torverio.creditscore.v1.message;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class CreditScoreMessages$Field extends
    GeneratedMessageLite<CreditScoreMessages$Field, CreditScoreMessages$Field.FieldBuilder> implements
    FieldOrBuilder {
  private CreditScoreMessages$Field() {
    title_ = "";
    options_ = emptyProtobufList();
    inputValue_ = "";
    validationRegex_ = "";
    errorMessage_ = "";
  }
  public static final int ID_FIELD_NUMBER = 1;
  private int id_;
  public int getIdValue() {
    return id_;
  }
  public FieldType getId() {
    FieldType result = FieldType.forNumber(id_);
    return result == null ? FieldType.UNRECOGNIZED : result;
  }
  private void setIdValue(int value) {
      id_ = value;
  }
  private void setId(FieldType value) {
    id_ = value.getNumber();
  }
  private void clearId() {
    id_ = 0;
  }

  public static final int TITLE_FIELD_NUMBER = 2;
  private String title_;
  public String getTitle() {
    return title_;
  }
  public ByteString
      getTitleBytes() {
    return ByteString.copyFromUtf8(title_);
  }
  private void setTitle(
      String value) {
    value.getClass();
  title_ = value;
  }
  private void clearTitle() {
    title_ = getDefaultInstance().getTitle();
  }
  private void setTitleBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    title_ = value.toStringUtf8();
  }

  public static final int TYPE_FIELD_NUMBER = 3;
  private int type_;
  public int getTypeValue() {
    return type_;
  }
  public QuestionType getType() {
    QuestionType result = QuestionType.forNumber(type_);
    return result == null ? QuestionType.UNRECOGNIZED : result;
  }
  private void setTypeValue(int value) {
      type_ = value;
  }
  private void setType(QuestionType value) {
    type_ = value.getNumber();
  }
  private void clearType() {
    type_ = 0;
  }

  public static final int OPTIONS_FIELD_NUMBER = 4;
  private Internal.ProtobufList<CreditScoreMessages$Field> options_;
  public List<CreditScoreMessages$Field> getOptionsList() {
    return options_;
  }
  public List<? extends FieldOrBuilder>
      getOptionsOrBuilderList() {
    return options_;
  }
  public int getOptionsCount() {
    return options_.size();
  }
  public CreditScoreMessages$Field getOptions(int index) {
    return options_.get(index);
  }
  public FieldOrBuilder getOptionsOrBuilder(
      int index) {
    return options_.get(index);
  }
  private void ensureOptionsIsMutable() {
    Internal.ProtobufList<CreditScoreMessages$Field> list = options_;
    if (!list.isModifiable()) {
      options_ =
          GeneratedMessageLite.mutableCopy(list);
     }
  }

  private void setOptions(
      int index, CreditScoreMessages$Field value) {
    value.getClass();
  ensureOptionsIsMutable();
    options_.set(index, value);
  }
  private void addOptions(CreditScoreMessages$Field value) {
    value.getClass();
  ensureOptionsIsMutable();
    options_.add(value);
  }
  private void addOptions(
      int index, CreditScoreMessages$Field value) {
    value.getClass();
  ensureOptionsIsMutable();
    options_.add(index, value);
  }
  private void addAllOptions(
      Iterable<? extends CreditScoreMessages$Field> values) {
    ensureOptionsIsMutable();
      AbstractMessageLite.addAll(
          values, options_);
  }
  private void clearOptions() {
    options_ = emptyProtobufList();
  }
  private void removeOptions(int index) {
    ensureOptionsIsMutable();
    options_.remove(index);
  }

  public static final int INPUT_VALUE_FIELD_NUMBER = 5;
  private String inputValue_;
  public String getInputValue() {
    return inputValue_;
  }
  public ByteString
      getInputValueBytes() {
    return ByteString.copyFromUtf8(inputValue_);
  }
  private void setInputValue(
      String value) {
    value.getClass();
  inputValue_ = value;
  }
  private void clearInputValue() {
    inputValue_ = getDefaultInstance().getInputValue();
  }
  private void setInputValueBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    inputValue_ = value.toStringUtf8();
  }

  public static final int VALIDATION_REGEX_FIELD_NUMBER = 6;
  private String validationRegex_;
  public String getValidationRegex() {
    return validationRegex_;
  }
  public ByteString
      getValidationRegexBytes() {
    return ByteString.copyFromUtf8(validationRegex_);
  }
  private void setValidationRegex(
      String value) {
    value.getClass();
  validationRegex_ = value;
  }
  private void clearValidationRegex() {
    validationRegex_ = getDefaultInstance().getValidationRegex();
  }
  private void setValidationRegexBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    validationRegex_ = value.toStringUtf8();
  }

  public static final int ERROR_MESSAGE_FIELD_NUMBER = 7;
  private String errorMessage_;
  public String getErrorMessage() {
    return errorMessage_;
  }
  public ByteString
      getErrorMessageBytes() {
    return ByteString.copyFromUtf8(errorMessage_);
  }
  private void setErrorMessage(
      String value) {
    value.getClass();
  errorMessage_ = value;
  }
  private void clearErrorMessage() {
    errorMessage_ = getDefaultInstance().getErrorMessage();
  }
  private void setErrorMessageBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    errorMessage_ = value.toStringUtf8();
  }

  public static CreditScoreMessages$Field parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreditScoreMessages$Field parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CreditScoreMessages$Field parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreditScoreMessages$Field parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CreditScoreMessages$Field parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CreditScoreMessages$Field parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CreditScoreMessages$Field parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CreditScoreMessages$Field parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CreditScoreMessages$Field parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CreditScoreMessages$Field parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CreditScoreMessages$Field parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CreditScoreMessages$Field parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static FieldBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static FieldBuilder newBuilder(CreditScoreMessages$Field prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class FieldBuilder extends
      GeneratedMessageLite.Builder<
        CreditScoreMessages$Field, FieldBuilder> implements
      FieldOrBuilder {
    private FieldBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @SuppressWarnings({"unchecked", "fallthrough"})
  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CreditScoreMessages$Field();
      }
      case NEW_BUILDER: {
        return new FieldBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "id_",
            "title_",
            "type_",
            "options_",
            CreditScoreMessages$Field.class,
            "inputValue_",
            "validationRegex_",
            "errorMessage_",
          };
          String info =
              "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0001\u0000\u0001\f\u0002\u0208" +
              "\u0003\f\u0004\u001b\u0005\u0208\u0006\u0208\u0007\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<CreditScoreMessages$Field> parser = PARSER;
        if (parser == null) {
          synchronized (CreditScoreMessages$Field.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CreditScoreMessages$Field>(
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


  private static final CreditScoreMessages$Field DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CreditScoreMessages$Field();
    GeneratedMessageLite.registerDefaultInstance(
      CreditScoreMessages$Field.class, DEFAULT_INSTANCE);
  }

  public static CreditScoreMessages$Field getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<CreditScoreMessages$Field> PARSER;

  public static com.google.protobuf.Parser<CreditScoreMessages$Field> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
