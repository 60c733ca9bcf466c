package com.velviria.mclient.comms.sync;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

/**
 * Fields are encoded in the order of their TLV sequence numbers
 *
 */
public class PiggybackItemAck implements BindObject {
    private static final long serialVersionUID = 1L;
    
    /**
     * Sequence numbers set the encoded order; itemClass comes before downloadAck.
     */
    @TyLVSequence(sequence = 1)
    public int itemClass;
    
    @TyLVSequence(sequence = 2)
    public long downloadAck;
}
