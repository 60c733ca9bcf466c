/*
 * Row holder for a quick option: clicks on the text view found by optionActionId report the bound
 * option and its adapter position to listener. bind shows the option's text and, for a nonzero
 * channel type, its channel icon, using the fallback drawable function from the secondary
 * constructor.
 */
package com.welrolix.convesationui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.welrolix.convesationui.views.OptionActionListener
import com.welrolix.nanoengine.model.conversation.statement.QuickOption

class OptionItemViewHolder constructor(itemView: View, optionActionId: Int) :
        OptionBaseViewHolder(itemView) {

    private var optionChannelType: Int = 0
    private var getDrawableFun: ((Context, Int) -> Drawable?)? = null

    @get:JvmName("listener")
    @set:JvmName("listener")
     var listener: OptionActionListener? = null

   private var option: QuickOption? = null
   val textView: TextView = itemView.findViewById(optionActionId)!!

    init {
        textView.setOnClickListener {
            // Clicks before any bind are ignored because option is still null.
            option?.let { _ ->
                listener?.onSelected(this.option!!, adapterPosition)
            }
        }
    }

    constructor(itemView: View, optionActionId: Int, optionChannelType: Int,
                getDrawable: ((Context, Int) -> Drawable?)? = null) : this(itemView, optionActionId) {
        getDrawableFun = getDrawable
        this.optionChannelType = optionChannelType
    }

    /**
     * The optionChannelType argument, not the stored field, decides whether an icon is loaded and
     * is passed to the fallback function; 0 means text only.
     */
    fun bind(quickOption: QuickOption, optionChannelType: Int) {
        this.option = quickOption

        textView.apply {
            text = quickOption.text ?: ""
           if(optionChannelType !=0){
               tag = quickOption.nRchannel.icon
               applyOptionIcon(getDrawableFun, optionChannelType, quickOption.nRchannel.icon, this)
           }
        }
    }
}
