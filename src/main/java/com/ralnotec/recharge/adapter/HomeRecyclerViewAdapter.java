/*
 * Drives the home screen RecyclerView, where each HomeRecyclerData item reports its own view type
 * and that type picks the layout and view holder. Type 1 shows the quick recharges inside a
 * LinearListView backed by its own QuickRechargeListAdapter, type 2 shows an abandoned cart
 * layout, and any other type shows an empty view. Every holder binds from the shared data list by
 * position and receives the Router. The quick recharge holder also gets the click listener and the
 * dialog callback. The adapter remembers the last bound holder so removeItemPosition can delete a
 * quick recharge row through it.
 */
package com.ralnotec.recharge.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Router;
import com.linearlistview.LinearListView;
import com.ralnotec.recharge.R;
import com.ralnotec.recharge.interfaces.AbandonmentCartCallBack;
import com.ralnotec.recharge.interfaces.QRDialogCallBack;
import com.ralnotec.recharge.interfaces.QuickRechargeDataListener;
import com.ralnotec.recharge.model.AbandonCartData;
import com.ralnotec.recharge.model.AbandonCartResponse;
import com.ralnotec.recharge.model.HomeRecyclerData;
import com.ralnotec.recharge.model.QuickRecharge;
import com.ralnotec.recharge.model.QuickRechargeListData;
import com.ralnotec.recharge.view.AbandonentCartLayout;

import java.util.List;

public class HomeRecyclerViewAdapter extends RecyclerView.Adapter<HomeRecyclerViewAdapter.BaseViewHolder> {
    /**
     * Shared with the caller and never copied, so item count and view types follow whatever that
     * list holds.
     */
    private final List<HomeRecyclerData> recyclerDataList;

    private final QuickRechargeDataListener quickRechargeDataListener;
    private QRDialogCallBack qrDialogCallBack;
    private AbandonmentCartCallBack abandonmentCartCallBack;
    private Router router;
    /**
     * Overwritten on every bind with the most recently bound holder, whatever its type.
     */
    private BaseViewHolder holder;

    public HomeRecyclerViewAdapter(final List<HomeRecyclerData> recyclerDataList,
                                   final QuickRechargeDataListener quickRechargeDataListener,
                                   final QRDialogCallBack qrDialogCallBack,
                                   final AbandonmentCartCallBack abandonmentCartCallBack,
                                   final Router router) {
        this.recyclerDataList = recyclerDataList;
        this.quickRechargeDataListener = quickRechargeDataListener;
        this.qrDialogCallBack = qrDialogCallBack;
        this.abandonmentCartCallBack = abandonmentCartCallBack;
        this.router = router;
    }

    @Override
    public int getItemCount() {
        return recyclerDataList.size();
    }

    @Override
    public int getItemViewType(final int position) {
        return recyclerDataList.get(position).viewType();
    }

    /**
     * Casts the last bound holder to QuickRechargeViewHolder, so it works only when that holder is
     * the quick recharge one; otherwise the cast throws ClassCastException. position is an index
     * within the quick recharge list, not within this adapter.
     */
    public void removeItemPosition(int position) {
        QuickRechargeViewHolder qrViewHolder = (QuickRechargeViewHolder) holder;
        qrViewHolder.removeItem(position);
    }

    @Override
    public void onBindViewHolder(final HomeRecyclerViewAdapter.BaseViewHolder holder,
                                 final int position) {
        this.holder = holder;
        // view type 1 is the quick recharge list
        if(holder.getItemViewType() == 1) {
            ((QuickRechargeViewHolder)holder).bindData(this.recyclerDataList, position, quickRechargeDataListener, this.router);
        } else {
            holder.bindData(this.recyclerDataList, position, this.router);
        }
    }

    @Override
    public HomeRecyclerViewAdapter.BaseViewHolder onCreateViewHolder(final ViewGroup parent,
                                                                 final int viewType) {
        // 1: quick recharge list, 2: abandoned cart, anything else: empty view
        if(viewType == 1) {
            // Each holder gets the callback it needs at creation time, while its data arrives
            // later in bindData.
            return new HomeRecyclerViewAdapter.QuickRechargeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_layout_quick_recharge, parent, false), qrDialogCallBack);
        } else if (viewType == 2) {
            return new HomeRecyclerViewAdapter.AbandonmentCartViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_layout_abandonment_cart, parent, false), abandonmentCartCallBack);
        } else {
            return new HomeRecyclerViewAdapter.EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_layout_empty_view, parent, false));
        }
    }

    /**
     * Common base that lets onBindViewHolder bind any row with one call; each subclass casts the
     * item at position to the data type it expects.
     */
    public static abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        BaseViewHolder(final View view) {
            super(view);
        }
        public abstract void bindData(final List<HomeRecyclerData> data, final int position, final Router router);
    }

    /**
     * Binds nothing; its layout is shown as inflated.
     */
    public static class EmptyViewHolder extends BaseViewHolder{
        EmptyViewHolder(final View view) {
            super(view);
        }

        @Override
        public void bindData(List<HomeRecyclerData> data, int position, Router router) {

        }
    }

    /**
     * Builds a new QuickRechargeListAdapter on every bind, so the inner list always reflects the
     * QuickRechargeListData item currently bound.
     */
    public static class QuickRechargeViewHolder extends BaseViewHolder {
        private LinearListView linearListView;
        private RelativeLayout rlQrHeader;
        private QuickRechargeDataListener listener;
        private List<QuickRecharge> qrList;
        private QRDialogCallBack qrDialogCallBack;
        QuickRechargeListAdapter adapter;

        /**
         * Reports the tapped QuickRecharge together with the number of quick recharges currently
         * in the list.
         */
        private void onItemClick(LinearListView parent, View view, int clickedPos, long id) {
            listener.onQuickRechargeDataListener(adapter.getItem(clickedPos), qrList.size());
        }

        private void toggleQRHeaderVisibility(){

            // The header is hidden once no quick recharges remain, for example after removeItem
            // deletes the last one.
            if(qrList.size() <= 0){
                rlQrHeader.setVisibility(View.GONE);
            } else {
                rlQrHeader.setVisibility(View.VISIBLE);
            }
        }

        QuickRechargeViewHolder(final View view, QRDialogCallBack qrDialogCallBack) {
            super(view);
            linearListView = view.findViewById(R.id.listViewQR);
            rlQrHeader = view.findViewById(R.id.rl_qr_header);
            this.qrDialogCallBack = qrDialogCallBack;
        }

        /**
         * The listener is assigned after the base bind, which works because onItemClick reads it
         * only when a row is tapped.
         */
        void bindData(final List<HomeRecyclerData> data, final int position, final QuickRechargeDataListener listener, final Router router) {
            bindData(data, position, router);
            this.listener = listener;
        }

        public void removeItem(int position)
        {
            // When qrList is non-null, the inner adapter holds that same list object, so removing
            // through it also shrinks qrList and the header check below sees the new size.
            adapter.removeData(position);
            toggleQRHeaderVisibility();
        }

        @Override
        public void bindData(List<HomeRecyclerData> data, int position, Router router) {

            // The item at this position must be a QuickRechargeListData, or the cast throws.
            qrList = ((QuickRechargeListData) data.get(position)).quickRechargeList;
            toggleQRHeaderVisibility();

            adapter = new QuickRechargeListAdapter(qrList, router,qrDialogCallBack);
            linearListView.setAdapter(adapter);
            // onItemClick reads the adapter field at click time, so a click always uses the
            // adapter from the latest bind.
            linearListView.setOnItemClickListener(
                    (LinearListView parent, View view, int clickedPos, long id) -> onItemClick(parent, view, clickedPos, id));
        }
    }

    public static class AbandonmentCartViewHolder extends BaseViewHolder {
        private AbandonmentCartCallBack abandonmentCartCallBack;
        private AbandonentCartLayout abandonentCartLayout;
        private AbandonCartResponse abandonCartResponse;

        AbandonmentCartViewHolder(final View view, AbandonmentCartCallBack abandonmentCartCallBack) {
            super(view);
            abandonentCartLayout = view.findViewById(R.id.abandonentCartLayout);
            this.abandonmentCartCallBack = abandonmentCartCallBack;
        }

        @Override
        public void bindData(List<HomeRecyclerData> data, int position, Router router) {

            // The item at this position must be an AbandonCartData; its cart response is passed to
            // the AbandonentCartLayout together with the callback.
            abandonCartResponse = ((AbandonCartData) data.get(position)).getAbandonCartResponse();
            abandonentCartLayout.setDataAndListener(abandonCartResponse, abandonmentCartCallBack);

        }
    }
}
