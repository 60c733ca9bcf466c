/*
 * Stores one long value in the SyncAck table, with no field sequenced for encoding.
 */
package com.velviria.mclient.ow.bindobjects;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.core.TableAnnotation;

@TableAnnotation(tableName = "SyncAck")
public class SyncAck implements BindObject {

	private static final long serialVersionUID = 2426877814135913249L;
	public long syncAck;
}
