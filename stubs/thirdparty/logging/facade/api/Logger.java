// Stand-in for the app's renamed copy of SLF4J (thirdparty.logging.facade.api): hands on to the logger the app binds.
package thirdparty.logging.facade.api;

public interface Logger extends h.m.l.a.b {
}
