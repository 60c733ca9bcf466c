// Stand-in for the app's renamed copy of SLF4J (common.util.logging.api): hands on to the logger the app binds.
package common.util.logging.api;

public interface Logger extends h.m.l.a.b {
}
