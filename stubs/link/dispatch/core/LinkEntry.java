// Stand-in for the app's renamed copy of DeepLinkDispatch's DeepLinkEntry (the base jar served is another version).
package link.dispatch.core;

import java.util.regex.Pattern;

/** One deep link: its URI template and the activity class or static method that opens it. */
public final class LinkEntry {
    public enum Kind { CLASS, METHOD }

    private final String uriTemplate;
    private final Kind kind;
    private final Class<?> activityClass;
    private final String method;
    private final Pattern pattern;

    public LinkEntry(String uriTemplate, Kind kind, Class<?> activityClass, String method) {
        this.uriTemplate = uriTemplate;
        this.kind = kind;
        this.activityClass = activityClass;
        this.method = method;
        this.pattern = Pattern.compile(Pattern.quote(uriTemplate).replaceAll("\\{[^}/]+\\}", "\\\\E[^/?#]+\\\\Q") + "([?#].*)?");
    }

    public String getUriTemplate() { return uriTemplate; }

    public Kind getKind() { return kind; }

    public Class<?> getActivityClass() { return activityClass; }

    public String getMethod() { return method; }

    public boolean matches(String uri) { return pattern.matcher(uri).matches(); }
}
