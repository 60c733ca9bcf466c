// Stand-in for the app's renamed copy of SLF4J (app.platform.logging.api): hands on to the logger the app binds.
package app.platform.logging.api;

public interface Logger2 extends h.m.l.a.b {
}
