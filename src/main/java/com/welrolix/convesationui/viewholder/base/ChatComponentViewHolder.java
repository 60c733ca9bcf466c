/*
 * Base RecyclerView holder for chat rows. It keeps a weakly held component listener and an enabled
 * flag, and offers empty lifecycle hooks for subclasses to override. The listener starts as an
 * empty weak reference, so get() returns null instead of failing before anything registers.
 */
package com.welrolix.convesationui.viewholder.base;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrolix.convesationui.structure.ComponentListener;

import java.lang.ref.WeakReference;

public abstract class ChatComponentViewHolder extends RecyclerView.ViewHolder implements BindableViewHolder{

    protected WeakReference<ComponentListener> componentListener;
    protected boolean isEnable = true;

    public ChatComponentViewHolder(View itemView) {

        super(itemView);

        componentListener = new WeakReference<>(null);
    }

    /**
     * Throws on the first id that has no view inside itemView; an empty array passes.
     */
    void validateViewHolderContent(@SuppressWarnings("SameParameterValue") int[] expectedViewId){

        for(int id : expectedViewId){

            View view = itemView.findViewById(id);

            if(view == null){

                throw new RuntimeException("missing view in BubbleViewHolder");
            }
        }
    }

    public void bind(){}

    public void clear(){}

    public void onDestroy(){

    }

    public void setVisibility(int visibility){

    }

    public void onPause(){

    }

    public Rect getRect(){

        Rect rect = new Rect();

        // The rect holds the view's drawing bounds in its own coordinates, shifted by its scroll
        // offset.
        itemView.getDrawingRect(rect);

        return rect;
    }

    public boolean isEnabled(){

        return isEnable;
    }

    public void setEnable(boolean enable) {

        isEnable = enable;
    }

    public void registerListener(ComponentListener listener) {

        // Replaces any earlier listener, and the holder does not keep the new one from being
        // garbage collected.
        componentListener = new WeakReference<>(listener);
    }

    public void unregisterListener(ComponentListener listener) {

        ComponentListener registered = componentListener.get();

        // Clears only when the given listener equals the current one, so a late unregister call
        // leaves a newer registration in place.
        if(registered != null && registered.equals(listener)){

            componentListener.clear();
        }
    }
}
