package com.peltara.scan;

import app.scan.bytes.ByteKey;

/**
 * A key that marks a resource as carrying an indicator of a problem (rather than matched bytes);
 * an {@link Assessment} accepts it as its result.
 */
public final class Indicator implements ByteKey {
}
