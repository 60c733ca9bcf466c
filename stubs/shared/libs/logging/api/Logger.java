// Stand-in for the app's renamed copy of SLF4J (shared.libs.logging.api): hands on to the logger the app binds.
package shared.libs.logging.api;

public interface Logger extends h.m.l.a.b {
}
