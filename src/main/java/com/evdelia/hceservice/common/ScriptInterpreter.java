package com.evdelia.hceservice.common;

/**
 * Stack machine whose int, long, float, double and object arrays share one stackTop, so slot i can
 * hold an int and an object at once. Slots 9 to 12 double as registers. A stack deeper than 9
 * entries overwrites them, and index 13 throws ArrayIndexOutOfBoundsException.
 */
public class ScriptInterpreter {
	/**
	 * An array of integer stack elements 
	 */
	private final int[] intStack;
	/**
	 * An array of long stack elements 
	 */
	private final long[] longStack;
	/**
	 * An array of float stack elements
	 */
	private final float[] floatStack;
	/**
	 * An array of double stack elements 
	 */
	private final double[] doubleStack;
	
	/**
	 * An array of object stack elements 
	 */
	private final Object[] objectStack;
	/**
	 * Top index of the stack 
	 */
	private int stackTop;
	/**
	 * Index used by the sequential read operations
	 */
	private int argIndex;
	
	/**
	 * Integer operand that can be pushed onto the stack or subtracted from the stack top.
	 */
	public int cardState;
	
	/**
	 * Result of the last comparison or of the last value popped by the interpreter.
	 */
	public int cardType;

	public long longField;
	public float floatField;
	public double doubleField;
	public float floatField2; 
	public double doubleField2;
	public long longField2; 
	
	/**
	 * Object pushed onto the object stack, also placed at its bottom after a reset.
	 */
	public Object cvmActivity;
	
	/**
	 * Object taken from the object stack by the store operations.
	 */
	public Object hceService;


	/**
	 * Instantiates a new script interpreter.
	 *
	 * @param cvmActivity object stored in object register 9
	 * @param cardState object stored in object register 10
	 * @param cardType value stored in integer register 11
	 */
	public ScriptInterpreter(Object cvmActivity, Object cardState, int cardType) {
		// Thirteen slots: stack positions 0 to 8 plus registers 9, 10, 11 and 12 in the same index
		// space.
		intStack = new int[13];
		longStack = new long[13];
		floatStack = new float[13];
		doubleStack = new double[13];
		objectStack = new Object[13];
		// The constructor arguments go only into register slots; the public fields of the same
		// names keep their defaults until assigned from outside.
		objectStack[9] = cvmActivity;
		objectStack[10] = cardState;
		// This overload fills int register 11 and leaves object slot 11 null.
		intStack[11] = cardType;
		stackTop = 0;
		// With argIndex at -1, the sequential reads of operations 2 and 21 throw until operation 1
		// has set a window.
		argIndex = -1;
	}
	
	/**
	 * Instantiates a new script interpreter.
	 *
	 * @param cvmActivity object stored in object register 9
	 * @param cardState object stored in object register 10
	 * @param cardType object stored in object register 11
	 */
	public ScriptInterpreter(Object cvmActivity, Object cardState, Object cardType) {
		intStack = new int[13];
		longStack = new long[13];
		floatStack = new float[13];
		doubleStack = new double[13];
		objectStack = new Object[13];
		objectStack[9] = cvmActivity;
		objectStack[10] = cardState;
		objectStack[11] = cardType;
		stackTop = 0;
		argIndex = -1;
	}
	
	/**
	 * Executes a single stack machine operation.
	 *
	 * @param offset the operation code
	 * @return 0 for a known operation, otherwise the given operation code
	 */
	public int execute(int offset) {
		switch (offset) {
		// Pops cardState entries at once and makes them the argument window that operations 2 and
		// 21 read upward. For example, stackTop 5 with cardState 2 leaves both stackTop and
		// argIndex at 3, and reads then come from slots 3 and 4.
		case 1:
			argIndex=stackTop -=this.cardState;
			break;
		case 2:
			// The slot is nulled after the read so the popped object is not kept reachable from
			// the stack.
			this.hceService = objectStack[argIndex ++];
			objectStack[argIndex-1] = null;
			break;
			
		case 3:
			objectStack[stackTop ++] = this.objectStack[9];
			break;
		// Pushes register 9; operation 22 pushes the cvmActivity field instead, which the
		// constructors do not set.
		case 4:
			intStack[stackTop ++] = this.cardState;
			break;
		case 5:
			// Net effect is four pushes: 4, then a copy of the top two ints, then -1. For example,
			// [a] becomes [a, 4, a, 4, -1].
			intStack[stackTop ++] = 4;
			stackTop += 2;
			intStack[stackTop - 1] = intStack[stackTop - 3];
			intStack[stackTop - 2] = intStack[stackTop - 4];
			intStack[++stackTop-1] = -1;
			break;
		case 6:
			// The "stackTop += 2" pair copies the top two ints above themselves: [a, b] becomes
			// [a, b, a, b]. The object slots of the new entries are not cleared.
			stackTop += 2;
			intStack[stackTop - 1] = intStack[stackTop - 3];
			intStack[stackTop - 2] = intStack[stackTop - 4];
			// In "intStack[--stackTop - 1] op= intStack[stackTop]" Java evaluates the left index
			// first. That pops the right operand and combines it into the new top: [a, b] becomes
			// [a op b].
			intStack[--stackTop-1] &= intStack[stackTop];
			break;
		case 7:
			// XOR with -1 is bitwise NOT, so 5 becomes -6.
			intStack[stackTop ++] = -1;
			intStack[--stackTop-1] ^= intStack[stackTop];
			break;
		case 8:
			// The index on the left uses stackTop before the increment and the right side uses it
			// after, so this first duplicates the top. The next three lines then give [x, y, z]
			// becoming [z, x, y, z].
			intStack[stackTop ++] = intStack[stackTop-2];
			intStack[stackTop-2] = intStack[stackTop-3];
			intStack[stackTop-3] = intStack[stackTop-4];
			intStack[stackTop-4] = intStack[stackTop-1];
			break;
		case 9:
			// Pops one entry and nulls its object slot; the int value at that index is left as it
			// was.
			objectStack[--stackTop] = null;
			break;
		case 10:
			intStack[--stackTop- 1] |= intStack[stackTop];
			break;
		case 11:
			intStack[--stackTop -1] &= intStack[stackTop];
			break;
		case 12:
			stackTop += 2;
			intStack[stackTop - 1] = intStack[stackTop - 3];
			intStack[stackTop - 2] = intStack[stackTop - 4];
			break;
		case 13:
			intStack[stackTop ++] = -1;
			break;
		case 14:
			intStack[--stackTop -1] ^= intStack[stackTop];
			break;
		case 15:
			intStack[--stackTop -1] &= intStack[stackTop];
			intStack[stackTop ++] = intStack[stackTop-2];
			intStack[stackTop-2] = intStack[stackTop-3];
			intStack[stackTop-3] = intStack[stackTop-4];
			intStack[stackTop-4] = intStack[stackTop-1];
			objectStack[--stackTop] = null;
			break;
		case 16:
			// Swaps the top two ints.
			int aCounterRollTmp;
			aCounterRollTmp =intStack[stackTop -1];
			intStack[stackTop - 1] =intStack[stackTop-2] ;
			intStack[stackTop -2] = aCounterRollTmp;
			break;
		case 17:
			intStack[--stackTop -1] |= intStack[stackTop];
			objectStack[--stackTop] = null;
			stackTop += 2;
			intStack[stackTop - 1] = intStack[stackTop - 3];
			intStack[stackTop - 2] = intStack[stackTop - 4];
			break;
		case 18:
			intStack[--stackTop -1] ^= intStack[stackTop];
			objectStack[--stackTop] = null;
			intStack[--stackTop -1] &= intStack[stackTop];
			break;
		case 19:
			intStack[stackTop ++] = 4;
			break;
		case 20:
			// Both operands are popped; cardType is 1 when they differ and 0 when they are equal.
			--stackTop;
			this.cardType = (intStack[--stackTop ] != intStack[stackTop + 1]?1:0);
			break;
		case 21:
			this.cardType = intStack[argIndex ++];
			break;
		case 22:
			objectStack[stackTop ++] = this.cvmActivity;
			break;
		case 23:
			intStack[stackTop ++] = 10;
			break;
		case 24: {
			// The array reference must be read before its slot is nulled, because the result is
			// written to that same index. The index comes from the int in the slot above, which is
			// popped. Failure raises ClassCastException, NullPointerException or
			// ArrayIndexOutOfBoundsException.
			Object array = objectStack[--stackTop - 1];
			objectStack[stackTop - 1] = null;
			intStack[stackTop - 1] = ((byte[]) array)[intStack[stackTop]];
			// The byte is sign-extended before negation, so 0xF0 loads as -16 and ends as 16.
			intStack[stackTop -1] = -intStack[stackTop -1];
			break;
		}
		case 25:
			// Narrows to a signed byte, for example 200 becomes -56 and 256 becomes 0.
			intStack[stackTop  - 1] = ((byte)intStack[stackTop  - 1]);
			break;
		case 26: {
			// The constant pushed here serves at once as the index into the byte array below it,
			// so no index needs to be on the stack beforehand.
			intStack[stackTop  ++] = 36;
			Object array = objectStack[--stackTop - 1];
			objectStack[stackTop - 1] = null;
			intStack[stackTop - 1] = ((byte[]) array)[intStack[stackTop]];
			intStack[stackTop -1] = ((byte)intStack[stackTop -1]);
			break;
		}
		case 27:
			intStack[stackTop++] = 8;
			break;
		case 28: {
			Object array = objectStack[--stackTop - 1];
			objectStack[stackTop - 1] = null;
			intStack[stackTop - 1] = ((byte[]) array)[intStack[stackTop]];
			break;
		}
		case 29:
			intStack[stackTop  - 1] = -intStack[stackTop  - 1];
			intStack[stackTop -1] = ((byte)intStack[stackTop -1]);
			break;
		case 30:
			intStack[stackTop ++] = 64;
			break;
		case 31:
			intStack[stackTop  - 1] = -intStack[stackTop  - 1];
			break;
		case 32: {
			intStack[stackTop  ++] = 31;		
			Object array = objectStack[--stackTop - 1];
			objectStack[stackTop - 1] = null;
			intStack[stackTop - 1] = ((byte[]) array)[intStack[stackTop]];
			intStack[stackTop -1] = ((byte)intStack[stackTop -1]);
			break;
		}
		case 33: {
			intStack[stackTop  ++] = 8;
			Object array = objectStack[--stackTop - 1];
			objectStack[stackTop - 1] = null;
			intStack[stackTop - 1] = ((byte[]) array)[intStack[stackTop]];
			intStack[stackTop -1] = -intStack[stackTop -1];
			break;
		}
		case 34:
			objectStack[stackTop ++] = null;
			break;
		case 35:
			objectStack[stackTop ++] = objectStack[stackTop-2];
			break;
		case 36:
			// Pops the object; cardType is 1 when it was non-null. Operation 116 gives the
			// inverse.
			this.cardType = ((objectStack[--stackTop ])!=null? 1:0);
			objectStack[stackTop]=null;
			break;
		case 37:
			Object aCounterRollTmpObj;
			// Swaps the top two objects. The intermediate nulls are overwritten straight away.
			aCounterRollTmpObj =objectStack[stackTop -1];
			objectStack[stackTop -1] =null;
			objectStack[stackTop -1] =objectStack[stackTop-2] ;
			objectStack[stackTop-2] =null;
			objectStack[stackTop -2] =aCounterRollTmpObj;
			break;
		case 38:
			// The object is taken from the top slot without lowering the stack top
			this.hceService = objectStack[stackTop - 1];
			objectStack[stackTop - 1]=null;
			break;
		case 39:
			objectStack[stackTop ++] = null;
			objectStack[stackTop ++] = null;
			break;
		case 40:
			intStack[stackTop ++] = 1;
			break;
		case 41:
			// Duplicates the top object below the second: [a, b] becomes [b, a, b].
			objectStack[stackTop ++] = objectStack[stackTop-2];
			objectStack[stackTop-2] = objectStack[stackTop-3];
			objectStack[stackTop-3] = objectStack[stackTop-1];
			break;
		case 42:
			// Slides the top object up one slot and puts int 0 beneath it, leaving the lower
			// slot's object null.
			intStack[stackTop ++] = 0;
			objectStack[stackTop - 1] = objectStack[stackTop - 2];
			objectStack[stackTop - 2] = null;
			intStack[stackTop - 2] = intStack[stackTop - 1];
			break;
		case 43: {
			// Stores value (top) into array[index] (int one below) of the Object[] (two below).
			// The three slots are popped and nulled before the store, so after a
			// ClassCastException, ArrayIndexOutOfBoundsException or ArrayStoreException they are
			// already gone.
			stackTop -= 3;
			Object target = objectStack[stackTop];
			objectStack[stackTop] = null;
			Object[] array = (Object[]) target;
			int index = intStack[stackTop + 1];
			Object value = objectStack[stackTop + 2];
			objectStack[stackTop + 2] = null;
			array[index] = value;
			break;
		}
		case 44:
			intStack[stackTop ++] = 3;
			stackTop += 2;
			intStack[stackTop - 1] = intStack[stackTop - 3];
			intStack[stackTop - 2] = intStack[stackTop - 4];
			break;
		case 45:
			intStack[--stackTop -1] ^= intStack[stackTop];
			intStack[stackTop ++] = intStack[stackTop-2];
			intStack[stackTop-2] = intStack[stackTop-3];
			intStack[stackTop-3] = intStack[stackTop-4];
			intStack[stackTop-4] = intStack[stackTop-1];
			break;
		case 46:
			objectStack[--stackTop] = null;
			intStack[--stackTop -1] |= intStack[stackTop];
			intStack[--stackTop -1] &= intStack[stackTop];
			break;
		case 47:
			objectStack[--stackTop] = null;
			intStack[--stackTop -1] &= intStack[stackTop];
			break;
		case 48:
			// Java uses only the low five bits of an int shift count, so a shift by 33 equals a
			// shift by 1.
			intStack[--stackTop -1] <<= intStack[stackTop];
			intStack[stackTop -1] = -intStack[stackTop -1];
			break;
		case 49:
			intStack[stackTop ++] = intStack[stackTop -2];
			break;
		case 50:
			intStack[--stackTop -1] ^= intStack[stackTop];
			int aCounterRollTmpInt;
			aCounterRollTmpInt =intStack[stackTop -1];
			intStack[stackTop - 1] =intStack[stackTop-2] ;
			intStack[stackTop -2] = aCounterRollTmpInt;
			objectStack[--stackTop] = null;
			break;
		case 51:
			// Leaves a - b - 1 in one slot: [7, 3] becomes [3].
			intStack[--stackTop -1] -= intStack[stackTop];
			intStack[stackTop ++] = 1;
			intStack[--stackTop -1] -= intStack[stackTop];
			break;
		case 52:
			intStack[stackTop ++] = 27;
			break;
		case 53: {
			Object array = objectStack[--stackTop - 1];
			objectStack[stackTop - 1] = null;
			intStack[stackTop - 1] = ((byte[]) array)[intStack[stackTop]];
			intStack[stackTop -1] = ((byte)intStack[stackTop -1]);
			break;
		}
		case 54:
			intStack[stackTop ++] = 49;
			break;
		case 55:
			intStack[stackTop ++] = 17;
			break;
		case 56:
			objectStack[stackTop ++] = objectStack[stackTop-2];
			intStack[stackTop ++] = 0;
			break;
		case 57:
			// After the duplicate is dropped, the net effect rotates the top three objects: [x, y,
			// z] becomes [z, x, y].
			objectStack[stackTop ++] = objectStack[stackTop-2];
			objectStack[stackTop-2] = objectStack[stackTop-3];
			objectStack[stackTop-3] = objectStack[stackTop-4];
			objectStack[stackTop-4] = objectStack[stackTop-1];
			objectStack[--stackTop] = null;
			break;
		case 58:
			objectStack[stackTop ++] = this.objectStack[10];
			break;
		case 59:
			intStack[stackTop ++] = 2;
			intStack[stackTop ++] = 2;
			intStack[--stackTop -1] %= intStack[stackTop];
			break;
		case 60:
			intStack[stackTop ++] = 2;
			break;
		case 61:
			// The remainder takes the dividend's sign (-5 % 128 is -5), and a zero divisor throws
			// ArithmeticException.
			intStack[--stackTop -1] %= intStack[stackTop];
			objectStack[--stackTop] = null;
			break;
		case 62:
			intStack[stackTop ++] = 2;
			intStack[--stackTop -1] %= intStack[stackTop];
			break;
		case 63:
			break;
		case 64:
			intStack[stackTop ++] = 2;
			intStack[stackTop ++] = 2;
			break;
		case 65:
			intStack[stackTop ++] = 83;
			break;
		case 66:
			stackTop += 2;
			intStack[stackTop - 1] = intStack[stackTop - 3];
			intStack[stackTop - 2] = intStack[stackTop - 4];
			intStack[++stackTop-1] = -1;
			break;
		case 67:
			intStack[stackTop ++] = intStack[stackTop-2];
			intStack[stackTop-2] = intStack[stackTop-3];
			intStack[stackTop-3] = intStack[stackTop-4];
			intStack[stackTop-4] = intStack[stackTop-1];
			objectStack[--stackTop] = null;
			stackTop += 2;
			intStack[stackTop - 1] = intStack[stackTop - 3];
			intStack[stackTop - 2] = intStack[stackTop - 4];
			break;
		case 68:
			objectStack[--stackTop] = null;
			intStack[--stackTop -1] &= intStack[stackTop];
			intStack[--stackTop -1] |= intStack[stackTop];
			break;
		case 69:
			intStack[--stackTop -1] += intStack[stackTop];
			intStack[stackTop ++] = intStack[stackTop -2];
			break;
		case 70:
			intStack[stackTop ++] = 128;
			break;
		case 71:
			intStack[--stackTop -1] %= intStack[stackTop];
			break;
		case 72:
			// Pops the int; cardType is 1 when it was zero. Operation 84 is the inverse test.
			this.cardType = ((intStack[--stackTop ]==0)?1:0);
			break;
		case 73:
			intStack[stackTop ++] = 4;
			stackTop += 2;
			intStack[stackTop - 1] = intStack[stackTop - 3];
			intStack[stackTop - 2] = intStack[stackTop - 4];
			break;
		case 74:
			intStack[stackTop ++] = intStack[stackTop-2];
			intStack[stackTop-2] = intStack[stackTop-3];
			intStack[stackTop-3] = intStack[stackTop-4];
			intStack[stackTop-4] = intStack[stackTop-1];
			objectStack[--stackTop] = null;
			break;
		case 75:
			intStack[--stackTop -1] &= intStack[stackTop];
			intStack[--stackTop -1] |= intStack[stackTop];
			intStack[stackTop ++] = 5;
			break;
		case 76:
			intStack[stackTop ++] = 89;
			intStack[stackTop  - 1] = -intStack[stackTop  - 1];
			stackTop += 2;
			intStack[stackTop - 1] = intStack[stackTop - 3];
			intStack[stackTop - 2] = intStack[stackTop - 4];
			break;
		case 77:
			intStack[--stackTop -1] &= intStack[stackTop];
			intStack[stackTop ++] = intStack[stackTop-2];
			intStack[stackTop-2] = intStack[stackTop-3];
			intStack[stackTop-3] = intStack[stackTop-4];
			intStack[stackTop-4] = intStack[stackTop-1];
			break;
		case 78:
			intStack[--stackTop -1] &= intStack[stackTop];
			intStack[--stackTop -1] |= intStack[stackTop];
			intStack[stackTop ++] = intStack[stackTop-2];
			intStack[stackTop-2] = intStack[stackTop-3];
			intStack[stackTop-3] = intStack[stackTop-4];
			intStack[stackTop-4] = intStack[stackTop-1];
			break;
		case 79:
			objectStack[--stackTop] = null;
			intStack[stackTop  - 1] = -intStack[stackTop  - 1];
			stackTop += 2;
			intStack[stackTop - 1] = intStack[stackTop - 3];
			intStack[stackTop - 2] = intStack[stackTop - 4];
			break;
		case 80:
			intStack[--stackTop -1] <<= intStack[stackTop];
			break;
		case 81:
			stackTop += 2;
			intStack[stackTop - 1] = intStack[stackTop - 3];
			intStack[stackTop - 2] = intStack[stackTop - 4];
			intStack[--stackTop -1] ^= intStack[stackTop];
			intStack[stackTop ++] = intStack[stackTop-2];
			intStack[stackTop-2] = intStack[stackTop-3];
			intStack[stackTop-3] = intStack[stackTop-4];
			intStack[stackTop-4] = intStack[stackTop-1];
			break;
		case 82:
			objectStack[--stackTop] = null;
			intStack[--stackTop -1] &= intStack[stackTop];
			intStack[stackTop ++] = 1;
			break;
		case 83:
			intStack[--stackTop -1] += intStack[stackTop];
			// Adds the top two, duplicates the sum and pushes 128 so a following remainder can be
			// taken by 128. For example, a sum of 300 later gives 44.
			intStack[stackTop ++] = intStack[stackTop -2];
			intStack[stackTop ++] = 128;
			break;
		case 84:
			this.cardType = ((intStack[--stackTop ]!=0)?1:0);
			break;
		case 85:
			intStack[stackTop ++] = 47;
			break;
		case 86:
			intStack[stackTop  - 1] = -intStack[stackTop  - 1];
			stackTop += 2;
			intStack[stackTop - 1] = intStack[stackTop - 3];
			intStack[stackTop - 2] = intStack[stackTop - 4];
			break;
		case 87:
			intStack[--stackTop -1] ^= intStack[stackTop];
			intStack[--stackTop -1] &= intStack[stackTop];
			break;
		case 88:
			objectStack[--stackTop] = null;
			int aCounterRollTmp2;
			aCounterRollTmp2 =intStack[stackTop -1];
			intStack[stackTop - 1] =intStack[stackTop-2] ;
			intStack[stackTop -2] = aCounterRollTmp2;
			break;
		case 89:
			intStack[stackTop ++] = intStack[stackTop-2];
			intStack[stackTop-2] = intStack[stackTop-3];
			intStack[stackTop-3] = intStack[stackTop-4];
			intStack[stackTop-4] = intStack[stackTop-1];
			objectStack[--stackTop] = null;
			intStack[stackTop -1] = -intStack[stackTop -1];
			break;
		case 90:
			intStack[--stackTop -1] <<= intStack[stackTop];
			intStack[--stackTop -1] += intStack[stackTop];
			intStack[stackTop ++] = intStack[stackTop -2];
			break;
		case 91:
			intStack[stackTop ++] = 128;
			intStack[--stackTop -1] %= intStack[stackTop];
			break;
		case 92:
			intStack[stackTop ++] = 57;
			stackTop += 2;
			intStack[stackTop - 1] = intStack[stackTop - 3];
			intStack[stackTop - 2] = intStack[stackTop - 4];
			intStack[--stackTop -1] |= intStack[stackTop];
			break;
		case 93:
			// Doubles the top: 5 becomes 10.
			intStack[stackTop ++] = 1;
			intStack[--stackTop -1] <<= intStack[stackTop];
			break;
		case 94:
			intStack[--stackTop -1] -= intStack[stackTop];
			break;
		case 95:
			intStack[stackTop ++] = intStack[stackTop-2];
			intStack[stackTop ++] = 128;
			intStack[--stackTop -1] %= intStack[stackTop];
			break;
		case 96:
			intStack[stackTop ++] = 107;
			break;
		case 97:
			intStack[--stackTop -1] += intStack[stackTop];
			break;
		case 98:
			intStack[stackTop ++] = 25;
			intStack[stackTop ++] = intStack[stackTop -2];
			intStack[++stackTop-1] = -1;
			break;
		case 99:
			int aCounterRollTmp3;
			aCounterRollTmp3 =intStack[stackTop -1];
			intStack[stackTop - 1] =intStack[stackTop-2] ;
			intStack[stackTop -2] = aCounterRollTmp3;
			objectStack[stackTop-1] = null;
			--stackTop;
			stackTop += 2;
			intStack[stackTop - 1] = intStack[stackTop - 3];
			intStack[stackTop - 2] = intStack[stackTop - 4];
			break;
		case 100:
			intStack[stackTop  - 1] = -intStack[stackTop  - 1];
			intStack[--stackTop -1] ^= intStack[stackTop];
			break;
		case 101:
			// Folds [x, y] into x + (y << 1). For example, [3, 5] gives 13.
			intStack[stackTop ++] = 1;
			intStack[--stackTop -1] <<= intStack[stackTop];
			intStack[--stackTop -1] += intStack[stackTop];
			break;
		case 102:
			intStack[stackTop ++] = 1;
			stackTop += 2;
			intStack[stackTop - 1] = intStack[stackTop - 3];
			intStack[stackTop - 2] = intStack[stackTop - 4];
			break;
		case 103:
			intStack[--stackTop -1] |= intStack[stackTop];
			intStack[--stackTop -1] += intStack[stackTop];
			break;
		case 104:
			intStack[stackTop ++] = intStack[stackTop-2];
			intStack[stackTop ++] = 128;
			break;
		case 105:
			this.cardType = this.intStack[--stackTop];
			break;
		case 106:
			intStack[stackTop ++] = 19;
			break;
		case 107:
			intStack[stackTop ++] = 62;
			break;
		case 108:
			intStack[stackTop ++] = 38;
			break;
		case 109:
			intStack[stackTop ++] = 50;
			break;
		case 110:
			intStack[stackTop ++] = 32;
			break;
		case 111:
			intStack[stackTop ++] = 34;
			break;
		case 112:
			intStack[stackTop ++] = 0;
			break;
		case 113:
			// Nulls every object slot below the top, including registers 9 to 11 when the stack
			// had grown past them. Int slots keep their values.
			for(int aCounterRollij=stackTop -1 ;aCounterRollij>=0;--aCounterRollij)
			{
				objectStack[aCounterRollij] = null;
			}
				stackTop = 0;
				// After the reset the stack holds exactly the cvmActivity field, not register 9.
				objectStack[stackTop ++] = this.cvmActivity;
				break;
		case 114:
			// Pops into int register 12, which operation 120 pushes back.
			intStack[12] = intStack[--stackTop];
			break;
		case 115:
			// Pushes register 9 twice.
			objectStack[stackTop ] = this.objectStack[9];
			objectStack[++stackTop ] = this.objectStack[9];
			++stackTop;
			break;
		case 116:
			this.cardType = (objectStack[--stackTop ]==null?1:0);
			objectStack[stackTop]=null;
			break;
		case 117: {
			Object array = objectStack[--stackTop - 1];
			objectStack[stackTop - 1] = null;
			// Same layout as the byte-array loads, but the array must be an int[].
			intStack[stackTop - 1] = ((int[]) array)[intStack[stackTop]];
			break;
		}
		case 118: {
			Object value = objectStack[--stackTop];
			objectStack[stackTop]=null;
			// If the stack already reaches slot 11, this overwrites a live stack entry.
			this.objectStack[11] = value;
			break;
		}
		case 119:
			objectStack[stackTop ++] = this.objectStack[11];
			intStack[stackTop ++] = 1;
			break;
		case 120:
			intStack[stackTop ++] = intStack[12];
			break;
		case 121:
			objectStack[--stackTop] = null;
			objectStack[stackTop ++] = this.objectStack[9];
			break;
		case 122:
			objectStack[stackTop ++] = this.objectStack[9];
			objectStack[stackTop ++] = this.objectStack[10];
			objectStack[stackTop ++] = this.objectStack[11];
			break;
		case 123:
			intStack[stackTop ++] = 2;
			intStack[--stackTop -1] %= intStack[stackTop];
			objectStack[--stackTop] = null;
			break;
		case 124:
			intStack[stackTop ++] = 87;
			stackTop += 2;
			intStack[stackTop - 1] = intStack[stackTop - 3];
			intStack[stackTop - 2] = intStack[stackTop - 4];
			stackTop += 2;
			intStack[stackTop - 1] = intStack[stackTop - 3];
			intStack[stackTop - 2] = intStack[stackTop - 4];
			break;
		case 125:
			intStack[stackTop ++] = -1;
			// NOT of the top followed by AND gives a & ~b. For example, 12 and 10 give 4.
			intStack[--stackTop -1] ^= intStack[stackTop];
			intStack[--stackTop -1] &= intStack[stackTop];
			break;
		case 126:
			intStack[stackTop ++] = intStack[stackTop-2];
			intStack[stackTop-2] = intStack[stackTop-3];
			intStack[stackTop-3] = intStack[stackTop-4];
			intStack[stackTop-4] = intStack[stackTop-1];
			objectStack[--stackTop] = null;
			intStack[--stackTop -1] &= intStack[stackTop];
			break;
		case 127:
			// [a, b, c] becomes a + (b << c).
			intStack[--stackTop -1] <<= intStack[stackTop];
			intStack[--stackTop -1] += intStack[stackTop];
			break;
		case 128:
			intStack[stackTop ++] = 103;
			stackTop += 2;
			intStack[stackTop - 1] = intStack[stackTop - 3];
			intStack[stackTop - 2] = intStack[stackTop - 4];
			break;
		case 129:
			intStack[--stackTop -1] &= intStack[stackTop];
			intStack[--stackTop -1] |= intStack[stackTop];
			break;
		case 130:
			intStack[stackTop ++] = 1;
			intStack[--stackTop -1] <<= intStack[stackTop];
			intStack[stackTop ++] = intStack[stackTop-2];
			intStack[stackTop-2] = intStack[stackTop-3];
			intStack[stackTop-3] = intStack[stackTop-4];
			intStack[stackTop-4] = intStack[stackTop-1];
			break;
		case 131:
			intStack[--stackTop -1] ^= intStack[stackTop];
			intStack[stackTop  - 1] = -intStack[stackTop  - 1];
			stackTop += 2;
			intStack[stackTop - 1] = intStack[stackTop - 3];
			intStack[stackTop - 2] = intStack[stackTop - 4];
			break;
		case 132:
			intStack[stackTop ++] = 3;
			intStack[stackTop ++] = 5;
			break;
		case 133:
			intStack[stackTop ++] = 103;
			break;
		case 134:
			intStack[stackTop  - 1] = -intStack[stackTop  - 1];
			stackTop += 2;
			intStack[stackTop - 1] = intStack[stackTop - 3];
			intStack[stackTop - 2] = intStack[stackTop - 4];
			intStack[++stackTop-1] = -1;
			break;
		case 135:
			intStack[stackTop ++] = intStack[stackTop-2];
			intStack[stackTop-2] = intStack[stackTop-3];
			intStack[stackTop-3] = intStack[stackTop-4];
			intStack[stackTop-4] = intStack[stackTop-1];
			objectStack[--stackTop] = null;
			int aCounterRollTmp1;
			aCounterRollTmp1 =intStack[stackTop -1];
			intStack[stackTop - 1] =intStack[stackTop-2] ;
			intStack[stackTop -2] = aCounterRollTmp1;
			break;
		case 136:
			objectStack[--stackTop] = null;
			intStack[stackTop -1] = -intStack[stackTop -1];
			break;
		case 137:
			intStack[--stackTop -1] ^= intStack[stackTop];
			intStack[--stackTop -1] ^= intStack[stackTop];
			objectStack[--stackTop] = null;
			break;
		case 138:
			intStack[stackTop ++] = 53;
			break;
		case 139:
			intStack[--stackTop -1] -= intStack[stackTop];
			intStack[stackTop ++] = intStack[stackTop -2];
			break;
		case 140:
			intStack[stackTop ++] = 9;
			stackTop += 2;
			intStack[stackTop - 1] = intStack[stackTop - 3];
			intStack[stackTop - 2] = intStack[stackTop - 4];
			break;
		case 141:
			intStack[--stackTop -1] |= intStack[stackTop];
			intStack[stackTop ++] = 1;
			intStack[--stackTop -1] <<= intStack[stackTop];
			break;
		case 142:
			intStack[stackTop ++] = intStack[stackTop-2];
			intStack[stackTop-2] = intStack[stackTop-3];
			intStack[stackTop-3] = intStack[stackTop-4];
			intStack[stackTop-4] = intStack[stackTop-1];
			objectStack[--stackTop] = null;
			intStack[--stackTop -1] ^= intStack[stackTop];
			break;
		case 143:
			intStack[stackTop ++] = 21;
			break;
		case 144:
			intStack[stackTop  - 1] = -intStack[stackTop  - 1];
			stackTop += 2;
			intStack[stackTop - 1] = intStack[stackTop - 3];
			intStack[stackTop - 2] = intStack[stackTop - 4];
			intStack[stackTop  - 1] = -intStack[stackTop  - 1];
			break;
		case 145:
			intStack[--stackTop -1] ^= intStack[stackTop];
			intStack[--stackTop -1] ^= intStack[stackTop];
			break;
		case 146:
			stackTop += 2;
			intStack[stackTop - 1] = intStack[stackTop - 3];
			intStack[stackTop - 2] = intStack[stackTop - 4];
			intStack[stackTop  - 1] = -intStack[stackTop  - 1];
			intStack[--stackTop -1] |= intStack[stackTop];
			break;
		case 147:
			intStack[stackTop ++] = 109;
			intStack[stackTop  - 1] = -intStack[stackTop  - 1];
			stackTop += 2;
			intStack[stackTop - 1] = intStack[stackTop - 3];
			intStack[stackTop - 2] = intStack[stackTop - 4];
			break;
		case 148:
			intStack[stackTop  - 1] = -intStack[stackTop  - 1];
			intStack[--stackTop -1] |= intStack[stackTop];
			break;
		case 149:
			intStack[--stackTop -1] ^= intStack[stackTop];
			intStack[--stackTop -1] &= intStack[stackTop];
			intStack[--stackTop -1] |= intStack[stackTop];
			break;
		case 150:
			stackTop += 2;
			intStack[stackTop - 1] = intStack[stackTop - 3];
			intStack[stackTop - 2] = intStack[stackTop - 4];
			intStack[stackTop  - 1] = -intStack[stackTop  - 1];
			intStack[--stackTop -1] ^= intStack[stackTop];
			break;
		case 151:
			intStack[stackTop  - 1] = -intStack[stackTop  - 1];
			intStack[--stackTop -1] &= intStack[stackTop];
			intStack[stackTop ++] = 1;
			break;
		case 152:
			intStack[stackTop ++] = 69;
			stackTop += 2;
			intStack[stackTop - 1] = intStack[stackTop - 3];
			intStack[stackTop - 2] = intStack[stackTop - 4];
			break;
		case 153:
			intStack[--stackTop -1] |= intStack[stackTop];
			intStack[stackTop ++] = 1;
			break;
		case 154:
			intStack[--stackTop -1] <<= intStack[stackTop];
			intStack[stackTop ++] = intStack[stackTop-2];
			intStack[stackTop-2] = intStack[stackTop-3];
			intStack[stackTop-3] = intStack[stackTop-4];
			intStack[stackTop-4] = intStack[stackTop-1];
			break;
		case 155:
			objectStack[--stackTop] = null;
			stackTop += 2;
			intStack[stackTop - 1] = intStack[stackTop - 3];
			intStack[stackTop - 2] = intStack[stackTop - 4];
			break;
		case 156:
			intStack[--stackTop -1] ^= intStack[stackTop];
			intStack[--stackTop -1] &= intStack[stackTop];
			intStack[stackTop ++] = intStack[stackTop-2];
			intStack[stackTop-2] = intStack[stackTop-3];
			intStack[stackTop-3] = intStack[stackTop-4];
			intStack[stackTop-4] = intStack[stackTop-1];
			break;
		case 157:
			objectStack[--stackTop] = null;
			int aCounterRollTmp4;
			aCounterRollTmp4 =intStack[stackTop -1];
			intStack[stackTop - 1] =intStack[stackTop-2] ;
			intStack[stackTop -2] = aCounterRollTmp4;
			intStack[stackTop ++] = -1;
			break;
		case 158:
			intStack[--stackTop -1] |= intStack[stackTop];
			intStack[--stackTop -1] -= intStack[stackTop];
			intStack[stackTop ++] = intStack[stackTop -2];
			break;
		case 159:
			intStack[stackTop ++] = intStack[stackTop-2];
			// Copies the top into register 12 without consuming it.
			intStack[12] = intStack[--stackTop];
			break;
		case 160:
			objectStack[stackTop ++] = null;
			intStack[stackTop  - 1] = ((int[])objectStack[stackTop -1]).length;	
			objectStack[--stackTop] = null;
			break;
		case 161:
			intStack[stackTop ++] = 69;
			intStack[--stackTop -1] += intStack[stackTop];
			intStack[stackTop ++] = intStack[stackTop -2];
			break;
		case 162:
			intStack[stackTop ++] = 67;
			intStack[stackTop  - 1] = -intStack[stackTop  - 1];
			stackTop += 2;
			intStack[stackTop - 1] = intStack[stackTop - 3];
			intStack[stackTop - 2] = intStack[stackTop - 4];
			break;
		case 163:
			intStack[stackTop  - 1] = -intStack[stackTop  - 1];
			stackTop += 2;
			intStack[stackTop - 1] = intStack[stackTop - 3];
			intStack[stackTop - 2] = intStack[stackTop - 4];
			intStack[--stackTop -1] ^= intStack[stackTop];
			break;
		case 164:
			intStack[--stackTop -1] ^= intStack[stackTop];
			intStack[stackTop  - 1] = -intStack[stackTop  - 1];
			break;
		case 165:
			intStack[stackTop ++] = intStack[stackTop-2];
			intStack[stackTop ++] = -1;
			intStack[--stackTop -1] ^= intStack[stackTop];
			break;
		case 166:
			int aCounterRollTmp5;
			aCounterRollTmp5 =intStack[stackTop -1];
			intStack[stackTop - 1] =intStack[stackTop-2] ;
			intStack[stackTop -2] = aCounterRollTmp5;
			objectStack[--stackTop] = null;
			intStack[--stackTop -1] -= intStack[stackTop];
			break;
		case 167:
			objectStack[stackTop ++] = null;
			intStack[stackTop  - 1] = ((int[])objectStack[stackTop -1]).length;	
			break;
		case 168:
			stackTop += 2;
			intStack[stackTop - 1] = intStack[stackTop - 3];
			intStack[stackTop - 2] = intStack[stackTop - 4];
			intStack[--stackTop -1] |= intStack[stackTop];
			break;
		case 169:
			intStack[--stackTop -1] &= intStack[stackTop];
			intStack[--stackTop -1] |= intStack[stackTop];
			intStack[stackTop  - 1] = -intStack[stackTop  - 1];
			break;
		case 170:
			intStack[--stackTop -1] ^= intStack[stackTop];
			intStack[--stackTop -1] -= intStack[stackTop];
			break;
		case 171:
			intStack[stackTop ++] = 65;
			stackTop += 2;
			intStack[stackTop - 1] = intStack[stackTop - 3];
			intStack[stackTop - 2] = intStack[stackTop - 4];
			stackTop += 2;
			intStack[stackTop - 1] = intStack[stackTop - 3];
			intStack[stackTop - 2] = intStack[stackTop - 4];
			break;
		case 172:
			intStack[--stackTop -1] ^= intStack[stackTop];
			intStack[stackTop ++] = intStack[stackTop-2];
			intStack[stackTop-2] = intStack[stackTop-3];
			intStack[stackTop-3] = intStack[stackTop-4];
			intStack[stackTop-4] = intStack[stackTop-1];
			objectStack[--stackTop] = null;
			break;
		case 173:
			intStack[--stackTop -1] &= intStack[stackTop];
			intStack[--stackTop -1] |= intStack[stackTop];
			intStack[stackTop ++] = 1;
			break;
		case 174:
			intStack[--stackTop -1] |= intStack[stackTop];
			intStack[stackTop  - 1] = -intStack[stackTop  - 1];
			stackTop += 2;
			intStack[stackTop - 1] = intStack[stackTop - 3];
			intStack[stackTop - 2] = intStack[stackTop - 4];
			break;
		case 175:
			intStack[stackTop ++] = intStack[stackTop-2];
			intStack[stackTop-2] = intStack[stackTop-3];
			intStack[stackTop-3] = intStack[stackTop-4];
			intStack[stackTop-4] = intStack[stackTop-1];
			objectStack[--stackTop] = null;
			intStack[--stackTop -1] |= intStack[stackTop];
			break;
		case 176:
			intStack[--stackTop -1] ^= intStack[stackTop];
			intStack[--stackTop -1] -= intStack[stackTop];
			intStack[stackTop ++] = intStack[stackTop -2];
			break;
		case 177:
			intStack[stackTop ++] = 0;
			break;
		case 178:
			intStack[stackTop ++] = 81;
			break;
		case 179:
			intStack[stackTop ++] = 26;
			break;
		case 180:
			intStack[stackTop ++] = 66;
			break;
		case 181:
			intStack[stackTop ++] = 82;
			break;
		case 182:
			intStack[stackTop ++] = 72;
			break;
		case 183:
			intStack[stackTop ++] = 2;
			break;
		case 184:
			intStack[stackTop ++] = 58;
			break;
		case 185:
			intStack[stackTop ++] = 29;
			break;
		default:
			return offset;
		}
		return 0;
	}

}
