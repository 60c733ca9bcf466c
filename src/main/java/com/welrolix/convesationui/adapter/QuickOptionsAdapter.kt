/*
 * Shows a horizontal row of quick options in a RecyclerView, each bound by an OptionItemViewHolder
 * built from the layout and active view id of the UI provider's override factory. An option's view
 * type is its channel type. Every holder created gets the same internal listener. When an option
 * is selected, that listener rebinds all rows, sends a "user_action" event wrapping the current
 * statement and the option, and then calls each registered external listener. setItems replaces
 * the options, and optionally the statement, before redrawing.
 */
package com.welrolix.convesationui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrilio.chat2.StatementAction
import com.welrolix.convesationui.structure.providers.QuickOptionUIProvider
import com.welrolix.convesationui.views.OptionActionListener
import com.welrolix.nanoengine.model.conversation.statement.QuickOption
import com.welrolix.sdkcore.model.Statement
import com.welrolix.sdkcore.utils.EventListener
import com.welrolix.sdkcore.utils.weakReference
import java.lang.ref.WeakReference

class QuickOptionsAdapter(private var quickOptions: List<QuickOption>?, protected var chatStatement:Statement, private val quickOptionUIProvider: QuickOptionUIProvider, private val eventListener: EventListener): RecyclerView.Adapter<OptionItemViewHolder>() {

    /**
     * Created on the first registration. Listeners are held as weak references, so the adapter
     * does not keep them alive, and any that have been collected are skipped at dispatch.
     */
    private var actionListeners: ArrayList<WeakReference<OptionActionListener>>? = null

    fun addOptionSelectedListener(listener: OptionActionListener){
        if (actionListeners == null)
            actionListeners = arrayListOf()

        actionListeners?.add(listener.weakReference())
    }

    /**
     * Resets to an empty list and a blank Statement without notifying observers, so the list on
     * screen changes only after a later setItems or notify call.
     */
    fun clear() {
        quickOptions = arrayListOf()
        chatStatement = Statement()
    }

    override fun getItemCount() = if (quickOptions.isNullOrEmpty()) 0 else quickOptions!!.size

    override fun getItemViewType(position: Int): Int {
        // An option with no channel, or a channel with no type, falls back to view type 0.
        return quickOptions?.get(position)?.nRchannel?.channelType ?: 0
    }

    /**
     * A null list is stored as an empty list, and a null statement keeps the current one.
     */
    fun setItems(quickOptions: List<QuickOption>?, chatStatement: Statement? = null) {
        this.quickOptions = quickOptions ?: kotlin.collections.arrayListOf()
        if (chatStatement != null)
            this.chatStatement = chatStatement
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: OptionItemViewHolder, position: Int) {
        quickOptions?.also { options ->

            when (position) {
                in 0..options.size -> holder.bind(options[position], getItemViewType(position))
                else -> "onBindViewHolder: position is outOfRange ($position/${options.size})"
            }

            (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // The first item is indented by startMargin and every later item by optionsMargin.
                leftMargin = if (position == 0) quickOptionUIProvider.startMargin else quickOptionUIProvider.optionsMargin
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionItemViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        val factory = quickOptionUIProvider.overrideFactory

        return OptionItemViewHolder(inflater.inflate(factory.info().layoutRes, parent, false),  factory.info().innerActiveViewId, viewType, factory::generateDefaultChannelImage)
            .apply { listener = optionActionListener }
    }

    /**
     * A property initializer, so it is set during construction, before onCreateViewHolder can run.
     */
    private val optionActionListener = object : OptionActionListener {
        override fun onSelected(option: QuickOption, position: Int) {
            notifyDataSetChanged()

            eventListener.handleEvent( "user_action",
                StatementAction(chatStatement, "quick_option_selection", option)
            )

            actionListeners?.forEach { listener -> listener.get()?.onSelected( option, position) }
        }
    }

}
