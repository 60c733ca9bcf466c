/*
 * Places a phone call with ACTION_CALL. The number comes from the constructor or from the
 * PHONE_NUMBER action parameter, which replaces the constructor value when parameters are set.
 */
package com.velviria.mclient.action;

import android.content.Intent;
import android.net.Uri;

import com.velviria.mclient.activity.MClientActivity;

/**
 * The Class CallNumberAction.
 */
public class CallNumberAction extends Action{

	private String phoneNo;
	
	/**
	 * Instantiates a new call action.
	 */
	public CallNumberAction()
	{
		
	}
	
	public CallNumberAction(String phoneNumber)
	{
		this.phoneNo = phoneNumber;
	}
	
	@Override
	public void doExecute() 
	{
		MClientActivity activity = (MClientActivity)this.getExecutionContext();
						
		// A null number is concatenated as text, giving the URI "tel:null".
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + this.phoneNo));  
		activity.startActivity(intent);  
					
				
	}
	
	@Override
	protected void initFromActionParams() {
	
		phoneNo = actionParams.get("PHONE_NUMBER");
		
	}

	
}
