/*
 * Asks for one piece of content by type and id. It also sends the application name, the version,
 * and the caller's action parameters, user inputs and service parameters, all encoded by the TLV
 * codec.
 */
package com.velviria.mclient.content;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

import java.util.Map;

public class ContentRequest implements BindObject {
    private static final long serialVersionUID = -1154270473741178351L;

    @TyLVSequence(sequence = 1)    
    public String            type;

    @TyLVSequence(sequence = 2)    
    public String            id;

    @TyLVSequence(sequence = 3)    
    public String            application;

    @TyLVSequence(sequence = 3)    
    public String            version;

    @TyLVSequence(sequence = 4)    
    public Map<String, String> actionParams;

    @TyLVSequence(sequence = 5)    
    public Map<String, String> userInputs;
    
    /**
     * Neither constructor sets this map, so it stays null until it is assigned directly.
     */
    @TyLVSequence(sequence = 6)    
    public Map<String, String> serviceParams;

    public ContentRequest() {
        super();
    }

    /**
     * @param type
     * @param id
     * @param version
     */
    public ContentRequest(String type, String id, String application,
        String version, Map<String, String> actionParams, Map<String, String> userInputs) {
        this.type = type;
        this.id = id;
        this.application = application;
        this.version = version;
        this.actionParams = actionParams;
        this.userInputs = userInputs;
    }
}
