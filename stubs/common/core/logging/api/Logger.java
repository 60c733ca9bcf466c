// Stand-in for the app's renamed copy of SLF4J (common.core.logging.api): hands on to the logger the app binds.
package common.core.logging.api;

public interface Logger extends h.m.l.a.b {
}
