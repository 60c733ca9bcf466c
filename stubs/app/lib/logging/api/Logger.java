// Stand-in for the app's renamed copy of SLF4J (app.lib.logging.api): hands on to the logger the app binds.
package app.lib.logging.api;

public interface Logger extends h.m.l.a.b {
}
