// Stand-in for the app's renamed copy of SLF4J (lib.shaded.logging.api): hands on to the logger the app binds.
package lib.shaded.logging.api;

public interface Logger2 extends h.m.l.a.b {
}
