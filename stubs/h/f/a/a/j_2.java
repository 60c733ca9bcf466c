// Stand-in for the monitoring agent's shrunk OkHttp 3 call hook: runs the call as is.
package h.f.a.a;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class j_2 {
    private j_2() {
    }

    /** Executes the call and returns its response. */
    public static Response b(Call call) throws IOException {
        return call.execute();
    }
}
