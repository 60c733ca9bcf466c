package scan.policy.xml.portscan;

import app.io.ByteUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PortScanThresholds {

    private static p.d.b log = p.d.c.f(PortScanThresholds.class);
    private List<PortScanThreshold> thresholds;

    /**
     * Communication blob is a buffer that is packed with the following fields (pre encoding):
     * <p>
     * Buffer[
     * count (varlong): number of threshold values
     * unused value (varlong)
     * [threshold value (varlong)...]
     * ]
     * <p>
     * [] brackets means repeated n times (as defined by count); the position of each
     * value selects its ThresholdType.
     *
     * @param blob - blob to read thresholds from
     * @throws IOException if data cannot be read
     */
    public final void read(final InputStream blob) throws IOException {

        // each value is a varlong
        int functionCallCount = (int) ByteUtils.readVarLong(blob);
        // second value is read and not used
        ByteUtils.readVarLong(blob);

        // Values are typed by position: indexes 0 to 3 map to the four known types, and later ones
        // are dropped. A count of 6 gives 4 thresholds. A negative count makes this constructor
        // throw.
        thresholds = new ArrayList<PortScanThreshold>(functionCallCount);
        for (int i = 0; i < functionCallCount; i++) {
            // Read before the type check, so dropped entries still consume their value and keep
            // the stream aligned.
            int thresholdCount = (int) ByteUtils.readVarLong(blob);
            PortScanThreshold.ThresholdType correspondingType = PortScanThreshold.ThresholdType.fromIndex(i);

            if (correspondingType == PortScanThreshold.ThresholdType.UNKNOWN) {
                log.warn("Unknown port scan index {}. Will be ignored.", i);
                continue;
            }
            thresholds.add(new PortScanThreshold(correspondingType, thresholdCount));
        }
    }
}
