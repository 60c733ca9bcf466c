/*
 * Carries user details as a raw Hashtable in one sequenced field; Hashtable allows no null keys or
 * values.
 */
package com.velviria.mclient.ow.bindobjects;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

import java.util.Hashtable;

public class UserProfileInfo implements BindObject
{	
private static final long serialVersionUID = 6296633657479106507L;
@TyLVSequence (sequence = 1)public Hashtable userInfo;

}
