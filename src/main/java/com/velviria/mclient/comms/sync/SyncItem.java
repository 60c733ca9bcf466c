/*
 * Holds one synchronization record: user, object and sync identifiers, an item class, a sync type
 * and an untyped payload. It also carries a device software class and group names, which default
 * to OTHER_DSC and ALL_GROUP. Three constructors set progressively more of these fields, and the
 * getters and setters handle the two defaulted ones.
 */
package com.velviria.mclient.comms.sync;

import com.velviria.mclient.codec.BindObject;

import java.util.List;

/**
 * Represents the Java Object bound object  
 *
 */
public class SyncItem implements BindObject {
    private static final long serialVersionUID = 1L;
    
    public int syncType;
	public long userId;
	public String objectUuid;
	public int  itemClass;
	public long syncUuid; 
	
	public final static int ALLUSERS = -1; 
    
    //Binary type will have to be sent as byte[]
	public Object item = null;
    
    public static final String OTHER_DSC = "ANY";
    public static final String WEB_DSC = "WEB";
    public static final String ALL_GROUP = "-1";
    
    /**
     * Stays OTHER_DSC unless the seven- or eight-argument constructor or setDeviceSoftwareClass
     * replaces it.
     */
    private String deviceSoftwareClass = OTHER_DSC;
    /**
     * Starts as ALL_GROUP, and getGroupNames restores that default whenever the field has become
     * null.
     */
    private String groupNames = ALL_GROUP;

    public SyncItem(){}

    /**
     * This constructor and the seven-argument one leave groupNames at ALL_GROUP. This one also
     * leaves deviceSoftwareClass at OTHER_DSC.
     */
    public SyncItem(long syncUuid, long userId,
			String objectUuid, int itemClass, Object item, int syncType) { 
		this.syncUuid = syncUuid;
		this.userId = userId;
		this.objectUuid = objectUuid;
		this.itemClass = itemClass;
		this.item = item;
		this.syncType = syncType;
	}
    
  public SyncItem(long syncUuid, long userId,
      String objectUuid, int itemClass, Object item, int syncType, String deviceSoftwareClass) { 
    this.syncUuid = syncUuid;
    this.userId = userId;
    this.objectUuid = objectUuid;
    this.itemClass = itemClass;
    this.item = item;
    this.syncType = syncType;
    this.deviceSoftwareClass = deviceSoftwareClass;
  }
  
public SyncItem(long syncUuid, long userId,
      String objectUuid, int itemClass, Object item, int syncType, String deviceSoftwareClass, String groupNames) { 
    this.syncUuid = syncUuid;
    this.userId = userId;
    this.objectUuid = objectUuid;
    this.itemClass = itemClass;
    this.item = item;
    this.syncType = syncType;
    this.deviceSoftwareClass = deviceSoftwareClass;
    this.groupNames = groupNames;
  }
  
  public List getGroupNameList() {
    return null;
  }
  
  public String getGroupNames() {
    // The replacement is stored in the field, so later reads also see ALL_GROUP.
    if(groupNames == null)
        groupNames = ALL_GROUP;
    return groupNames;
  }
  
  public void setGroupNames(List names) {
      if (names == null || names.size() == 0) {
        this.groupNames = ALL_GROUP;
      }
      this.groupNames = null;
    }

  public String getDeviceSoftwareClass() {
    return deviceSoftwareClass;
  }

  public void setDeviceSoftwareClass(String deviceSoftwareClass) {
    this.deviceSoftwareClass = deviceSoftwareClass;
  }

}
