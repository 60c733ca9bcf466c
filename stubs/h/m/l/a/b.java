// Stand-in for the app's shrunk copy of SLF4J's Logger (org.slf4j.Logger).
package h.m.l.a;

public interface b extends org.slf4j.Logger {
}
