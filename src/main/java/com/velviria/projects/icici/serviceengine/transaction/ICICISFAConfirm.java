/*
 * Handles the reply to the SFA confirmation step. Only when the shared ServiceObject's service ID
 * is 111 and the transaction finished with service status 2 does it act. In that case it marks the
 * wallet's sfaStatus as done, stores WalletInfo in memory and in the database, and fills
 * serviceParams with the success screen, content and view-bundle ID. Every path then passes the
 * response to the TxConfirm superclass and returns its result.
 */
package com.velviria.projects.icici.serviceengine.transaction;

import android.util.Log;

import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.ow.bindobjects.WalletInfo;
import com.velviria.mclient.ow.serviceengine.ServiceInputConstants;
import com.velviria.mclient.ow.serviceengine.ServiceObject;
import com.velviria.mclient.ow.serviceengine.State;
import com.velviria.mclient.ow.serviceengine.transaction.TxConfirm;
import com.velviria.mclient.ow.serviceengine.transaction.TxConstants;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxResponse;

import java.util.Map;

public class ICICISFAConfirm extends TxConfirm 
{
	private static final long serialVersionUID = 8112462769774929618L;

	@Override
	protected State handleTxResponse(TxResponse txResponse) 
	{
		ServiceObject serviceObject = ServiceObject.getInstance();
		
		// Any other service ID skips straight to the superclass call.
		if(serviceObject.getServiceId() == 111)
		{
			if(txResponse.txStatus == TxConstants.TX_DONE && txResponse.serviceStatus == 2)
			{
				WalletInfo walletInfo = WalletInfo.getInstance();
				walletInfo.sfaStatus = ServiceInputConstants.SFA_DONE;
				Log.i("ICICI", "Marked SFA DONE, record.sfaStatus= " + walletInfo.sfaStatus);
				
				WalletInfo.setRecord(walletInfo);
				
				AndroidSQLiteHelper androidSQLiteHelper = AndroidSQLiteHelper.getInstance();
				androidSQLiteHelper.update(walletInfo, null);
				int recordCount = androidSQLiteHelper.getRecordCount(WalletInfo.class);
				
				Log.i("ICICI", "WalletInfo::RecordCount= " + recordCount);
				
				// These puts must come before constructViewBundleID, which reads Screen Id,
				// Content Id and Content Type back out of the same map.
				serviceObject.serviceParams.put("AfterServiceActionId", "3");
				
				serviceObject.serviceParams.put("Screen Id", ServiceInputConstants.SUCCESSFUL_MSG_SCREEN_ID);
				serviceObject.serviceParams.put("Content Type", ServiceInputConstants.SFA_DONE_CONTENT_TYPE);
				serviceObject.serviceParams.put("Content Id", ServiceInputConstants.SFA_DONE_CONTENT_ID);
				serviceObject.serviceParams.put("Intent", ServiceInputConstants.SUCCESSFUL_MSG_SCREEN_ID.toLowerCase());
				serviceObject.serviceParams.put("ViewBundle", constructViewBundleID(serviceObject.serviceParams));
			}
		}
		return super.handleTxResponse(txResponse);
	}

	/**
	 * Builds the ID from the lowercased, space-free screen ID, then an underscore, then the
	 * space-free content ID and content type with no separator. For example, "Success Screen",
	 * "12" and "TXT" give "successscreen_12TXT". The screen ID must be non-null, because
	 * toLowerCase runs before the null check, while a null content value is appended as the text
	 * null.
	 */
	private String constructViewBundleID(Map<String, String> params)
	{
		StringBuilder viewbundleIDBuilder = new StringBuilder();
		
		viewbundleIDBuilder.append(removeBlankSpaces(params.get("Screen Id").toLowerCase()));
		viewbundleIDBuilder.append("_");
		viewbundleIDBuilder.append(removeBlankSpaces(params.get("Content Id")));
		viewbundleIDBuilder.append(removeBlankSpaces(params.get("Content Type")));
		
		return viewbundleIDBuilder.toString();
	}

	/**
	 * Strips only the plain space character, leaving tabs and other whitespace in place, and
	 * returns null unchanged.
	 */
	private String removeBlankSpaces(String string)
	{
		if(string != null)
			string = string.replaceAll(" ", "");
		
		return string;
	}

}
