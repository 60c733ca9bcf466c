/*
 * Maps the numbers 0 through 7, which give a finer cause for a response, to enum constants and
 * back, in the same way ResponseCode does for the code itself. forNumber holds the only
 * number-to-constant table; valueOf, the lite value map and the range verifier all call it, so
 * adding a cause means adding both a constant and a case there. UNRECOGNIZED is what
 * ResponseStatus.getResponseCodeCause hands back when the stored number has no case, while
 * getResponseCodeCauseValue still exposes the raw number.
 */
package com.torverio.proto.message;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code ResponseCodeCause}
 */
public enum ResponseCodeCause implements Internal.EnumLite {
  /**
   * <code>NO_SPECIFIC_CAUSE = 0;</code>
   */
  NO_SPECIFIC_CAUSE(0),
  /**
   * <code>ORDER_CREATION_FAILED = 1;</code>
   */
  ORDER_CREATION_FAILED(1),
  /**
   * <code>ORDER_CREATION_SUCCESS_PAYMENT_INITIATION_FAILED = 2;</code>
   */
  ORDER_CREATION_SUCCESS_PAYMENT_INITIATION_FAILED(2),
  /**
   * <code>REFUND_INITIATED_FAILED = 3;</code>
   */
  REFUND_INITIATED_FAILED(3),
  /**
   * <code>CART_ALREADY_EXISTS = 4;</code>
   */
  CART_ALREADY_EXISTS(4),
  /**
   * <code>PAYMENT_FAILED = 5;</code>
   */
  PAYMENT_FAILED(5),
  /**
   * <code>BLOCKING_FAILED = 6;</code>
   */
  BLOCKING_FAILED(6),
  /**
   * <code>SERVICE_ERROR_CAUSE = 7;</code>
   */
  SERVICE_ERROR_CAUSE(7),
  /**
   * Never produced by forNumber, so it only appears when a caller such as ResponseStatus chooses
   * it for an unmatched number.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>NO_SPECIFIC_CAUSE = 0;</code>
   */
  public static final int NO_SPECIFIC_CAUSE_VALUE = 0;
  /**
   * <code>ORDER_CREATION_FAILED = 1;</code>
   */
  public static final int ORDER_CREATION_FAILED_VALUE = 1;
  /**
   * <code>ORDER_CREATION_SUCCESS_PAYMENT_INITIATION_FAILED = 2;</code>
   */
  public static final int ORDER_CREATION_SUCCESS_PAYMENT_INITIATION_FAILED_VALUE = 2;
  /**
   * <code>REFUND_INITIATED_FAILED = 3;</code>
   */
  public static final int REFUND_INITIATED_FAILED_VALUE = 3;
  /**
   * <code>CART_ALREADY_EXISTS = 4;</code>
   */
  public static final int CART_ALREADY_EXISTS_VALUE = 4;
  /**
   * <code>PAYMENT_FAILED = 5;</code>
   */
  public static final int PAYMENT_FAILED_VALUE = 5;
  /**
   * <code>BLOCKING_FAILED = 6;</code>
   */
  public static final int BLOCKING_FAILED_VALUE = 6;
  /**
   * <code>SERVICE_ERROR_CAUSE = 7;</code>
   */
  public static final int SERVICE_ERROR_CAUSE_VALUE = 7;


  @Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      // Refuses to turn the placeholder back into a number, so a message holding an unknown cause
      // cannot copy -1 through this enum.
      throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static ResponseCodeCause valueOf(int value) {
    return forNumber(value);
  }

  public static ResponseCodeCause forNumber(int value) {
    switch (value) {
      case 0: return NO_SPECIFIC_CAUSE;
      case 1: return ORDER_CREATION_FAILED;
      case 2: return ORDER_CREATION_SUCCESS_PAYMENT_INITIATION_FAILED;
      case 3: return REFUND_INITIATED_FAILED;
      case 4: return CART_ALREADY_EXISTS;
      case 5: return PAYMENT_FAILED;
      case 6: return BLOCKING_FAILED;
      case 7: return SERVICE_ERROR_CAUSE;
      // Numbers outside 0 to 7 give null, e.g. forNumber(8) is null even though 8 is a valid
      // ResponseCode number.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<ResponseCodeCause>
  internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Forwards each lookup to forNumber, so unknown numbers give null here as well.
   */
  private static final Internal.EnumLiteMap<
          ResponseCodeCause> internalValueMap =
          new Internal.EnumLiteMap<ResponseCodeCause>() {
            @Override
            public ResponseCodeCause findValueByNumber(int number) {
              return ResponseCodeCause.forNumber(number);
            }
          };

  public static Internal.EnumVerifier
  internalGetVerifier() {
    return ResponseCodeCauseVerifier.INSTANCE;
  }

  private static final class ResponseCodeCauseVerifier implements
          Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE =
            new ResponseCodeCauseVerifier();
    @Override
    public boolean isInRange(int number) {
      // True exactly for the numbers forNumber knows: isInRange(7) is true, isInRange(-1) is
      // false.
      return ResponseCodeCause.forNumber(number) != null;
    }
  }

  /**
   * The number fixed for each constant at construction; getNumber returns it for all constants but
   * UNRECOGNIZED.
   */
  private final int value;

  private ResponseCodeCause(int value) {
    this.value = value;
  }

}
