/*
 * A TLV-encodable block of content elements and commands, identified by type and id and mapped to
 * the Content table. persist and find form a small cache. Transient and persistable content
 * replaces the database row keyed by type and id. Volatile content is held only in a single static
 * slot, which find checks before it queries the database.
 */
package com.velviria.mclient.content;

import android.util.Log;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.core.TableAnnotation;

import java.util.ArrayList;
import java.util.List;

@TableAnnotation(tableName = "Content")
public class Content implements BindObject {
    private static final long serialVersionUID = 1L;

    /**
     * Holds one volatile Content at a time, so persisting another volatile one replaces it.
     */
    private static Content currentVolatile;

    public static final int TRANSIENT = 0;

    public static final int PERSISTABLE = 1;

    public static final int VOLATILE = 2;

    @TyLVSequence(sequence = 1)
    public String            type;

    @TyLVSequence(sequence = 2)    
    public String            id;

    /**
     * transient=0, persistent=1 volatile=2
     */
    @TyLVSequence(sequence = 3)    
    public int               nature = PERSISTABLE;

    @TyLVSequence(sequence = 4)    
    public List              contentElements = new ArrayList();

    @TyLVSequence(sequence = 5)    
    public List              commands = new ArrayList();

    /**
     * @param type
     * @param id
     */
    public Content(String type, String id) {
        this.type = type;
        this.id = id;
        // Content built from a type and id is VOLATILE, while the no-argument constructor keeps
        // the PERSISTABLE default.
        nature = VOLATILE;
    }
    
    public Content() {
        super();
    }

    /**
     * Checks two content objects are equal based on type and id
     */
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        } else {
            Content aContent = (Content) object;
            // The comparison ignores case, so type "Menu" with id "A1" equals type "menu" with id
            // "a1".
            return aContent.id.equalsIgnoreCase(this.id) && aContent.type.equalsIgnoreCase(this.type);
        }
    }
    
    /** 
     * Saves the content in the database, or keeps it in memory if it is volatile
     */
    public void persist() {
        AndroidSQLiteHelper database = AndroidSQLiteHelper.getInstance();
        if (nature == TRANSIENT || nature == PERSISTABLE) {
            String[] fields = new String[2];
            fields[0] = "type";
            fields[1] = "id";
            // Deleting rows that match type and id before inserting means a repeated persist
            // replaces the stored row instead of adding another.
            database.delete(this, fields);
            database.insert(this);
        } else {
            currentVolatile = this;
        }
    }

    /**
     * API for an existing Content retrieved
     */
    public static Content find(String type, String id) {
        Content content = null;
        Log.i("ICICI", "Content type="+type+"      Content Id=" + id);
        AndroidSQLiteHelper database = AndroidSQLiteHelper.getInstance();

        // The volatile slot is checked before the database. The match uses equals, so differences
        // in case are ignored.
        if (currentVolatile != null && currentVolatile.equals(new Content(type, id))) {
            content = currentVolatile;
        }

        if (content == null) {
            // Only type and id are filled in, because those are the two fields the select filters
            // on.
            Content searchKey = new Content(type, id);
            List contents = null;
            String[] fields = new String[2];
            fields[0] = "type";
            fields[1] = "id";
            contents = (List) database.select(searchKey, fields);
            // When several rows match, the first one returned is used. When none match, find
            // returns null.
            if (contents.size() != 0) {
                content = (Content) contents.get(0);
            }
        }
        return content;
    }

    public int hashCode() {
        return id.concat(type).hashCode();
    }
}
