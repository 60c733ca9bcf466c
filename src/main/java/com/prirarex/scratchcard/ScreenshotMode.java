package com.prirarex.scratchcard;

/** How a reward card is captured for sharing: the whole card, or the part the screen picks. */
public enum ScreenshotMode {
    FULL,
    CUSTOM
}
