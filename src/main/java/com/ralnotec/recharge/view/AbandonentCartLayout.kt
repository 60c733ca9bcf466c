/*
 * Shows one abandoned-cart entry as a custom LinearLayout: each constructor inflates the item
 * layout into itself, then setDataAndListener stores the response and callback, fills the views
 * and wires the click handlers. The handlers read the stored fields when a click arrives, so
 * setDataAndListener must run before anything is tapped.
 */
package com.ralnotec.recharge.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.ralnotec.recharge.R
import com.ralnotec.recharge.databinding.NuLayoutAbandonentCartItemBinding
import com.ralnotec.recharge.interfaces.AbandonmentCartCallBack
import com.ralnotec.recharge.model.AbandonCartResponse
import com.ralnotec.rx.RxViewUtil
import com.ralnotec.sdk.NucleiPreferences

class AbandonentCartLayout : LinearLayout {

    private lateinit var binding : NuLayoutAbandonentCartItemBinding
    private lateinit var abandonCartResponse : AbandonCartResponse
    private lateinit var listener : AbandonmentCartCallBack

    /**
     * A rechargeMode of 2 hides the browse-plan link in updateView.
     */
    private var POSTPAID: Int = 2

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context)
    }

    constructor(
        context: Context, attributeSet: AttributeSet?,
        int: Int
    ) : super(context, attributeSet, int) {
        initView(context)
    }

    /**
     * Recharge-now and browse-plan both call onAbandonmentCartCtaClick, told apart by true and
     * false; the close icon passes only the cart uid and does nothing when it is null.
     */
    @SuppressLint("CheckResult")
    private fun setClickListener() {
        RxViewUtil.click(binding.btnRechargeNow).subscribe {
            listener.onAbandonmentCartCtaClick(abandonCartResponse,true)
        }

        RxViewUtil.click(binding.txtBrowsePlan).subscribe {
            listener.onAbandonmentCartCtaClick(abandonCartResponse,false)
        }

        RxViewUtil.click(binding.imgClose).subscribe {
            abandonCartResponse.cartUid?.let { it -> listener.onAbandonmentCloseIconClicked(it) }
        }

        RxViewUtil.click(binding.relativeAbandonentCartItem).subscribe {
            listener.onAbandonmentCartItemClick(abandonCartResponse)
        }
    }

    private fun updateView(abandonmentCartResponse: AbandonCartResponse) {

        binding.txtAbandonentCartHeading.text = abandonmentCartResponse.heading

        // For an amount of 0 or less the view is GONE, so it takes no space; for 199 the text is
        // the currency code followed by "199".
        if (abandonmentCartResponse.amount > 0) {
            binding.txtAmount.visibility = View.VISIBLE
            binding.txtAmount.text = abandonCartResponse.currencyCode + abandonmentCartResponse.amount.toString()
        } else {
            binding.txtAmount.visibility = View.GONE
        }

        binding.txtTitle.text = abandonmentCartResponse.title

        // A null subcategoryId gives a null subCateId, which never equals the stored Int, so the
        // derived subtitle is shown.
        val subCateId = abandonmentCartResponse.subcategoryId?.toInt()
        // The "dth" preference defaults to 0 when absent.
        val typeValue = NucleiPreferences.getInstance().getInt("dth", 0)

        if (subCateId == typeValue) {
            binding.txtSubtitle.text = abandonmentCartResponse.subtitle
        } else {
            binding.txtSubtitle.text = abandonmentCartResponse.getSubtitleData()
        }
        
        Glide.with(context)
            .load(abandonmentCartResponse.operatorImageUrl)
            .into(binding.imgOperatorUrl)
        
        // INVISIBLE rather than GONE, so the link keeps its space in the layout.
        if (abandonmentCartResponse.rechargeMode == POSTPAID) {
            binding.txtBrowsePlan.visibility = View.INVISIBLE
        } else {
            binding.txtBrowsePlan.visibility = View.VISIBLE
        }
    }

    fun initView(context: Context) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.nu_layout_abandonent_cart_item,
            this, true
        ) as NuLayoutAbandonentCartItemBinding
    }

    /**
     * The fields are assigned first because updateView reads the stored currency code and the
     * click handlers read both fields.
     */
    fun setDataAndListener(abandonmentCartResponse: AbandonCartResponse, listener: AbandonmentCartCallBack) {
        this.abandonCartResponse = abandonmentCartResponse
        this.listener = listener
        updateView(abandonmentCartResponse)
        setClickListener()
    }
}
