/*
 * Carries a download acknowledgement, a system version and a list of items to upload, encoded by
 * the TLV codec in sequence-number order.
 */
package com.velviria.mclient.comms.sync;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

import java.util.List;

/**
 * Fields are encoded in the order of their TLV sequence numbers
 *
 */
public class SyncRequest implements BindObject {
	private static final long serialVersionUID = 1019913910028488287L;

    @TyLVSequence(sequence = 1)
	public long downloadAck;
	
    @TyLVSequence(sequence = 2)
	public long sysVersion; 
	
    @TyLVSequence(sequence = 3)
	public List uploadItems;    
	
    /**
     * The list is stored by reference, and the no-argument constructor leaves it null.
     */
    public SyncRequest(long downloadAck, long sysVersion,
			List uploadItems) {
		this.downloadAck =  downloadAck;
		this.sysVersion = sysVersion; 
		this.uploadItems =  uploadItems;
	}
    
    public SyncRequest(){
    	
    }
}
