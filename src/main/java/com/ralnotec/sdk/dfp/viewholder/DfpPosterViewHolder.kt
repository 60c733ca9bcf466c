/*
 * Shows one poster ad in a list cell: bind loads the image at the cell's size, with a placeholder
 * until it arrives, and a tap reports the bound adapter position back through the callback's
 * adOnClick.
 */
package com.ralnotec.sdk.dfp.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.ralnotec.sdk.R
import com.ralnotec.sdk.dfp.callback.DfpCallBack
import com.ralnotec.sdk.utilities.ImageUtils

class DfpPosterViewHolder(itemView: View, private val dfpPosterAdapter: DfpCallBack) : RecyclerView.ViewHolder(itemView) {
    val imageView: ImageView = itemView.findViewById<ImageView>(R.id.ad_iv)!!
    val cardView: CardView = itemView.findViewById<CardView>(R.id.ad_cardView)!!

    fun bind(imageUri: String, position: Int, layoutParams: ViewGroup.LayoutParams) {
        ImageUtils.loadImageWithImagePlaceholder(imageView, imageUri, R.drawable.nu_rectangle_placeholder, layoutParams.height, layoutParams.width)

        // Each bind replaces the listener, so a recycled holder reports only the position it was
        // last bound to.
        imageView.setOnClickListener {
            onAdItemClick(position, it)
        }
    }

    private fun onAdItemClick(position: Int, view: View) {
        dfpPosterAdapter.adOnClick(position)
    }
}
