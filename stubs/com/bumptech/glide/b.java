package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ViewTarget;

/**
 * Stand-in for the app's shrunk copy of Glide's entry class (com.bumptech.glide.b): hands on to the
 * served Glide. u(context) is Glide.with(context), s(url) is load(url), y0(view) is into(view).
 */
public final class b {
    private b() {
    }

    public static Requests u(Context context) {
        return new Requests(Glide.with(context));
    }

    public static final class Requests {
        private final RequestManager manager;

        Requests(RequestManager manager) {
            this.manager = manager;
        }

        public Request s(String url) {
            return new Request(manager.load(url));
        }
    }

    public static final class Request {
        private final RequestBuilder<Drawable> builder;

        Request(RequestBuilder<Drawable> builder) {
            this.builder = builder;
        }

        public ViewTarget<ImageView, Drawable> y0(ImageView view) {
            return builder.into(view);
        }
    }
}
