/*
 * Loads remote images into ImageView instances through Glide. Each network request shows a flat
 * gray color drawable while it runs, and on failure it shows a color or drawable resource chosen
 * by the caller. The private helpers turn resource ids into drawables anew on each call. The three
 * public loaders differ in what they show on error and in whether they crop, round and log the
 * result. The overload with sizes builds its request on the application context and skips the
 * memory cache, so it never reuses an in-memory copy.
 */
package com.ralnotec.sdk.utilities;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ralnotec.sdk.R;

import java.net.URL;

public class ImageUtils {

    /**
     * Resolves a drawable resource id through the context's resources; the image-placeholder
     * loaders use it as their error image.
     */
    private static Drawable getImagePlaceholder(Context context, int placeholderResId) {
        return context.getResources().getDrawable(placeholderResId);
    }

    /**
     * Expects a color resource id, not a packed ARGB value: ContextCompat.getColor looks the id
     * up, and the resolved color fills a new ColorDrawable.
     */
    private static ColorDrawable getPlaceHolderColorDrawable(Context context, int placeholderColorId){
        return new ColorDrawable(ContextCompat.getColor(context,placeholderColorId));
    }

    /**
     * Returns the resource id of the gray color, which callers pass to getPlaceHolderColorDrawable
     * rather than using it as a color value.
     */
    public static int getPlaceHolderDefaultColor(){
        return R.color.gray_light;
    }

    public static void loadImageWithColorPlaceholder(ImageView carImageView, String url, int placeholderColor) {
        Context context = carImageView.getContext();

        // Building a URL and then a URI rejects null, malformed or scheme-less strings before
        // Glide sees them; for example "car.png" fails in the URL constructor and lands in the
        // catch.
        try {
            URL imageUrl = new URL(url);
            imageUrl.toURI();
        } catch (Exception e) {
            // On an invalid URL the view still gets the gray drawable, so any earlier image is
            // replaced, and the method returns without starting a network load.
            Glide.with(context)
                    .load(getPlaceHolderColorDrawable(context,getPlaceHolderDefaultColor()))
                    .into(carImageView);

            Logger.logException(e);
            return;
        }

        // Gray shows while loading; the caller's color resource appears only if the load fails.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(getPlaceHolderColorDrawable(context,getPlaceHolderDefaultColor()))
                .error(getPlaceHolderColorDrawable(context,placeholderColor));

        Glide.with(context).load(url).apply(requestOptions).into(carImageView);
    }

    public static void loadImageWithImagePlaceholder(ImageView imageView, String imageUrl
                                                    , int placeholderDefaultImage) {
        Context context = imageView.getContext();

        // Same flow as the color loader but with no URL check, so a URL that cannot be loaded ends
        // in the error drawable.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(getPlaceHolderColorDrawable(context,getPlaceHolderDefaultColor()))
                .error(getImagePlaceholder(context,placeholderDefaultImage))
                ;
        Glide.with(context).load(imageUrl).apply(requestOptions).into(imageView);
    }

        public static void loadImageWithImagePlaceholder(ImageView imageView, String imageUrl
                                                        , int placeholderDefaultImage
                                                        , int desiredWidthSize
                                                        , int desiredHeightSize) {
            // The desired width and height are only written to this log; they do not size the
            // request, which follows the view's own size, and the layout params may hold the
            // negative match or wrap constants.
            Logger.log("imaggeloaded",
                    "imageview " + imageView.getLayoutParams().width + " and " + imageView.getLayoutParams().height
                            + "loading " + desiredHeightSize + " and " + desiredWidthSize);
            // The application context ties the Glide request to the application lifecycle rather
            // than to the hosting screen.
            Context applicationContext = imageView.getContext().getApplicationContext();

            // CenterCrop runs before RoundedCorners, so the image is first cropped to the view's
            // shape and then given 15-pixel corners; dontAnimate removes any animation when the
            // result replaces the placeholder.
            RequestOptions requestOptions = new RequestOptions()
                    .transform(new CenterCrop(), new RoundedCorners(15))
                    .placeholder(getPlaceHolderColorDrawable(applicationContext,getPlaceHolderDefaultColor()))
                    .error(getImagePlaceholder(applicationContext,placeholderDefaultImage))
                    .dontAnimate();


            Glide.with(applicationContext).load(imageUrl).apply(requestOptions)
                        .listener(new RequestListener<Drawable>() {
                    // Returning false lets Glide carry on with its normal failure handling and
                    // show the error drawable.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Only logs the decoded size; returning false lets Glide set the drawable
                        // on the view as usual.
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;

                        Logger.log("imaggeloaded",
                                bitmapDrawable.getMinimumWidth()
                                +" and "+
                                bitmapDrawable.getMinimumHeight());
                        return false;
                    }
                }).skipMemoryCache(true).into(imageView);
    }
}
