// Stand-in for the app's renamed copy of SLF4J (shared.core.log.facade): hands on to the logger the app binds.
package shared.core.log.facade;

public interface Logger extends h.m.l.a.b {
}
