// Stand-in for the app's shrunk copy of SLF4J's ILoggerFactory (org.slf4j.ILoggerFactory).
package h.m.l.a;

public interface a extends org.slf4j.ILoggerFactory {
    @Override
    b getLogger(String name);
}
