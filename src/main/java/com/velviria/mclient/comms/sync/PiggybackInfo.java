package com.velviria.mclient.comms.sync;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

import java.util.List;

/**
 * Fields are encoded in the order of their TLV sequence numbers
 *
 */
public class PiggybackInfo implements BindObject {
	private static final long serialVersionUID = 1L;
    /**
     * Sequence numbers fix the encoded field order, so renumbering changes the wire layout.
     */
    @TyLVSequence(sequence = 1)
	public SyncRequest syncRequest;
    @TyLVSequence(sequence = 2)
	public SyncResponse syncResponse;
    @TyLVSequence(sequence = 3)
    public List piggybackItemAckList;

}
