/*
 * Supplies the rows of the quick recharge list, where each row shows one QuickRecharge and has an
 * option text that opens a popup menu. From that menu the user can open the order details screen
 * for the recharge's order. The user can also push a QuickRechargeDialogController onto the Router
 * to confirm a removal, passing the row position and order id. removeData lets the owning view
 * holder drop a row by position and refresh the list.
 */
package com.ralnotec.recharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.j.b;
import com.ralnotec.recharge.R;
import com.ralnotec.recharge.controller.QuickRechargeDialogController;
import com.ralnotec.recharge.interfaces.QRDialogCallBack;
import com.ralnotec.recharge.model.QuickRecharge;
import com.ralnotec.recharge.viewPager.QuickRechargeListViewPager;
import com.ralnotec.sdk.base.orderdetail.grpc.OrderDetailsActivity;

import h.f.a.a.a;

import java.util.ArrayList;
import java.util.List;

public class QuickRechargeListAdapter extends BaseAdapter {
    private List<QuickRecharge> quickRechargeList;
    private Router router;
    private QRDialogCallBack qrDialogCallBack;

    /**
     * Returns false for both menu items, so the click is reported as not consumed.
     */
    private boolean handleMenuItem(final Context context, final QuickRecharge quickRecharge, final int position, final MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menuQrOrderReview) {
            OrderDetailsActivity.start(context, 1, quickRecharge.orderId, 5000);
        } else if (menuItem.getItemId() == R.id.menuQrRemove) {
            router.getControllerWithTag("homeController");
            // The position and order id passed here tie the dialog to this particular row.
            RouterTransaction transaction = RouterTransaction.with(QuickRechargeDialogController.newInstance(qrDialogCallBack,1,position,quickRechargeList.get(position).orderId));
            transaction.pushChangeHandler(new b(false));
            transaction.popChangeHandler(new b(false));
            router.pushController(transaction);
        }

        return false;
    }

    private  void txtQrOptionClickListener(final TextView txtQrOption, final Context context, final QuickRecharge quickRecharge, final int position) {
        // The listener is set again on every getView call, so a recycled row's option text
        // captures the current position and item rather than those of the row it showed before.
        txtQrOption.setOnClickListener(view -> {
            a.g(view);
            try {
                final PopupMenu popupMenu = new PopupMenu(context, txtQrOption);
                popupMenu.inflate(R.menu.qr_options);
                popupMenu.setOnMenuItemClickListener((MenuItem item) -> handleMenuItem(context, quickRecharge, position, item));
                popupMenu.show();
            } finally {
                // Runs in finally, so a.h() is called even if building or showing the menu throws.
                a.h();
            }
        });
    }


    public QuickRechargeListAdapter(List<QuickRecharge> quickRecharges, Router router, QRDialogCallBack qrDialogCallBack) {
        // A null list becomes an empty one, so getCount returns 0 instead of throwing; a non-null
        // list is kept as the same object.
        this.quickRechargeList = (quickRecharges != null) ? quickRecharges : new ArrayList<>();
        this.router = router;
        this.qrDialogCallBack = qrDialogCallBack;
    }

    @Override
    public int getCount() {
        return quickRechargeList.size();
    }

    @Override
    public QuickRecharge getItem(int position) {
        return quickRechargeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View view, final ViewGroup parent) {
        QuickRechargeListViewPager viewObject = null;
        View mView = view;

        // A new row stores its QuickRechargeListViewPager in the view tag, and recycled rows reuse
        // it instead of looking up their views again.
        if (mView == null) {
            mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_layout_quick_recharge_item, parent, false);
            viewObject = new QuickRechargeListViewPager(mView);
            mView.setTag(viewObject);
        } else {
            viewObject = (QuickRechargeListViewPager) mView.getTag();
        }

        QuickRecharge quickRecharge = quickRechargeList.get(position);
        viewObject.bindData(quickRecharge, parent.getContext());
        txtQrOptionClickListener(viewObject.txtQrOption, parent.getContext(), quickRecharge, position);

        return mView;
    }

    public void removeData(int position) {
        // Positions at or past the end are ignored, but the list is refreshed either way.
        if (getCount() > position) {
            quickRechargeList.remove(position);
        }
        notifyDataSetChanged();
    }
}
