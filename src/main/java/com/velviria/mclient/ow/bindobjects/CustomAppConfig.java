/*
 * Holds application settings as plain public fields, mapped to the CustomAppConfig table; unlike
 * the sequenced objects, it marks no field with TyLVSequence.
 */
package com.velviria.mclient.ow.bindobjects;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.core.TableAnnotation;

@TableAnnotation(tableName = "CustomAppConfig")
public class CustomAppConfig implements BindObject {

	private static final long serialVersionUID = 8686072875047710521L;
	public String upgradeURL;
	public String autoServices;
	public int maxSmsFragmentSize;
	public String smsShortCode;
	public String availableServiceListScreen;
	public String maxReceiptCount;
}
