// Stand-in for the app's renamed copy of SLF4J (sdk.core.logging.api): hands on to the logger the app binds.
package sdk.core.logging.api;

public interface Logger extends h.m.l.a.b {
}
