// Stand-in for the app's renamed copy of SLF4J (app.common.logging.api): hands on to the logger the app binds.
package app.common.logging.api;

public interface Logger2 extends Logger {
}
