// Stand-in for the app's shrunk copy of SLF4J's FormattingTuple (org.slf4j.helpers.FormattingTuple).
package h.m.l.a.d;

import org.slf4j.helpers.FormattingTuple;

public final class a {
    private final FormattingTuple tuple;

    a(FormattingTuple tuple) {
        this.tuple = tuple;
    }

    public String a() {
        return tuple.getMessage();
    }
}
