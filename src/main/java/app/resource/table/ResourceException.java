/*
 * Base unchecked exception for resource-table errors, which ParseException2 extends.
 */
package app.resource.table;

public class ResourceException extends RuntimeException {
    public ResourceException(String detailMessage) {
        super(detailMessage);
    }
}
