/*
 * Adapts a list of NRChannel values to ChannelViewHolder rows whose views come from the provider's
 * override factory. Assigning channels rebinds everything; each bind attaches a click listener
 * that reports the channel and sets the left margin, with the first item using startMargin and the
 * rest optionsMargin.
 */
package com.welrolix.convesationui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrolix.convesationui.structure.providers.QuickOptionUIProvider
import com.welrolix.nanoengine.model.NRChannel

class ChannelsAdapter constructor(
        channels: List<NRChannel> = emptyList(), uiProvider: QuickOptionUIProvider = QuickOptionUIProvider(),
        private val listener: ChannelListener? = null)
    : RecyclerView.Adapter<ChannelViewHolder>() {
    /**
     * Assigning a new list rebinds every row through notifyDataSetChanged, with no per-item change
     * events.
     */
    var channels: List<NRChannel> = channels
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Read when rows are created and bound, and changing it sends no notification, so only rows
     * created or bound afterwards use the new provider.
     */
    var uiProvider: QuickOptionUIProvider = uiProvider

    override fun getItemCount() = channels.size

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {

        if (position !in 0..channels.size) {
            // position is out of range: nothing to bind
        } else {
            val channel = channels[position]

            holder.apply {
                bind(channel)
                itemView.apply {
                    // A fresh listener is attached on every bind, replacing the one left from the
                    // holder's previous item, and it captures this row's channel.
                    setOnClickListener {
                        listener?.onChannelSelected(channel)
                    }

                    layoutParams.apply {
                        (this as? ViewGroup.MarginLayoutParams)?.apply {
                            leftMargin = if (position == 0) uiProvider.startMargin else uiProvider.optionsMargin
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        return ChannelViewHolder(uiProvider.overrideFactory.create(parent.context, parent), uiProvider)
    }
}
