/*
 * Prepares parameters for a service-request lookup and always passes them to action 101. A
 * non-empty "request no" in the user input sets up a tracker request with fixed screen, content,
 * service and server action values. Otherwise, the account type picks a screen title and content
 * id.
 */
package com.velviria.projects.icici.action;

import com.velviria.mclient.action.Action;

import java.util.Map;

/**
 * 
 * ServiceTrackerAction decide if the user wants to see the history of 
 * service request or wants to track the current request
 * 
 *
 */
public class ServiceTrackerAction extends Action {
	
	private static final String BANK_ACCOUNT = "Bank Account";
	private static final String CREDIT_CARD = "Credit Card";
	private static final String DEMAT_ACCOUNT = "Demat Account";
	private static final String LOAN_ACCOUNT = "Loan Account";
	
	
	@Override
	public void doExecute() {
		
		Map<String, String> userInputs = this.getMClientApplication().getCollectedUserInput();
		String accounttype = userInputs.get("accounttype");
		
		// An empty request number is treated like a missing one.
		if(userInputs.containsKey("request no") && userInputs.get("request no").length() > 0){
			
			this.actionParams.put("CheckForPending", "");
			this.actionParams.put("Screen Id", "servicerequesttrackerlist");
			this.actionParams.put("SetTxServiceName", "service request tracker");
			this.actionParams.put("Content Type", "srtrackerlist");
			this.actionParams.put("Content Id", "srtrackerlist");
			this.actionParams.put("Service Id", "137");
			this.actionParams.put("IncludeInAdds", "request no, account type");
			this.actionParams.put("Label", "Fetching Information...");
			this.actionParams.put("Server Action Name", "mobilebanking.device.srtracker");
			this.actionParams.put("NextActionId", "200");
			this.actionParams.put("CheckForLogin", "Clubbed");
			callDoTx();
			
		}
		else {
		
			// Here "accounttype" must be present in the user input, or equalsIgnoreCase is called
			// on null. Matching ignores case, so "bank account" selects the bank branch.
			if(userInputs.get("accounttype").equalsIgnoreCase(BANK_ACCOUNT)){
				
				this.actionParams.put("Screen Title","Bank Accounts");
				this.actionParams.put("Content Id","bank");
			
			} else if (userInputs.get("accounttype").equalsIgnoreCase(CREDIT_CARD)) {
				
				this.actionParams.put("Screen Title", "Credit Cards");
				this.actionParams.put("Content Id", "credit");
			
			} else if(userInputs.get("accounttype").equalsIgnoreCase(DEMAT_ACCOUNT)) {
				
				this.actionParams.put("Screen Title", "Demat Accounts");
				this.actionParams.put("Content Id", "demat");
			} else if(userInputs.get("accounttype").equalsIgnoreCase(LOAN_ACCOUNT)){
				
				this.actionParams.put("Screen Title", "Loan Accounts");
				this.actionParams.put("Content Id","loan");
			}
			
			// If the type matches none of the four, no title or content id is set, but the action
			// still runs.
			callDoTx();
		}
		
	}
	
	private void callDoTx(){
		
		// The same fixed action id is used for both paths.
		int nextActionId = 101;
		Action action = this.getMClientApplication().getActionInstance(nextActionId);
		action.setActionParams(this.actionParams);
		action.execute(super.getExecutionContext());
	}

	
	
}
