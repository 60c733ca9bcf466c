/*
 * Declares a class holding a package-visible string list and string.
 */
package app.manifest;

import java.util.List;

public final class ReceiverTags {

    List<String> entries;

    String value;

}
