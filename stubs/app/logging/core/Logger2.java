// Stand-in for the app's renamed copy of SLF4J (app.logging.core): hands on to the logger the app binds.
package app.logging.core;

public interface Logger2 extends h.m.l.a.b {
}
