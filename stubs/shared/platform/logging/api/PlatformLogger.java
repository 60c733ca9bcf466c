// Stand-in for the app's renamed copy of SLF4J (shared.platform.logging.api): hands on to the logger the app binds.
package shared.platform.logging.api;

public interface PlatformLogger extends h.m.l.a.b {
}
