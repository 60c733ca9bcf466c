// Stand-in for the app's renamed copy of SLF4J (lib.shared.logging.api): hands on to the logger the app binds.
package lib.shared.logging.api;

public interface AppLogger extends h.m.l.a.b {
}
