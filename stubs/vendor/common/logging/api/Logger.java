// Stand-in for the app's renamed copy of SLF4J (vendor.common.logging.api): hands on to the logger the app binds.
package vendor.common.logging.api;

public interface Logger extends h.m.l.a.b {
}
