/*
 * Holds a list of per-item action parameter maps decoded from a raw resource in the TyLV format.
 * fromResource resolves the resource named by a prefix plus "_contentparams" and decodes it with
 * the listed binder classes. On any failure it falls back to an empty instance. getActionParams
 * then hands out the map for one item index.
 */
package com.velviria.mclient.action.event;

import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.MapBindObject;
import com.velviria.mclient.codec.NullObject;
import com.velviria.mclient.codec.TyLVCodec;
import com.velviria.mclient.codec.TyLVSequence;
import com.velviria.mclient.util.AppConstantsResolver;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContentParameters implements BindObject {
	private static final long serialVersionUID = 1L;

	/**
	 * The sequence value gives this field its place for the TyLV codec.
	 */
	@TyLVSequence(sequence=1)
	public List<MapBindObject> contentParams = new ArrayList<MapBindObject>();
	
	public static ContentParameters fromResource (String activityConstantPrefix,MClientActivity activity){
		ContentParameters parameters = null;
		try{
			AppConstantsResolver constantResolver = activity.getMClientApplication().getConstantResolver();
			int activityTemplateId = constantResolver.getRawResourceValue(activityConstantPrefix+"_contentparams");
			InputStream ins = activity.getResources().openRawResource(activityTemplateId);
			byte[] code = new byte[ins.available()];
			ins.read(code);
			
			TyLVCodec codec = new TyLVCodec();
			// The binder names tell the codec which classes it may build: the outer
			// ContentParameters, its MapBindObject entries and NullObject.
			String[] binderNames = {
					ContentParameters.class.getName(),MapBindObject.class.getName(),NullObject.class.getName()};
			parameters = (ContentParameters)codec.decode(code,binderNames);
		}catch(Exception e){
			// Any failure, including a missing resource, yields an empty list instead of an
			// exception, so callers then get an empty map for every index.
			parameters = new ContentParameters();
		}
		return parameters;			
	}
	
	public Map<String,String> getActionParams(int index){
		// An index past the end returns a new empty map; with 2 entries, index 1 gives the second
		// entry's map and index 2 gives an empty one.
		return (this.contentParams.size()-1<index) ? new HashMap<String,String>():this.contentParams.get(index).map;
	}
}
