/*
 * Checked exception that carries a message together with an underlying cause.
 */
package app.codec;

public class CodecException extends Exception
{

    public CodecException(String message, Throwable cause)
    {
        super(message, cause);
    }

}
