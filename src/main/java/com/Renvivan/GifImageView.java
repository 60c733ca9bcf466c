package com.Renvivan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.net.Uri;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.velviria.icici.bank.imobile.utils.LogUtils2;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class GifImageView extends View {

    private InputStream gifInputStream;
    private Movie gifMovie;
    private int movieWidth, movieHeight;
    private long movieStart;
    private Context context;

    public GifImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //keep the context for loading the gif later
        this.context = context;

        //load the gif when it is given as the background attribute in the layout xml
        if (attrs.getAttributeName(1).equals("background")) {
            // A compiled resource reference arrives as "@" followed by the decimal id, so the
            // first character is dropped before parsing.
            int id = Integer.parseInt(attrs.getAttributeValue(1).substring(1));
            setGifImageResource(id);
        }
    }

    private void loadMovie() {
        setFocusable(true);
        //decode the input stream
        gifMovie = Movie.decodeStream(gifInputStream);
        //hard code the size of the view
        movieWidth = 400;
        movieHeight = 300;
        // Re-measure so the fixed size takes effect after a movie is set.
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //get the current time
        long now = SystemClock.uptimeMillis();

        //if this is the first time this method is called, set the movieStart variable
        if (movieStart == 0) { // first time
            movieStart = now;
        }

        //if there is a gif movie. we want to loop it so if its duration ended we start it again (the %)
        if (gifMovie != null) {

            int dur = gifMovie.duration();
            if (dur == 0) {
                // Some GIFs report zero duration; falling back to 1000 ms avoids a modulo by zero
                // below.
                dur = 1000;
            }

            // Position within the current loop, e.g. 2500 ms elapsed with a 1000 ms duration gives
            // 500.
            int relTime = (int) ((now - movieStart) % dur);

            gifMovie.setTime(relTime);


            //(0, 0) = (x, y) where to draw this frame
            gifMovie.draw(canvas, 0, 0);
            // Schedules the next frame, so the animation keeps redrawing for as long as a movie is
            // set.
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        //use the hard-coded movie size
        setMeasuredDimension(movieWidth, movieHeight);
    }


    public void setGifImageResource(int resId) {
        //get the resource and convert it into a stream
        gifInputStream = this.context.getResources().openRawResource(resId);
        loadMovie();
    }

    public void setGifImageUri(Uri uri) {
        try {
            //get the uri of the resource and convert it into a stream
            gifInputStream = context.getContentResolver().openInputStream(uri);
            loadMovie();
        } catch (FileNotFoundException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
    }
}
