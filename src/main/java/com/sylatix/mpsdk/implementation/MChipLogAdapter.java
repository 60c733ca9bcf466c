/*
 * Routes MChip engine log calls into the SDK's LogUtils under the "MChip" tag. Only info messages
 * go through, with the format string and arguments passed unchanged; verbose, debug, warning and
 * error calls are dropped.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mpsdk.utils.log.LogUtils;

public final class MChipLogAdapter implements MChipLogger {

    private static LogUtils log = LogUtils.getInstance("MChip");

    @Override
    public void v(String s, Object... objects) {
        // do nothing
    }

    @Override
    public void d(String s, Object... objects) {
        // do nothing
    }

    @Override
    public void i(String s, Object... objects) {
        // This is the only level that writes anything, so engine messages logged at other levels
        // never appear.
        log.infoLog(s, objects);
    }

    @Override
    public void w(String s, Object... objects) {
        // do nothing
    }

    @Override
    public void e(String s, Object... objects) {
        // do nothing
    }

    @Override
    public void e(Throwable throwable, String s, Object... objects) {
        // do nothing
    }

}
