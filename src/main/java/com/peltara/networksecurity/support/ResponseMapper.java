/*
 * Maps each threat-model Response constant to the enum constant with the same meaning, turning
 * NONE into NO_ACTION and any other value, null included, into NO_ASSESSMENT.
 */
package com.peltara.networksecurity.support;

import com.peltara.bluffdale.enums.Response;

public final class ResponseMapper {
	
	
	public static Response toResponse(threat.model.Response res){
		// Each test calls equals on the constant, so a null argument fails every test without an
		// exception.
		return 	threat.model.Response.NONE.equals( res) ? 			Response.NO_ACTION : 
				threat.model.Response.MONITOR.equals( res) ?			Response.MONITOR : 
				threat.model.Response.ALERT.equals( res) ? 			Response.ALERT : 
				threat.model.Response.QUARANTINE.equals( res) ? 			Response.QUARANTINE : 
				threat.model.Response.REMOVE.equals( res) ? 			Response.REMOVE : 
				threat.model.Response.UPDATE.equals( res) ? 			Response.UPDATE : 
				threat.model.Response.IGNORE.equals( res) ? 			Response.IGNORE : 
				threat.model.Response.UNIGNORE.equals( res) ? 			Response.UNIGNORE : 
				threat.model.Response.IGNORED_SCAN.equals( res) ? 			Response.IGNORED_SCAN : Response.NO_ASSESSMENT;
	}
}
