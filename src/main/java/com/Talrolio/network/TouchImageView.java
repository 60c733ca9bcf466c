/*
 * Shows a drawable that the user can drag with one finger and pinch-zoom between 1x and a settable
 * maximum, by editing the image matrix directly. onMeasure fits the image centered in the view at
 * zoom 1 and records that fitted size in origWidth and origHeight, which the drag and scale code
 * multiply by currentZoom. The touch listener passes every event to the scale detector, tracks a
 * mode (0 idle, 1 drag, 2 scale) and applies the matrix after each event. fixTrans then clamps the
 * translation so the image stays within its allowed bounds.
 */
package com.Talrolio.network;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class TouchImageView extends ImageView {

	/**
	 * Size of the image as fitted at zoom 1, set in onMeasure once a drawable with nonzero size is
	 * measured.
	 */
	private float origWidth;
	private float origHeight;
	private float maxZoom = 3.0f;
	/**
	 * 1 means the fitted size; onScale keeps it within 1 to maxZoom.
	 */
	private float currentZoom = 1.0f;
	private int viewWidth;
	private int viewHeight;
	private int lastHeight;
	private int touchMode = 0;
	private Matrix matrix;
	private final PointF lastPoint = new PointF();
	private final PointF startPoint = new PointF();
	/**
	 * Reused buffer for reading the nine matrix entries in fixTrans.
	 */
	private float[] matrixValues;
	private ScaleGestureDetector scaleDetector;

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		super.setClickable(true);
		scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
		matrix = new Matrix();
		matrixValues = new float[9];
		setImageMatrix(matrix);
		setScaleType(ScaleType.MATRIX);

		setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				// The detector sees each event first, so a pinch can set touchMode to 2 before the
				// move handling below runs.
				scaleDetector.onTouchEvent(event);
				PointF eventPoint = new PointF(event.getX(), event.getY());

				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					lastPoint.set(eventPoint);
					startPoint.set(lastPoint);
					touchMode = 1;
					break;
				case MotionEvent.ACTION_UP:
					touchMode = 0;
					int deltaX = (int) Math.abs(eventPoint.x
							- startPoint.x);
					int deltaY = (int) Math.abs(eventPoint.y
							- startPoint.y);
					// Counts as a tap when the finger ends within 3 px of where it went down on
					// both axes; e.g. down (100,100) and up (102.5,101) give deltas 2 and 1 after
					// int truncation, so performClick runs.
					if (deltaX < 3 && deltaY < 3) {
						performClick();
					}
					break;

				case MotionEvent.ACTION_POINTER_UP:
					// Lifting one finger of a pinch ends the gesture; dragging resumes only on the
					// next ACTION_DOWN.
					touchMode = 0;
					break;

				case MotionEvent.ACTION_MOVE:
					if (touchMode == 1) {
						// Drag moves by the change since the previous event, not since the start
						// point.
						float deltaXx = eventPoint.x - lastPoint.x;
						float deltaYy = eventPoint.y - lastPoint.y;
						float fixTransX = getFixDragTrans(deltaXx, viewWidth,
								origWidth * currentZoom);
						float fixTransY = getFixDragTrans(deltaYy, viewHeight,
								origHeight * currentZoom);
						matrix.postTranslate(fixTransX, fixTransY);
						fixTrans();
						lastPoint.set(eventPoint.x, eventPoint.y);
					}

				}

				setImageMatrix(matrix);
				invalidate();
				return true;
			}
		});
	}

	
	public void setMaxZoom(float x) {
		maxZoom = x;
	}

	
	private class ScaleListener extends
			ScaleGestureDetector.SimpleOnScaleGestureListener {
		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector) {
			touchMode = 2;
			return true;
		}

		
		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			float scaleFactor = detector.getScaleFactor();
			float prevZoom = currentZoom;
			currentZoom *= scaleFactor;

			// Clamps zoom and recomputes the factor so the matrix lands exactly on the limit; e.g.
			// zoom 2.8 with factor 1.2 would give 3.36, so zoom becomes 3.0 and the factor becomes
			// 3.0/2.8, about 1.071.
			if (currentZoom > maxZoom) {
				currentZoom = maxZoom;
				scaleFactor = maxZoom / prevZoom;
			} else if (currentZoom < 1.0f) {
				currentZoom = 1.0f;
				scaleFactor = 1.0f / prevZoom;
			}

			// While the scaled image still fits the view on either axis, it scales about the view
			// center; otherwise it scales about the fingers' focus point.
			if (origWidth * currentZoom <= viewWidth
					|| origHeight * currentZoom <= viewHeight) {
				matrix.postScale(scaleFactor, scaleFactor, viewWidth / 2,
						viewHeight / 2);
			} else {
				matrix.postScale(scaleFactor, scaleFactor,
						detector.getFocusX(), detector.getFocusY());
			}

			fixTrans();
			return true;
		}
	}

	
	
	private float getFixDragTrans(float delta, float viewSize, float contentSize) {
		// Blocks drag along an axis where the scaled image fits inside the view.
		if (contentSize <= viewSize) {
			return 0;
		}
		return delta;
	}

	
	private void fixTrans() {
		matrix.getValues(matrixValues);
		float transX = matrixValues[Matrix.MTRANS_X];
		float transY = matrixValues[Matrix.MTRANS_Y];

		float fixTransX = getFixTrans(transX, viewWidth, origWidth
				* currentZoom);
		float fixTransY = getFixTrans(transY, viewHeight, origHeight
				* currentZoom);

		if (fixTransX != 0 || fixTransY != 0)
			matrix.postTranslate(fixTransX, fixTransY);
	}

	
	/**
	 * Returns the shift that brings trans back into minTrans to maxTrans, or 0 if it is already
	 * inside. A larger image must cover the view: view 1000 and content 1500 give -500 to 0, so
	 * trans 100 returns -100 and trans -600 returns 100. A smaller image must stay inside the
	 * view: content 800 gives 0 to 200.
	 */
	private float getFixTrans(float trans, float viewSize, float contentSize) {
		float minTrans, maxTrans;

		if (contentSize <= viewSize) {
			minTrans = 0;
			maxTrans = viewSize - contentSize;
		} else {
			minTrans = viewSize - contentSize;
			maxTrans = 0;
		}

		if (trans < minTrans)
			return -trans + minTrans;
		if (trans > maxTrans)
			return -trans + maxTrans;
		return 0;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int bmWidth;
		int bmHeight;
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);

		/*
		 * Rescales image on rotation
		 */
		if (lastHeight != viewWidth || lastHeight != viewHeight) {
			// Skips the work until the view has a nonzero size.
			if (viewWidth == 0 || viewHeight == 0)
				return;
			lastHeight = viewHeight;

			// dont reset if image is zoomed
			if (currentZoom == 1) {
				Drawable drawable = getDrawable();
				if (drawable == null || drawable.getIntrinsicWidth() == 0
						|| drawable.getIntrinsicHeight() == 0) {
					return;
				}

				bmWidth = drawable.getIntrinsicWidth();
				bmHeight = drawable.getIntrinsicHeight();
				String test = "bmWidth: "+bmWidth+" bmHeight : "+bmHeight;

				float scaleX = (float) viewWidth / (float) bmWidth;
				float scaleY = (float) viewHeight / (float) bmHeight;
				// Fits the whole image using the smaller ratio and centers it; e.g. view 1080x1920
				// and drawable 540x540 give scale 2, a 1080x1080 image, 420 px of space above and
				// below, and origWidth = origHeight = 1080.
				float scale = Math.min(scaleX, scaleY);
				matrix.setScale(scale, scale);

				float redundantYSpace = (float) viewHeight
						- (scale * (float) bmHeight);
				float redundantXSpace = (float) viewWidth
						- (scale * (float) bmWidth);
				redundantYSpace /= (float) 2;
				redundantXSpace /= (float) 2;

				matrix.postTranslate(redundantXSpace, redundantYSpace);

				origWidth = viewWidth - 2 * redundantXSpace;
				origHeight = viewHeight - 2 * redundantYSpace;
				setImageMatrix(matrix);
			}
			fixTrans();
		}
	}
}
