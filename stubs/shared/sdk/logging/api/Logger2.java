// Stand-in for the app's renamed copy of SLF4J (shared.sdk.logging.api): hands on to the logger the app binds.
package shared.sdk.logging.api;

public interface Logger2 extends h.m.l.a.b {
}
