// Stand-in for another shrunk copy of SLF4J's Logger (org.slf4j.Logger) in the app.
package p.d;

public interface b extends h.m.l.a.b {
}
