/*
 * Edits the adult and child counts for one room row. setViewModel binds the RoomGuestModel,
 * attaches a ChildAgeAdapter over that model's child age list, and wires click listeners. The
 * listeners change the same model object in place, then refresh the count text and the plus and
 * minus icons. Delete clicks are tagged with the row's current adapter position and pushed into a
 * PublishSubject that other code reads through its getter. The listeners act only after
 * setViewModel has run.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;

import com.example.hotels.BindingVariables;
import com.example.hotels.R;
import com.example.hotels.databinding.BaseRoomGuestBinding;
import com.ralnotec.hotels.adapter.ChildAgeAdapter;
import com.ralnotec.hotels.data.GlobalVariables;
import com.ralnotec.hotels.model.ChildrenModel;
import com.ralnotec.hotels.model.RoomGuestModel;
import com.ralnotec.rx.RxViewUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class RoomGuestViewHolder extends BaseHotelViewHolder<BaseRoomGuestBinding, RoomGuestModel> {

    private static final String TAG = "com.ralnotec.hotels.viewholder.RoomGuestViewHolder";

    /**
     * One subject per holder, so a subscriber must subscribe to each bound holder to receive that
     * row's delete events.
     */
    private PublishSubject<RoomGuestModel> roomGuestModelPublishSubject = PublishSubject.create();

    public PublishSubject<RoomGuestModel> getRoomGuestModelPublishSubject() {
        return roomGuestModelPublishSubject;
    }

    public RoomGuestViewHolder(View view)
    {
        super(view);
    }

    @Override
    public int getViewBindingVariable() {
        return BindingVariables.roomGuestModel;
    }

    @Override
    public void setViewModel(RoomGuestModel model)
    {
        super.setViewModel(model);
        // A new adapter is built on each bind. The child listeners call notifyDataSetChanged on it
        // so the list shows the model's child age entries after an add or a remove.
        ChildAgeAdapter arrayAdapter = new ChildAgeAdapter(model.getChildrenModel().getChildAgeList());
        getViewDataBinding().childAgeList.setAdapter(arrayAdapter);
        manageChildClick(arrayAdapter,model);
        int countPerson=model.getAdultModel().getCount();
        int count=model.getChildrenModel().getChildCount();
        manageAddMinusButton(countPerson, count);
        getViewDataBinding().adultCount.setText(String.valueOf(countPerson));
        getViewDataBinding().childCount.setText(String.valueOf(count));
        // Position is zero-based, so the first row, at position 0, reads "Room 1".
        getViewDataBinding().roomTitle.setText(String.format("Room %s",getAdapterPosition()+1));
    }

    private void manageChildClick(ChildAgeAdapter childAgeAdapter, RoomGuestModel model) {
        // Each delete click is mapped to the model with its position set at click time and
        // delivered on the main thread.
        RxViewUtil.click(getViewDataBinding().deleteLayout)
                .throttleFirst(0, TimeUnit.SECONDS).map(applyAdapterPosition(model))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(roomGuestModelPublishSubject);
        // setOnClickListener replaces any earlier listener, so a rebound holder only ever acts on
        // its newest model.
        getViewDataBinding().adultPlus.setOnClickListener(v->{
            model.getAdultModel().addCount(model.getTotalGuest());
            displayAdultCount(model);
            manageAddMinusButton(model.getAdultModel().getCount(),model.getChildrenModel().getChildCount());
        });

        getViewDataBinding().adultMinus.setOnClickListener(v->{
            model.getAdultModel().minusCount();
            displayAdultCount(model);
            manageAddMinusButton(model.getAdultModel().getCount(),model.getChildrenModel().getChildCount());
        });

        getViewDataBinding().childPlus.setOnClickListener(v->{
            // A child is added only while the model's total guests is below the maximum from
            // GlobalVariables. Otherwise the click changes nothing.
            if(model.getTotalGuest()< GlobalVariables.getInstance().getMaxAdultCount())
            {
                model.getChildrenModel().addChildAgeObj();
                displayChildCount(model.getChildrenModel());
                childAgeAdapter.notifyDataSetChanged();
                manageAddMinusButton(model.getAdultModel().getCount(),model.getChildrenModel().getChildCount());
            }

        });

        getViewDataBinding().childMinus.setOnClickListener(v->{
            model.getChildrenModel().removeChildren();
            displayChildCount(model.getChildrenModel());
            childAgeAdapter.notifyDataSetChanged();
            manageAddMinusButton(model.getAdultModel().getCount(),model.getChildrenModel().getChildCount());
        });
    }



    private void displayAdultCount(RoomGuestModel model)
    {
        String adultCount=String.valueOf(model.getAdultModel().getCount());
        getViewDataBinding().adultCount.setText(adultCount);
    }

    private void displayChildCount(ChildrenModel model)
    {
        // Without a children model there is no count to show, so the text is left as it is.
        if(model==null)
            return;
        String totalChildren=String.valueOf(model.getChildCount());
        getViewDataBinding().childCount.setText(totalChildren);
    }

    /**
     * The adapter position is read when the click happens, not at bind time, so a row that has
     * moved still reports its current index.
     */
    private Function<Object, RoomGuestModel> applyAdapterPosition(RoomGuestModel model)
    {
        return o -> {
            model.setPos(getAdapterPosition());
            return model;
        };
    }

    /**
     * Only the icons change here; the listeners still run. For example, 1 adult and 0 children
     * gives both minus icons disabled and both plus icons enabled, since the total is 1. For 2
     * adults and 2 children, the total is 4, so both plus icons are disabled.
     */
    private void manageAddMinusButton(int adultCount, int childCount)
    {
        int total=adultCount+childCount;
        if(adultCount == 1)
        {
            getViewDataBinding().adultMinus.setImageResource(R.drawable.nu_ic_minus_disabled);
        }else {
            getViewDataBinding().adultMinus.setImageResource(R.drawable.nu_ic_minus);
        }

        if(childCount==0){
            getViewDataBinding().childMinus.setImageResource(R.drawable.nu_ic_minus_disabled);
        }
        else {
            getViewDataBinding().childMinus.setImageResource(R.drawable.nu_ic_minus);
        }

        if(total==4)
        {
            getViewDataBinding().adultPlus.setImageResource(R.drawable.nu_ic_plus_disabled);
            getViewDataBinding().childPlus.setImageResource(R.drawable.nu_ic_plus_disabled);
        }
        else {
            getViewDataBinding().adultPlus.setImageResource(R.drawable.nu_ic_plus);
            getViewDataBinding().childPlus.setImageResource(R.drawable.nu_ic_plus);
        }
    }
}
