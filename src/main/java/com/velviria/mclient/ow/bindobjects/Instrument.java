/*
 * Describes one instrument record stored in the Instrument table and encoded as seventeen
 * sequenced fields, ranging from ids, codes and dates to string maps, raw bytes and nested content
 * objects. The nested InstrumentScreenContent can build the displayable Content for a detail
 * screen. The int constants at the end are all powers of two except ACTIVE, which is 0.
 */
package com.velviria.mclient.ow.bindobjects;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;
import com.velviria.mclient.content.ListItem;
import com.velviria.mclient.core.TableAnnotation;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@TableAnnotation(tableName = "Instrument")
public class Instrument implements BindObject{

	private static final long serialVersionUID = -2362831889319454286L;

	/**
	 * The sequence numbers run from 1 to 17 without gaps, in declaration order.
	 */
	@TyLVSequence(sequence = 1)
	public long instrumentId;

	@TyLVSequence(sequence = 2)
	public int type;

	@TyLVSequence(sequence = 3)
	public String category;

	@TyLVSequence(sequence = 4)
	public String name;

	@TyLVSequence(sequence = 5)
	public String infoURL;

	@TyLVSequence(sequence = 6)
	public String issuerDomain;

	@TyLVSequence(sequence = 7)
	public int status;

	@TyLVSequence(sequence = 8)
	public int serviceStatus;

	@TyLVSequence(sequence = 9)
	public Date issuanceDate;

	@TyLVSequence(sequence = 10)
	public Date expiryDate;
	
	@TyLVSequence(sequence = 11)
	public HashMap<String, String> txAttributes;
	
	@TyLVSequence(sequence = 12)
	public byte[] proximityTxData;

	@TyLVSequence(sequence = 13)
	public int txConfirmationScreenId;
	
	/**
	 * This object's asContent method turns its list of encoded byte arrays into screen Content.
	 */
	@TyLVSequence(sequence = 14)
	public InstrumentScreenContent content;
	
	@TyLVSequence(sequence = 15)
	public ListItem listContent;
	
	@TyLVSequence(sequence = 16)
	public Map<String, String> attributes;
	
	@TyLVSequence(sequence = 17)
	public BindObject customObject;

	/**
	 * ACTIVE is 0 and the other codes are single bits (2, 4, 8, 16, 32), so each non-active code
	 * can be tested with a bitwise mask, while ACTIVE can only be matched by equality.
	 */
	public final static int ACTIVE = 0;
	public final static int REVOKED = 2;
	public final static int CANCELLED = 4;
	public final static int INACTIVE = 8;
	public final static int BLOCKED = 16;
	public final static int RENEWED = 32;
}
