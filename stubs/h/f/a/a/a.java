// Stand-in for the shrunk class of a monitoring agent's instrumentation (network and click/menu
// callbacks) that the app calls statically. It records nothing and hands through what it is given.
package h.f.a.a;

import android.app.Application;
import android.view.MenuItem;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;

public final class a {
    private a() {
    }

    /** Agent start, called from Application.onCreate. */
    public static void i(Application application) {
    }

    /** Entering a click handler. */
    public static void g(View view) {
    }

    /** Leaving a click handler. */
    public static void h() {
    }

    /** Entering an item-selected handler. */
    public static void l(View view, int position) {
    }

    /** Leaving an item-selected handler. */
    public static void m() {
    }

    /** Entering a menu-item handler (dialog). */
    public static void n(MenuItem item) {
    }

    /** Leaving a menu-item handler (dialog). */
    public static void o() {
    }

    /** Entering onOptionsItemSelected. */
    public static void p(MenuItem item) {
    }

    /** Leaving onOptionsItemSelected. */
    public static void q() {
    }

    /** Notes a freshly opened connection; it must not connect (request method/headers come later). */
    public static void v(URLConnection connection) {
    }

    /** The connection's input stream. */
    public static InputStream a(URLConnection connection) throws IOException {
        return connection.getInputStream();
    }

    /** The connection's output stream. */
    public static OutputStream c(URLConnection connection) throws IOException {
        return connection.getOutputStream();
    }

    /** The connection's response code. */
    public static int f(URLConnection connection) throws IOException {
        return ((HttpURLConnection) connection).getResponseCode();
    }
}
