package com.ibm.mobilepush.cordova.notifications;

/**
 * A wrapper to hold all information a notification could have.
 **/  
public class RichNotification {
	/**
	 * Plain holder with no validation; any field, including mid, may be null.
	 */
	private String actionData,actionLabel,actionType,content,date,subject;
	/**
	 * Boxed, so the getters can return null; unboxing a null value into a double throws
	 * NullPointerException.
	 */
	private Double ruleLat,ruleLon;
	private String mid,expirationDate;
	private boolean unread;
	
	
	//empty ctor, uses setters
	RichNotification(){
	}
	
	/**
	 * ctor
	 * 
	 * @param actionData
	 * @param actionLabel
	 * @param actionType
	 * @param content
	 * @param date
	 * @param subject
	 * @param ruleLat
	 * @param ruleLon
	 * @param mid
	 * @param expirationDate
	 * @param unread
	 */
	public RichNotification(String actionData, String actionLabel,
			 String actionType, 
			 String content, String date,
			 String subject, 
			 Double ruleLat, Double ruleLon,String mid,String expirationDate,boolean unread) { 
		// Goes through the setters, so any logic added to a setter also applies on construction.
		this.setActionData(actionData);
		this.setActionLabel(actionLabel);
		this.setActionType(actionType);
		this.setContent(content);
		this.setDate(date);
		this.setSubject(subject);
		this.setRuleLat(ruleLat);
		this.setRuleLon(ruleLon);
		this.setMid(mid);
		this.setExpirationDate(expirationDate);
		this.setUnread(unread);
	}
	
	/**
	 * @return the actionData
	 */
	public String getActionData() {
		return actionData;
	}
	/**
	 * @param actionData the actionData to set
	 */
	public void setActionData(String actionData) {
		this.actionData = actionData;
	}
	/**
	 * @return the actionLabel
	 */
	public String getActionLabel() {
		return actionLabel;
	}
	/**
	 * @param actionLabel the actionLabel to set
	 */
	public void setActionLabel(String actionLabel) {
		this.actionLabel = actionLabel;
	}
	/**
	 * @return the actionType
	 */
	public String getActionType() {
		return actionType;
	}
	/**
	 * @param actionType the actionType to set
	 */
	public void setActionType(String actionType) {
		this.actionType = actionType;
	}
	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}
	/**
	 * @param content the content to set
	 */
	public void setContent(String content) {
		this.content = content;
	}
	/**
	 * @return the date
	 */
	public String getDate() {
		return date;
	}
	/**
	 * @param date the date to set
	 */
	public void setDate(String date) {
		this.date = date;
	}
	/**
	 * @return the subject
	 */
	public String getSubject() {
		return subject;
	}
	/**
	 * @param subject the subject to set
	 */
	public void setSubject(String subject) {
		this.subject = subject;
	}
	/**
	 * @return the ruleLat
	 */
	public Double getRuleLat() {
		return ruleLat;
	}
	/**
	 * @param ruleLat the ruleLat to set
	 */
	public void setRuleLat(Double ruleLat) {
		this.ruleLat = ruleLat;
	}
	/**
	 * @return the ruleLon
	 */
	public Double getRuleLon() {
		return ruleLon;
	}
	/**
	 * @param ruleLon the ruleLon to set
	 */
	public void setRuleLon(Double ruleLon) {
		this.ruleLon = ruleLon;
	}
	/**
	 * @return the mid
	 */
	public String getMid() {
		return mid;
	}
	/**
	 * @param mid the mid to set
	 */
	public void setMid(String mid) {
		this.mid = mid;
	}

	/**
	 * @return the expirationDate
	 */
	public String getExpirationDate() {
		return expirationDate;
	}

	/**
	 * @param expirationDate the expirationDate to set
	 */
	public void setExpirationDate(String expirationDate) {
		this.expirationDate = expirationDate;
	} 
	
	@Override
	public String toString() {
	
		// Only subject, content and action type appear in the text; mid and the dates are left
		// out.
		return "subject = "+this.subject+" , content = "+this.content+" , actiontype = "+this.actionType;
	}

	/**
	 * @return the unread
	 */
	public boolean isUnread() {
		return unread;
	}

	/**
	 * @param unread the unread to set
	 */
	public void setUnread(boolean unread) {
		this.unread = unread;
	}
}
