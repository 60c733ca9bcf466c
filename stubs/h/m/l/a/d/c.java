// Stand-in for the app's shrunk copy of SLF4J's MessageFormatter: hands on to org.slf4j.helpers.MessageFormatter.
package h.m.l.a.d;

import org.slf4j.helpers.MessageFormatter;

public final class c {
    private c() {
    }

    public static a m(String template, Object arg1, Object arg2) {
        return new a(MessageFormatter.format(template, arg1, arg2));
    }

    public static a l(String template, Object[] args) {
        return new a(MessageFormatter.arrayFormat(template, args));
    }
}
