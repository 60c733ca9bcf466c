/*
 * Supplies a spinner-style list of a FormField's options, with an extra first row that shows the
 * caller's label instead of an option. Row positions are offset by one: position 0 maps to a null
 * item and position n maps to options[n-1]. getView builds or reuses an option row, keeps its two
 * text views in a tag holder, fills in the name and availability text, and then applies the
 * FormConfiguration styling. getDropDownView goes through BaseAdapter to getView and adds the
 * title background and padding on top.
 */
package com.welrolix.convesationui.bold.ui.boldFormComponents

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.content.ContextCompat
import com.garrilio.cache.key.ChatOption
import com.garrilio.cache.key.FormField
import com.welrolix.convesationui.R
import com.welrolix.convesationui.bold.ui.FormConfiguration
import com.welrolix.convesationui.databinding.FormOptCmpBinding
import com.welrolix.sdkcore.utils.HtmlSpanParser

internal class SelectAdapter(
    private val formField: FormField,
    private val label: CharSequence,
    private val formConfiguration: FormConfiguration?,
    val context: Context,
) : BaseAdapter() {

    private fun applyConfiguration(optionItemHolder: OptionItemHolder, option: ChatOption?) {
        // Without a configuration, rows keep their layout's default styling.
        formConfiguration ?: return
        formConfiguration.run {
            val mainTextStyle = fieldMainTextStyle
            val subTextStyle = fieldSubTextStyle

            optionItemHolder.name?.apply {
                mainTextStyle.size?.let { textSize = it.toInt().toFloat() }
                mainTextStyle.font?.let { typeface = it }
                mainTextStyle.color?.let { setTextColor(it.toInt()) }
            }

            optionItemHolder.availableLabel?.apply {
                subTextStyle.size?.let { textSize = it.toInt().toFloat() }
                subTextStyle.font?.let { typeface = it }
                // Availability colour is set only for real options, and the null title row keeps
                // the label's current colour.
                if (option != null) {
                    if (option.isAvailable) {
                        setTextColor(formConfiguration.availableForeground)
                    } else{
                        setTextColor(formConfiguration.unavailableForeground)
                    }
                }

            }

        }
    }

    /**
     * Adds one row for the title, so three options give a count of 4, and null options leave only
     * the title row.
     */
    override fun getCount(): Int = formField.options?.let { 1 + it.size } ?: 1

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Only the title row reuses convertView. Other rows pass null, so getView inflates a fresh
        // row each time.
        val itemView = when (position) {
            0 -> super.getDropDownView(position, convertView, parent).also {
                it.background = formConfiguration?.selectionDropdownTitleBackground ?: ColorDrawable(ContextCompat.getColor(it.context, R.color.incoming_back))
            }
            else -> super.getDropDownView(position, null, parent)
        }

        // The same padding value is used on all four sides.
        formConfiguration?.let { itemView.setPadding(it.optionItemPadding, it.optionItemPadding, it.optionItemPadding, it.optionItemPadding) }

        return itemView
    }


    override fun getView(position: Int, itemView: android.view.View?, parent: ViewGroup): android.view.View {

        // A recycled view is bound again, and otherwise a new row is inflated without a parent.
        val itemViewBinding =
            itemView?.let { FormOptCmpBinding.bind(it) }
                ?: FormOptCmpBinding.inflate(LayoutInflater.from(context))

        val itemView = itemViewBinding.root
        // The holder stored in the tag is reused for a recycled row instead of being created
        // again.
        var holder = (itemView.tag as? OptionItemHolder)
        if (holder == null) {
            holder = OptionItemHolder(itemViewBinding.optionName, itemViewBinding.optionAvailableLabel)
            itemView.tag = holder
        }

        val item: ChatOption? = getItem(position)

        holder.name?.let {
            // The title row shows label, and an option with a null name shows an empty string.
            it.text = if (item == null && position == 0) label else item?.name ?: ""
        }

        // The availability line is hidden for the title row, for an option with no availability
        // text, or when the field turns off showAvailable. Otherwise its HTML is parsed into
        // styled text.
        holder.availableLabel?.let { available ->
            if (item == null || item.availableLabel.isNullOrEmpty() || !formField.showAvailable) {
                available.visibility = View.GONE
            } else {
                available.visibility = View.VISIBLE
                available.text = HtmlSpanParser.fromHtml(item.availableLabel!!)

            }
        }
        applyConfiguration(holder, item)

        return itemView
    }

    // each ChatOption (from the FormField options)
    override fun getItem(position: Int): ChatOption? {
        // Position 0 returns null for the title row, and position 2 returns options[1].
        return if (position == 0) null else formField.options!![position - 1]
    }

    override fun getItemId(position: Int): Long = position.toLong()

}
