package com.velviria.mclient.codec;

import com.velviria.mclient.core.TechnicalException;

import java.io.Serializable;

/**
 * A wrapper for an Integer that make bit operations easier. The object
 * is not necessarily immutable, but its unadvised to modify a BitSequence that
 * has been exposed to the user.
 *
 */
public final class BitSequence extends Number implements Serializable, Comparable, Cloneable {

  /**
   * Generated serial version Id
   */
  private static final long serialVersionUID = -6687337001344018022L;

  /**
   * Number of bits held by an int.
   */
  public static final int MAX_BITS = countMaxBits();

  static int countMaxBits() {
    // toBinaryString(Integer.MAX_VALUE) has 31 ones, and adding the sign bit gives 32.
    return Integer.toBinaryString(Integer.MAX_VALUE).length() + 1;
  }

  /**
   * The backing integer
   */
  private Integer number = null;

  /**
   * Create a new BitSequence with all bits off.
   *
   */
  public BitSequence() {
    number = new Integer(0);
  }

  /**
   * Build a bit sequence using a Number
   *
   * @param number Number
   */
  public BitSequence(Number number) {
    this.number = new Integer(number.intValue());
  }

  /**
   * Create a new BitSequence from a binary String.
   *
   */
  public BitSequence(String binaryString) {
    // Parses base 2, e.g. "101" gives 5. Strings of more than 31 digits overflow parseInt and
    // throw.
    number = new Integer(Integer.parseInt(binaryString, 2));
  }

  /**
   * Create a new BitSequence from an array of booleans.
   *
   */
  public BitSequence(boolean[] bits) {
    // Index 0 is the least significant bit, e.g. {true, false, true} gives 5. A true 32nd entry
    // adds 2^31 through int overflow, making the value negative.
    if (bits.length > MAX_BITS) {
      throw new IllegalArgumentException();
    }
    int _number = 0;
    int factor = 1;
    for (int i = 0; i < bits.length; i++) {
      if (bits[i]) {
        _number += factor;
      }
      factor *= 2;
    }
    number = new Integer(_number);
  }

  /**
   * @see java.lang.Number#byteValue()
   */
  public byte byteValue() {
    return number.byteValue();
  }

  /**
   * @see java.lang.Number#doubleValue()
   */
  public double doubleValue() {
    return number.doubleValue();
  }

  /**
   * @see java.lang.Number#floatValue()
   */
  public float floatValue() {
    return number.floatValue();
  }

  /**
   * @see java.lang.Number#intValue()
   */
  public int intValue() {
    return number.intValue();
  }

  /**
   * @see java.lang.Number#longValue()
   */
  public long longValue() {
    return number.longValue();
  }

  /**
   * @see java.lang.Number#shortValue()
   */
  public short shortValue() {
    return number.shortValue();
  }

  /**
   * @return the binary String of this number.
   */
  public String toString() {
    // Leading zeros are dropped, while negative values print all 32 digits.
    return Integer.toBinaryString(intValue());

  }

  /**
   * @see java.lang.Object#equals(java.lang.Object)
   */
  public boolean equals(Object obj) {
    if (!(obj instanceof BitSequence)) {
      return false;
    }
    else {
      // Only another BitSequence can be equal; an Integer with the same value is not.
      return number.equals(((BitSequence) obj).number);
    }
  }

  /**
   * @see java.lang.Comparable#compareTo(java.lang.Object)
   */
  public int compareTo(Object obj) {
    if (obj instanceof BitSequence) {
      return compareTo((BitSequence) obj);
    }
    // Any other argument must be an Integer, or the cast throws.
    return number.compareTo((Integer)obj);
  }

  /**
   * @see java.lang.Comparable#compareTo(java.lang.Object)
   */
  public int compareTo(BitSequence anotherBitSequence) {
    return number.compareTo(anotherBitSequence.number);
  }

  /**
   * @return an HEX representation of this BitSequence.
   */
  public String toHexString() {
    return Integer.toHexString(intValue());
  }

  /**
   * Is the bit at position <code>bitPosition</code> turned on ?
   *
   * @param bitPosition position to test
   * @return <code>true</code> if the bit is on.
   */
  public boolean get(int bitPosition) {
    // Same test as isSwitchedOn, e.g. 5 has bits 0 and 2 on.
    return (intValue() & powerOfTwo(bitPosition)) != 0;
  }

  /**
   * Set the bit at position bitPosition to value.
   * @param bitPosition
   * @param value
   */
  public void set(int bitPosition, boolean value) {
    if (value) {
      switchOn(bitPosition);
    }
    else {
      switchOff(bitPosition);
    }
  }

  /**
   * Turn on the bit at position bitPosition.
   * @param bitPosition
   * @return this BitSequence
   */
  public BitSequence switchOn(int bitPosition) {
    // Replaces the backing Integer and returns this, so the same instance changes and calls can be
    // chained.
    number = new Integer(intValue() | powerOfTwo(bitPosition));
    return this;
  }

  /**
   * Turn off the bit at position <code>bitPosition</code>
   *
   * @param bitPosition position of the Bit to turn off.
   * @return this BitSequence
   */
  public BitSequence switchOff(int bitPosition) {
    // Masks with the complement, e.g. 0b1101 with bit 2 switched off gives 0b1001.
    number = new Integer(intValue() & ~powerOfTwo(bitPosition));
    return this;
  }

  /**
   * Is the bit at position <code>bitPosition</code> turned on ?
   *
   * @param bitPosition position to test
   * @return <code>true</code> if the bit is on.
   */
  public boolean isSwitchedOn(int bitPosition) {
    return (intValue() & powerOfTwo(bitPosition)) != 0;
  }

  /**
   * Is the bit at position <code>bitPosition</code> turned off ?
   *
   * @param bitPosition position to test
   * @return <code>true</code> it the bit is off.
   */
  public boolean isSwitchedOff(int bitPosition) {
    return (intValue() & powerOfTwo(bitPosition)) == 0;
  }

  /**
   * Compute 2^n
   */
  static int powerOfTwo(int n) {
    // Negative positions and positions above MAX_BITS throw, e.g. position 3 gives 8.
    if (n > MAX_BITS || n < 0) {
      throw new IllegalArgumentException("Invalid bit position " + n);
    }
    return (int) Math.pow(2, n);
  }

  /**
   * @see java.lang.Object#clone()
   */
  public Object clone() {
    try {
      // The clone shares the Integer, which is immutable. switchOn and switchOff replace it rather
      // than change it.
      return super.clone();
    }
    catch (CloneNotSupportedException e) {
      throw new TechnicalException(e);
    }
  }
}
