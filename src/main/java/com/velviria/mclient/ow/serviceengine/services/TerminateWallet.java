/*
 * Terminates a wallet. prepareRequest drops the server session and sets the MAC key from the
 * digest of the TERMINATEPIN input followed by the stored WalletInfo salt, the same layout used at
 * login. onResponse, given any non-null response, deletes every Instrument row and the Content
 * rows of type receipts. It then sets the wallet status to 6 in the in-memory record through
 * setRecord. No next state is returned.
 */
package com.velviria.mclient.ow.serviceengine.services;

import com.velviria.mclient.action.ActionChainer;
import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.content.Content;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.core.CryptoService;
import com.velviria.mclient.ow.bindobjects.ChangePinConfirmResponse;
import com.velviria.mclient.ow.bindobjects.Instrument;
import com.velviria.mclient.ow.bindobjects.WalletInfo;
import com.velviria.mclient.ow.serviceengine.Context;
import com.velviria.mclient.ow.serviceengine.State;

import java.util.HashMap;

/** Terminate logic. 
 * <ul>
 * <li> Derive the macKey from the PIN and the WalletInfo salt and set it in CryptoService
 * <li> Delete all instruments and receipt contents
 * <li> Update status WalletInfo to terminated
 * </ul>
 */
public class TerminateWallet extends State {

	@Override
	public String[] getStateResponseObjectGraph() {
		// The response is decoded as a ChangePinConfirmResponse.
		return new String[] {ChangePinConfirmResponse.class.getName()};
	}

	@Override
	public State onResponse(Context context,
			MClientApplication activityContext, ActionChainer actionChainer,
			BindObject objectIn) {
		
		if(objectIn != null) {
			AndroidSQLiteHelper dbHelper = AndroidSQLiteHelper.getInstance();

		    dbHelper.deleteAll(Instrument.class);
		    Content receiptContent = new Content();
		    receiptContent.type = "receipts";
		    // Only the type field is passed as the match column, so the delete targets receipt
		    // content rather than all content.
		    dbHelper.delete(receiptContent, new String[]{"type"});

			WalletInfo walletInfo = WalletInfo.getInstance();
			walletInfo.status = 6;
			WalletInfo.setRecord(walletInfo);
		}

		return null;
	}

	@Override
	public BindObject prepareRequest(Context context,
			MClientApplication activityContext) {
		
		activityContext.getServerCommunicator().invalidateSession();
		
		HashMap<String, String> userInputs = context.userInputs;
		
		// The PIN must be present; a null value throws at getBytes.
		String pin = context.userInputs.get("TERMINATEPIN");

		WalletInfo walletInfo = WalletInfo.getInstance();

		byte[] pinBytes = pin.getBytes();
		byte[] salt = WalletInfo.getInstance().salt;
	       byte[] pinKey = new byte[pinBytes.length + salt.length];
	        System.arraycopy(pinBytes, 0, pinKey, 0, pinBytes.length);
	        System.arraycopy(salt, 0, pinKey, pinBytes.length, salt.length);
	        CryptoService.getService().setMacKey(CryptoService.getService().digest(pinKey));
		
		return null;
	}
}
