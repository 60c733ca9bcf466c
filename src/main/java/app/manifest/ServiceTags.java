/*
 * Declares an empty final class with no fields or methods.
 */
package app.manifest;

public final class ServiceTags {
}
