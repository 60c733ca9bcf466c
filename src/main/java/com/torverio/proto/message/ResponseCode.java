/*
 * Maps the response code numbers 0 through 8 to enum constants and back, for protobuf lite
 * messages such as ResponseStatus. forNumber is the single lookup that valueOf, the value map and
 * the verifier all delegate to, so a number it does not list gives null or false everywhere.
 * UNRECOGNIZED stands for any number outside that set: ResponseStatus.getResponseCode returns it
 * when forNumber gives null, and getNumber refuses to report a number for it.
 */
package com.torverio.proto.message;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code ResponseCode}
 */
public enum ResponseCode implements Internal.EnumLite {
  /**
   * <code>DUMMY_CODE = 0;</code>
   */
  DUMMY_CODE(0),
  /**
   * <code>SUCCESS = 1;</code>
   */
  SUCCESS(1),
  /**
   * <code>FAILED = 2;</code>
   */
  FAILED(2),
  /**
   * <code>SERVICE_NOT_AVAILABLE = 3;</code>
   */
  SERVICE_NOT_AVAILABLE(3),
  /**
   * <code>AUTH_FAIL = 4;</code>
   */
  AUTH_FAIL(4),
  /**
   * <code>VALIDATION_FAILED = 5;</code>
   */
  VALIDATION_FAILED(5),
  /**
   * <code>NOT_FOUND = 6;</code>
   */
  NOT_FOUND(6),
  /**
   * <code>CONSTRAINT_VIOLATION = 7;</code>
   */
  CONSTRAINT_VIOLATION(7),
  /**
   * <code>FIELD_MISMATCH = 8;</code>
   */
  FIELD_MISMATCH(8),
  /**
   * The -1 here only fills the constructor argument; forNumber never returns this constant, since
   * -1 also falls to its default branch.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>DUMMY_CODE = 0;</code>
   */
  public static final int DUMMY_CODE_VALUE = 0;
  /**
   * <code>SUCCESS = 1;</code>
   */
  public static final int SUCCESS_VALUE = 1;
  /**
   * <code>FAILED = 2;</code>
   */
  public static final int FAILED_VALUE = 2;
  /**
   * <code>SERVICE_NOT_AVAILABLE = 3;</code>
   */
  public static final int SERVICE_NOT_AVAILABLE_VALUE = 3;
  /**
   * <code>AUTH_FAIL = 4;</code>
   */
  public static final int AUTH_FAIL_VALUE = 4;
  /**
   * <code>VALIDATION_FAILED = 5;</code>
   */
  public static final int VALIDATION_FAILED_VALUE = 5;
  /**
   * <code>NOT_FOUND = 6;</code>
   */
  public static final int NOT_FOUND_VALUE = 6;
  /**
   * <code>CONSTRAINT_VIOLATION = 7;</code>
   */
  public static final int CONSTRAINT_VIOLATION_VALUE = 7;
  /**
   * <code>FIELD_MISMATCH = 8;</code>
   */
  public static final int FIELD_MISMATCH_VALUE = 8;


  @Override
  public final int getNumber() {
    // Throwing here keeps the -1 placeholder from being written back out as if it were a real
    // code.
    if (this == UNRECOGNIZED) {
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
  public static ResponseCode valueOf(int value) {
    return forNumber(value);
  }

  public static ResponseCode forNumber(int value) {
    switch (value) {
      case 0: return DUMMY_CODE;
      case 1: return SUCCESS;
      case 2: return FAILED;
      case 3: return SERVICE_NOT_AVAILABLE;
      case 4: return AUTH_FAIL;
      case 5: return VALIDATION_FAILED;
      case 6: return NOT_FOUND;
      case 7: return CONSTRAINT_VIOLATION;
      case 8: return FIELD_MISMATCH;
      // Any other number gives null rather than UNRECOGNIZED, e.g. forNumber(9) and forNumber(-1)
      // are both null; callers such as ResponseStatus.getResponseCode substitute UNRECOGNIZED
      // themselves.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<ResponseCode>
  internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * One shared lookup object that forwards each number to forNumber, so an unknown number gives
   * null here too.
   */
  private static final Internal.EnumLiteMap<
          ResponseCode> internalValueMap =
          new Internal.EnumLiteMap<ResponseCode>() {
            @Override
            public ResponseCode findValueByNumber(int number) {
              return ResponseCode.forNumber(number);
            }
          };

  public static Internal.EnumVerifier
  internalGetVerifier() {
    return ResponseCodeVerifier.INSTANCE;
  }

  private static final class ResponseCodeVerifier implements
          Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE =
            new ResponseCodeVerifier();
    @Override
    public boolean isInRange(int number) {
      // True only for 0 through 8, e.g. isInRange(8) is true and isInRange(9) is false.
      return ResponseCode.forNumber(number) != null;
    }
  }

  /**
   * Set once per constant by the constructor and returned by getNumber for every constant except
   * UNRECOGNIZED.
   */
  private final int value;

  private ResponseCode(int value) {
    this.value = value;
  }

}
