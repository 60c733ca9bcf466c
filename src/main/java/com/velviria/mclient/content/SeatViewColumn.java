/*
 * Holds a seat's label and status and parses labels of the form Grp-group-seat.
 * getLabelWithoutGroupLiteral drops the first four characters when "Grp" occurs, getSeatGroupName
 * takes the text up to the next dash, and getSimpleSeatLabel takes the text after it. Labels
 * without "Grp" come back unchanged.
 */
package com.velviria.mclient.content;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

public class SeatViewColumn implements BindObject {
	private static final String SEAT_SEPARATOR = "-";
	private static final String GROUP_LITERAL = "Grp";
	private static final long serialVersionUID = 1L;
	
	@TyLVSequence(sequence = 1)
	public String label = "";

	@TyLVSequence(sequence = 2)
	public byte status = 4;

	public void set_status(String _status) {
	}

	public String getLabelForGroupSeat(String seatGroupName, String seatLabel) {
		return seatLabel;
	}
	public String getSimpleSeatLabel(String seatLabel) {
		String labelWithoutGroupLiteral = getLabelWithoutGroupLiteral(seatLabel);
		// For "Grp-A-12": the stripped label is "A-12", the group is "A", and the simple label is
		// "12".
		return  labelWithoutGroupLiteral != null ? labelWithoutGroupLiteral.substring(getSeatGroupName(seatLabel).length()+SEAT_SEPARATOR.length(), labelWithoutGroupLiteral.length()) : seatLabel;
	}
	
	public String getSeatGroupName(String seatLabel) {
		String labelWithoutGroupLiteral = getLabelWithoutGroupLiteral(seatLabel);
		return labelWithoutGroupLiteral != null ? seatLabel.substring(GROUP_LITERAL.length()+SEAT_SEPARATOR.length(), GROUP_LITERAL.length()+SEAT_SEPARATOR.length() + labelWithoutGroupLiteral.indexOf("-")) :seatLabel;
	}
	
	private String getLabelWithoutGroupLiteral(String seatLabel) {
		// Only checks that "Grp" occurs somewhere in the label, and treats the bare "Grp" as
		// having no group.
		return (seatLabel.indexOf(GROUP_LITERAL)!=-1 && !seatLabel.equals(GROUP_LITERAL)) ? seatLabel.substring(GROUP_LITERAL.length()+SEAT_SEPARATOR.length()) : null;
	}
}
