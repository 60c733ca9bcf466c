/*
 * Empty final class with no fields, methods or behavior.
 */
package com.peltara.newsroom.util;

public final class Stub {
}
