/*
 * Empty final class with no members or behavior.
 */
package com.peltara.sdkappsecurity.internal;

public final class InternalPlaceholder
{
}
