// Stand-in for the app's renamed copy of SLF4J (conversion.lib.logging.api): hands on to the logger the app binds.
package conversion.lib.logging.api;

public interface Logger2 extends h.m.l.a.b {
}
