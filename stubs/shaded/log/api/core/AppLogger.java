// Stand-in for the app's renamed copy of SLF4J (shaded.log.api.core): hands on to the logger the app binds.
package shaded.log.api.core;

public interface AppLogger extends h.m.l.a.b {
}
