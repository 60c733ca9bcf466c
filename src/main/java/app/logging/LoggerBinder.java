/*
 * Holds one eagerly created instance that owns a single TaggedLoggerFactory. It hands out that
 * factory and, through getClassName, the factory's class name rather than this class's.
 */
package app.logging;

public final class LoggerBinder {

  private static final LoggerBinder INSTANCE = new LoggerBinder();
  private static final String CLASS_NAME = TaggedLoggerFactory.class.getName();
  public static String VERSION = "1.7.7";

  private final h.m.l.a.a factory;

  private LoggerBinder() {
    this.factory = new TaggedLoggerFactory();
  }

  public static LoggerBinder getInstance() {
    return INSTANCE;
  }

  public final h.m.l.a.a getFactory() {
    return this.factory;
  }

  public final String getClassName() {
    return CLASS_NAME;
  }
}
