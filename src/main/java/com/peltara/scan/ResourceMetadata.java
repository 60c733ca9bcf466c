/*
 * Key-value metadata store with typed getters. The constructor seeds both the glob media type and
 * the content media type to octet-stream. For getBoolean, getDouble and getLong, a missing or null
 * value gives false or 0, and a value of the wrong type throws ConversionException. getString
 * returns null for a missing or null value.
 */
package com.peltara.scan;

import java.util.HashMap;

import org.apache.commons.lang3.ClassUtils;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.tika.mime.MediaType;

import conversion.ConversionException;
import app.mime.MimeTypes2;

public class ResourceMetadata {
	private final HashMap<Object, Object> values;
	
    public ResourceMetadata() {
        values = new HashMap<Object, Object>();
        
        // Because this key is seeded here and no method removes keys, the else branch in
        // getContentMediaType is never reached. Storing null under this key makes that method
        // return null.
        values.put("com.peltara.file.TikaContentType.globMediaType", MimeTypes2.OCTET_STREAM);
        values.put("com.peltara.file.TikaContentType.contentMediaType", MimeTypes2.OCTET_STREAM);
    }	

    public Object getOrDefault(Object key, Object defaultValue) {
        // A key stored with a null value returns null, not the default.
        if (values.containsKey(key)) return values.get(key);
        
        return defaultValue;
    }
    
    public boolean getBoolean(Object key) {
        Object value = values.get(key);

        if (value == null) {
            return false;
        }
        
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue();
        }
        
        throw new ConversionException(value.getClass(), boolean.class);
    }
    
    public double getDouble(Object key) {
        Object value = values.get(key);

        if (value == null) {
            return 0d;
        }
        
        // ClassUtils.isAssignable applies unboxing and widening, so Integer, Long, Float and
        // Double pass while BigDecimal throws. getLong below accepts Long and Integer but rejects
        // Double.
        if (value instanceof Number && ClassUtils.isAssignable(value.getClass(), double.class)) {
            return ((Number) value).doubleValue();
        }
        
        throw new ConversionException(value.getClass(), double.class); 
    }
    
    public long getLong(Object key) {
        Object value = values.get(key);

        if (value == null) {
            return 0l;
        }
        
        if (value instanceof Number && ClassUtils.isAssignable(value.getClass(), long.class)) {
            return ((Number) value).longValue();
        }
        
        throw new ConversionException(value.getClass(), long.class);       
    }
    
    public MediaType getContentMediaType() {
        if (values.containsKey("com.peltara.file.TikaContentType.contentMediaType")) {
            return (MediaType) values.get("com.peltara.file.TikaContentType.contentMediaType");
        } else {
            return MimeTypes2.OCTET_STREAM;
        }        
    }

    public String getString(Object key) {
        Object value = values.get(key);
        
        // Uses toString, so a stored MediaType comes back as its text form.
        return value != null ? value.toString() : null;        
    }
	   
    public void put(Object key, Object value) {
        values.put(key, value);
    }
    
    public void setContentMediaType(MediaType contentType) {
        values.put("com.peltara.file.TikaContentType.contentMediaType", contentType);
    }
    
    @Override
    public String toString() {
        // Reflection-based, so the output shows the whole values map.
        return new ReflectionToStringBuilder(this).toString();
    }    
}
