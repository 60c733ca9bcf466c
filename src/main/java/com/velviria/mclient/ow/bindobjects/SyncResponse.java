/*
 * Returns an int acknowledgment, then one downloaded item given by a uuid, a sync type, a class
 * code, a string id and its raw bytes, and last a system version, as seven sequenced fields.
 */
package com.velviria.mclient.ow.bindobjects;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

public class SyncResponse implements BindObject
{
	private static final long serialVersionUID = -2430784881652211069L;
	@TyLVSequence (sequence = 1)public int acknowledgment;
	@TyLVSequence (sequence = 2)public long downloadItemUuid;
	@TyLVSequence (sequence = 3)public int downloadSyncType;
	@TyLVSequence (sequence = 4)public int downloadItemClass;
	@TyLVSequence (sequence = 5)public String downloadItemId;
	@TyLVSequence (sequence = 6)public byte[] downloadItem;
	@TyLVSequence (sequence = 7)public long sysVersion;
}
