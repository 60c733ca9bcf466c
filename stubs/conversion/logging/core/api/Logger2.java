// Stand-in for the app's renamed copy of SLF4J (conversion.logging.core.api): hands on to the logger the app binds.
package conversion.logging.core.api;

public interface Logger2 extends h.m.l.a.b {
}
