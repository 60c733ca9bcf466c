// Stand-in for the app's renamed copy of SLF4J (conversion.logging.api.core): hands on to the logger the app binds.
package conversion.logging.api.core;

public interface Logger extends h.m.l.a.b {
}
