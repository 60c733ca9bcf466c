package com.sylatix.mchipengine;

/**
 * The engine's logging interface: the wallet hands one in (ApduContext.setLogger); NullLogger is
 * the default.
 */
public interface MChipLogger {
    void d(String message, Object... args);

    void e(String message, Object... args);

    void e(Throwable throwable, String message, Object... args);

    void i(String message, Object... args);

    void v(String message, Object... args);

    void w(String message, Object... args);
}
