package com.velviria.mclient.action;

 /**
	 * In error scenarios we store NullAction this class an action that does nothing and stops a 
	 * cascade of technical exceptions. Users should consider if this is appropriate from a 
	 * design perspective.
	 *
	 */
	public class NullAction extends Action{
		/**
		 * Empty body: executing it changes nothing and throws nothing.
		 */
		protected void doExecute() {} //Do nothing
	}
