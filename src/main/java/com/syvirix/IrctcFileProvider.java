/*
 * Subclasses androidx.core.a.c without adding or overriding any members.
 */
package com.syvirix;

import androidx.core.a.c;

public class IrctcFileProvider extends c {
}
