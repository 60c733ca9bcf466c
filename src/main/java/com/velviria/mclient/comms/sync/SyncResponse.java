/*
 * Flattens an acknowledgement bit sequence, one optional SyncItem and a system version into seven
 * TLV fields.
 */
package com.velviria.mclient.comms.sync;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.BitSequence;
import com.velviria.mclient.codec.TyLVSequence;

/**
 * Fields are encoded in the order of their TLV sequence numbers
 *
 */
public class SyncResponse implements BindObject {
	private static final long serialVersionUID = -3089961453505064830L;
	
    /**
     * The initial values describe an empty download. With a null SyncItem the constructor keeps
     * uuid 0, type and class -1, id "-1" and a null payload.
     */
    @TyLVSequence(sequence = 1)
	public int acknowledgment = 0;
    @TyLVSequence(sequence = 2)	
	public long downloadItemUuid = 0; 
    @TyLVSequence(sequence = 3)	
	public int downloadSyncType = -1;
    @TyLVSequence(sequence = 4)	
	public int downloadItemClass = -1;
    @TyLVSequence(sequence = 5)	
	public String downloadItemId = "-1";
    @TyLVSequence(sequence = 6)	
	public byte[] downloadItem = null;
    @TyLVSequence(sequence = 7)	
	public long sysVersion = 0;

	public SyncResponse(
			BitSequence acknowledgmentBitSeq, SyncItem downloadItem, long sysVersion) {
		// Only the integer value of the bit sequence is kept.
		this.acknowledgment = acknowledgmentBitSeq.intValue();
        if(downloadItem != null){
            this.downloadItemUuid = downloadItem.syncUuid; 
            this.downloadSyncType = downloadItem.syncType;
            this.downloadItemClass = downloadItem.itemClass;
            this.downloadItemId	= downloadItem.objectUuid; 
            // The item payload must already be a byte[]. Any other type fails this cast with
            // ClassCastException.
            this.downloadItem = (byte[]) downloadItem.item;
        }
        this.sysVersion = sysVersion;
	}
	
    public SyncResponse(){
    }
}
