// Stand-in for the app's renamed copy of SLF4J (logging.shaded.core.api): hands on to the logger the app binds.
package logging.shaded.core.api;

public interface Logger2 extends h.m.l.a.b {
}
