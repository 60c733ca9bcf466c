/*
 * Records a class name, an int sequence value and a server action name, sequenced 1 to 3. The
 * class is also mapped to the NonTxState table.
 */
package com.velviria.mclient.ow.bindobjects;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;
import com.velviria.mclient.core.TableAnnotation;

@TableAnnotation(tableName = "NonTxState")
public class NonTxState implements BindObject {

	private static final long serialVersionUID = 1526116991291557261L;
	@TyLVSequence(sequence = 1)
	public String className;
	@TyLVSequence(sequence = 2)
	public int sequence;
	@TyLVSequence(sequence = 3)
	public String serverActionName;
}
