/*
 * Draws a vertical dotted line down the horizontal middle of the view, from top to bottom, in the
 * silverlight color. The paint's path effect stamps a circle of radius 2 every 20 px along the
 * line instead of a solid stroke.
 */
package com.Talrolio.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.velviria.icici.bank.imobile.R;

public class DottedLine extends View {
	private Paint paint;

	public DottedLine(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		final Resources resources = getResources();
		paint = new Paint();
		paint.setColor(resources.getColor(R.color.silverlight));
		paint.setStyle(Paint.Style.FILL);
		Path p = new Path();
		p.addCircle(0, 0, 2, Path.Direction.CW);
		PathDashPathEffect ef = new PathDashPathEffect(p, 20, 0,
				PathDashPathEffect.Style.ROTATE);
		paint.setPathEffect(ef);
		// On API 11 and later the view uses a software layer, so the path effect is drawn by the
		// software renderer.
		if (Build.VERSION.SDK_INT >= 11)
			// honeycomb
		{
			// layer type can be none, software, hardware
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawLine(getWidth() / 2, 0, getWidth() / 2, getHeight(), paint);
	}
}
