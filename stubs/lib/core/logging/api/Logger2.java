// Stand-in for the app's renamed copy of SLF4J (lib.core.logging.api): hands on to the logger the app binds.
package lib.core.logging.api;

public interface Logger2 extends h.m.l.a.b {
}
