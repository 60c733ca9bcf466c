/*
 * Lays out an image with text placed over it in an AbsoluteLayout. bindLayout adds the decoded
 * background image as a full-width view one sixth of the display height down and records that
 * offset. nextView then creates one text view per InstrumentText at its startX and startY plus the
 * recorded offsets. bindLayout must therefore run before views are requested.
 */
package com.velviria.mclient.content;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.codec.TyLVSequence;

import java.util.HashMap;
import java.util.List;

/**
 * A BindObject implementing the WidgetContent for holding the data required
 * for background image and  the text view 
 *
 */
public class InstrumentContent implements WidgetContent {

    private static final long serialVersionUID = 9004656073376107970L;
    //tlv values to be sent here 
    @TyLVSequence(sequence = 1)    
    public byte[] backGroundImage;
    @TyLVSequence(sequence = 2)      
    public List<InstrumentText> textList;
    /**
     * Vertical offset of one sixth of the display height, set by bindLayout. A 1200-pixel-high
     * display gives 200.
     */
    private int containerMidY = 0;
    /**
     * Stays 0 here, so startX is used directly as the x position.
     */
    private int containerMidX = 0;
    public void bindLayout(View rootContentView, String layoutName)
    {
        // The view's context must be an MClientActivity to reach the default display.
        Display dis =   ((MClientActivity)rootContentView.getContext()).getWindowManager().getDefaultDisplay();
        BitmapDrawable background =new BitmapDrawable(BitmapFactory
            .decodeByteArray(backGroundImage, 0,
                backGroundImage.length));
        containerMidY = dis.getHeight()/6;
        ImageView instrumentImageView = new ImageView(rootContentView.getContext());
        instrumentImageView.setBackgroundDrawable(background);
        // The image is placed at x 0 and y containerMidY, at full width and its natural height.
        AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0,containerMidY);
        instrumentImageView.setLayoutParams(params);
        // An empty map tag gives ContentAdapter.bindContent a tag without a contentIndex, so the
        // walk skips this view.
        instrumentImageView.setTag(new HashMap());
        ((ViewGroup)rootContentView).addView(instrumentImageView);
    }
    /* (non-Javadoc)
     * @see com.velviria.mclient.content.WidgetContent#getChildCount()
     */
    public int getChildCount()
    {
        // The view count equals the number of text entries.
        return  textList.size();
    }

    /* (non-Javadoc)
     * @see com.velviria.mclient.content.WidgetContent#nextView(android.app.Activity, android.view.View, int)
     */
    public View nextView(Activity activity, View currentView, int viewIndex)
    {
        InstrumentText instrumentText = textList.get(viewIndex);
        TextView textView = new TextView(activity);
        textView.setText( instrumentText.text);
        // An empty map tag again, matching what ContentAdapter.bindContent expects of child tags.
        textView.setTag(new HashMap());
        // With startX 10, startY 40 and containerMidY 200, the text is placed at (10, 240).
        android.widget.AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,containerMidX +(instrumentText.startX),containerMidY + instrumentText.startY);
        textView.setLayoutParams(params);
        return textView;
    }
}
