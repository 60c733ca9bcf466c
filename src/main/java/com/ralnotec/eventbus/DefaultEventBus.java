/*
 * Passes typed data from publishers to subscribers through one lazily created channel object per
 * channel id. publish and every subscribe variant go through channel(), which builds the object on
 * first use, so either side may come first. Subscriptions use the scheduler given to the
 * constructor; the OnMain variants also deliver callbacks on the Android main thread.
 */
package com.ralnotec.eventbus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import j.d.c0.b;
import j.d.e0.f_2;
import j.d.k0.d;
import j.d.v;

import java.util.HashMap;
import java.util.Map;

public final class DefaultEventBus {

    /**
     * Keyed by Channel.id; the first Channel to ask for an id decides whether it gets the replay
     * or the plain kind, and later Channels with that id reuse that object.
     */
    private Map<Integer, d<?>> channels = new HashMap<>();
    private v scheduler;

    public <ChannelDataType> d<ChannelDataType> channel(Channel<ChannelDataType> channelType) {
        d<?> v = channels.get(channelType.id);
        if (v == null) {
            v = channelType.replay ?
                    EventSubject.<ChannelDataType>createReplay() :
                    EventSubject.<ChannelDataType>create();
            channels.put(channelType.id, v);
        }
        // The cast holds only if every Channel sharing an id carries the same data type.
        return (d<ChannelDataType>) v;
    }

    public DefaultEventBus(v scheduler) {
        this.scheduler = scheduler;
    }

    public <ChannelDataType> void publish(Channel<ChannelDataType> channelType, ChannelDataType data) {
        channel(channelType).onNext(data);
    }

    public <ChannelDataType> b subscribe(Channel<ChannelDataType> channelType,
                                         f_2<? super ChannelDataType> onNext,
                                         f_2<? super Throwable> onError) {
        //noinspection unchecked
        return channel(channelType).subscribeOn(scheduler).subscribe(onNext, onError);
    }

    /**
     * observeOn(AndroidSchedulers.mainThread()) runs onNext and onError on the main thread, while
     * subscribeOn still uses the constructor's scheduler.
     */
    public <ChannelDataType> b subscribeOnMain(Channel<ChannelDataType> channelType,
                                         f_2<? super ChannelDataType> onNext,
                                         f_2<? super Throwable> onError) {
        return channel(channelType).subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    public <ChannelDataType> b subscribe(Channel<String> channelType,
                                         f_2<String> onNext) {
        //noinspection unchecked
        return channel(channelType).subscribeOn(scheduler).subscribe(onNext);
    }

    public <ChannelDataType> b subscribeOnMain(Channel<String> channelType,
                                         f_2<String> onNext) {
        return channel(channelType).subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext);
    }


}
