package com.velviria.mclient.content;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.codec.TyLVSequence;
import com.velviria.mclient.util.AppConstantsResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * Content for Table.
 */
public class TableContent implements WidgetContent{

	private static final long serialVersionUID = 0L;
	
	@TyLVSequence(sequence = 1)
	public String headerText;
	/**
	 * Number of columns in the table.
	 */
	@TyLVSequence(sequence = 2)
	public int noOfColumns;
	/**
	 * Read by cell position, so it needs at least as many entries as the longest row has cells.
	 */
	@TyLVSequence(sequence = 3)
	public List<TableColumnConfig> tableColumnConfig;
	/**
	 * One entry per rendered row; index 0 always uses the header cell layout.
	 */
	@TyLVSequence(sequence = 4)
	public List<TableRow> tableRow;
	@TyLVSequence(sequence = 5)
	public String errorMessage;
	
	public TableContent() {
		this.tableColumnConfig = new ArrayList<TableColumnConfig>();
		this.tableRow = new ArrayList<TableRow>();
	}
	
	/**
	 * Resolved in bindLayout, so bindLayout must run before nextView.
	 */
	private int headerRowCellResID;
	private int normalRowCellResID;
	
	/**
	 * Binds the layout for the view identified by rootView. This implementation 
	 * removes all the views, if any, from the root view and resolves the cell
	 * layouts that {@link #nextView(Activity, View, int)} inflates with
	 * {@link LayoutInflater}.
	 */
	public void bindLayout(View rootView, String layoutName) {
		((ViewGroup)rootView).removeAllViews();
		// The root view's context must be an MClientActivity.
		AppConstantsResolver constantsResolver = ((MClientActivity)rootView.getContext()).getMClientApplication().getConstantResolver();
		this.headerRowCellResID = constantsResolver.getLayoutValue("table_headercell");
		this.normalRowCellResID = constantsResolver.getLayoutValue("table_normalcell");
	}

	public int getChildCount() {
		return this.tableRow.size();
	}

	/**
	 * Builds a {@link android.widget.TableRow} from values of {@link #tableColumnConfig} and
	 * {@link #tableRow}. The first row uses the header cell layout.
	 */
	public View nextView(Activity activity, View currentView, int rowIndex) {
		// A new row is built on every call; currentView is never reused.
		android.widget.TableRow row = new android.widget.TableRow(activity);
		LayoutInflater inflater = activity.getLayoutInflater();
		TableRow contentRow = this.tableRow.get(rowIndex);
		TextView columnCell;
		int colConfigIndex = 0;
		for (TableColumn column : contentRow.columns) {
			TableColumnConfig config = this.tableColumnConfig.get(colConfigIndex);
			colConfigIndex++;
			// Inflated with a null parent, so the layout_ attributes on the cell layout's root are
			// not applied.
			columnCell = (TextView)inflater.inflate((rowIndex == 0) ? this.headerRowCellResID : normalRowCellResID, null);
			columnCell.setText(column.text);
			// For 0xFFFFFFFF don't set the background color.
			if (column.cellBkgColor != -1) {
				columnCell.setBackgroundColor(column.cellBkgColor & 0xFF000000);
			}
			columnCell.setGravity(this.getTextGravity(config.align));
			row.addView(columnCell);
		}
		return row;
	}
	
	/**
	 * Returns {@link TextView} gravity property for a corresponding M-Client
	 * {@link TableColumnConfig#align} value.
	 * @param mClientOrientation alignment value (0 left, 1 center, 3 right).
	 * @return the gravity, or -1 for any other value.
	 */
	private int getTextGravity(int mClientOrientation) {
		// Any value other than 0, 1 or 3, including 2 and the default -1, returns -1.
		int gravity = -1;
		switch (mClientOrientation) {
			case 0:
				gravity = android.view.Gravity.LEFT;
				break;
			case 1:
				gravity = android.view.Gravity.CENTER;
				break;
			case 3:
				gravity = android.view.Gravity.RIGHT;
				break;
		}
		return gravity;
	}
}
