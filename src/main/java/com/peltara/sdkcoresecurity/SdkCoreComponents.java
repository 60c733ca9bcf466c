/*
 * Component interface for the core SDK's shared objects, looked up through Components.get as
 * SdkRetryConfigStore does to reach the Application. Each getter returns one internal service; go
 * by the return type.
 */
package com.peltara.sdkcoresecurity;

import android.app.Application;

import com.peltara.commonplatform.Component;
import com.peltara.sdkcoresecurity.internal.AppsSecurityHolder;
import com.peltara.sdkcoresecurity.internal.ProductType2;
import com.peltara.sdkcoresecurity.internal.SdkEventNotifier;
import com.peltara.sdkcoresecurity.internal.SdkPushMessage;
import com.peltara.sdkcoresecurity.internal.SubscriptionManager2;

public interface SdkCoreComponents extends Component {
    SdkPushMessage getComponentFactory();

    ProductType2 getScanScheduler();

    ScanStateListener getScanListener();

    AppsSecurityHolder getCoreServices();

    @Override
    Application application();

    SdkEventNotifier getStateStore();

    SubscriptionManager2 getEventDispatcher();

}
