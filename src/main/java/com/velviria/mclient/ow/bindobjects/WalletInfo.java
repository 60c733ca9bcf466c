/*
 * Keeps one wallet record both in memory and in the WalletInfo table. On first use, getInstance
 * loads the first stored row, or makes a blank record when the table is empty. It caches the
 * result in a static field, and setRecord replaces that cache.
 */
package com.velviria.mclient.ow.bindobjects;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.core.TableAnnotation;
import com.velviria.mclient.core.TechnicalException;
import com.velviria.mclient.ow.serviceengine.ServiceInputConstants;

import java.util.List;

@TableAnnotation(tableName = "WalletInfo")
public class WalletInfo implements BindObject {

	private static WalletInfo record;

	private static final long serialVersionUID = 1272488564883388230L;

	public long userId;

	public String loginId;

	public int status;

	public int sfaStatus = ServiceInputConstants.SFA_NOT_DONE;

	public byte[] salt;

	public String version;

	/**
	 * Takes only the first row when several exist. A blank record made here is not saved, and any
	 * database error is rethrown as TechnicalException.
	 */
	public static WalletInfo getInstance() {
		if (null == record) {
			AndroidSQLiteHelper dBHelper = AndroidSQLiteHelper.getInstance();
			try {
				if (dBHelper.getRecordCount(WalletInfo.class) > 0) {
					List<BindObject> dBRecords = (List<BindObject>) dBHelper.selectAll(WalletInfo.class);
					record = (WalletInfo) dBRecords.get(0);
				}
				else {
					record = new WalletInfo();
				}
			}
			catch (Exception ex) {
				throw new TechnicalException(ex);
			}
		}

		return record;
	}

	/**
	 * Replaces the cached record without touching the database; passing null makes the next
	 * getInstance read the table again.
	 */
	public static void setRecord(WalletInfo record) {
		WalletInfo.record = record;
	}
}
