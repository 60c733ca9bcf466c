/*
 * Keeps the user's name, contact details and login id as strings, plus an opaque byte array, in
 * the UserProfile table, with no sequenced fields.
 */
package com.velviria.mclient.ow.bindobjects;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.core.TableAnnotation;

@TableAnnotation(tableName = "UserProfile")
public class UserProfile implements BindObject {

	private static final long serialVersionUID = 7578493998767018419L;
	public String firstName;
	public String lastName;
	public String email;
	public String phoneNo;
	public String address;
	public String loginId;

	public byte[] extraAttributes;
}
