/*
 * Keeps day headers (elements of type 0) inside the chat list so that each run of same-day
 * elements follows a DatestampHeader. addElement appends one element and inserts a header when the
 * nearest header before the end belongs to another day. addElements lets the parent insert a
 * batch, then scans it for day changes. It inserts the missing headers and drops neighbouring
 * headers that would repeat a day. getHeaderPositionForItem walks the list to find headers, and
 * removeElement rebuilds every element after the removed one through addElements so their headers
 * are recreated.
 */
package com.welrolix.convesationui.adapter

import android.view.View
import android.view.ViewGroup
import com.welrolix.convesationui.structure.elements.ChatElement
import com.welrolix.convesationui.structure.elements.DatestampHeader
import com.welrolix.convesationui.structure.elements.StickyElement
import com.welrolix.convesationui.structure.elements.findIndexedElement
import com.welrolix.convesationui.viewholder.DatestampHeaderViewHolder
import com.welrolix.convesationui.viewholder.base.ChatComponentViewHolder
import com.welrolix.convesationui.viewholder.controllers.UIElementController
import com.welrolix.convesationui.views.AdapterAccess
import com.welrolix.sdkcore.utils.formatDate
import com.welrolix.sdkcore.utils.isSameDay
import kotlin.math.min

class StickyHeaderChatAdapter(uiElementController: UIElementController)
    : ChatRecyclerAdapter(uiElementController), AdapterAccess {

    override fun bindHeader(header: View, headerPosition: Int) {
    }

    /**
     * Stays -1 until setDatestampHeaderLayout is called. It is used both to inflate header holders
     * and as the header layout id.
     */
    private var datestampHeaderLayout = -1

    /**
     * The header text is the timestamp formatted by the controller's datestamp format factory.
     */
    private fun addHeader(timestamp: Long) = DatestampHeader(timestamp, elementController.datestampFormatFactory.formatDate(timestamp))
        .also { "addHeader: create header for timestamp ${it.timestamp()}: ${it.content}" }

    /**
     * Searches backward from position by default and returns null when no header is found in that
     * direction.
     */
    private fun getHeaderElement(position: Int, direction: Int = -1): ChatElement? {
        return getHeaderPositionForItem(position, direction).takeIf { it >= 0 }
            ?.let { chatElements[it] }
    }

    /**
     * Returns the positions in the current list where headers should go. A LinkedHashMap keeps
     * them in ascending scan order. insertPos gets a header when no header exists at or before it.
     * After that, each element whose day differs from the element before it gets one at its own
     * index. For example, elements at 5, 6 and 7 with days A, A and B give key 7, plus key 5 if
     * nothing earlier is a header.
     */
    private fun scanForHeaders(insertPos: Int, toIndex: Int): Map<Int, DatestampHeader> {

        return mutableMapOf<Int, DatestampHeader>()
            .also { map ->

                chatElements[insertPos]?.takeIf { getHeaderPositionForItem(insertPos, -1) == -1 }
                    ?.also {
                        map[insertPos] = addHeader(it.timestamp())
                    }

                var prev: ChatElement? = null

                chatElements.subList(insertPos, toIndex)
                    .forEachIndexed { i, element ->

                        prev?.also {

                            val index = insertPos + i
                            val prevDateStr = prev!!.timestamp().formatDate("EEE, d, MMM, hh:mm:ss a")
                            val valDateStr = element.timestamp().formatDate("EEE, d, MMM, hh:mm:ss a")
                            "prev time = $prevDateStr value time = $valDateStr"
                            // Compares the element with the previous element in the range, not
                            // with the previous header.
                            val sameDay = isSameDay(element.timestamp(), prev!!.timestamp())
                            "is same day: $sameDay"

                            if (!sameDay) {
                                "creating header for index $index"
                                map[index] = addHeader(element.timestamp())
                            }
                        }
                        prev = element
                    }
            }
    }

    /**
     * Returns the index of the added element, or -1 while loading or when canAddElement rejects
     * it. Trailing sticky elements stay last. For example, with 5 elements of which 1 is sticky, a
     * new-day header goes to index 4 and a non-sticky element to index 5, both ahead of the sticky
     * one, which moves to index 6.
     */
    override fun addElement(chatElement: ChatElement): Int {

        return if (!isLoading() && canAddElement(chatElement)) {

            var size = chatElements.size
            val stickyCount = countStickyElements()
            val toIndex = if (size == 0) 0 else size - 1
            val valIndex = ((if (toIndex == 0) 0 else toIndex + 1) - stickyCount)

            var notifyCount = 1

            var isSame = false

            // The nearest header at or before the last index decides whether the new element needs
            // a header of its own.
            val lastElement: ChatElement? = if (size > 0) getHeaderElement(toIndex) else null

            // a new header is needed when the last header is missing or of another day
            if (lastElement == null || !isSameDay(lastElement.timestamp(), chatElement.timestamp())) {
                val headerElement = addHeader(chatElement.timestamp())
                // If the old and new headers have the same text even though their days differ, the
                // whole list is redrawn instead of a range insert.
                isSame = lastElement?.content.equals(headerElement.content, false)
                if (!isLoading())
                    chatElements.add(valIndex, headerElement)
                notifyCount++
                size++
            }

            // Non-sticky elements go in before the block of sticky elements at the end.
            if (chatElement !is StickyElement) size -= stickyCount

            chatElements.add(size, chatElement)

            when {
                isSame -> notifyDataSetChanged()
                notifyCount == 1 -> notifyItemInserted(size)
                else -> notifyItemRangeInserted(size - notifyCount, notifyCount)
            }

            size

        } else -1
    }

    /**
     * Returns how many items were added, counting inserted headers and subtracting any header
     * removed as a same-day duplicate.
     */
    override fun addElements(insertPos: Int, elements: List<ChatElement>?): Int {
        return if (elements.isNullOrEmpty()) 0
        else {
            var added = super.addElements(insertPos, elements)
                .also { "added $it elements on position $insertPos" }

            // The scan starts one element before insertPos, so the first new element is compared
            // with its neighbour. It ends one element past the batch, clamped to the list size.
            // For insertPos 10 with 3 added, it scans from 9 to min(14, size).
            val fromIndex = if (insertPos == 0) 0 else insertPos - 1
            val toIndex = min(fromIndex + added + 1, chatElements.size).also {
                "scanning for headers on $fromIndex to $it"
            }

            val headers = scanForHeaders(fromIndex, toIndex).toMutableMap()

            // Each insertion shifts later positions by one, so a key plus the count already
            // inserted gives the final index. Keys 3 and 7 become positions 3 and 8.
            val addHeaders = fun() {

                var index = 0
                headers.forEach {
                    (it.key + index++).also { position ->

                        "adding header to chat on index $position"

                        chatElements.add(
                            position,
                            it.value
                        )
                    }
                }
            }

            when {
                // When the batch has no day change, a following header of the same day as the last
                // new element is removed. A header is then inserted at insertPos unless a
                // preceding header already covers the first new element's day.
                headers.isEmpty() -> {
                    "got ${elements.size} history items, no different day indicated. adding header at $insertPos"
                    val forwardPosition = getHeaderPositionForItem(insertPos + elements.size, 1)
                    forwardPosition.takeIf { it != -1 }
                        ?.let { chatElements[it] }
                        ?.takeIf { isSameDay(it.timestamp(), elements.last().timestamp()) }?.also {
                            chatElements.remove(it)
                            notifyItemRemoved(forwardPosition)
                            added--
                        }

                    getHeaderPositionForItem(insertPos, -1).takeIf { it != -1 }
                        ?.let { chatElements[it] }
                        ?.takeIf { isSameDay(it.timestamp(), elements[0].timestamp()) }?:
                       addHeader(elements[0].timestamp())
                            .also {
                                chatElements.add(insertPos, it)
                                added++
                            }

                }

                // When the list holds only the new elements, every scanned header is inserted as
                // it is.
                chatElements.size == elements.size -> addHeaders()
                else -> {
                    // In new-to-old order, an existing header after the last scanned one is
                    // removed if it is for the same day. Otherwise, the first scanned header is
                    // dropped when the header before insertPos already covers its day.
                    if (newToOldDisplay) {
                        val headerEntry = headers.entries.last()
                        val position = getHeaderPositionForItem(headerEntry.key, 1)
                        "headerEntry: last header scanned should be added on: ${headerEntry.key},forward header found on position = $position"
                        position.takeIf { it != -1 }
                            ?.let { chatElements[it] }
                            ?.takeIf { isSameDay(it.timestamp(), headerEntry.value.timestamp()) }?.run {
                                chatElements.remove(this)
                                notifyItemRemoved(position)
                                "removing header item on $position, header: ${this.content}"
                            }

                    } else {
                        val headerEntry = headers.entries.first()
                        getHeaderPositionForItem(insertPos-1, -1).takeIf { it != -1 }
                            ?.let { chatElements[it] }
                            ?.takeIf { isSameDay(it.timestamp(), headerEntry.value.timestamp()) }?.run {
                                headers.remove(headerEntry.key)
                            }
                    }

                    addHeaders()
                }
            }

            // In the no-day-change branch the map is empty, so there only the count adjusted above
            // is returned.
            added + headers.size

        }
    }

    override fun addNewerItems(elements: List<ChatElement>): Int {

        val startUpdatePosition = chatElements.size
        val addedCount = addElements(startUpdatePosition, elements)
        // Recovers where the batch begins from the growth of the list. Starting at 20 with 5 added
        // and a new size of 25 gives 20.
        val realUpdateRangeStart = startUpdatePosition - (chatElements.size - addedCount)

        // Marks the end of the inserted range as the history boundary.
        lastHistoryPosition =  realUpdateRangeStart + addedCount

        notifyItemRangeInserted(realUpdateRangeStart, addedCount)

        return lastHistoryPosition
    }

    override fun addOlderItems(elements: List<ChatElement>): Int {
        // Prepends the batch and uses the count returned, headers included, as the history
        // boundary.
        lastHistoryPosition = addElements(0, elements)

        notifyItemRangeInserted(0, lastHistoryPosition)

        return lastHistoryPosition
    }

    override fun getHeaderLayoutId(headerPosition: Int): Int {
        return datestampHeaderLayout
    }

    override fun getHeaderPositionForItem(position: Int, direction: Int): Int {
        // Gives -1 for a negative position or one past the list size; a position equal to the size
        // is accepted and simply is not a header.
        return if (chatElements.size < position || position < 0) -1
        else {

            // walks from position in the given direction until a header or the list's edge is reached
            var pos: Int = position
            // Direction is the step: -1 walks toward index 0, and any non-negative value walks
            // toward the end.
            val toIndex: () -> Boolean = if (direction < 0)  { {pos >= 0}} else { {pos < chatElements.size}}

            while (toIndex()){
                if (isHeader(pos))
                    return pos

                pos += direction
            }

            -1
        }
    }

    override fun isHeader(position: Int): Boolean {
        // Out-of-range positions and null elements are not headers.
        return chatElements.size > position && position >= 0 && chatElements[position]?.let {
            return it.elementType == 0
        } ?: false
    }

    override fun removeElement(id: String): ChatElement? {
        chatElements.findIndexedElement(id)?.run {

            "element to remove was found on $first"

            // Rebuilding starts at the header found for the element's index, or at the element
            // itself when there is none.
            val positionWithHeader = getHeaderPositionForItem(first).takeIf { it != -1 } ?: first
            val trailing = chatElements.subList(positionWithHeader, chatElements.size)
            // Keeps every trailing element except the removed one and all headers, which
            // addElements then recreates.
            val list = trailing
                .filter { chatElement ->
                    chatElement != second && chatElement.elementType != 0
                }.toList()
            // Clearing the sublist view removes that tail from chatElements itself.
            trailing.clear()

            // re-adding the remaining elements rebuilds their headers
            addElements(chatElements.size, list)
            notifyDataSetChanged()

            return second
        }
        return null
    }

    fun setDatestampHeaderLayout(layoutId: Int) : StickyHeaderChatAdapter {
        // Returns this for chaining. It has to be called before header rows are created, because
        // the layout is -1 until then.
        this.datestampHeaderLayout = layoutId
        return this
    }

    override fun onBindViewHolder(holder: ChatComponentViewHolder, position: Int) {

        super.onBindViewHolder(holder, position)

        (holder as? DatestampHeaderViewHolder)?.also {
            // After the parent binds the row, the header element takes the text the view actually
            // shows.
            chatElements[position].content = (it.getText()?:"").toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatComponentViewHolder {

        // View type 0 is used for header rows, matching the element type that isHeader checks.
        return if (viewType == 0) {
            DatestampHeaderViewHolder(inflate(datestampHeaderLayout, parent), elementController)
        } else super.onCreateViewHolder(parent, viewType)

    }

}
