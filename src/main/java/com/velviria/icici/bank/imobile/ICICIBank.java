/*
 * Application class that, after base startup, sets the launcher activity's layout and binds a
 * listener to one layout.
 */
package com.velviria.icici.bank.imobile;

import com.velviria.mclient.action.event.SeatViewAdapterListener;
import com.velviria.mclient.ow.logoff.LoginAwareApplication;

public class ICICIBank extends LoginAwareApplication {
	public void onCreate(){
		super.onCreate();
		getApplicationWeaver().setLauncherActivityLayout(R.layout.preactivationscreen_preactivationscreenstartup);
		// Attaches a SeatViewAdapterListener, given the seatTextLabel id, to the mtseatlayout root
		// view.
		getApplicationWeaver().defineListenerBinding(R.layout.mtseatlayout, R.id.mtseatlayout_root, new SeatViewAdapterListener(R.id.seatTextLabel));
	}		
}
