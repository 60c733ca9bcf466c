package com.torverio.gold.proto.v2.message;

/**
 * Each constant's wire number comes from its constructor argument, not its declaration order.
 * TYPE_UNSPECIFIED (0) is the value an unset field reads as.
 */
public enum GoldTransactionType
        implements com.google.protobuf.Internal.EnumLite {
  /**
   * <pre>
   * default value
   * </pre>
   *
   * <code>TYPE_UNSPECIFIED = 0;</code>
   */
  TYPE_UNSPECIFIED(0),
  /**
   * <code>BUY_GOLD = 1;</code>
   */
  BUY_GOLD(1),
  /**
   * <code>SELL_GOLD = 2;</code>
   */
  SELL_GOLD(2),
  /**
   * <code>GIFT_GOLD = 3;</code>
   */
  GIFT_GOLD(3),
  /**
   * <code>DELIVER_GOLD = 4;</code>
   */
  DELIVER_GOLD(4),
  /**
   * UNRECOGNIZED stands for a number with no constant here. Its -1 is never handed out by
   * getNumber().
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   * default value
   * </pre>
   *
   * <code>TYPE_UNSPECIFIED = 0;</code>
   */
  public static final int TYPE_UNSPECIFIED_VALUE = 0;
  /**
   * <code>BUY_GOLD = 1;</code>
   */
  public static final int BUY_GOLD_VALUE = 1;
  /**
   * <code>SELL_GOLD = 2;</code>
   */
  public static final int SELL_GOLD_VALUE = 2;
  /**
   * <code>GIFT_GOLD = 3;</code>
   */
  public static final int GIFT_GOLD_VALUE = 3;
  /**
   * <code>DELIVER_GOLD = 4;</code>
   */
  public static final int DELIVER_GOLD_VALUE = 4;


  @Override
  public final int getNumber() {
    // Throwing instead of returning -1 keeps the placeholder from being written out as a real
    // type.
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
  public static GoldTransactionType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static GoldTransactionType forNumber(int value) {
    switch (value) {
      case 0: return TYPE_UNSPECIFIED;
      case 1: return BUY_GOLD;
      case 2: return SELL_GOLD;
      case 3: return GIFT_GOLD;
      case 4: return DELIVER_GOLD;
      // Any number outside 0..4 gives null, not UNRECOGNIZED, so callers must check for null.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<GoldTransactionType>
  internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * The lookup map delegates to forNumber, so the map and the switch cannot disagree.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
          GoldTransactionType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<GoldTransactionType>() {
              public GoldTransactionType findValueByNumber(int number) {
                return GoldTransactionType.forNumber(number);
              }
            };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return GoldTransactionTypeVerifier.INSTANCE;
  }

  private static final class GoldTransactionTypeVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new GoldTransactionTypeVerifier();
              @Override
              public boolean isInRange(int number) {
                // Only 0 through 4 pass. For example, 5 or -1 fails.
                return GoldTransactionType.forNumber(number) != null;
              }
            };

  private final int value;

  private GoldTransactionType(int value) {
    this.value = value;
  }
}
