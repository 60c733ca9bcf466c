/*
 * Backs an autocomplete dropdown with its own list of Spannable suggestions and does not use
 * ArrayAdapter's storage: getCount, getItem and getView all read the private list. Callers push a
 * full new set through update, which replaces the list and notifies observers. The filter does not
 * narrow that list; it only reports it back. Rows are built and bound through the factory in
 * uiConfig, which also receives the row style.
 */
package com.welrolix.convesationui.views.autocomplete

import android.content.Context
import android.text.Spannable
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter

internal class AutocompleteAdapter(context: Context, resource: Int) : ArrayAdapter<Spannable>(context, resource) {

    internal var uiConfig = CustomedAutocompleteUIConfig.SuggestionUIConfig(context)

    /**
     * Only data source for count and items; replaced wholesale by update and emptied by clear.
     */
    private var suggestions = ArrayList<Spannable>()

    override fun clear() {
        suggestions.clear()
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return suggestions.size
    }

    override fun getFilter(): Filter {
        return  object: Filter() {

            /**
             * The constraint's content is ignored: any non-null text yields the whole current
             * list, while a null constraint leaves the count at zero.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                if (constraint != null) {
                    filterResults.values = suggestions
                    filterResults.count = suggestions.size
                }
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // A null or empty result invalidates the data set; for example, three suggestions
                // give count 3 and a plain change notice instead.
                if ((results?.count ?: 0) > 0) {
                    notifyDataSetChanged()
                } else {
                    notifyDataSetInvalidated()
                }
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val item = getItem(position)
        // Recycled rows are reused as they are and only new rows come from the factory, so a null
        // from create throws here. Every row, new or reused, is then rebound to the item at this
        // position, which can be null.
        val view = convertView ?: uiConfig.overrideFactory.create(context, parent)!!
        uiConfig.overrideFactory.update(view, item, uiConfig.rowStyleConfig)
        return view
    }

    /**
     * Synchronized so that two concurrent updates cannot interleave their clear and addAll steps.
     * The elements are copied in, so later changes to the caller's list do not reach the adapter.
     */
    @Synchronized
    fun update(suggestions: List<Spannable>) {

        this.suggestions.clear()
        this.suggestions.addAll(suggestions)

        if (suggestions.isEmpty())
            notifyDataSetInvalidated()
        else
            notifyDataSetChanged()
    }

    override fun getItem(position: Int) : Spannable? {
        return suggestions.run {
            // Out-of-range positions, including negative ones, give null instead of throwing; with
            // two suggestions, position 2 returns null.
            return@run this.size.let { size ->
                if (position < 0 || size <= position) {
                    null
                } else this[position]
            }
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
