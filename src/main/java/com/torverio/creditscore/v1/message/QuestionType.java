/*
 * Maps the protobuf lite wire numbers 0 to 4 to five enum constants and back, with UNRECOGNIZED as
 * an extra constant outside that range. forNumber is the single lookup: the deprecated valueOf,
 * the value map and the verifier all delegate to it, so a new constant also needs a new case
 * there. getNumber returns the stored number but throws for UNRECOGNIZED.
 */
package com.torverio.creditscore.v1.message;

/**
 * Protobuf lite enum for the kinds of question input.
 */
public enum QuestionType
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>TEXT = 0;</code>
   */
  TEXT(0),
  /**
   * <code>SELECT_OPTION = 1;</code>
   */
  SELECT_OPTION(1),
  /**
   * <code>SELECT_OPTION_AND_TEXT = 2;</code>
   */
  SELECT_OPTION_AND_TEXT(2),
  /**
   * <code>DATE = 3;</code>
   */
  DATE(3),
  /**
   * <code>NUMERIC = 4;</code>
   */
  NUMERIC(4),
  /**
   * forNumber never returns this constant, and getNumber throws for it, so its -1 is never handed
   * out.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>TEXT = 0;</code>
   */
  public static final int TEXT_VALUE = 0;
  /**
   * <code>SELECT_OPTION = 1;</code>
   */
  public static final int SELECT_OPTION_VALUE = 1;
  /**
   * <code>SELECT_OPTION_AND_TEXT = 2;</code>
   */
  public static final int SELECT_OPTION_AND_TEXT_VALUE = 2;
  /**
   * <code>DATE = 3;</code>
   */
  public static final int DATE_VALUE = 3;
  /**
   * <code>NUMERIC = 4;</code>
   */
  public static final int NUMERIC_VALUE = 4;


  @java.lang.Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static QuestionType valueOf(int value) {
    return forNumber(value);
  }

  public static QuestionType forNumber(int value) {
    switch (value) {
      case 0: return TEXT;
      case 1: return SELECT_OPTION;
      case 2: return SELECT_OPTION_AND_TEXT;
      case 3: return DATE;
      case 4: return NUMERIC;
      // Unknown numbers such as 5 or -1 give null rather than UNRECOGNIZED, so callers must check
      // for null.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<QuestionType>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * A single shared lookup object, created once when the class loads and returned by
   * internalGetValueMap.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      QuestionType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<QuestionType>() {
          public QuestionType findValueByNumber(int number) {
            return QuestionType.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return QuestionTypeVerifier.INSTANCE;
  }

  private static final class QuestionTypeVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new QuestionTypeVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // True only for 0 through 4; for example, 7 maps to null and is reported as out of
            // range.
            return QuestionType.forNumber(number) != null;
          }
        };

  /**
   * The wire number fixed at construction, and -1 for UNRECOGNIZED.
   */
  private final int value;

  private QuestionType(int value) {
    this.value = value;
  }
}
