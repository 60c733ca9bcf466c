/*
 * Keeps the most recent detection of one barcode and paints it when the overlay redraws.
 * updateItem and draw may run on different threads, so the field is volatile and draw reads it
 * once into a local; the box and the text then always come from the same barcode.
 */
package com.google.android.gms.samples.vision.barcodereader;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.android.gms.samples.vision.barcodereader.ui.camera.GraphicOverlay;
import com.google.android.gms.vision.barcode.Barcode;

/** Draws a tracked barcode's box and text on the overlay. */
public class BarcodeGraphic extends GraphicOverlay.Graphic {
    private final Paint rectPaint = new Paint();
    private final Paint textPaint = new Paint();
    /**
     * Null until the first update, and draw paints nothing while it is.
     */
    private volatile Barcode barcode;

    BarcodeGraphic(GraphicOverlay<?> overlay) {
        super(overlay);
        rectPaint.setColor(Color.GREEN);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(4.0f);
        textPaint.setColor(Color.GREEN);
        textPaint.setTextSize(36.0f);
    }

    public Barcode getBarcode() {
        return barcode;
    }

    void updateItem(Barcode barcode) {
        this.barcode = barcode;
        // Uses postInvalidate so a redraw can be requested from off the UI thread; the overlay
        // then repaints with the new box.
        postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        Barcode current = barcode;
        if (current == null) {
            return;
        }
        RectF rect = new RectF(current.getBoundingBox());
        // translateX mirrors for the front camera, so left and right can swap: with a 1080-wide
        // view, scale 1 and a box from 100 to 300, left becomes 980 and right becomes 780.
        rect.left = translateX(rect.left);
        rect.top = translateY(rect.top);
        rect.right = translateX(rect.right);
        rect.bottom = translateY(rect.bottom);
        canvas.drawRect(rect, rectPaint);
        // The text baseline sits on the translated bottom-left corner of the box.
        canvas.drawText(current.rawValue, rect.left, rect.bottom, textPaint);
    }
}
