/*
 * Ties an optional clickable view to a speech engine so that a click starts listening. Callers
 * fill a Builder through init objects whose invoke receives the builder, either with new
 * Builder(init) or with Companion.create. build supplies a SpeechToText engine and a default
 * listener when none were set, attaches the listener to the engine and constructs the VoiceInput.
 * The click handler and getEngine share the engine field until release frees the engine and nulls
 * that field, so later clicks do nothing.
 */
package com.welrolix.accessibility.voice;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welrolix.accessibility.voice.engine.SpeechToText;
import com.welrolix.sdkcore.utils.ErrorInfo;

import kotlin.g0.c.l_2;
import kotlin.z;

public final class VoiceInput {

    /**
     * Non-null from build until release sets it to null; every reader checks for null first.
     */
    private SpeechEngine engine;
    private SpeechListener listener;
    private TextView resultView;
    /**
     * release drops this reference but leaves the click listener installed on the view.
     */
    private View button;

    public static final Companion Companion = new Companion();

    /**
     * Only Builder.build calls this; a null button means no click handling is set up.
     */
    private VoiceInput(final Context context, SpeechEngine engine, SpeechListener listener, View button, TextView resultView) {
        this.engine = engine;
        this.listener = listener;
        this.button = button;
        this.resultView = resultView;

        androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
        View b = this.button;
        if (b != null) {
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // g and h bracket each click, and the finally block makes h run even if
                    // startListening throws.
                    h.f.a.a.a.g(it);
                    try {
                        // Reads the engine field on every click instead of capturing it, so a
                        // click after release finds null and skips listening.
                        SpeechEngine td = VoiceInput.this.getEngine();
                        if (td != null) {
                            td.startListening(null);
                        }
                    } finally {
                        h.f.a.a.a.h();
                    }
                }
            });
        }
    }

    public final SpeechEngine getEngine() {
        return this.engine;
    }

    /**
     * A second call finds engine null, skips the engine release and only clears the fields again.
     */
    public final void release() {
        SpeechEngine ins = this.engine;
        if (ins != null) {
            ins.release();
        }
        this.engine = null;
        this.button = null;
    }

    public static final class Builder {

        private TextView resultView;
        private View view;
        private SpeechEngine engine;
        private SpeechListener listener;

        private Builder() {
        }

        /**
         * init runs at once, so any setters it calls take effect before build sees the builder.
         */
        public Builder(l_2<? super Builder, z> init) {
            this();
            kotlin.g0.d.l_2.f(init, "init");
            init.invoke(this);
        }

        /**
         * Stores whatever init returns for this builder, null included, and returns the builder so
         * calls can be chained.
         */
        public final Builder setView(l_2<? super Builder, ? extends View> init) {
            kotlin.g0.d.l_2.f(init, "init");
            this.view = init.invoke(this);
            return this;
        }

        /**
         * A null result here is replaced by a new SpeechToText in build.
         */
        public final Builder setEngine(l_2<? super Builder, ? extends SpeechEngine> init) {
            kotlin.g0.d.l_2.f(init, "init");
            this.engine = init.invoke(this);
            return this;
        }

        public final Builder setListener(l_2<? super Builder, ? extends SpeechListener> init) {
            kotlin.g0.d.l_2.f(init, "init");
            this.listener = init.invoke(this);
            return this;
        }

        public final VoiceInput build(Context context) {
            kotlin.g0.d.l_2.f(context, "context");
            // Defaults fill only fields still null after init, so values from the setters always
            // win.
            if (this.engine == null) {
                this.engine = new SpeechToText(context);
            }
            if (this.listener == null) {
                // Every event except onResults forwards to the matching empty
                // SpeechListenerDefaults method.
                this.listener = new SpeechListener() {
                    @Override
                    public void onStart() {
                        SpeechListener.SpeechListenerDefaults.onStart2(this);
                    }

                    @Override
                    public void onError(ErrorInfo error) {
                        kotlin.g0.d.l_2.f(error, "error");
                        SpeechListener.SpeechListenerDefaults.onError2(this, error);
                    }

                    @Override
                    public void onResults(String text) {
                        kotlin.g0.d.l_2.f(text, "text");
                        // Fetches the builder's result view each time a result arrives; when it is
                        // null the text is dropped.
                        TextView textView = VoiceInput.Builder.getResultView(Builder.this);
                        if (textView != null) {
                            textView.setText(text);
                        }
                    }


                    @Override
                    public void onPartialResults(String text) {
                        kotlin.g0.d.l_2.f(text, "text");
                        SpeechListener.SpeechListenerDefaults.onPartialResults2(this, text);
                    }

                    @Override
                    public void onActive() {
                        SpeechListener.SpeechListenerDefaults.onActive2(this);
                    }

                    @Override
                    public void onPrepared() {
                        SpeechListener.SpeechListenerDefaults.onPrepared2(this);
                    }

                    @Override
                    public void onReady() {
                        SpeechListener.SpeechListenerDefaults.onReady2(this);
                    }

                    @Override
                    public void onIdle() {
                        SpeechListener.SpeechListenerDefaults.onIdle2(this);
                    }

                    @Override
                    public void onStop() {
                        SpeechListener.SpeechListenerDefaults.onStop2(this);
                    }

                    @Override
                    public void onCancel() {
                        SpeechListener.SpeechListenerDefaults.onCancel2(this);
                    }
                };
            }
            SpeechEngine se = this.engine;

            if (se != null) {
                // The listener is attached here, once per build, before the VoiceInput exists.
                se.setListener(this.listener);
            }

            // view becomes the click target; without a view, listening starts only through
            // getEngine.
            return new VoiceInput(context, this.engine, this.listener, this.view, this.resultView);
        }


        public static final TextView getResultView(Builder builder) {
            return builder.resultView;
        }
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Same as new Builder(init).build(context), so settings made by init are in place before
         * defaults apply.
         */
        public final VoiceInput create(Context context, l_2<? super Builder, z> init) {
            kotlin.g0.d.l_2.f(context, "context");
            kotlin.g0.d.l_2.f(init, "init");
            return new Builder(init).build(context);
        }
    }
}
