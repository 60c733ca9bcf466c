/*
 * Holds the ordered list of chat elements shown in a RecyclerView and keeps the view in step
 * through per-item notify calls. Elements added one at a time go just above a trailing run of
 * sticky elements, while history pages go at the front or the back depending on display order.
 * While loading, a placeholder element sits at the insertion position and reports a progress view
 * type, and single additions and updates are refused until loading ends. View holders are built
 * per element type by providers reached through the element controller.
 */
package com.welrolix.convesationui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welrolix.convesationui.structure.elements.ChatElement;
import com.welrolix.convesationui.structure.elements.CollectionsMethodsKt;
import com.welrolix.convesationui.structure.elements.StickyElement;
import com.welrolix.convesationui.structure.feedback.FeedbackViewHolder;
import com.welrolix.convesationui.structure.providers.ChatElementsUIProvider;
import com.welrolix.convesationui.viewholder.base.ChatComponentViewHolder;
import com.welrolix.convesationui.viewholder.base.ChatElementViewHolder;
import com.welrolix.convesationui.viewholder.controllers.UIElementController;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public class ChatRecyclerAdapter extends RecyclerView.Adapter<ChatComponentViewHolder> {

    /**
     * View type reported only for the loading placeholder, kept apart from the element types
     * handled in onCreateViewHolder.
     */
    static final int TYPE_PROGRESS = 111;
    /**
     * Index in this list equals adapter position, so each change must be followed by the matching
     * notify call.
     */
    protected final List<ChatElement> chatElements = new ArrayList<>();

    protected final UIElementController elementController;

    /**
     * Index just past the most recently inserted history page; it stays at Integer.MAX_VALUE until
     * a page arrives.
     */
    protected int lastHistoryPosition;
    /**
     * True puts history pages and the loading placeholder at index 0; false puts both at the end.
     */
    protected boolean newToOldDisplay = true;

    private boolean loading = false;
    /**
     * Index where the placeholder was inserted; removal uses this value, not the position passed
     * when loading stops.
     */
    private int loadingPosition;
    /**
     * Placeholder inserted while loading; it is removable, so getLastUnremovablePosition skips it.
     */
    private ChatElement dummyElement = new ChatElement(0 , 0, "") {
        @Override
        public boolean isRemovable() {
            return true;
        }
    };

    public ChatRecyclerAdapter(UIElementController elementController) {
        this.elementController = elementController;
        newToOldDisplay = true;
        lastHistoryPosition = Integer.MAX_VALUE;
    }

    /**
     * Scans with findIndexOfLast for the last element whose isRemovable() is false, treating null
     * entries as removable; gives -1 when the adapter reports no items.
     */
    private int getLastUnremovablePosition() {

        return getItemCount() == 0 ? -1 :
        CollectionsMethodsKt.findIndexOfLast(chatElements, new Function1<ChatElement, Boolean>() {
            @Override
            public Boolean invoke(ChatElement p) {
                if (p != null) {
                    return p.isRemovable() == false;
                } else return false;
            }
        });
    }

    public int addElement(ChatElement element){

        // Returns -1 without inserting while loading or when an unremovable element with the same
        // id and type is already present.
        if (isLoading() || !canAddElement(element)) return -1;

        int insertPosition = chatElements.size();
        // Non-sticky elements go before the trailing sticky run so those stay at the bottom. For
        // example, with 5 items whose last 2 are sticky, a message goes in at 3 and a sticky
        // element at 5.
        if (!(element instanceof StickyElement)) insertPosition -= countStickyElements();

        chatElements.add(insertPosition, element);
        notifyItemInserted(insertPosition);

        String s = "item inserted on " + insertPosition;
        return insertPosition;
    }

    /**
     * Inserts without notifying, so callers must send the range notification themselves.
     */
    protected int addElements(int position, List<ChatElement> items){
        chatElements.addAll(position, items);
        return items.size();
    }

    public int addItems(List<ChatElement> items) {
        return newToOldDisplay ? addOlderItems(items) : addNewerItems(items);
    }

    /**
     * With 4 elements and 3 new items, the items land at 4 to 6 and lastHistoryPosition becomes 7.
     */
    protected int addNewerItems(List<ChatElement> items) {
        // appends the items after the current ones
        int position = chatElements.size();

        addElements(position, items);
        lastHistoryPosition = position + items.size();

        notifyItemRangeInserted(position, items.size());

        return lastHistoryPosition;
    }

    /**
     * The returned items.size() is the index of the first element that was already present.
     */
    protected int addOlderItems(List<ChatElement> items) {
        // inserts the items before the current ones
        addElements(0, items);
        lastHistoryPosition = items.size();

        notifyItemRangeInserted(0, items.size());

        return lastHistoryPosition;
    }

    /**
     * Only unremovable elements are checked, and only against a non-empty list; removable elements
     * are always accepted. An existing match is one found by findIndexedLastElement with the same
     * id and element type.
     */
    protected boolean canAddElement(ChatElement element) {
        final boolean[] canAdd = {true};

        if (chatElements.size() > 0 && !element.isRemovable()) {
            String s = "checking insertion of element id: " + element.getEId() + ", timestamp: " + element.timestamp();
            int idx = CollectionsMethodsKt.findIndexedLastElement(chatElements, element.getEId(), element.elementType());
            if (idx != -1) {
                canAdd[0] = false;
            }
        }
        return canAdd[0];
    }

    /**
     * Counts consecutive StickyElements from the end and stops at the first non-sticky one. For
     * [A, S, B, S, S] the result is 2.
     */
    protected int countStickyElements() {
        int emptyCount = 0;
        for (int i = chatElements.size() -1; i >= 0; i--) {
            if (chatElements.get(i) instanceof StickyElement) {
                emptyCount++;
            } else return emptyCount;
        }

        return emptyCount;

    }

    @Deprecated
    public ChatElement getElement(long timestamp) {
        Pair<Integer, ChatElement> found = CollectionsMethodsKt.findIndexedElement(chatElements, timestamp);
        return found != null ? found.getSecond() : null;
    }

    /**
     * Index where the loading placeholder goes: the top for new-to-old display, otherwise the end.
     */
    public int getInsertionPosition(){
        return newToOldDisplay ? 0 : chatElements.size();
    }

    /**
     * Returns null for an index at or past the end instead of throwing.
     */
    public ChatElement getItemAt(int idx){
        return chatElements.size() > idx ? chatElements.get(idx) : null;
    }

    @Override
    public int getItemCount() {

        int size = chatElements.size();

        // A list holding only the loading placeholder reports zero items.
        return size == 1 && chatElements.get(0).equals(dummyElement) ? 0 : size;
    }

    @Override
    public long getItemId(int position) {

        ChatElement item = chatElements.get(position);

        // Uses the hash of the element id, so elements with equal ids share an item id; a null
        // entry falls back to its position.
        long id = item != null ? item.getEId().hashCode() : position;

        String s = "recyclerAdapter:"
                + "getItemId: on position = " + position + ", id = " + id;
        return id;
    }

    @Override
    public int getItemViewType(int position) {

        // The placeholder slot reports TYPE_PROGRESS; every other position uses the element's own
        // type.
        if (loading && position == loadingPosition) {
            return TYPE_PROGRESS;
        }

        return chatElements.get(position).elementType();
    }

    protected View inflate(int layoutId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    public boolean isLoading() {
        String s = "isLoading: " + loading;
        return loading;
    }

    public void refresh(int firstItemPos) {

        if (chatElements.size() > 0) {
            // Starts re-binding two positions above firstItemPos, or at 0 when it is 0 or 1; for
            // example, firstItemPos 10 starts at 8.
            int positionStart = firstItemPos > 1 ? (firstItemPos - 2) : 0;
            notifyItemRangeChanged(positionStart, chatElements.size() - 1);
        }
    }

    public void removeByPredicate(Function1<? super ChatElement, Boolean> predicate) {

        int itemCount = chatElements.size();
        ArrayList<ChatElement> chatElementList = (ArrayList<ChatElement>) chatElements;
        // Deletes every element matching the predicate, then sends a full data set change instead
        // of per-item removals.
        CollectionsMethodsKt.clean(chatElementList, predicate);
        itemCount = chatElements.size();
        notifyDataSetChanged();

    }

    /**
     * Removes the element only when itemType is null or equals the view type at that position; on
     * a mismatch the list is left unchanged.
     */
    public void removeElement(int position, Integer itemType) {

        if (getItemCount() >= position && position >= 0) {

            if (itemType != null) {
                if (getItemViewType(position) == itemType) {
                    String s = "removing item on " + position;
                    removeElement(position);
                } else {
                    String s = "item at position is not matching type " + itemType.toString();
                }
            } else {
                String s = "removing item on " + position;
                removeElement(position);
            }


        }
    }

    /**
     * Adds or removes the placeholder at the current insertion position.
     */
    public synchronized void setLoading(boolean loading) {
        setLoading(loading, getInsertionPosition());
    }

    @Deprecated
    public void updateElement(long timestamp, ChatElement uElement){
        if (isLoading()) return; // no update while loading

        int idx = CollectionsMethodsKt.findElement(chatElements, timestamp);
        if (idx > -1) {
            if (uElement != null) chatElements.set(idx, uElement);
            notifyItemChanged(idx);
        }
    }

    @Override
    public void onBindViewHolder(ChatComponentViewHolder holder, int position) {

        // Element holders receive their element, its position and the last unremovable index;
        // other holders, such as the progress one, bind without data.
        if (holder instanceof ChatElementViewHolder){
            ChatElement chatItem = chatElements.get(position);
            ((ChatElementViewHolder) holder).bind(chatItem, position, getLastUnremovablePosition());
        } else {
            holder.bind();
        }
    }

    @Override
    public ChatComponentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each view type maps to a provider factory, and types with no case yield null.
        ChatElementsUIProvider uiProvider = elementController.getElementUIProvider();

        switch (viewType) {
            case 2:
                return uiProvider.getIncomingUIProvider().internal_getIncomingViewHolder(parent.getContext(), elementController);
            case 3:
                return uiProvider.getIncomingUIProvider().internal_getIncomingCarouselViewHolder(parent.getContext(), elementController);
            case 1:
                return uiProvider.getOutgoingUIProvider().internal_getOutgoingViewHolder(parent.getContext(), elementController);
            case 9:
                return uiProvider.getUploadUIProvider().internal_getOutgoingViewHolder(parent.getContext(), elementController);
            case 4:
            // Types 4 and 8 share the system layout, which is inflated here and wrapped by the
            // system provider.
            case 8:

                View viewElement = inflate(uiProvider.getSystemUIProvider().getOverrideFactory().info().getLayoutRes(), parent);
                return uiProvider.getSystemUIProvider().internal_getSystemViewHolder(viewElement, elementController);
            case 6:
                return uiProvider.getIncomingUIProvider().getQuickOptionsUIProvider().internal_getQuickOptionsViewHolder(parent.getContext(), elementController);
            case 5:
                // The feedback view is built by the feedback provider's factory for the configured
                // feedback type.
                return new FeedbackViewHolder(uiProvider.getIncomingUIProvider().getFeedbackUIProvider().getOverrideFactory().create(parent.getContext(), elementController.getFeedbackConfiguration().getType()), elementController);
            case TYPE_PROGRESS:
                View progressElement = inflate(uiProvider.getOverrideFactory().waitingProgressInfo().getLayoutRes(), parent);
                return uiProvider.internal_getProgressViewHolder(progressElement);
        }

        return null;
    }

    @Override
    public void onViewDetachedFromWindow(ChatComponentViewHolder holder) {
        // Clears running animations so a detached view does not keep animating.
        holder.itemView.clearAnimation();
    }

    @Override
    public void onViewRecycled(ChatComponentViewHolder holder) {
        holder.itemView.clearAnimation();
        // Lets the holder release its bound state before the view is reused.
        holder.clear();
    }


    public ChatElement getElement(String elementId) {
        Pair<Integer, ChatElement> found = CollectionsMethodsKt.findIndexedElement(chatElements, elementId);
        return found != null ? found.getSecond() : null;
    }

    /**
     * Only a change of state has an effect. Turning loading on inserts the placeholder at position
     * and records that index; turning it off removes the element at the recorded index if it is
     * still in range. Calling twice with the same state does nothing.
     */
    public synchronized void setLoading(boolean set, int position){
        boolean wasLoading = loading;
        loading = set;

        if (set && !wasLoading) {
            loadingPosition = position;
            String s = "adding dummy to position " + position + ", loading " + loading;
            chatElements.add(position, dummyElement);
            notifyItemInserted(position);
        } else if (!set && wasLoading) {

            if (loadingPosition >= 0 && loadingPosition < chatElements.size()) {
                String s = "removing dummy from position " + position + ", loading " + loading;
                chatElements.remove(loadingPosition);
                notifyItemRemoved(loadingPosition);
            }
        }
    }

    /**
     * Same as the timestamp variant, but the element is located by its id.
     */
    public void updateElement(String elementId, ChatElement uElement){

        if (isLoading()) return; // no update while loading

        int idx = CollectionsMethodsKt.findElement(chatElements, elementId);
        if (idx > -1) {
            if (uElement != null) chatElements.set(idx, uElement);
            notifyItemChanged(idx);
        }
    }

    /**
     * Out-of-range positions are ignored.
     */
    public synchronized void removeElement(int position){

        if (position >= 0 && position < chatElements.size()) {
            chatElements.remove(position);
            String s = "item removed on " + position;
            notifyItemRemoved(position);
        }
    }

    @Deprecated
    public ChatElement removeElement(long timestamp){
        Pair<Integer, ChatElement> found = CollectionsMethodsKt.findIndexedElement(chatElements, timestamp);
        if (found != null) {
            chatElements.remove(found.getFirst().intValue());
            notifyItemRemoved(found.getFirst());
            return found.getSecond();
        }
        return null;
    }

    /**
     * Returns the removed element, or null without any notification when no element has that id.
     */
    public ChatElement removeElement(String elementId){
        Pair<Integer, ChatElement> found = CollectionsMethodsKt.findIndexedElement(chatElements, elementId);
        if (found != null) {
            chatElements.remove(found.getFirst().intValue());
            notifyItemRemoved(found.getFirst());
            return found.getSecond();
        }
        return null;
    }


}
