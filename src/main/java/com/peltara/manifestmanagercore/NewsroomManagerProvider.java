package com.peltara.manifestmanagercore;

import android.content.Context;

import androidx.annotation.NonNull;

import com.peltara.acquisition.smoothing.SmoothingPublisher;
import com.peltara.manifestmanagercore.newsroom.NewsroomManagerImpl;
import com.peltara.manifestmanagercore.newsroom.metron.MetronManifestSink;
import com.peltara.newsroom.NewsroomFactory;

/** Constructor class for creating {@link NewsroomManager}. */
public final class NewsroomManagerProvider {
    private final NewsroomFactory newsroomServiceProducer;
    private final SmoothingPublisher presenceListener;

    public NewsroomManagerProvider(@NonNull Context context) {
        // By default the publisher is given a MetronManifestSink, whose accepts() sends each
        // manifest through Metron. MetronComponent must already be registered.
        this(new NewsroomFactory(context), new SmoothingPublisher(context, new MetronManifestSink()));
    }

    public NewsroomManagerProvider(
            @NonNull NewsroomFactory newsroomServiceProducer,
            @NonNull SmoothingPublisher presenceListener) {
        this.newsroomServiceProducer = newsroomServiceProducer;
        this.presenceListener = presenceListener;
    }

    public final NewsroomManager createNewsroomManager() {
        // Each call returns a new manager that shares this factory and publisher but has its own
        // initialized state and service.
        return new NewsroomManagerImpl(newsroomServiceProducer, presenceListener);
    }
}
