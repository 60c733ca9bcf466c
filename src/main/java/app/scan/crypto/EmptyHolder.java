/*
 * Declares a public class with no fields or methods of its own.
 */
package app.scan.crypto;

public class EmptyHolder {
}
