// Stand-in for the app's renamed copy of SLF4J (shared.logging.api.core): hands on to the logger the app binds.
package shared.logging.api.core;

public interface Logger2 extends h.m.l.a.b {
}
