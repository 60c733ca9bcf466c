package com.velviria.mclient.content;

import android.widget.Adapter;
import android.widget.BaseAdapter;

/**
 * Binds an adapter to a view resource id
 *
 */
public class DatasourceBinding {
    /**
     * Identity is the view id alone; the adapter takes no part in equals or hashCode.
     */
    private Adapter adapter;

    /**
     * Stays 0 until a real resource id is given.
     */
    private int     viewResID = 0;

    /**
     * @param viewResID
     * @param adapter
     */
    public DatasourceBinding(int viewResID, Adapter adapter) {
        this.viewResID = viewResID;
        this.adapter = adapter;
    }

    /**
     * @return the viewResID
     */
    public int getViewResID() {
        return viewResID;
    }

    /**
     * @return the adapter
     */
    public Adapter getAdapter() {
        return adapter;
    }

    /**
     * @param viewResID
     *            the viewResID to set
     */
    public void setViewResID(int viewResID) {
        this.viewResID = viewResID;
    }

    /**
     * @param adapter
     *            the adapter to set
     */
    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object object) {
        // Bindings with the same view id are equal even when their adapters differ.
        DatasourceBinding binding = (DatasourceBinding) object;
        return binding.viewResID == viewResID;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        // Matches equals, which compares only viewResID.
        return this.viewResID;
    }
}
