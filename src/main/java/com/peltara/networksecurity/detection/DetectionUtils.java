/*
 * Declares a final, memberless class that no subclass can extend.
 */
package com.peltara.networksecurity.detection;

public final class DetectionUtils {
}
