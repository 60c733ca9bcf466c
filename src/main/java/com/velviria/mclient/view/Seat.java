package com.velviria.mclient.view;

import android.widget.ImageView;

import com.velviria.mclient.content.SeatLegendHandler;
import com.velviria.mclient.content.SeatViewColumn;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 
 * <code>Seat</code> is a container for any seat related data. The title, status 
 * and group are important members.
 */
public class Seat
{
	/**
	 * String consatnt that represent a grouped seat. 
	 */
	private static final String GROUP_LITERAL ="Grp";
	
	/**
	 * Seperator in grouped seat label. 
	 */
	private static final String SEAT_SEPARATOR ="-";
	
	/**
	 * Title of the seat.
	 */
	private String label;
	
	/**
	 * Status of the seat, as in available, booked, selected etc. 
	 */
	private short status;
	
	/**
	 * Group if available.
	 */
	private Group group;
	
	/**
	 * ImageView associated with the seat. 
	 */
	private ImageView seatImageView;
	
	/**
	 * SeatLegendHander associated with the seat. 
	 */
	private SeatLegendHandler seatLegendHander;
	

	/**
	 * Empty constructor.
	 */
	public Seat()
	{
		
	}
	
	/**
	 * Label and status are copied from the column; the group stays unset until assignGroup runs.
	 */
	public Seat(SeatViewColumn column, SeatLegendHandler seatLegendHander) {
		this.label =column.label;
		this.status =column.status;
		this.seatLegendHander =seatLegendHander;
	}

	public SeatLegendHandler getSeatLegendHander() 
	{
		return seatLegendHander;
	}

	public void setSeatLegendHander(SeatLegendHandler seatLegendHander) 
	{
		this.seatLegendHander = seatLegendHander;
	}
	
	public short getStatus() {
		return status;
	}

	public void setStatus(short status) {
		this.status = status;
	}
	
	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
	
	public Group getGroup() {
		return group;
	}

	public void setGroup(Group group) {
		this.group = group;
	}
	
	public ImageView getSeatImageView() {
		return seatImageView;
	}

	/**
	 * The legend handler must be set before this call, because the background is chosen from the
	 * current status.
	 */
	public void setSeatImageView(ImageView seatImageView) {
		this.seatImageView = seatImageView;
		this.seatImageView.setBackgroundDrawable(
				seatLegendHander.getDrawableByLegendType(status));
	}

	public boolean isSeatSelectable() {		
		return getSeatLegendHander().getSelectableByLegendType(getStatus());
	}

	/**
	 * A grouped seat toggles every member, including itself, since assignGroup adds each seat to
	 * its own group.
	 */
	public void updateSeatSelection()
	{
		if (group !=null) {
			updateGroupSeatStatus();
		}
		else {
			updateSeatStatus();
		}
	}

	/**
	 * Group labels keep only the text after the last separator, e.g. "Grp-A-12" gives "12". Other
	 * labels are returned unchanged.
	 */
	private String getSeatLabel(String label) 
	{
		String charLabel =label;
		
		if (charLabel.startsWith(GROUP_LITERAL)) {
			int begin =charLabel.lastIndexOf(SEAT_SEPARATOR);
			int end =charLabel.length();
			
			charLabel =charLabel.substring(begin +1,end);
		}
		
		return charLabel;
	}
	
	/**
	 * Toggles the selected flag (64) of the status and refreshes the seat image.
	 */
	public void updateSeatStatus()
	{
		// A status of 64 or more counts as selected. Toggling adds or removes 64, e.g. 3 becomes
		// 67 and then 3 again.
		if (getStatus() >= 64) {
			setStatus((short) (getStatus() - 64)); 
		} else {
			setStatus((short) (getStatus() + 64));
		}
		
		seatImageView.setBackgroundDrawable(
				getSeatLegendHander().getDrawableByLegendType(getStatus()));
	}
	
	private void updateGroupSeatStatus()
	{
		List<Seat> iterApply =getGroup().groupMembers;
		
		for (Seat seat : iterApply) {
			seat.updateSeatStatus();
		}
	}

	/**
	 * Returns the second separator-delimited part of a group label, e.g. "Grp-A-12" gives "A".
	 * Returns null for labels without the prefix. A group label needs at least one separator after
	 * the prefix.
	 */
	public static String getGroupNameFor(String label) 
	{
		String groupName =null;
		
		if (label.startsWith(GROUP_LITERAL)) {
			String[] split = label.split(SEAT_SEPARATOR);
			groupName =split[1];
		}

		return groupName;
	}	
	
	/**
	 * The group name must be read before setLabel shortens the label. The first seat with a name
	 * creates the group and stores it in the shared map so later seats join it.
	 */
	public void assignGroup(Map<String, Group> groups)
	{
		String groupName = getGroupNameFor(getLabel());
	
		if (groupName !=null) {
			Group group =groups.get(groupName);
			
			if (group == null) {
				group =new Group();
				groups.put(groupName,group);
			}
			
			setGroup(group);
			group.add(this);
		}
		
		setLabel(getSeatLabel(getLabel()));		
	}
	
	public  CharSequence getSeatLabelForDispaly()
	{		
		if (group !=null) {
			StringBuffer displayLabel =new StringBuffer();
			
			List<Seat> members =group.groupMembers;
			for (int x=0; x < members.size(); x++) 
			{
				if (x!=0 ) {
					displayLabel.append(SEAT_SEPARATOR);
				}
				
				Seat seat =members.get(x);
				displayLabel.append(seat.getLabel());
				
			}
		}
		
		return getLabel();
	}	

	/**
	 * <code>Group</code> groups seats to be selected or validated, together.
	 */
	public class Group
	{
		private String groupName;
		
		/**
		 * Seats belonging to this group.
		 */
		public List<Seat> groupMembers =new ArrayList<Seat>();

		public void add(Seat seat) {
			groupMembers.add(seat);
		}

		public String getGroupName() {
			return groupName;
		}

		public void setGroupName(String groupName) {
			this.groupName = groupName;
		}
	}
}
