/*
 * Converts objects implementing BindObject to and from a tag-length-value byte stream using
 * reflection. Encoding walks an object's public, annotated, non-static, non-final, non-transient
 * fields in TyLVSequence order. Each value is written as a tag byte and its payload, and nested
 * objects recurse. Objects, lists and maps close with an EOF byte, and a null or empty container
 * becomes a lone OPTIONAL byte. The stream carries no type names, so decoding takes
 * caller-supplied class names in the order it needs them: the root first, then each list element
 * type and each field declared exactly as BindObject, tracked by a per-instance counter.
 */
package com.velviria.mclient.codec;

import com.velviria.mclient.core.TechnicalException;
import com.velviria.mclient.util.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.FieldPosition;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 *         <p>
 *         Tag Length Value based Encoder and decoder for user defined types.
 *         </p>
 */
public class TyLVCodec
{
	/**
	 * As a byte this is 0xFF; it closes objects, lists and maps, and parseForDecode skips it where
	 * a value tag is expected.
	 */
	public final static byte EOF = -1;
	public static final int INTEGER_8 = 1;
	public static final int INTEGER_16 = 2;
	public static final int INTEGER_32 = 3;
	public static final int STRING = 5;
	public static final int DATE = 6;
	public static final int OBJECT = 8;
	public static final int MAP = 9;
	public static final int LIST = 12;

	/**
	 * Indexed by the zero-based month, 0 to 11, to rewrite the two-digit month of a formatted
	 * date.
	 */
	private static final String[] MONTHS = { "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11" };
	static final FieldPosition DEFAULT_FIELD_POS = new FieldPosition(0);

	/**
	 * Class names for the current decode, consumed in order by loadNextInstantiableClass; counter
	 * is the index of the next name to use.
	 */
	String[] classNames;
	private int counter = 0;

	/**
	 * Any exception other than TechnicalException from the reflective walk is wrapped in one, so
	 * callers see a single unchecked type; a null object yields just the OPTIONAL byte.
	 */
	public static byte[] encode(BindObject object)
	{
		byte[] result = null;
		ByteArrayOutputStream byteOutStream = new ByteArrayOutputStream();
		DataOutputStream outputStream = new DataOutputStream(byteOutStream);
		try
		{
			parseForEncode(outputStream, object);
		}
		catch (Exception e)
		{
			if (e instanceof TechnicalException)
			{
				throw (TechnicalException) e;
			}
			else
			{
				throw new TechnicalException(e);
			}

		}
		result = byteOutStream.toByteArray();
		return result;
	}

	/**
	 * A single name suffices only when the root type needs no further class lookups while
	 * decoding.
	 */
	public Object decode(byte[] bytes, String className)
	{
		return decode(bytes, new String[] { className });
	}

	public Object decode(byte[] bytes, Class clazz)
	{
		return decode(bytes, new String[] { clazz.getName() });
	}

	/**
	 * The array order must match the order in which decoding asks for classes: root first, then
	 * list element types and BindObject-typed fields as they appear in the stream. This state
	 * lives on the instance for the duration of the call.
	 */
	public Object decode(byte[] bytes, String[] classNames)
	{
		this.classNames = classNames;
		Object result = null;
		ByteArrayInputStream is = new ByteArrayInputStream(bytes);
		try
		{
			counter = 0;
			// The root is decoded with no parent; decodeObject then uses the root as the outer
			// instance for non-static inner classes below it.
			result = (this.parseForDecode(new DataInputStream(is), loadNextInstantiableClass(), null));
		}
		catch (Exception e)
		{
			if (e instanceof TechnicalException)
			{
				throw (TechnicalException) e;
			}
			else
			{
				throw new TechnicalException(e);
			}
		}

		return result;
	}

	Class loadNextInstantiableClass()
	{
		Class aClass;
		try
		{
			aClass = Class.forName(classNames[counter++]);
			// Array classes report abstract in their modifiers, so byte[] is exempted from the
			// abstract check.
			if (aClass.isInterface() || (Modifier.isAbstract(aClass.getModifiers()) && !isBytestream(aClass)))
			{
				throw new IllegalArgumentException(
						"Decode failure: Invalid classes supplied for binding purpose, " + aClass + " not instantiable");
			}
			return aClass;
		}
		catch (ClassNotFoundException e)
		{
			throw new TechnicalException("No such bind type:" + e, e);
		}
		catch (IndexOutOfBoundsException e)
		{
			throw new TechnicalException("Decode failure: Invalid classes supplied for binding purpose", e);
		}
		catch (NullPointerException e)
		{
			throw new TechnicalException("Decode failure: Invalid classes supplied for binding purpose", e);
		}
	}

	/**
	 * Field order comes only from the TyLVSequence value, and decoding sorts the same way, so both
	 * sides agree without relying on getDeclaredFields order. A value that is itself a BindObject
	 * recurses whatever the field's declared type.
	 */
	protected static void parseForEncode(DataOutputStream outputStream, BindObject instance) throws Exception
	{
		int pos;
		if (instance != null)
		{
			outputStream.writeByte(OBJECT);
			Field[] fields = instance.getClass().getDeclaredFields();
			fields = filter(fields);
			Arrays.sort(fields, new FieldComparator());

			pos = 0;
			for (; pos < fields.length; pos++)
			{
				Field aField = fields[pos];
				int modifiers = aField.getModifiers();

				if (!isTyLVInaccessible(modifiers))
				{
					Object fieldValue = aField.get(instance);

					if (fieldValue instanceof BindObject)
					{
						parseForEncode(outputStream, (BindObject) fieldValue);
					}
					else
					{
						handleNonUserdefinedtypeForEncode(outputStream, fieldValue, aField.getType());
					}
				}
			}
			// Closes this object; decodeObject consumes this byte after reading its last field.
			outputStream.writeByte(EOF);
		}

		else
		{
			encodeOptional(outputStream);
		}
	}

	/**
	 * Only fields carrying TyLVSequence take part; they keep their input order until sorted.
	 */
	private static Field[] filter(Field[] fields)
	{
		ArrayList<Field> tylvFields = new ArrayList<Field>();
		for (int field = 0; field < fields.length; ++field)
		{
			if (fields[field].getAnnotation(TyLVSequence.class) != null)
			{
				tylvFields.add(fields[field]);
			}
		}
		return tylvFields.toArray(new Field[tylvFields.size()]);
	}

	/**
	 * Uses equality, so end must be reached exactly by steps of the iteration direction.
	 */
	private static boolean hasNext(int end, int pos)
	{
		return pos != end;
	}

	/**
	 * Ascending by sequence; Arrays.sort on objects is stable, so equal sequences keep the order
	 * getDeclaredFields gave.
	 */
	private static class FieldComparator implements Comparator<Field>
	{
		@Override
		public int compare(Field field1, Field field2)
		{
			TyLVSequence sequence1 = field1.getAnnotation(TyLVSequence.class);
			TyLVSequence sequence2 = field2.getAnnotation(TyLVSequence.class);
			int i = 0;
			if (sequence1 != null && sequence2 != null)
			{
				int s1 = sequence1.sequence();
				int s2 = sequence2.sequence();
				i = (s1 > s2) ? 1 : (s1 < s2) ? -1 : 0;
			}
			return i;
		}
	}

	/**
	 * The branch is chosen by the declared type, except in lists, where the element's runtime
	 * class is passed. Null goes to OPTIONAL only for reference types, since Field.get never
	 * returns null for a primitive field.
	 */
	protected static void handleNonUserdefinedtypeForEncode(DataOutputStream outputStream, Object value, Class clazz)
			throws Exception
	{
		if (value == null && !clazz.isPrimitive())
		{
			encodeOptional(outputStream);
		}
		else if (clazz.equals(BigInteger.class))
		{
			// Sent as INTEGER_64 through longValue, so only the low-order 64 bits travel; decoding
			// rebuilds the BigInteger from the long.
			encodeLong(outputStream, ((BigInteger) value).longValue());
		}
		else if (isLong(clazz))
		{
			encodeLong(outputStream, (Long) value);
		}
		else if (isInteger(clazz) || isBitSequence(clazz))
		{
			// BitSequence is cast to Number and sent as its intValue in an INTEGER_32.
			encodeInteger(outputStream, ((Number) value).intValue());
		}
		else if (isShort(clazz))
		{
			encodeShort(outputStream, (Short) value);
		}
		else if (isByte(clazz))
		{
			encodeByte(outputStream, (Byte) value);
		}
		else if (isBoolean(clazz))
		{
			// Booleans travel as INTEGER_8, 1 for true and 0 for false; decoding treats any
			// nonzero byte as true.
			encodeByte(outputStream, ((Boolean) value).booleanValue() ? (byte) (1) : (byte) (0));
		}
		else if (clazz.equals(String.class))
		{
			encodeUTFString(outputStream, (String) value);
		}
		else if (clazz.equals(byte[].class))
		{
			encodeBinary(outputStream, (byte[]) value);
		}
		else if (clazz.equals(Date.class))
		{
			encodeDate(outputStream, (Date) value);
		}
		else if (Map.class.isAssignableFrom(clazz))
		{
			encodeMap(outputStream, (Map) value);
		}
		else if (List.class.isAssignableFrom(clazz))
		{
			encodeList(outputStream, (List) value);
		}
		else
		{
			throw new IllegalArgumentException("Type not supported : " + clazz);
		}
	}

	/**
	 * Each scalar encoder writes a tag and then DataOutputStream's big-endian value, e.g. the
	 * short 258 becomes bytes 2, 1, 2.
	 */
	private static void encodeShort(DataOutputStream outputStream, short value) throws IOException
	{
		outputStream.writeByte(INTEGER_16);
		outputStream.writeShort(value);
	}

	private static void encodeLong(DataOutputStream outputStream, long value) throws IOException
	{
		outputStream.writeByte(INTEGER_64);
		outputStream.writeLong(value);
	}

	private static void encodeByte(DataOutputStream outputStream, byte value) throws IOException
	{
		outputStream.writeByte(INTEGER_8);
		outputStream.writeByte(value);
	}

	/**
	 * Reads exactly one tag and its payload. It returns a boxed number, String, Date, Map, List,
	 * byte array, decoded BindObject, or null for OPTIONAL. clazz is the expected target type and
	 * matters only for objects, lists and maps.
	 */
	public Object parseForDecode(DataInputStream input, Class clazz, BindObject parentInstance) throws Exception
	{
		while (input.available() > 0)
		{
			byte tagType = input.readByte();
			Object o = null;
			switch (tagType)
			{
			case OBJECT:
				o = decodeObject(input, clazz, parentInstance);
				break;

			case STRING:
				o = (decodeString(input));
				break;

			case DATE:
				o = decodeDate(input);
				break;

			case MAP:
				o = decodeMap(input, clazz);
				break;

			case LIST:
				o = decodeList(input, clazz, parentInstance);
				break;

			case EOF:
				// A stray EOF is skipped and the next tag read; at end of input the method returns
				// null.
				continue;
			case INTEGER_8:
				o = new Byte(input.readByte());
				break;
			case INTEGER_16:
				o = new Short(input.readShort());
				break;
			case INTEGER_32:
				o = new Integer(input.readInt());
				break;
			case INTEGER_64:
				o = new Long(input.readLong());
				break;
			case BINARY:
				o = decodeBinary(input);
				break;
			// OPTIONAL has no payload; the null tells decodeObject to skip the class names a
			// present value would have used.
			case OPTIONAL:
				o = null;
				break;
			default:
				throw new IllegalArgumentException("Invalid Tag : " + tagType);
			}
			return o;
		}
		return null;
	}

	protected String decodeString(DataInputStream input) throws Exception
	{
		return input.readUTF();
	}

	/**
	 * Writes DATE, then 14 ASCII digits in CODEC_DATE_FORMAT with the month made zero-based, so a
	 * formatted month 03 is written as 02; prepareDate adds the one back.
	 */
	protected static void encodeDate(DataOutputStream outputStream, Date value) throws IOException
	{
		outputStream.write(DATE);
		final SimpleDateFormat sdf = new SimpleDateFormat(CODEC_DATE_FORMAT);
		StringBuffer formattedDate = new StringBuffer(CODEC_DATE_FORMAT.length());
		sdf.format(value, formattedDate, DEFAULT_FIELD_POS);
		// The month digits sit at offsets 4 and 5; subtracting 1 gives an index 0 to 11 into
		// MONTHS.
		final int month = ((formattedDate.charAt(4) - '0') * 10) + (formattedDate.charAt(5) - '0') - 1;
		formattedDate.replace(4, 6, MONTHS[month]);
		outputStream.write(formattedDate.toString().getBytes());
	}

	/**
	 * Keys and values are cast to String and written with writeUTF, untagged. A null value is
	 * written as an empty string and decodes as one. An empty map becomes OPTIONAL and decodes to
	 * null, not an empty map.
	 */
	protected static void encodeMap(DataOutputStream outputStream, Map map) throws IOException
	{
		if (!map.isEmpty())
		{
			outputStream.write(MAP);
			Iterator iter = map.entrySet().iterator();
			while (iter.hasNext())
			{
				Map.Entry entry = (Map.Entry) iter.next();
				outputStream.writeUTF((String) entry.getKey());
				if (entry.getValue() == null)
				{
					outputStream.writeUTF("");
				}
				else
				{
					outputStream.writeUTF((String) entry.getValue());
				}
			}
			outputStream.write(EOF);
		}
		else
		{
			encodeOptional(outputStream);
		}
	}

	/**
	 * Each element must have exactly the class of the first; a subclass counts as different.
	 * Element types are not written, which is why decoding needs a class name per list. Empty
	 * lists become OPTIONAL and decode to null.
	 */
	protected static void encodeList(DataOutputStream outputStream, List list) throws Exception
	{
		if (!list.isEmpty())
		{
			outputStream.write(LIST);
			Iterator iter = list.iterator();
			Object object = null;
			Class theOnlyAllowedClass = list.get(0).getClass();
			while (iter.hasNext())
			{
				object = iter.next();
				if (theOnlyAllowedClass != object.getClass())
				{
					throw new IllegalArgumentException("Heterogeneous list not permitted : " + list);
				}
				if (object instanceof BindObject)
				{
					parseForEncode(outputStream, (BindObject) object);
				}
				else
				{
					handleNonUserdefinedtypeForEncode(outputStream, object, object.getClass());
				}
			}
			outputStream.write(EOF);
		}
		else
		{
			encodeOptional(outputStream);
		}
	}

	protected static void encodeInteger(DataOutputStream outputStream, int value) throws IOException
	{
		outputStream.writeByte(INTEGER_32);
		outputStream.writeInt(value);
	}

	/**
	 * Right-aligns content in a zero-filled array of typeLength, e.g. {5,6} with typeLength 4
	 * gives {0,0,5,6}. The same array comes back when the lengths already match. content must not
	 * be longer than typeLength, or arraycopy throws.
	 */
	protected static byte[] leftPad(byte[] content, int typeLength)
	{
		byte[] output;
		final int lengthToPad = typeLength - content.length;
		if (lengthToPad == 0)
		{
			output = content;
		}
		else
		{
			output = new byte[typeLength];
			System.arraycopy(content, 0, output, lengthToPad, content.length);
		}

		return output;
	}

	protected static void encodeUTFString(DataOutputStream outputStream, String value) throws IOException
	{
		outputStream.write(TyLVCodec.STRING);
		// writeUTF prefixes a two-byte byte count, which serves as the string's length field.
		outputStream.writeUTF(value);
	}

	/**
	 * An empty array becomes OPTIONAL and so decodes to null; otherwise BINARY, a four-byte
	 * length, then the bytes.
	 */
	protected static void encodeBinary(DataOutputStream outputStream, byte[] value) throws IOException
	{
		if (value.length == 0)
		{
			encodeOptional(outputStream);
		}
		else
		{
			outputStream.write(TyLVCodec.BINARY);
			outputStream.writeInt(value.length);
			outputStream.write(value);
		}
	}

	protected static void encodeOptional(DataOutputStream outputStream) throws IOException
	{
		outputStream.write(TyLVCodec.OPTIONAL);
	}

	/**
	 * The element class is loaded once, and savePoint lets every element's nested lookups start
	 * from the same name. With names [Root, Item, Sub], each Item element rewinds to Sub. After
	 * the last element the counter stays past the nested names, as if one element had been read.
	 */
	protected List decodeList(DataInputStream input, Class clazz, BindObject parentInstance) throws Exception
	{
		verifyForMarkSupport(input);
		List list = (List) instantiateSubtype(List.class, clazz, ArrayList.class);
		Class c = loadNextInstantiableClass();
		int savePoint = counter;
		do
		{
			list.add(parseForDecode(input, c, parentInstance));
			int size = list.size();
			// Adjacent elements are compared by runtime class, mirroring the homogeneity rule
			// enforced when encoding.
			if (size > 1)
			{
				Object last = list.get(size - 1);
				Object secondLast = list.get(size - 2);
				if (!last.getClass().equals(secondLast.getClass()))
				{
					throw new IllegalArgumentException("Heterogeneous list not permitted[" + last.getClass() + ", "
							+ secondLast.getClass() + "]");
				}
			}

			// The list's EOF byte is consumed here; at least one element is always read, since
			// empty lists are written as OPTIONAL and never reach this method.
			if (isEOFTag(peekAByte(input)))
			{
				input.read();
				break;
			}

			counter = savePoint;
		}
		while (true);

		return list;
	}

	/**
	 * Needs mark support, checked by verifyForMarkSupport; decode's DataInputStream wraps a
	 * ByteArrayInputStream, which provides it.
	 */
	private static byte peekAByte(DataInputStream input) throws IOException
	{
		input.mark(1);
		byte aByte = input.readByte();
		input.reset();
		return aByte;
	}

	private static void verifyForMarkSupport(DataInputStream input) throws Error
	{
		if (!input.markSupported())
		{
			throw new Error(
					"The inputstream supplied to " + input.getClass() + " does not support mark");
		}
	}

	/**
	 * The OBJECT tag has already been read. A class given exactly as BindObject is replaced by the
	 * next class name. The class must be public and implement BindObject.
	 */
	protected Object decodeObject(DataInputStream input, Class clazz, BindObject parentInstance) throws Exception
	{
		if (BindObject.class.equals(clazz))
		{
			clazz = loadNextInstantiableClass();
		}

		if (!BindObject.class.isAssignableFrom(clazz))
		{
			throw new IllegalArgumentException("Class " + clazz + " does not implement " + BindObject.class);
		}
		if (!Modifier.isPublic(clazz.getModifiers()))
		{
			throw new IllegalArgumentException(clazz + " is not public");
		}

		BindObject current = checkIfInnerAndCreateInstance(clazz, parentInstance);

		Field[] fields = clazz.getDeclaredFields();
		fields = filter(fields);
		Arrays.sort(fields, new FieldComparator());

		// The first object decoded becomes the outer instance for every non-static inner class
		// below it, not the immediate enclosing object.
		if (parentInstance == null)
		{
			parentInstance = current;
		}

		for (int pos = 0; pos < fields.length; pos++)
		{
			Field aField = fields[pos];
			int modifiers = aField.getModifiers();

			if (!isTyLVInaccessible(modifiers))
			{
				Class type = aField.getType();
				Object fieldValue = null;
				try
				{
					// Anything other than primitives, String, byte[], Number subtypes and Boolean
					// takes this branch with its declared type, so Date, Map, List and BindObject
					// fields decode here.
					if (isUserDefinedType(type))
					{
						fieldValue = parseForDecode(input, type, parentInstance);
						// Null means the stream held OPTIONAL; the class names a present value
						// would have consumed are skipped so later lookups stay aligned.
						if (fieldValue == null)
						{
							if (List.class.isAssignableFrom(type) || BindObject.class.equals(type))
							{
								skipBindClassesForNullField(loadNextInstantiableClass());
							}
							else if (BindObject.class.isAssignableFrom(type))
							{
								skipBindClassesForNullField(type);
							}
						}
						aField.set(current, fieldValue);
					}
					else
					{
						// Scalar values need no class; a null from OPTIONAL is replaced by the
						// entry for the field type in Util.primitiveTypeDefaultValues.
						fieldValue = parseForDecode(input, null, null);
						if (fieldValue == null)
						{
							fieldValue = Util.primitiveTypeDefaultValues.get(aField.getType());
						}
						handleNonUserDefinedTypeFieldSet(input, fieldValue, current, aField);
					}
				}
				catch (IllegalArgumentException e)
				{
					String s = (fieldValue != null) ? fieldValue.getClass().toString() : "null";
					throw new TechnicalException("Type mismatch! " + aField.getDeclaringClass() + "."
							+ aField.getName() + " was assigned " + s);
				}
			}
		}
		// Consumes the EOF byte that closed this object.
		input.read();
		return current;
	}

	/**
	 * Direction 1 means fields are walked first to last.
	 */
	private static boolean isInOrderOfDeclaration()
	{
		return fieldIterationDirection == 1;
	}

	/**
	 * Field modifiers which are accessible by tylv return false from this method.
	 */
	public static boolean isTyLVInaccessible(int modifiers)
	{
		// Only public instance fields that are neither final nor transient are read or written.
		return (!Modifier.isPublic(modifiers) || Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)
				|| Modifier.isTransient(modifiers));
	}

	/**
	 * A non-static inner class gets the outer instance as its single constructor argument; others
	 * are built with none.
	 */
	private BindObject checkIfInnerAndCreateInstance(Class clazz, BindObject parentInstance)
			throws InstantiationException, IllegalAccessException, InvocationTargetException
	{
		BindObject result;
		Constructor aCons = getDefaultConstructor(clazz);

		if (isNonstaticInnerClass(clazz))
		{
			result = (BindObject) aCons.newInstance(new Object[] { parentInstance });
		}
		else
		{
			result = (BindObject) aCons.newInstance((Object[]) null);
		}
		return result;
	}

	/**
	 * Returns the first public declared constructor with no parameters, or, for a non-static inner
	 * class, one parameter for the outer instance; otherwise throws IllegalArgumentException.
	 */
	public static Constructor getDefaultConstructor(Class clazz)
	{
		Constructor[] cons = clazz.getDeclaredConstructors();
		boolean innerClass = isNonstaticInnerClass(clazz);
		for (int i = 0; i < cons.length; i++)
		{
			Constructor aCons = cons[i];
			if (Modifier.isPublic(aCons.getModifiers()) && ((innerClass && aCons.getParameterTypes().length == 1)
					|| aCons.getParameterTypes().length == 0))
			{
				return aCons;
			}
		}
		throw new IllegalArgumentException("The bind type " + clazz + " does not have a default constructor");
	}

	private static boolean isNonstaticInnerClass(Class clazz)
	{
		// A declaring class with no static modifier marks a member inner class, whose constructors
		// take the outer instance.
		return (!Modifier.isStatic(clazz.getModifiers()) && clazz.getDeclaringClass() != null);
	}

	/**
	 * Converts the decoded value to the field's type before setting it, so a wire number of
	 * another width still fits. For example, an INTEGER_8 of 5 sets an int field to Integer 5.
	 * input is not read here.
	 */
	protected static void handleNonUserDefinedTypeFieldSet(DataInputStream input, Object fieldValue, Object instance,
			Field aField) throws Exception
	{
		Class clazz = aField.getType();

		if (clazz.equals(BigInteger.class))
		{
			Long value = (Long) fieldValue;
			// The long is turned into a BigInteger with the same value by way of BigDecimal.
			aField.set(instance, (new BigDecimal(value.longValue())).toBigInteger());
		}
		else if (isLong(clazz))
		{
			aField.set(instance, fieldValue);
		}
		else if (isShort(clazz))
		{
			Number value = (Number) fieldValue;
			aField.set(instance, new Short(value.shortValue()));
		}
		else if (isInteger(clazz))
		{
			Number value = (Number) fieldValue;
			aField.set(instance, new Integer(value.intValue()));
		}
		else if (isBitSequence(clazz))
		{
			aField.set(instance, new BitSequence((Number) fieldValue));
		}
		else if (isByte(clazz))
		{
			Number value = (Number) fieldValue;
			aField.set(instance, new Byte(value.byteValue()));
		}
		else if (isBoolean(clazz))
		{
			// Any nonzero byte reads as true, matching the 1 or 0 written by the encoder.
			aField.set(instance, ((Number) fieldValue).byteValue() == (byte) 0 ? Boolean.FALSE : Boolean.TRUE);
		}
		else if (clazz.equals(String.class))
		{
			aField.set(instance, fieldValue);
		}
		else if (clazz.equals(byte[].class))
		{
			aField.set(instance, fieldValue);
		}
		else
		{
			throw new IllegalArgumentException("Type not supported :" + clazz);
		}

	}

	private static boolean isInteger(Class clazz)
	{
		return (clazz.equals(int.class) || clazz.equals(Integer.class));
	}

	private boolean isBytestream(Class clazz)
	{
		return clazz.equals(byte[].class);
	}

	private static boolean isBitSequence(Class clazz)
	{
		return clazz.equals(BitSequence.class);
	}

	private static boolean isShort(Class clazz)
	{
		return (clazz.equals(short.class) || clazz.equals(Short.class));
	}

	private static boolean isByte(Class clazz)
	{
		return (clazz.equals(byte.class) || clazz.equals(Byte.class));
	}

	private static boolean isBoolean(Class clazz)
	{
		return (clazz.equals(boolean.class) || clazz.equals(Boolean.class));
	}

	private static boolean isLong(Class clazz)
	{
		return (clazz.equals(long.class) || clazz.equals(Long.class));
	}

	/**
	 * Returns true for every type outside the scalar codecs, including Date, Map, List and
	 * BindObject types.
	 */
	public static boolean isUserDefinedType(Class clazz)
	{
		return !(clazz.isPrimitive() || clazz.equals(String.class) || clazz.equals(byte[].class)
				|| Number.class.isAssignableFrom(clazz) || clazz.equals(Boolean.class));
	}

	/**
	 * Reads the 14 digits that follow the DATE tag.
	 */
	protected Date decodeDate(DataInputStream input) throws Exception
	{
		byte date[] = new byte[14];
		input.read(date);
		return decodeDate(date);
	}

	public static Date decodeDate(byte date[]) throws ParseException
	{
		String stringDate = prepareDate(date);
		return constructDateFromString(stringDate);
	}

	/**
	 * Parses with the same pattern used for encoding, in SimpleDateFormat's default time zone.
	 */
	public static Date constructDateFromString(String stringDate) throws ParseException
	{
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat(TyLVCodec.CODEC_DATE_FORMAT);
		cal.setTime(sdf.parse(stringDate));
		return cal.getTime();
	}

	/**
	 * When the declared type is exactly the interface, the default implementation is built, e.g.
	 * List gives ArrayList. Any other subtype needs an accessible no-argument constructor.
	 */
	private static Object instantiateSubtype(Class parent, Class clazz, Class defaultSubtype) throws Exception
	{
		if (!parent.isAssignableFrom(clazz))
		{
			throw new IllegalArgumentException(clazz + " not a sub type of" + parent);
		}
		return !clazz.equals(parent) ? clazz.newInstance() : defaultSubtype.newInstance();
	}

	/**
	 * Reads UTF key and value pairs until the next byte is EOF, which is then consumed. At least
	 * one pair is read, matching the encoder's rule that empty maps become OPTIONAL. A repeated
	 * key overwrites the earlier value, as with Map.put.
	 */
	protected Map decodeMap(DataInputStream input, Class clazz) throws Exception
	{
		try
		{
			verifyForMarkSupport(input);
			Map output = (Map) instantiateSubtype(Map.class, clazz, HashMap.class);
			do
			{
				output.put(input.readUTF(), input.readUTF());
			}
			while (!isEOFTag(peekAByte(input)));
			input.read();
			return output;
		}
		catch (IOException e)
		{
			throw new TechnicalException(e);
		}
	}

	private static boolean isEOFTag(byte aByte)
	{
		return aByte == EOF;
	}

	/**
	 * The four-byte length is checked against the bytes remaining, so a negative or oversized
	 * length fails with IOException before allocation.
	 */
	protected byte[] decodeBinary(DataInputStream input) throws IOException
	{
		int length = input.readInt();
		if (length < 0 || length > input.available())
		{
			throw new IOException("Invalid binary length : " + length);
		}
		byte bytes[] = new byte[length];
		input.read(bytes);
		return bytes;
	}

	/**
	 * Undoes encodeDate's zero-based month and pads to two digits, e.g. 02 becomes 03 and 11
	 * becomes 12.
	 */
	private static String prepareDate(byte date[])
	{
		String s = new String(date);
		int month = Integer.parseInt(s.substring(4, 6)) + 1;
		StringBuffer stringBuffer = new StringBuffer(s.substring(0, 4));
		stringBuffer.append(month < 10 ? "0" : "");
		stringBuffer.append(month);
		stringBuffer.append(s.substring(6, s.length()));
		return stringBuffer.toString();
	}

	/**
	 * Walks the public fields of currentClazz in fieldIterationDirection order. Each field typed
	 * exactly BindObject, or any List, consumes a class name and recurses into it. A concrete
	 * BindObject type recurses without consuming one. The counter then ends where decoding a
	 * present value would have left it.
	 */
	private void skipBindClassesForNullField(Class currentClazz) throws Exception
	{
		Field fields[] = currentClazz.getFields();
		int pos = getStartPos(fields);
		int end = getEndPos(fields);

		for (; hasNext(end, pos); pos = next(pos))
		{
			if ((BindObject.class.getName().equals(fields[pos].getType().getName()))
					|| List.class.isAssignableFrom(fields[pos].getType()))
			{
				skipBindClassesForNullField(loadNextInstantiableClass());
			}
			else if (BindObject.class.isAssignableFrom(fields[pos].getType()))
			{
				skipBindClassesForNullField(fields[pos].getType());
			}
		}
	}

	/**
	 * 1 walks fields first to last and -1 last to first; next, getStartPos and getEndPos read it.
	 */
	private static int fieldIterationDirection = 1;

	/**
	 * Compares the names reported for the test type with two fixed sequences and sets the
	 * direction on a match; otherwise the direction keeps its current value.
	 */
	private static void determineFieldOrdering() throws Error
	{
		Field[] fields = TestTypeForDeterminingFieldOrdering.class.getDeclaredFields();
		String[] fieldNames = TestTypeForDeterminingFieldOrdering.getPublicFieldNames(fields);
		if (TestTypeForDeterminingFieldOrdering.fieldsInReverseOrderOfDeclaration(fieldNames))
		{
			setInReverseOrderOfDeclaration();
		}
		else if (TestTypeForDeterminingFieldOrdering.fieldsInOrderOfDeclaration(fieldNames))
		{
			setInOrderOfDeclaration();
		}
	}

	private static int next(int pos)
	{
		return fieldIterationDirection + pos;
	}

	/**
	 * With 5 fields, direction 1 gives start 0 and end 5, and direction -1 gives start 4 and end
	 * -1.
	 */
	private static int getStartPos(Field[] fields)
	{
		return isInOrderOfDeclaration() ? 0 : fields.length - 1;
	}

	private static int getEndPos(Field[] fields)
	{
		return isInOrderOfDeclaration() ? fields.length : -1;
	}

	public static void setInReverseOrderOfDeclaration()
	{
		fieldIterationDirection = -1;
	}

	public static void setInOrderOfDeclaration()
	{
		fieldIterationDirection = 1;
	}

	/**
	 * @return true if no field iteration direction has been set.
	 */
	private static boolean isOrderUndetermined()
	{
		return (fieldIterationDirection == 0);
	}

	/**
	 * Builds a diagnostic listing the names reported for the test type next to the expected
	 * ordering.
	 */
	public static String getErrorMessageForUndeterminedOrdering()
	{
		final StringBuffer sb = new StringBuffer();
		sb.append("Could not figure out order of fields returned by java.lang.Class.getFields\n");
		sb.append("The actual field ordering as returned by java.lang.Class.getFields\n");
		Field[] fields = TestTypeForDeterminingFieldOrdering.class.getDeclaredFields();
		for (int i = 0; i < fields.length; i++)
		{
			sb.append(" " + fields[i].getName());
		}
		sb.append("\nThe expected field ordering is " + TestTypeForDeterminingFieldOrdering.getExpectedOrdering());
		sb.append("Resolve field ordering for the Tylv codec to function correctly");
		return sb.toString();
	}

	/**
	 * Runs the ordering probe, then throws TechnicalException with the diagnostic when the
	 * direction is 0.
	 */
	public static void throwExceptionIfOrderUndetermined()
	{
		determineFieldOrdering();
		if (isOrderUndetermined())
		{
			throw new TechnicalException(getErrorMessageForUndeterminedOrdering());
		}
	}

	/**
	 * Five public byte fields whose reported order is inspected to choose the field iteration
	 * direction.
	 */
	private static class TestTypeForDeterminingFieldOrdering
	{
		/*
		 * Fields are referred to via reflection, so compilation will go through even if these
		 * fields appear unused
		 */
		@SuppressWarnings("unused")
		public byte a;
		@SuppressWarnings("unused")
		public byte b;
		@SuppressWarnings("unused")
		public byte c;
		@SuppressWarnings("unused")
		public byte d;
		@SuppressWarnings("unused")
		public byte e;

		public static String getExpectedOrdering()
		{
			return "b c a d e";
		}

		/**
		 * The condition does not depend on i, so either all five names are copied in reported
		 * order or none, leaving nulls; fields must hold at least five entries.
		 */
		public static String[] getPublicFieldNames(Field[] fields)
		{
			String[] fieldNames = new String[5];
			int pos = 0;
			for (int i = 0; i < fieldNames.length; i++)
			{
				if (fields[0].getName().equals("e") || fields[1].getName().equals("d")
						|| fields[2].getName().equals("a") || fields[3].getName().equals("c")
						|| fields[4].getName().equals("b"))

				{
					fieldNames[pos++] = fields[i].getName();
				}
			}
			return fieldNames;
		}

		public static boolean fieldsInOrderOfDeclaration(String[] fieldNames)
		{
			return fieldNames[0].equals("b") && fieldNames[1].equals("c") && fieldNames[2].equals("a")
					&& fieldNames[3].equals("d") && fieldNames[4].equals("e");
		}

		public static boolean fieldsInReverseOrderOfDeclaration(String[] fieldNames)
		{
			return fieldNames[0].equals("e") && fieldNames[1].equals("d") && fieldNames[2].equals("a")
					&& fieldNames[3].equals("c") && fieldNames[4].equals("b");
		}
	}

	/**
	 * Number of class names consumed so far by the current or last decode.
	 */
	public int getCounter()
	{
		return counter;
	}

	/**
	 * Given 2 encoded byte streams, constructs an encoded stream formed by writing both streams. The first argument
	 * must be a Tylv encoded object stream.
	 * 
	 * @param encodedObjectAsFirstMember
	 *            byte stream to be written as the first {@link BindObject} element
	 * @param toBeEncodedAsBinaryAsSecondMember
	 *            byte array which will be part of the union as the second member, __after__ it gets reflected as a
	 *            tylv binary
	 * @return the union
	 * @throws IOException
	 */
	public static byte[] constructEncodedObjectStreamFrom(byte[] encodedObjectAsFirstMember,
			byte[] toBeEncodedAsBinaryAsSecondMember) throws IOException
	{
		// Layout is OBJECT, the first stream, BINARY, a four-byte length, the trailing bytes, then
		// EOF; those 7 framing bytes are ADJUSTABLE_BYTE_OFFSET. An empty second array is written
		// as OPTIONAL instead.
		final ByteArrayOutputStream byteOutStream = new ByteArrayOutputStream(encodedObjectAsFirstMember.length
				+ toBeEncodedAsBinaryAsSecondMember.length + TyLVCodec.ADJUSTABLE_BYTE_OFFSET);
		DataOutputStream outputStream = new DataOutputStream(byteOutStream);

		outputStream.write(TyLVCodec.OBJECT);
		outputStream.write(encodedObjectAsFirstMember);
		TyLVCodec.encodeBinary(outputStream, toBeEncodedAsBinaryAsSecondMember);
		outputStream.write(TyLVCodec.EOF);

		return byteOutStream.toByteArray();
	}

	/**
	 * 
	 * Extracts the first encoded object from a byte buffer containing 2 encoded streams formed by writing the first
	 * object followed by some binary byte sequence. If the encodedObjectStream is the output of
	 * TyLVCodec.constructEncodedObjectStreamFrom method, there is a guarantee that this method will return a replica of
	 * the first byte stream supplied to the aforementioned constructEncodedObjectStreamFrom method.
	 * 
	 * @param encodedObjectStream
	 *            byte stream formed by operation 'write(any encoded bind object)' followed by 'write(any byte sequence)'
	 * @param lengthOfTrailingBinary
	 *            the length of the byte seq which was encoded into binary and appended to the union
	 * @return the first encoded object of the supplied byte stream
	 */
	public static byte[] extractEncodedObjectFrom(byte[] encodedObjectStream, int lengthOfTrailingBinary)
	{
		// Worked case: a 20-byte first stream plus 10 trailing bytes gives 37 bytes. 37 - 10 - 7 =
		// 20 bytes are copied from offset 1, past the OBJECT tag. This arithmetic holds for a
		// non-empty trailing binary.
		byte[] extractedEencodedObject = new byte[encodedObjectStream.length - lengthOfTrailingBinary
				- TyLVCodec.ADJUSTABLE_BYTE_OFFSET];
		System.arraycopy(encodedObjectStream, TyLVCodec.INITIAL_BYTE_OFFSET, extractedEencodedObject, 0,
				extractedEencodedObject.length);
		return extractedEencodedObject;
	}

	/**
	 * One OBJECT tag, one BINARY tag, a four-byte length and one EOF byte: 7 in all.
	 */
	private final static int ADJUSTABLE_BYTE_OFFSET = 7;
	/**
	 * Skips the leading OBJECT tag.
	 */
	private final static int INITIAL_BYTE_OFFSET = 1;

	public static final int BINARY = 7;

	public static final int NOT_APPLICABLE = 11;
	public static final int OPTIONAL = 10;

	public static final int INTEGER_64 = 4;
	/**
	 * Fourteen characters, matching the fixed 14-byte read in decodeDate.
	 */
	public static final String CODEC_DATE_FORMAT = "yyyyMMddHHmmss";
	public static final int STRING_LENGTH = 2;
}
