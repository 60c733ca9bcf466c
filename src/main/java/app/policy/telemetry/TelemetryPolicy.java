package app.policy.telemetry;

import app.io.ByteUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The telemetry section of a scan policy: which telemetry kinds (by id) are on. Layout
 * (varlongs): count, then per kind its id and an enabled flag (1 = on).
 */
public class TelemetryPolicy {

    private final Map<Integer, Boolean> kinds = new LinkedHashMap<>();

    public void load(InputStream in) throws IOException {
        long count = ByteUtils.readVarLong(in);
        if (count < 0 || count > in.available()) {
            throw new IOException("Invalid count: " + count);
        }
        for (long i = 0; i < count; i++) {
            int id = (int) ByteUtils.readVarLong(in);
            kinds.put(id, ByteUtils.readVarLong(in) == 1);
        }
    }

    public boolean isEnabled(int id) {
        return Boolean.TRUE.equals(kinds.get(id));
    }
}
