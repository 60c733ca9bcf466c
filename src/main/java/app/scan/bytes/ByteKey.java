/*
 * Marker interface with no methods, implemented by ByteArrayKey.
 */
package app.scan.bytes;

public interface ByteKey {
}
