/*
 * Builds the Hardware message from DeviceInfo2 values plus a nested Display message. The display
 * size comes from DisplayHelper's real size, the refresh rate from the Android Display, and the
 * densities from the Context's DisplayMetrics. Each decimal value is rounded through formatDecimal
 * before it is set.
 */
package com.peltara.devicedata.sender;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

import com.peltara.androidcommons.util.DeviceInfo2;
import com.peltara.androidcommons.util.DisplayHelper;
import com.peltara.bluffdale.messages.types.Display;
import com.peltara.bluffdale.messages.types.Hardware;

import java.text.DecimalFormat;
import java.util.Locale;

final class HardwareCollector {

    private final DeviceInfo2 deviceInfo;
    private final Context context;
    private final DisplayHelper displayInfo;

    private HardwareCollector(DeviceInfo2 deviceInfo, Context context, DisplayHelper displayInfo) {
        this.deviceInfo = deviceInfo;
        this.context = context;
        this.displayInfo = displayInfo;
    }

    HardwareCollector(Context context) {
        this(new DeviceInfo2(context), context, new DisplayHelper(context));
    }

    final Hardware collect() {
        Hardware.Builder validator = new Hardware.Builder();
        validator.manufacturer(deviceInfo.getBrand());
        validator.model(deviceInfo.getModel());
        validator.cpus(deviceInfo.getProcessorCount());
        validator.ram(deviceInfo.getTotalMemory());
        validator.board(deviceInfo.getBoard());
        validator.display(createDisplay());
        return validator.build();
    }

    private Display createDisplay() {
        Display.Builder validator = new Display.Builder();
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        android.view.Display display = displayInfo.getDisplay();
        Point size = displayInfo.getRealSize();
        // A null Display reports a refresh rate of 0.
        float refreshRate = display != null ? display.getRefreshRate() : 0f;
        // Orders the two sides so that width is always the shorter one, whatever the rotation; a
        // landscape size of 2400 by 1080 gives width 1080 and height 2400.
        Long width = Long.valueOf(Math.min(size.x, size.y));
        Long height = Long.valueOf(Math.max(size.x, size.y));
        validator.width_px(width);
        validator.height_px(height);
        validator.refresh(formatDecimal(refreshRate));
        validator.xdpi(formatDecimal(dm.xdpi));
        validator.ydpi(formatDecimal(dm.ydpi));
        return validator.build();
    }

    // Rounds to at most two decimal places.
    private static double formatDecimal(float d) {
        // Locale.ENGLISH fixes '.' as the decimal separator, so Double.valueOf can still parse the
        // text on devices whose locale uses a comma.
        DecimalFormat format = (DecimalFormat) DecimalFormat.getNumberInstance(Locale.ENGLISH);
        // With this pattern, 59.94006 formats as "59.94", 60.0 as "60", and 1234.5 as "1234.5",
        // because the pattern has no grouping separator; ties round half-even by default.
        format.applyPattern("#.##");
        return Double.valueOf(format.format(d));
    }

}
