/*
 * Shows a chat element as a local message bubble. The short constructor looks up the local bubble
 * text view by id and passes it to the three-argument constructor. On bind, the base class binds
 * first, then the trimmed content goes to setBubbleText together with the element.
 */
package com.welrolix.convesationui.viewholder;

import android.view.View;

import com.welrolix.convesationui.R;
import com.welrolix.convesationui.structure.ElementContentAdapter;
import com.welrolix.convesationui.structure.elements.ChatElement;
import com.welrolix.convesationui.structure.elements.ContentChatElement;
import com.welrolix.convesationui.viewholder.base.BubbleViewHolder;
import com.welrolix.convesationui.viewholder.controllers.UIElementController;

@Deprecated
public class BubbleLocalViewHolder extends BubbleViewHolder {

    public BubbleLocalViewHolder(View itemView, UIElementController controller) {

        this(itemView, controller, itemView.findViewById(R.id.viewholder_local_bubble_message_textview));


    }

    @Override
    public void bind(ChatElement chatElement, int prevBubbleProviderIdx, int lastUnremovableBubbleIndex){

        super.bind(chatElement, prevBubbleProviderIdx, lastUnremovableBubbleIndex);

        // The cast requires every element bound here to be a ContentChatElement; any other type
        // throws ClassCastException.
        setBubbleText(prepareContent(chatElement), (ContentChatElement) chatElement);
    }

    protected CharSequence prepareContent(ChatElement chatElement){

        // Leading and trailing whitespace is removed, so "  hi\n" becomes "hi"; subclasses can
        // override this preparation.
        return chatElement.getContent().trim();
    }

    public BubbleLocalViewHolder(View view, UIElementController controller, ElementContentAdapter bubbleMessageTextView) {

        super(view, controller, bubbleMessageTextView);

    }


}
