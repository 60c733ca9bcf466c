package com.velviria.mclient.content;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.codec.TyLVSequence;
import com.velviria.mclient.util.AppConstantsResolver;
import com.velviria.mclient.view.Seat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Content for SeatMap widget. The seats are displayed in a grid view.
 */
public class SeatViewContent implements WidgetContent {


	private static final long serialVersionUID = 1L;
	/**
	 * Indicates whether to use the default indicator images.
	 * Default is false.
	 */
	@TyLVSequence(sequence = 2)
	public boolean useDefault = false;
	/**
	 * Number of columns in the seat map.
	 */
	@TyLVSequence(sequence = 1)
	public int noOfColumns;
	/**
	 * Top indicator image e.g. Front TOP indicator
	 */
	@TyLVSequence(sequence = 5)
	public byte[] topIndicator;
	/**
	 * Left indicator image e.g. Left side panel showing rows from front
	 * to back.
	 */
	@TyLVSequence(sequence = 3)
	public byte[] leftIndicator;
	/**
	 * Right indicator image e.g. Right side panel showing rows from front
	 * to back.
	 */
	@TyLVSequence(sequence = 4)
	public byte[] rightIndicator;
	/**
	 * Bottom indicator images e.g. Rear Bottom indicator.
	 */
	@TyLVSequence(sequence = 6)
	public byte[] bottomIndicator;
	/**
	 * List of rows representing the seat map.
	 */
	@TyLVSequence(sequence = 7)
	public List<SeatViewRow> seatMapRows = new ArrayList<SeatViewRow>();
	/**
	 * Grid view for the seat map. It'll be populated on
	 * getting bound a view i.e. in call to
	 * {@link SeatViewContent#bindLayout(View, String)}.
	 */
	private GridView seatGridView;
	/**
	 * Built in bindLayout from the grid view, the layout name and the resolver, and passed to
	 * every Seat, so all seats draw from the same legend drawables.
	 */
	private SeatLegendHandler legendHandler;
	/**
	 * Name of ImageView which shows the indicator image
	 * on the top of seat map.
	 */
	private static final String TOP_INDICATOR_NAME =
		"topindicator";
	/**
	 * Name of ImageView which shows the indicator image
	 * on the left side of seat map.
	 */
	private static final String LEFT_INDICATOR_NAME =
		"leftindicator";
	/**
	 * Name of ImageView which shows the indicator image
	 * on the right side of seat map.
	 */
	private static final String RIGHT_INDICATOR_NAME =
		"rightindicator";
	/**
	 * Name of ImageView which shows the indicator image
	 * on the bottom of seat map.
	 */
	private static final String BOTTOM_INDICATOR_NAME =
		"bottomindicator";
	/**
	 * Name of TextView which shows the label of a seat.
	 */
	private static final String SEATLABEL_NAME =
		"seatTextLabel";
	/**
	 * Name of the LinearLayout kept invisible with one seat image per column.
	 */
	private static final String HIDDEN_LAYER_NAME = "hiddenLayout";
	/**
	 * Filled by initializeSeats and indexed [row][column]; each row's length comes from its own
	 * SeatViewRow, so rows can differ in length.
	 */
	private Seat[][] seats;
	
	/**
	 * Taken from seatMapRows.size() in bindLayout before initializeSeats clears seatMapRows;
	 * getChildCount relies on this copy.
	 */
	private int noOfRows;
	/**
	 * Groups assigned to the seats of this seat map.
	 */
	private Map<String, Seat.Group> groups = new HashMap<String, Seat.Group>();



	/**
	 * Order matters: seatGridView must be set before any resolver lookup because the resolver
	 * comes from its context, noOfRows must be read before initializeSeats nulls seatMapRows, and
	 * legendHandler must exist before addInvisibleLayout. Because seatMapRows is cleared at the
	 * end, bindLayout can run only once per instance.
	 */
	public void bindLayout(View rootContentView, String layoutName) {
		// The root content view itself must be the GridView.
		seatGridView = (GridView)rootContentView;
		seatGridView.setNumColumns(noOfColumns);
		// This spacing of 10 is the same 10 added per column when sizing the hidden layer.
		seatGridView.setVerticalSpacing(10);
		seatGridView.setHorizontalSpacing(10);
		noOfRows = seatMapRows.size();
		legendHandler = new SeatLegendHandler(seatGridView, layoutName, getAppConstantsResolver());
		processIndicators(rootContentView);
		addInvisibleLayout(rootContentView);
		TextView textView = (TextView)((Activity)rootContentView.getContext()).
			findViewById(getAppConstantsResolver().getIdValue(SEATLABEL_NAME));
		// Needs at least one row with at least one column; an empty seat map throws here.
		textView.setText(seatMapRows.get(0).getColumns().get(0).label);
		initializeSeats(legendHandler);
	}
	
	private AppConstantsResolver getAppConstantsResolver() {
		AppConstantsResolver resolver = ((MClientApplication)((Activity)seatGridView.getContext()).getApplication()).getConstantResolver();
		return resolver;
	}
	 
	
	/**
	 * Assumes every row holds noOfColumns seats, e.g. 6 columns and 4 rows give 24 cells.
	 */
	public int getChildCount() {
		return noOfColumns * noOfRows;
	}

	/**
	 * Maps the flat index row by row, e.g. with 6 columns index 14 is row 2, column 2. The tag and
	 * the seat's view reference are set on every call, so a recycled view always points at the
	 * seat it now shows.
	 */
	public View nextView(Activity activity, View convertView, int itemIndex) {
		int currentRow = itemIndex / noOfColumns;
		int currentColumn = itemIndex % noOfColumns;
		ImageView imageView = (ImageView)convertView;
		if (imageView == null) {
			imageView = new ImageView(activity);
		}
		Seat seat = seats[currentRow][currentColumn];
		imageView.setTag(seat);
		seat.setSeatImageView(imageView);
		return imageView;
	}

	private void processIndicators(View rootContentView) {
		AppConstantsResolver resolver = getAppConstantsResolver();
		processIndicator(rootContentView, this.topIndicator, resolver.getIdValue(TOP_INDICATOR_NAME));
		processIndicator(rootContentView, this.leftIndicator, resolver.getIdValue(LEFT_INDICATOR_NAME));
		processIndicator(rootContentView, this.rightIndicator, resolver.getIdValue(RIGHT_INDICATOR_NAME));
		processIndicator(rootContentView, this.bottomIndicator, resolver.getIdValue(BOTTOM_INDICATOR_NAME));
	}
	
	/**
	 * A null image leaves the indicator view as the layout defined it.
	 */
	private void processIndicator(View rootContentView, byte[] indicatorImage, int itemComponentResourceId) {
		if (indicatorImage != null) {
			ImageView indicatorView = (ImageView)((Activity)rootContentView.getContext()).findViewById(itemComponentResourceId);
			indicatorView.setImageBitmap(BitmapFactory.decodeByteArray(indicatorImage, 0, indicatorImage.length));
			indicatorView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Sized from the legend type 1 drawable: each column takes its width plus the 10 spacing, e.g.
	 * 40 px and 6 columns give 300 px. INVISIBLE views still take part in layout, unlike GONE.
	 */
	private void addInvisibleLayout(View rootContentView) {
	    LinearLayout hiddenLayer = (LinearLayout)((Activity)rootContentView.getContext()).findViewById(getAppConstantsResolver().getIdValue(HIDDEN_LAYER_NAME));
	    Drawable drawable = this.legendHandler.getDrawableByLegendType(1);
	    int width = drawable.getMinimumWidth(), height = drawable.getMinimumHeight();
	    hiddenLayer.setLayoutParams(new LinearLayout.LayoutParams((width + 10) * this.noOfColumns, height));
	    for (int i = 0; i < this.noOfColumns; i++) {
			ImageView img = new ImageView(rootContentView.getContext());
			img.setImageDrawable(drawable);
			img.setVisibility(View.INVISIBLE);
			hiddenLayer.addView(img);
	    }
	    hiddenLayer.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Every Seat gets the shared legend handler and the same groups map. seatMapRows is set to
	 * null afterwards, so from then on only seats holds the seat data.
	 */
	private void initializeSeats(SeatLegendHandler legendHandler) {
		seats = new Seat[this.seatMapRows.size()][];
		for (int i = 0 ; i < this.seatMapRows.size(); i++) {
			seats[i] = new Seat[this.seatMapRows.get(i).columns.size()];
			for (int j = 0; j < this.seatMapRows.get(i).columns.size(); j++) {
				SeatViewColumn seatColumnValue = this.seatMapRows.get(i).columns.get(j);
				seats[i][j] = new Seat(seatColumnValue, legendHandler);
				seats[i][j].assignGroup(groups);
			}
		}
		this.seatMapRows = null;
	}

}
