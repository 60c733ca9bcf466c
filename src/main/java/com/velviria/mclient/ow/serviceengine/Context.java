/*
 * Drives a service as a chain of State objects. executeService resumes from a state the subclass
 * finds in storage, or else looks up the starting state by the numeric Service Id in a static
 * table. It then runs each state in turn, stamping its sequence number into the shared params,
 * until a state returns null. Subclasses supply the stored-state lookup and cleanup, and
 * actionParams must be set before executing.
 */
package com.velviria.mclient.ow.serviceengine;

import com.velviria.mclient.action.ActionChainer;
import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.ow.bindobjects.WalletInfo;
import com.velviria.mclient.ow.serviceengine.services.DeviceChangePin;
import com.velviria.mclient.ow.serviceengine.services.DeviceLogin;
import com.velviria.mclient.ow.serviceengine.services.DeviceUnlock;
import com.velviria.mclient.ow.serviceengine.services.HandleUnlockingDecorator;
import com.velviria.mclient.ow.serviceengine.services.ICICIBankActivation;
import com.velviria.mclient.ow.serviceengine.services.sync.Sync;
import com.velviria.mclient.ow.serviceengine.transaction.TxInit;
import com.velviria.mclient.ow.serviceengine.transaction.billpay.BillPaymentInit;
import com.velviria.mclient.util.Util;
import com.velviria.projects.icici.serviceengine.transaction.ICICIBillPaymentInit;
import com.velviria.projects.icici.serviceengine.transaction.ICICIDualShotInit;
import com.velviria.projects.icici.serviceengine.transaction.ICICIFundTransferInit;
import com.velviria.projects.icici.serviceengine.transaction.ICICIFundTransferOtherAccountInit;
import com.velviria.projects.icici.serviceengine.transaction.ICICIFundTransferOutsideInit;
import com.velviria.projects.icici.serviceengine.transaction.ICICIMobileTopUpInit;
import com.velviria.projects.icici.serviceengine.transaction.ICICIPresentmentBillPaymentInit;
import com.velviria.projects.icici.serviceengine.transaction.ICICISFAInit;

import java.util.HashMap;

public abstract class Context {

	/**
	 * Result codes compared against retVal; they are instance constants, not static.
	 */
	public final int SERVICE_EXECUTED_SUCCESSFULLY = 1;
	public final int SERVICE_CANCELED =2;
	public final int SERVICE_FAILED = 3;
	/**
	 * Shared string map that the states read and write; it carries the Service Id and gets
	 * SequenceNo on each step.
	 */
	protected HashMap<String, String> actionParams;
	public HashMap<String, String> userInputs;
	protected int retVal;

	/**
	 * Holds one State instance per id, built once when the class loads. Every lookup of an id
	 * returns that same object, so fields a State keeps carry over between runs. Ids sharing a
	 * class still get separate instances.
	 */
	private static HashMap<Integer, State> idServiceMap;

	protected State state;

	static {
		idServiceMap = new HashMap<Integer, State>();
		idServiceMap.put(2, new HandleUnlockingDecorator(
				new DeviceLogin()));
		idServiceMap.put(4, new Sync());
		idServiceMap.put(3, new HandleUnlockingDecorator(
				new DeviceChangePin()));
		idServiceMap.put(5, new DeviceUnlock());
		// Ids from 101 upward map to transaction init states, mostly the generic TxInit and
		// otherwise project-specific init classes.
		idServiceMap.put(101, new BillPaymentInit());
		idServiceMap.put(102, new TxInit());
		idServiceMap.put(103, new TxInit());
		idServiceMap.put(104, new TxInit());
		idServiceMap.put(105, new TxInit());
		idServiceMap.put(106, new TxInit());
		idServiceMap.put(107, new TxInit());
		idServiceMap.put(110, new ICICIFundTransferInit());
		idServiceMap.put(134, new ICICIFundTransferOtherAccountInit());
		idServiceMap.put(138, new ICICIFundTransferOutsideInit());
		idServiceMap.put(111, new ICICISFAInit());
		idServiceMap.put(112, new TxInit());
		idServiceMap.put(113, new TxInit());
		idServiceMap.put(114, new TxInit());
		idServiceMap.put(1, new ICICIBankActivation());
		idServiceMap.put(124, new TxInit());
		idServiceMap.put(126, new TxInit());
		idServiceMap.put(127, new TxInit());
		idServiceMap.put(128, new TxInit());
		idServiceMap.put(129, new TxInit());
		idServiceMap.put(130, new TxInit());
		idServiceMap.put(131, new TxInit());
		idServiceMap.put(132, new TxInit());
		idServiceMap.put(133, new TxInit());
		//NON TX serivce Map
		idServiceMap.put(1009, new NonTxService());
		idServiceMap.put(1010, new NonTxService());
		idServiceMap.put(1011, new NonTxService());
		idServiceMap.put(1012, new NonTxService());
		idServiceMap.put(1013, new NonTxService());
		idServiceMap.put(1014, new NonTxService());
		idServiceMap.put(1015, new NonTxService());
		idServiceMap.put(1016, new NonTxService());
		idServiceMap.put(1019, new NonTxService());
		idServiceMap.put(1020, new NonTxService());
		idServiceMap.put(1021, new NonTxService());
		idServiceMap.put(123, new ICICIMobileTopUpInit());
		idServiceMap.put(136, new ICICIMobileTopUpInit());
		idServiceMap.put(1022, new NonTxService());
		idServiceMap.put(119, new ICICIPresentmentBillPaymentInit());
		idServiceMap.put(135, new ICICIBillPaymentInit());
		idServiceMap.put(1004, new NonTxService());
		idServiceMap.put(1003, new NonTxService());
		idServiceMap.put(1002, new NonTxService());
		idServiceMap.put(1005, new NonTxService());
		idServiceMap.put(1008, new NonTxService());
		idServiceMap.put(120, new TxInit());
		idServiceMap.put(137, new TxInit());
		idServiceMap.put(139, new ICICIDualShotInit());
		idServiceMap.put(140, new ICICIDualShotInit());
		idServiceMap.put(1024, new NonTxService());
		idServiceMap.put(1025, new NonTxService());
		idServiceMap.put(1026, new NonTxService());
		idServiceMap.put(1027, new NonTxService());
		idServiceMap.put(1028, new NonTxService());
		idServiceMap.put(1029, new NonTxService());
		idServiceMap.put(1030, new NonTxService());
		idServiceMap.put(1031, new NonTxService());
		idServiceMap.put(1032, new NonTxService());
		idServiceMap.put(1034, new NonTxService());


		
	}

	public void executeService(MClientApplication mClientApplication , ActionChainer action) throws Exception {
		// A state found in storage takes priority over the Service Id.
		state = findPersistedState();
	
		if (state == null) {
			// Service Id must be a decimal integer string or parseInt throws
			// NumberFormatException. For example, "1009" yields the NonTxService instance. An id
			// missing from the table yields null, and the loop below never runs.
			state = idServiceMap.get(Integer.parseInt((String) actionParams.get(ServiceInputConstants.SERVICE_ID)));
		}

		// Copies the wallet's user id into the shared utility field before any state runs.
		Util.userID = WalletInfo.getInstance().userId;
		while (state != null) {
			// Overwritten on every step, so SequenceNo always holds the number of the state about
			// to run.
			actionParams.put("SequenceNo", String.valueOf(state.sequenceOfState()));
			// The returned state is the next step; null ends the chain, which NonTxService always
			// returns.
			state =state.executeService(this, mClientApplication, action);
			
		}
		// Hook reached only when the loop completes normally; an exception from a state skips it.
		cleanUpPendingServiceLog();
	}

	protected void cleanUpPendingServiceLog() {
	}

	public abstract void cleanUp();

	/**
	 * Returns the state to resume from, or null to start from the Service Id.
	 */
	public abstract State findPersistedState();

	public HashMap<String, String> getActionParams() {
		return actionParams;
	}

	public void setActionParams(HashMap<String, String> actionParams) {
		this.actionParams = actionParams;
	}
}
