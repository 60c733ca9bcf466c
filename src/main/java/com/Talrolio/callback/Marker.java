/*
 * Declares no methods; implementing it only tags a type.
 */
package com.Talrolio.callback;

public interface Marker {
}
