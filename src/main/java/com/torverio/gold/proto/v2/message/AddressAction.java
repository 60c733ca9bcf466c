package com.torverio.gold.proto.v2.message;

/**
 * Each constant's wire number comes from its constructor argument, not its declaration order.
 * UNRECOGNIZED has no wire number of its own.
 */
public enum AddressAction
        implements com.google.protobuf.Internal.EnumLite {
  /**
   * <pre>
   * Not applicable
   * </pre>
   *
   * <code>NA_ADDRESS = 0;</code>
   */
  NA_ADDRESS(0),
  /**
   * <code>EDIT = 1;</code>
   */
  EDIT(1),
  /**
   * <code>DELETE = 2;</code>
   */
  DELETE(2),
  /**
   * UNRECOGNIZED stands for a number with no constant here. Its -1 is never handed out by
   * getNumber().
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   * Not applicable
   * </pre>
   *
   * <code>NA_ADDRESS = 0;</code>
   */
  public static final int NA_ADDRESS_VALUE = 0;
  /**
   * <code>EDIT = 1;</code>
   */
  public static final int EDIT_VALUE = 1;
  /**
   * <code>DELETE = 2;</code>
   */
  public static final int DELETE_VALUE = 2;


  @Override
  public final int getNumber() {
    // Throwing instead of returning -1 keeps the placeholder from being written out as a real
    // value.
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
  public static AddressAction valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static AddressAction forNumber(int value) {
    switch (value) {
      case 0: return NA_ADDRESS;
      case 1: return EDIT;
      case 2: return DELETE;
      // Unknown numbers, including -1, map to null rather than UNRECOGNIZED, so callers must check
      // for null.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<AddressAction>
  internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
          AddressAction> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<AddressAction>() {
              public AddressAction findValueByNumber(int number) {
                return AddressAction.forNumber(number);
              }
            };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return AddressActionVerifier.INSTANCE;
  }

  private static final class AddressActionVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new AddressActionVerifier();
              @Override
              public boolean isInRange(int number) {
                // Only 0, 1 and 2 pass. For example, 3 or -1 fails.
                return AddressAction.forNumber(number) != null;
              }
            };

  private final int value;

  private AddressAction(int value) {
    this.value = value;
  }
}
