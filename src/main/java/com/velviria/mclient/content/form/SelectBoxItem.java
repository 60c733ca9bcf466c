package com.velviria.mclient.content.form;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

/**
 * One of the values in the combo box
 * or the check list.
 */
public class SelectBoxItem implements BindObject {

	/**
	 * id becomes the tag of the generated RadioButton or CheckBox; text becomes its label.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Text of the option.
	 */
	@TyLVSequence(sequence = 1)
	public String text;
	/**
	 * True if this value is the default selected value.
	 */
	@TyLVSequence(sequence = 2)
	public boolean default_selected = false;
	/**
	 * Id of the select option.
	 */
	@TyLVSequence(sequence = 3)
	public String id;
}
