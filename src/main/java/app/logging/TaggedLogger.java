/*
 * Sends error and warn messages to LogDispatcher under the name given at construction, using level
 * 6 for error and 5 for warn. Templated overloads first build the message through h.m.l.a.d.c,
 * with formatTwo for two arguments and formatVarargs otherwise. Throwable overloads go to
 * logWithException without formatting. isDebugEnabled asks LogDispatcher about level 3.
 */
package app.logging;

import com.peltara.logmanagercore.logging.LogDispatcher;

public class TaggedLogger extends h.m.l.a.d.b {

    private final String name;

    /**
     * The constructor is package-private, so instances come from this package, as
     * TaggedLoggerFactory creates them with its prefixed, shortened names.
     */
    TaggedLogger(String name) {
        this.name = name;
    }

    private static String formatTwo(String template, Object arg1, Object arg2) {

        return h.m.l.a.d.c.m(template, arg1, arg2).a();
    }

    private static String formatVarargs(String template, Object... args) {

        return h.m.l.a.d.c.l(template, args).a();
    }

    @Override
    public boolean isDebugEnabled() {

        return LogDispatcher.isLoggable(3);
    }

    @Override
    public void error(String message) {

        LogDispatcher.log(6, this.name, message);
    }

    @Override
    public void error(String template, Object arg) {

        // The single argument goes to formatVarargs as a one-element array, not to formatTwo.
        String message = formatVarargs(template, arg);

        LogDispatcher.log(6, this.name, message);
    }

    @Override
    public void error(String template, Object arg1, Object arg2) {

        String message = formatTwo(template, arg1, arg2);

        LogDispatcher.log(6, this.name, message);
    }

    @Override
    public void error(String message, Throwable throwable) {

        // The message is not formatted here, so any placeholders reach LogDispatcher as written.
        LogDispatcher.logWithException(6, this.name, message, throwable);
    }

    @Override
    public void error(String template, Object... args) {

        String message = formatVarargs(template, args);

        LogDispatcher.log(6, this.name, message);
    }

    @Override
    public void warn(String message) {

        LogDispatcher.log(5, this.name, message);
    }

    @Override
    public void warn(String template, Object arg) {

        String message = formatVarargs(template, arg);

        LogDispatcher.log(5, this.name, message);
    }

    @Override
    public void warn(String template, Object arg1, Object arg2) {

        String message = formatTwo(template, arg1, arg2);

        LogDispatcher.log(5, this.name, message);
    }

    @Override
    public void warn(String message, Throwable throwable) {

        LogDispatcher.logWithException(5, this.name, message, throwable);
    }

    @Override
    public void warn(String template, Object... args) {

        String message = formatVarargs(template, args);

        LogDispatcher.log(5, this.name, message);
    }
}
