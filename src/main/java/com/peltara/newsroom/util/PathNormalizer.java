package com.peltara.newsroom.util;

/**
 * Handed to the firmware crawler with each refresh; the crawler keys files by the paths the walker
 * reports, so it holds no state of its own.
 */
public final class PathNormalizer {
}
