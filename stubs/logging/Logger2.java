// Stand-in for the app's renamed copy of SLF4J (logging): hands on to the logger the app binds.
package logging;

public interface Logger2 extends h.m.l.a.b {
}
