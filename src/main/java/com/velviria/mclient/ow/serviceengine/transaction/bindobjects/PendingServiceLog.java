/*
 * A record saved in the PendingServiceLog table that asContent can turn into displayable Content.
 * It nests in three layers. The two text labels, service name and time, are each encoded and
 * wrapped as type 1 inside a FormContent. The form is encoded into a type 10 wrapper, and that
 * wrapper, encoded again, becomes the single element of the returned Content.
 */
package com.velviria.mclient.ow.serviceengine.transaction.bindobjects;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVCodec;
import com.velviria.mclient.content.Content;
import com.velviria.mclient.content.WidgetContentWrapper;
import com.velviria.mclient.content.form.FormContent;
import com.velviria.mclient.content.form.TextLabelContent;
import com.velviria.mclient.core.TableAnnotation;
import com.velviria.mclient.ow.serviceengine.ServiceObject;

@TableAnnotation(tableName = "PendingServiceLog")
public class PendingServiceLog implements BindObject {
	private static final long serialVersionUID = 8667396404066029553L;
	public ServiceObject serviceObject;
	public TxParameters txParameters;
	public String pendingDateTime;
	/**
	 * This one string is used for both Content constructor arguments in asContent.
	 */
	private static String CONTENT_TYPE_PENDING = "Pending Content";
	public Content asContent(){
		FormContent formContent = new FormContent();
		TextLabelContent textLabelContent = new TextLabelContent();
		// txParameters must be set before asContent is called, or this line throws
		// NullPointerException; a null service name or pendingDateTime appears as the text "null".
		textLabelContent.label = "Service Name : "+txParameters.getServiceName();
		TextLabelContent textLabelContent2 = new TextLabelContent();
		textLabelContent2.label = "Service Time : "+pendingDateTime;
		
		WidgetContentWrapper wrapper = new WidgetContentWrapper();
		wrapper.type = 1;
		wrapper.encodedContent = TyLVCodec.encode(textLabelContent);
		formContent.formContentElements.add(wrapper);
		WidgetContentWrapper wrapper2 = new WidgetContentWrapper();
		wrapper2.type = 1;
		wrapper2.encodedContent = TyLVCodec.encode(textLabelContent2);
		formContent.formContentElements.add(wrapper2);
		WidgetContentWrapper wrapper3 = new WidgetContentWrapper();
		wrapper3.type = 10;
		// The form is encoded only after both labels have been added, so both appear in its
		// encoded bytes.
		wrapper3.encodedContent = TyLVCodec.encode(formContent);
		
		// Both constructor arguments get the same string.
		Content result = new Content(CONTENT_TYPE_PENDING, CONTENT_TYPE_PENDING);
		result.contentElements.add(TyLVCodec.encode(wrapper3));
		return result;
	}
}
