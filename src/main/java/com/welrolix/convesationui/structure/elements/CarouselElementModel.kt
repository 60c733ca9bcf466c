/*
 * Describes an incoming element that reports the carousel type and exposes its carousel items.
 */
package com.welrolix.convesationui.structure.elements

import com.welrolix.nanoengine.model.conversation.MultiAnswerItem

interface CarouselElementModel : IncomingElementModel{

    override val elemType: Int get() = ChatElement.CarouselElement

    val elemCarouselItems : List<MultiAnswerItem>
}
