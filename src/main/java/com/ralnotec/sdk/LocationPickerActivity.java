/*
 * Base activity that hosts a Conductor router in a container view and shows the subclass's
 * controller as the root screen. onCreate sets the layout, attaches the router, reads an optional
 * CalendarRequest from the intent extras and then sets the root. Activity results are passed
 * straight to getController(), and the disposable container made in onCreate is released in
 * onDestroy.
 */
package com.ralnotec.sdk;

import android.content.Intent;
import android.os.Bundle;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.ralnotec.sdk.base.BaseActivity;
import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.utilities.Logger;

public abstract class LocationPickerActivity extends BaseActivity {

    private static final String logTag = LocationPickerActivity.class.getName();


    protected Router locationPickerRouter;
    protected j.d.c0.a disposable;
    ChangeHandlerFrameLayout container;
    protected CalendarRequest calendarRequest;

    protected abstract Controller getController();


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.log(logTag, "onActivityResult in  LocationPickerActivity");

        // getController() is called again here, so results reach whatever instance the subclass
        // returns at this moment.
        getController().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disposable = new j.d.c0.a();
        setContentView(R.layout.nu_activity_location_picker);
        container =  findViewById(R.id.locationpickecontainer);
        locationPickerRouter = Conductor.attachRouter(this, container, null);
        // calendarRequest stays null when the intent, its extras or the key are missing. The key
        // is spelled calender_request and must match the one the sender used.
        if(getIntent()!=null && getIntent().getExtras()!=null && getIntent().getExtras().containsKey("calender_request")){
            calendarRequest = (CalendarRequest) getIntent().getExtras().getSerializable("calender_request");
        }

        // root transaction is tagged with the controller's class name
        RouterTransaction transaction = RouterTransaction.with(getController());
        transaction.tag(getController().getClass().getName());
        locationPickerRouter.setRoot(transaction);
    }

    @Override
    public void onDestroy() {
        // Subscriptions are released before the base class teardown runs.
        RxUtil.onLifeCycleUnsubscribe(disposable);
        super.onDestroy();
    }
}
