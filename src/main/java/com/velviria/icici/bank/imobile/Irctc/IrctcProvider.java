package com.velviria.icici.bank.imobile.Irctc;

import androidx.core.a.c;

/**
 * Adds no members. All behaviour is inherited unchanged from the superclass.
 */
public class IrctcProvider extends c {
}
