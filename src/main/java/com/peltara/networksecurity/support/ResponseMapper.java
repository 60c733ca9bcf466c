package com.peltara.networksecurity.support;

import com.peltara.bluffdale.enums.Response;

/**
 * Every comparison uses equals, so a null res matches nothing. Null and any unlisted value fall
 * through to NO_ASSESSMENT.
 */
public final class ResponseMapper {
	
	
	public static Response toResponse(h.m.k.d.a.d res){
		return 	h.m.k.d.a.d.d.equals( res) ? 			Response.NO_ACTION : 
				h.m.k.d.a.d.e.equals( res) ?			Response.MONITOR : 
				h.m.k.d.a.d.f.equals( res) ? 			Response.ALERT : 
				h.m.k.d.a.d.g.equals( res) ? 			Response.QUARANTINE : 
				h.m.k.d.a.d.h.equals( res) ? 			Response.REMOVE : 
				h.m.k.d.a.d.i.equals( res) ? 			Response.UPDATE : 
				h.m.k.d.a.d.j.equals( res) ? 			Response.IGNORE : 
				h.m.k.d.a.d.k.equals( res) ? 			Response.UNIGNORE : 
				h.m.k.d.a.d.l.equals( res) ? 			Response.IGNORED_SCAN : Response.NO_ASSESSMENT;
	}
}
