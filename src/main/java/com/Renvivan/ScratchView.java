package com.Renvivan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The scratch card's cover: a grey surface that the finger scratches off. The surface is a grid of
 * cells; each cell the finger passes over is cleared. After each move the listener hears what share
 * of the card is uncovered, and once most of it is, that the card is revealed (once).
 */
public class ScratchView extends View {
    public interface RevealListener {
        void onReveal(ScratchView view);

        void onRevealPercentChanged(ScratchView view, float revealPercent);
    }

    private static final int GRID = 10;
    private static final float REVEALED = 0.7f;

    private final boolean[] cleared = new boolean[GRID * GRID];
    private final Paint cover = new Paint();
    private RevealListener listener;
    private boolean revealed;

    public ScratchView(Context context) {
        this(context, null);
    }

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cover.setColor(Color.LTGRAY);
    }

    public void setRevealListener(RevealListener listener) {
        this.listener = listener;
    }

    public float getRevealedPercent() {
        int count = 0;
        for (boolean c : cleared) {
            if (c) count++;
        }
        return count / (float) cleared.length;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0 || getHeight() == 0 || revealed) {
            return true;
        }
        for (int h = 0; h <= event.getHistorySize(); h++) {
            float x = h < event.getHistorySize() ? event.getHistoricalX(h) : event.getX();
            float y = h < event.getHistorySize() ? event.getHistoricalY(h) : event.getY();
            int col = Math.min(GRID - 1, Math.max(0, (int) (x * GRID / getWidth())));
            int row = Math.min(GRID - 1, Math.max(0, (int) (y * GRID / getHeight())));
            cleared[row * GRID + col] = true;
        }
        invalidate();
        float percent = getRevealedPercent();
        if (listener != null) {
            listener.onRevealPercentChanged(this, percent);
            if (percent >= REVEALED) {
                revealed = true;
                listener.onReveal(this);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / (float) GRID, h = getHeight() / (float) GRID;
        for (int i = 0; i < cleared.length; i++) {
            if (!cleared[i]) {
                canvas.drawRect((i % GRID) * w, (i / GRID) * h, (i % GRID + 1) * w, (i / GRID + 1) * h, cover);
            }
        }
    }
}
