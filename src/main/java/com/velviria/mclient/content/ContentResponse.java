/*
 * Carries a list of Content objects and a map of extra parameters in TLV order. The list starts
 * empty rather than null.
 */
package com.velviria.mclient.content;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ContentResponse implements BindObject{
    private static final long serialVersionUID = -1154270473741178351L;
    
    @TyLVSequence(sequence = 1)    
    public List<Content> contents = new ArrayList<Content>();
    
    @TyLVSequence(sequence = 2)    
    public Map<String, String> extraParams;
}
