package com.ralnotec.sdk.base.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnotec.sdk.R;

/**
 * A blocking progress overlay laid over the screen that holds the given view, with an optional
 * message under the loader.
 */
public class NucleiDialog {

    public final Loader progressBar;
    private final ViewGroup root;
    private final View overlay;
    private final TextView loaderText;

    private NucleiDialog(View view) {
        root = (ViewGroup) view.getRootView().findViewById(android.R.id.content);
        overlay = LayoutInflater.from(view.getContext()).inflate(R.layout.nu_progress_dialog, root, false);
        loaderText = overlay.findViewById(R.id.nu_loader_text);
        progressBar = new Loader(overlay);
    }

    public static NucleiDialog create(View view) {
        return new NucleiDialog(view);
    }

    public void show() {
        if (overlay.getParent() == null) {
            root.addView(overlay);
        }
    }

    public void dismiss() {
        root.removeView(overlay);
    }

    public boolean isShown() {
        return overlay.getParent() != null;
    }

    public void setLoaderText(String text) {
        loaderText.setText(text);
    }

    public void showLoaderText() {
        loaderText.setVisibility(View.VISIBLE);
    }

    /**
     * The loader of the overlay: the SDK's loader image over a spinning progress bar.
     */
    public static class Loader {
        private final View loaderImage;

        Loader(View overlay) {
            loaderImage = overlay.findViewById(R.id.nu_loader_image);
        }

        /**
         * Shows the plain progress bar alone.
         */
        public void setNoLoaderImage() {
            loaderImage.setVisibility(View.GONE);
        }
    }
}
