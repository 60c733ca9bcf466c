// Stand-in for the app's renamed copy of SLF4J (platform.shared.logging.api): hands on to the logger the app binds.
package platform.shared.logging.api;

public interface Logger extends h.m.l.a.b {
}
