package app.manifest;

/**
 * Wrapper for &lt;uses-library&gt; element.
 */
public final class UsesLibrary {
}
