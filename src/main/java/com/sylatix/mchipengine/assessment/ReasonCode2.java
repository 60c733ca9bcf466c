package com.sylatix.mchipengine.assessment;

/**
 * Integer constants together with the ordered list of all their values.
 */
public final class ReasonCode2 {
  /**
   * Value 6.
   */
  public static final int VALUE_6 = 6;
  /**
   * Value 5.
   */
  public static final int VALUE_5 = 5;
  /**
   * Value 1.
   */
  public static final int VALUE_1 = 1;
  /**
   * Value 4.
   */
  public static final int VALUE_4 = 4;
  /**
   * Value 2.
   */
  public static final int VALUE_2 = 2;
  /**
   * Value 3.
   */
  public static final int VALUE_3 = 3;

  /**
   * The CD-CVM outcomes as the transaction code names them; each is the CardState it is recorded
   * as in the CVR, ordinal + 1.
   */
  public static final int CDCVM_NOT_REQUESTED = VALUE_1;
  public static final int CDCVM_NOT_ENABLED = VALUE_2;
  public static final int CDCVM_COMPLETED = VALUE_3;
  public static final int CDCVM_FAILED = VALUE_4;
  public static final int CDCVM_REQUIRED = VALUE_5;
  public static final int CDCVM_BLOCKED = VALUE_6;

  /**
   * Kept in ascending order even though the constants are declared out of order; add new values in
   * their sorted position.
   */
  private static final int[] ALL_VALUES = new int[] {
      VALUE_1, VALUE_2, VALUE_3, VALUE_4, VALUE_5, VALUE_6
  };

  /**
   * @return a copy of all values in ascending order
   */
  public static int[] values() {
    // Returns a clone so callers cannot alter the shared array.
    return (int[]) ALL_VALUES.clone();
  }

  protected ReasonCode2() {
  }
}
