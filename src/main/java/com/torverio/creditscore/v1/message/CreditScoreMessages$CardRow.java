// protoc 3.21.12 (java lite) output for the message below (CreditScoreMessagesCardRow), renamed to the name the
// credit-score classes use.
//
//   // One row of a card's payment history; no caller reads its fields.
//   message CreditScoreMessagesCardRow {
//   }

package com.torverio.creditscore.v1.message;

/**
 * <pre>
 * One row of a card's payment history; no caller reads its fields.
 * </pre>
 *
 * Protobuf type {@code torverio.creditscore.v1.CreditScoreMessages$CardRow}
 */
public  final class CreditScoreMessages$CardRow extends
    com.google.protobuf.GeneratedMessageLite<
        CreditScoreMessages$CardRow, CreditScoreMessages$CardRow.Builder> implements
    // @@protoc_insertion_point(message_implements:torverio.creditscore.v1.CreditScoreMessages$CardRow)
    CreditScoreMessages$CardRowOrBuilder {
  private CreditScoreMessages$CardRow() {
  }
  public static com.torverio.creditscore.v1.message.CreditScoreMessages$CardRow parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.torverio.creditscore.v1.message.CreditScoreMessages$CardRow parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torverio.creditscore.v1.message.CreditScoreMessages$CardRow parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.torverio.creditscore.v1.message.CreditScoreMessages$CardRow parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torverio.creditscore.v1.message.CreditScoreMessages$CardRow parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.torverio.creditscore.v1.message.CreditScoreMessages$CardRow parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torverio.creditscore.v1.message.CreditScoreMessages$CardRow parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.torverio.creditscore.v1.message.CreditScoreMessages$CardRow parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.torverio.creditscore.v1.message.CreditScoreMessages$CardRow parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.torverio.creditscore.v1.message.CreditScoreMessages$CardRow parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.torverio.creditscore.v1.message.CreditScoreMessages$CardRow parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.torverio.creditscore.v1.message.CreditScoreMessages$CardRow parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.torverio.creditscore.v1.message.CreditScoreMessages$CardRow prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * One row of a card's payment history; no caller reads its fields.
   * </pre>
   *
   * Protobuf type {@code torverio.creditscore.v1.CreditScoreMessages$CardRow}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.torverio.creditscore.v1.message.CreditScoreMessages$CardRow, Builder> implements
      // @@protoc_insertion_point(builder_implements:torverio.creditscore.v1.CreditScoreMessages$CardRow)
      com.torverio.creditscore.v1.message.CreditScoreMessages$CardRowOrBuilder {
    // Construct using com.torverio.creditscore.v1.message.CreditScoreMessages$CardRow.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    // @@protoc_insertion_point(builder_scope:torverio.creditscore.v1.CreditScoreMessages$CardRow)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.torverio.creditscore.v1.message.CreditScoreMessages$CardRow();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = null;java.lang.String info =
              "\u0000\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.torverio.creditscore.v1.message.CreditScoreMessages$CardRow> parser = PARSER;
        if (parser == null) {
          synchronized (com.torverio.creditscore.v1.message.CreditScoreMessages$CardRow.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.torverio.creditscore.v1.message.CreditScoreMessages$CardRow>(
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


  // @@protoc_insertion_point(class_scope:torverio.creditscore.v1.CreditScoreMessages$CardRow)
  private static final com.torverio.creditscore.v1.message.CreditScoreMessages$CardRow DEFAULT_INSTANCE;
  static {
    CreditScoreMessages$CardRow defaultInstance = new CreditScoreMessages$CardRow();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      CreditScoreMessages$CardRow.class, defaultInstance);
  }

  public static com.torverio.creditscore.v1.message.CreditScoreMessages$CardRow getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<CreditScoreMessages$CardRow> PARSER;

  public static com.google.protobuf.Parser<CreditScoreMessages$CardRow> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

