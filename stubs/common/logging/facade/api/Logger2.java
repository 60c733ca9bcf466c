// Stand-in for the app's renamed copy of SLF4J (common.logging.facade.api): hands on to the logger the app binds.
package common.logging.facade.api;

public interface Logger2 extends h.m.l.a.b {
}
