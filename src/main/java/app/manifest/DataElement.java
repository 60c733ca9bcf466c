/*
 * Reads the host, MIME type, path, path pattern, path prefix, port and scheme of a data tag, each
 * as a Maybe. It makes no next call, so IntentFilterElement's loop carries on from the same
 * position.
 */
package app.manifest;

import app.io.Maybe;
import app.resource.table.ManifestAttribute;
import app.resource.table.ManifestParser;

/**
 * Wrapper for &lt;data&gt; element.
 */
public final class DataElement {

    /*
     * static constructor
     */

    public static DataElement parse(ManifestParser iterator) {
        DataElement data = new DataElement();
        Maybe<String> host = iterator.getString(ManifestAttribute.HOST);
        Maybe<String> mimeType = iterator.getString(ManifestAttribute.MIME_TYPE);
        Maybe<String> path = iterator.getString(ManifestAttribute.PATH);
        Maybe<String> pathPattern = iterator.getString(ManifestAttribute.PATH_PATTERN);
        Maybe<String> pathPrefix = iterator.getString(ManifestAttribute.PATH_PREFIX);
        Maybe<String> port = iterator.getString(ManifestAttribute.PORT);
        Maybe<String> scheme = iterator.getString(ManifestAttribute.SCHEME);
        return data;
    }
}
