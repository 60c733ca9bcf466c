/*
 * Unchecked resource exception that reports a malformed chunk header.
 */
package app.resource.table;

public final class ParseException2 extends ResourceException {
    public ParseException2(String detailMessage) {
        super(detailMessage);
    }
}
