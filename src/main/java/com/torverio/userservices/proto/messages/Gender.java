/*
 * Maps the wire numbers 0 and 1 to MALE and FEMALE for protobuf lite enum handling. forNumber is
 * the single lookup that valueOf, the value map and the verifier all delegate to, so an unknown
 * number yields null through each of them. UNRECOGNIZED carries -1 and refuses getNumber.
 */
package com.torverio.userservices.proto.messages;

public enum Gender
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>MALE = 0;</code>
   */
  MALE(0),
  /**
   * <code>FEMALE = 1;</code>
   */
  FEMALE(1),
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>MALE = 0;</code>
   */
  public static final int MALE_VALUE = 0;
  /**
   * <code>FEMALE = 1;</code>
   */
  public static final int FEMALE_VALUE = 1;


  @java.lang.Override
  public final int getNumber() {
    // UNRECOGNIZED has no number of its own; rather than returning its -1 as if it were valid,
    // this throws.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static Gender valueOf(int value) {
    return forNumber(value);
  }

  public static Gender forNumber(int value) {
    switch (value) {
      case 0: return MALE;
      case 1: return FEMALE;
      // Any number other than 0 or 1, including -1, returns null rather than UNRECOGNIZED, so
      // callers must handle null.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<Gender>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      Gender> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<Gender>() {
          @java.lang.Override
          public Gender findValueByNumber(int number) {
            return Gender.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return GenderVerifier.INSTANCE;
  }

  private static final class GenderVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new GenderVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // Reuses forNumber, so only 0 and 1 pass; for example 2 maps to null and gives false.
            return Gender.forNumber(number) != null;
          }
        };

  private final int value;

  private Gender(int value) {
    this.value = value;
  }
}
