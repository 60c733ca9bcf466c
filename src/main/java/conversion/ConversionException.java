/*
 * Unchecked exception whose message names the source and target classes of a failed conversion;
 * the only public constructor takes both classes.
 */
package conversion;

import org.apache.commons.lang3.ClassUtils;

public final class ConversionException extends RuntimeException {
    public ConversionException(Class clazz, Class clazz2) {
        this(String.format("Attempt to convert value of type %s to %s", ClassUtils.getName(clazz), ClassUtils.getName(clazz2)));
    }

    private ConversionException(String string) {
        super(string);
    }
}
