/*
 * Describes one change to an icon grid or list entry: the kind of item, the content it belongs to,
 * its position, the item itself and the operation to apply. The six fields are sequenced in
 * declaration order.
 */
package com.velviria.mclient.ow.bindobjects;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;
import com.velviria.mclient.content.ListItem;

public class DetachedItem implements BindObject{

	private static final long serialVersionUID = 1L;
	public static final String ITEM_PK = "detachedItemPk";
	/**
	 * ICONGRID and LISTITEM are values for itemType, while ADD, REMOVE and UPDATE are values for
	 * operation, so ICONGRID and ADD both equal 0 but never share a field.
	 */
	public static final byte ICONGRID = 0;
	public static final byte LISTITEM = 1;
	public static final byte ADD = 0;
	public static final byte REMOVE = 1;
	public static final byte UPDATE = 2;

	public DetachedItem() {
	}
	
	public DetachedItem(byte itemType, String contentType, String contentId, int index, ListItem item, byte operation) {
		this.itemType = itemType;
		this.contentType = contentType;
		this.contentId = contentId;
		// The index is narrowed to a short, so values outside -32768..32767 wrap; for example
		// 40000 becomes -25536.
		this.contentIndex = (short)index;
		this.contentItem = item;
		this.operation = operation;
	}
	
	@TyLVSequence(sequence = 1)
	public byte itemType;	
	@TyLVSequence(sequence = 2)
	public String contentType;
	@TyLVSequence(sequence = 3)
	public String contentId;
	@TyLVSequence(sequence = 4)
	public short contentIndex;
	@TyLVSequence(sequence = 5)
	public ListItem contentItem;
	@TyLVSequence(sequence = 6)
	public byte operation;
}
