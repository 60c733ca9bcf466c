/*
 * Sends a download acknowledgment value, a system version and an untyped list of upload items as
 * three sequenced fields.
 */
package com.velviria.mclient.ow.bindobjects;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

import java.util.ArrayList;

public class SyncRequest implements BindObject
{
	private static final long serialVersionUID = -8744025473780600399L;
	@TyLVSequence (sequence = 1)public long downloadAck;
	@TyLVSequence (sequence = 2)public long sysVersion;
	@TyLVSequence (sequence = 3)public ArrayList uploadItems;	
}
