/*
 * Response record with a single user alias, bound at TyLVSequence position 1.
 */
package com.velviria.projects.icici.action;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

public class DAZeroReponse implements BindObject {

	private static final long serialVersionUID = -8679478743192576264L;

	
	@TyLVSequence(sequence = 1)
	public String userAlias;
	
}
