/*
 * Empty final class with no members; instances hold no state.
 */
package com.peltara.micropush;

public final class Clock {
}
