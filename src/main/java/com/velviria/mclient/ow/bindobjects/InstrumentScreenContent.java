/*
 * Holds a category, an instrument id, an int and a list of pre-encoded byte arrays, and turns them
 * into Content for a detail screen. asContent wraps the first two list entries in
 * WidgetContentWrapper objects typed 9 and 14. It encodes each wrapper with TyLVCodec and appends
 * the results in that order.
 */
package com.velviria.mclient.ow.bindobjects;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVCodec;
import com.velviria.mclient.codec.TyLVSequence;
import com.velviria.mclient.content.Content;
import com.velviria.mclient.content.InstrumentContent;
import com.velviria.mclient.content.WidgetContentWrapper;

import java.util.List;

public class InstrumentScreenContent implements BindObject {

	private static final long serialVersionUID = 788729444935685863L;

	@TyLVSequence(sequence = 1)
	public String category;
	
	@TyLVSequence(sequence = 2)
	public String instrumentid;
	
	@TyLVSequence(sequence = 3)
	public int nature;
	
	@TyLVSequence(sequence = 4)
	public List encodedData;
	
	/**
	 * Needs byte arrays at indexes 0 and 1 of encodedData. A shorter list throws
	 * IndexOutOfBoundsException, a null list throws NullPointerException, and entries past index 1
	 * are ignored.
	 */
	public Content asContent() {
		Content content = new Content(category, instrumentid);
		
		// Add the detail screen header
		WidgetContentWrapper headerContent = new WidgetContentWrapper();
		headerContent.type = 9;
		headerContent.encodedContent = (byte[])encodedData.get(0);// 1st element in the array list is the header content
		content.contentElements.add(TyLVCodec.encode(headerContent));
		
		WidgetContentWrapper instrumentContent = new WidgetContentWrapper();
		instrumentContent.type = 14;
		instrumentContent.encodedContent = (byte[])encodedData.get(1);//2nd element in the array list is the instrument content
		content.contentElements.add(TyLVCodec.encode(instrumentContent));
		
		return content;
	}
	/**
	 * Decodes the bytes as an InstrumentWidgetContent, passing the class names the decoder may
	 * meet, converts the result with asInstrumentContent and encodes it again.
	 */
	private byte[] createInstrumentContent(byte[] encodedWidgetContent) {
		InstrumentWidgetContent instrumentWidgetContent = (InstrumentWidgetContent) new TyLVCodec().decode(encodedWidgetContent, new String[] {InstrumentWidgetContent.class.getName(), TextElement.class.getName()});
		InstrumentContent content = instrumentWidgetContent.asInstrumentContent();
		return TyLVCodec.encode(content);
	}
}
