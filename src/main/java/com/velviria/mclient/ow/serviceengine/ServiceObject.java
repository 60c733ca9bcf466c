/*
 * Holds one process-wide map of service parameters and reads the service id, server action name
 * and label from it. getInstance creates the shared object on first use and removeInstance drops
 * it. reset builds a fresh shared instance and copies another object's map into it.
 */
package com.velviria.mclient.ow.serviceengine;

import java.io.Serializable;
import java.util.HashMap;

public class ServiceObject implements Serializable
{
    
    public int getServiceId()
    {
        // parseInt throws NumberFormatException for non-numeric text; a missing "Service Id" entry
        // throws NullPointerException on toString.
        return Integer.parseInt( serviceParams.get( "Service Id" ).toString() );
    }
    
    public String getServerActionName()
    {
        return (String)serviceParams.get( "Server Action Name" );
    }
    
	public String getLabel()
    {
        return (String)serviceParams.get( "Label" );
    }

    public HashMap<String, String> getServiceParams()
    {
        return serviceParams;
    }

    
    public void setServiceParams( HashMap<String, String> serviceParams )
    {
        // Entries merge into the existing map: keys already present are overwritten and all other
        // keys are kept.
        if( this.serviceParams == null )
        {
            this.serviceParams = new HashMap<String, String>();
        }
        this.serviceParams.putAll( serviceParams );
    }

    public HashMap<String, String> serviceParams;

    private static ServiceObject serviceObject = null;

    /**
     * Note that this method will return a singleton object, and will not return
     * a new ServiceObject.
     * 
     * @return the shared ServiceObject
     */
    public static ServiceObject getInstance()
    {
        if( serviceObject == null )
        {
        	serviceObject = new ServiceObject();
        }
        return serviceObject;
    }

    public static void removeInstance()
    {
    	serviceObject = null;
    }

    public static void reset( ServiceObject _serviceObjet )
    {
        removeInstance();
        getInstance();
        // The new instance starts with a null map, so putAll fills a new HashMap of its own; a
        // null source map throws NullPointerException.
        serviceObject.setServiceParams( _serviceObjet.serviceParams );
    }
}
