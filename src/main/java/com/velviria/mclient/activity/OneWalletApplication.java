/*
 * An Application class with no behaviour of its own; construction and onCreate go straight to
 * LoginAwareApplication.
 */
package com.velviria.mclient.activity;

import com.velviria.mclient.ow.logoff.LoginAwareApplication;

public class OneWalletApplication extends LoginAwareApplication {

	public OneWalletApplication(){
		super();
	}

	@Override
	public void onCreate(){
		super.onCreate(); 
	}
}
