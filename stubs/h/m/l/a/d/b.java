// Stand-in for the app's shrunk copy of SLF4J's MarkerIgnoringBase: marker calls go to the plain ones; levels a
// subclass does not override log nothing.
package h.m.l.a.d;

/**
 * Differs from SLF4J's MarkerIgnoringBase, which leaves the plain level methods abstract so that a
 * subclass must write them: here each has an empty body, trace, debug and info report disabled,
 * and warn and error report enabled.
 */
public abstract class b extends org.slf4j.helpers.MarkerIgnoringBase implements h.m.l.a.b {
    public boolean isTraceEnabled() { return false; }
    public void trace(String msg) { }
    public void trace(String format, Object arg) { }
    public void trace(String format, Object arg1, Object arg2) { }
    public void trace(String format, Object... arguments) { }
    public void trace(String msg, Throwable t) { }
    public boolean isDebugEnabled() { return false; }
    public void debug(String msg) { }
    public void debug(String format, Object arg) { }
    public void debug(String format, Object arg1, Object arg2) { }
    public void debug(String format, Object... arguments) { }
    public void debug(String msg, Throwable t) { }
    public boolean isInfoEnabled() { return false; }
    public void info(String msg) { }
    public void info(String format, Object arg) { }
    public void info(String format, Object arg1, Object arg2) { }
    public void info(String format, Object... arguments) { }
    public void info(String msg, Throwable t) { }
    public boolean isWarnEnabled() { return true; }
    public void warn(String msg) { }
    public void warn(String format, Object arg) { }
    public void warn(String format, Object arg1, Object arg2) { }
    public void warn(String format, Object... arguments) { }
    public void warn(String msg, Throwable t) { }
    public boolean isErrorEnabled() { return true; }
    public void error(String msg) { }
    public void error(String format, Object arg) { }
    public void error(String format, Object arg1, Object arg2) { }
    public void error(String format, Object... arguments) { }
    public void error(String msg, Throwable t) { }
}
