/*
 * A checked exception with only the default constructor and no fields.
 */
package com.sylatix.mchipengine.errors;

public final class EngineException extends Exception {
}
