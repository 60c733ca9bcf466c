package app.tables;

/**
 * Unchecked exception; only the implicit constructor exists, so it carries no message.
 */
public class CodePointRangeException extends RuntimeException
{}
