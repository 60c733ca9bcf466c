package app.manifest;

/**
 * Wrapper for &lt;meta-data&gt; element.
 */
public final class MetaDataElement {
}
