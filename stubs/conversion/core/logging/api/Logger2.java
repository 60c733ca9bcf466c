// Stand-in for the app's renamed copy of SLF4J (conversion.core.logging.api): hands on to the logger the app binds.
package conversion.core.logging.api;

public interface Logger2 extends h.m.l.a.b {
}
