/*
 * Checks an object's fields by reflection and throws InvalidInputException when a field marked
 * NullValueValidate or NullAndEmptyValueValidate holds null, or when one marked
 * NullAndEmptyValueValidate holds an empty byte array or String. After checking a field,
 * processAnnotations also recurses into its value when the field's type name starts with a prefix
 * that decryptString builds. All message text and that prefix are built by decryptString from the
 * static table that initData fills. The static block runs initData and sets TAG before any method
 * can be called.
 */
package com.pelvinex.cbp.external.common;

import com.pelvinex.cbp.sdk.facade.exception.InvalidInputException;
import com.pelvinex.cbp.sdk.Logger2;
import com.pelvinex.cbp.sdk.ErrorCode2;

import java.lang.reflect.Field;

/**
 * A class for processing all the field annotated with {@link NullAndEmptyValueValidate} and {@link NullValueValidate}
 * and validate if the annotated field is null or empty based on the annotation.
 */
public class NullAndEmptyValueValidator {

    /**
     * The tag - used for logging
     */
    public static final String TAG;

    /**
     * Process the annotations.
     * @param object The object to be process.
     */
    public static void processAnnotations( Object object )
    {
        // A null argument also ends the recursion below: a nested field whose value is null makes
        // that recursive call throw this exception.
        if( object == null )
        {
            throw new InvalidInputException( ErrorCode2.INVALID_INPUT_EXCEPTION_CUSTOM_MSG,
                    decryptString(567752411, (byte) 102, (short) 26, -1287526587, -78).intern() );
        }

        Class clazz = null;
        if( object instanceof java.lang.reflect.Field )
        {
            clazz = ( ( java.lang.reflect.Field )object ).getType();
        }
        else
        {
            clazz = object.getClass();
        }
        // getDeclaredFields returns only fields declared by this class, so inherited fields are
        // neither checked nor recursed into.
        java.lang.reflect.Field[] declaredFields = clazz.getDeclaredFields();
        for ( java.lang.reflect.Field field : declaredFields )
        {
            if( field.isAnnotationPresent( NullAndEmptyValueValidate.class ) || field.isAnnotationPresent
                    ( NullValueValidate.class ) )
            {
                // Needed so that private fields can be read; without it field.get would throw
                // IllegalAccessException for them.
                field.setAccessible( true );
                Object fieldValue = null;
                try
                {
                    fieldValue = field.get( object );
                }
                catch( IllegalAccessException illegalAccessException )
                {
                    // The access error is only logged, so fieldValue stays null and the null check
                    // just below throws for this field.
                    Logger2.error( TAG, illegalAccessException.getMessage() );
                }
                if( fieldValue == null )
                {
                    throw new InvalidInputException( ErrorCode2.INVALID_INPUT_EXCEPTION_CUSTOM_MSG,
                            decryptString(567752432, (byte) 79, (short) 125, -1287526581, -78).intern()
                            + field.getName()
                            + decryptString(567752455, (byte) -103, (short) -2, -1287526633, -78).intern() );
                }

                // Only NullAndEmptyValueValidate adds the emptiness check, and only byte arrays
                // and Strings are tested; a value of any other type passes once it is non-null.
                boolean nullAndEmptyCheckRequired = field.isAnnotationPresent( NullAndEmptyValueValidate.class );
                if( nullAndEmptyCheckRequired )
                {
                    if( fieldValue instanceof byte[] )
                    {
                        byte[] bytes = ( byte[] )fieldValue;
                        if( bytes.length == 0 )
                        {
                            throw new InvalidInputException( ErrorCode2.INVALID_INPUT_EXCEPTION_CUSTOM_MSG,
                                    decryptString(567752432, (byte) 79, (short) 125, -1287526581, -78).intern()
                                    + field.getName()
                                    + decryptString(567752470, (byte) 98, (short) -4, -1287526633, -78).intern() );
                        }
                    }
                    else if( ( fieldValue instanceof String ) )
                    {
                        String string = ( String )fieldValue;
                        if( string.isEmpty() )
                        {
                            throw new InvalidInputException( ErrorCode2.INVALID_INPUT_EXCEPTION_CUSTOM_MSG,
                                    decryptString(567752432, (byte) 79, (short) 125, -1287526581, -78).intern()
                                    + field.getName()
                                    + decryptString(567752498, (byte) 36, (short) -34, -1287526633, -78).intern() );
                        }
                    }
                }
            }

            // This test runs for every declared field, annotated or not, so unannotated fields of
            // matching types are still searched.
            if( field.getType().getName()
                    .startsWith( decryptString(567752515, (byte) -105, (short) -78, -1287526566, -78).intern() ) )
            {
                field.setAccessible( true );
                try
                {
                    processAnnotations( field.get( object ) );
                }catch( IllegalAccessException e ){
                    // Unlike the access failure above, which is only logged, failing to read a
                    // field for recursion throws at once, with INVALID_INPUT_FIELDS.
                    throw new InvalidInputException(
                            ErrorCode2.INVALID_INPUT_FIELDS, decryptString(567752524, (byte) 34, (short) -111, -1287526580, -78).intern() + e.getMessage());
                }

            }

        }

    }

    /**
     * Table and offsets read by decryptString; initData assigns all of them except shortData.
     */
    private static byte[] byteData;

    private static int indexOffset;

    private static int lengthBias;


    private static short[] shortData;

    private static int charOffset;

    /**
     * Rebuilds an obfuscated string from the static data table.
     */
    private static String decryptString(int start, byte xorKey, short addKey, int firstChar, int lengthCode) {
        StringBuilder result = new StringBuilder();
        // When lengthCode + lengthBias is -1, the length is read from the table entry at start +
        // indexOffset, and the characters then start one slot after that entry.
        int length = lengthCode + lengthBias;
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            if (byteData != null) {
                length = (byte) (byteData[indexOffset + start] + lengthBias);
            }
            else {
                length = (short) (shortData[indexOffset + start] + lengthBias);
            }
        }
        if (length > 0) {
            // Reading starts at the last entry that belongs to the string and moves backward one
            // entry per character.
            int position = start + length - 2 + indexOffset + (lengthFromTable ? 1 : 0);
            // Only the first character comes straight from firstChar + charOffset; each later one
            // is the previous character plus (entry + addKey) XOR xorKey, so one changed entry
            // alters every character after it.
            char ch = (char) (firstChar + charOffset);
            result.append(ch);
            for (int i = 1; i < length; i++) {
                short value;
                if (byteData == null) {
                    value = (short) (shortData[position] + addKey);
                }
                else {
                    value = (byte) (byteData[position] + addKey);
                }
                position--;
                ch += value ^ xorKey;
                result.append(ch);
            }
        }
        return result.toString();
    }
    /**
     * The start arguments passed in by callers are large numbers that indexOffset shifts into the
     * table's range; for example, 567752411 plus -567752411 gives index 0.
     */
    private static void initData() {
        byteData = new byte[] { -56, 74, 121, 85, 123, 81, 127, 77, 123, 26, -80, 93, 126, -125, 84, 123, 15, -72, 76, 119, 39, -54, 118, 58, -53, 54, -49, -116, 119, 53, 62, -98, 120, 59, -125, 119, 66, -55, -57, 39, -100, 119, 53, -34, -62, 125, -101, 112, -96, -71, 36, -100, -35, 55, -42, 34, -106, 105, -36, -49, -36, 117, -102, -99, 101, 111, 40, -30, -99, -93, 109, -115, 110, 107, 47, -35, -111, 123, -97, 46, -46, 107, 103, 102, 115, -96, 37, -60, -77, 67, 66, 73, 78, -125, -63, 73, -120, -86, 67, 71, 70, 75, -4, -119, -68, -88, -57, -21, -78, 45, -92, -73, -23, -44, 51, -89, -2, -100, 73, -108, 77, -112, -45, -3, -94, 75, 72, -103, 64, -36, -2, -111, -101, -113, -111, -113, -46, 2, 72, -27, 8, 74, -105, -110, 64, -86 };
        lengthBias = 77;
        indexOffset = -567752411;
        charOffset = 1287526665;
    }
 
    static {
        // initData has to run first, because decryptString reads byteData, lengthBias, indexOffset
        // and charOffset, and these stay unset until it has run.
        initData();
        TAG = NullAndEmptyValueValidator.class.getSimpleName();
    }
}
