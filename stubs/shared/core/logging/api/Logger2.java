// Stand-in for the app's renamed copy of SLF4J (shared.core.logging.api): hands on to the logger the app binds.
package shared.core.logging.api;

public interface Logger2 extends Logger {
}
