/*
 * Maps the wire numbers 0, 1 and 2 to traveller class constants for protobuf-lite, and keeps
 * UNRECOGNIZED for a number outside that set. forNumber does the lookup, and both the value map
 * and the verifier delegate to it.
 */
package com.ralnotec.flight.v1;

public enum TravellerClass
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>Economy = 0;</code>
   */
  Economy(0),
  /**
   * <code>BUSINESS = 1;</code>
   */
  BUSINESS(1),
  /**
   * <code>PREMIUM = 2;</code>
   */
  PREMIUM(2),
  /**
   * Carries -1 only as a placeholder value. getNumber refuses to return it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>Economy = 0;</code>
   */
  public static final int Economy_VALUE = 0;
  /**
   * <code>BUSINESS = 1;</code>
   */
  public static final int BUSINESS_VALUE = 1;
  /**
   * <code>PREMIUM = 2;</code>
   */
  public static final int PREMIUM_VALUE = 2;


  @java.lang.Override
  public final int getNumber() {
    // UNRECOGNIZED has no real wire number, so asking for one throws instead of leaking -1.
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
  public static TravellerClass valueOf(int value) {
    return forNumber(value);
  }

  public static TravellerClass forNumber(int value) {
    switch (value) {
      case 0: return Economy;
      case 1: return BUSINESS;
      case 2: return PREMIUM;
      // An unknown number gives null, not UNRECOGNIZED. For example, forNumber(3) and
      // forNumber(-1) both return null.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<TravellerClass>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      TravellerClass> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<TravellerClass>() {
          @java.lang.Override
          public TravellerClass findValueByNumber(int number) {
            return TravellerClass.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return TravellerClassVerifier.INSTANCE;
  }

  private static final class TravellerClassVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new TravellerClassVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // In range exactly when forNumber finds a constant: isInRange(2) is true and
            // isInRange(3) is false.
            return TravellerClass.forNumber(number) != null;
          }
        };

  private final int value;

  private TravellerClass(int value) {
    this.value = value;
  }
}
