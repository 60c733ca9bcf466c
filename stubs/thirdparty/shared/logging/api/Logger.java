// Stand-in for the app's renamed copy of SLF4J (thirdparty.shared.logging.api): hands on to the logger the app binds.
package thirdparty.shared.logging.api;

public interface Logger extends h.m.l.a.b {
}
