/*
 * Loads seat-map legends from a raw resource named after the screen constant and a density code,
 * decodes them with TyLVCodec, and turns each legend's image bytes into a Drawable. Lookups by
 * type go by list position: type n uses entry n-1, and any type of 64 or more uses entry 0.
 * Drawables are built in the order of the legend list, so a drawable lookup and a legend lookup
 * with the same type return a matching pair.
 */
package com.velviria.mclient.content;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.codec.TyLVCodec;
import com.velviria.mclient.core.TechnicalException;
import com.velviria.mclient.util.AppConstantsResolver;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SeatLegendHandler {

	private static final String SEATMAPWIDGET_LEGEND_CONSTANT = "_seatmapwidget_legend";
	private ListContainer<SeatMapLegend> legends = new ListContainer<SeatMapLegend>();
	private List<Drawable> drawableLegends = new ArrayList<Drawable>();

	public SeatLegendHandler(View seatGridView, String screenConstant,
			AppConstantsResolver constantsResolver) {

		// Screen constant S and density code D give the name S_seatmapwidget_legend_pD.
		String rowFileName = screenConstant + SEATMAPWIDGET_LEGEND_CONSTANT
				+ "_p" + this.getScreenDensity(seatGridView);

		Log.i("ICICI", "SeatLengendHandler row file :" + rowFileName);

		int rowResID = constantsResolver.getRawResourceValue(rowFileName);
		ListContainer<SeatMapLegend> legendsData = null;

		try {
			InputStream inputStream = seatGridView.getResources()
					.openRawResource(rowResID);
			// The buffer is sized from available() and filled by a single read.
			byte[] seatLegendData = new byte[inputStream.available()];
			inputStream.read(seatLegendData);

			TyLVCodec codec = new TyLVCodec();
			// The two class names passed to decode name the container and its element type.
			legendsData = (ListContainer<SeatMapLegend>) codec.decode(
					seatLegendData, new String[] {
							ListContainer.class.getName(),
							SeatMapLegend.class.getName() });
		} catch (IOException e) {
			new TechnicalException(
					"Error occured while decoding seat legend data.");
		}

		this.setLegends(legendsData);

	}

	/**
	 * Appends one drawable per legend to drawableLegends in list order; each legend needs non-null
	 * imageData.
	 */
	public void setLegends(ListContainer<SeatMapLegend> legends) {
		this.legends = legends;
		
		for (int i = 0; i < legends.items.size(); i++) {
			Drawable legendDrawable = new BitmapDrawable(
					BitmapFactory.decodeByteArray(legends.items.get(i).imageData, 0,
							legends.items.get(i).imageData.length));
			this.drawableLegends.add(legendDrawable);
		}

	}
	
	public Drawable getDrawableByLegendType(int type) {
		// For example, type 3 gives index 2; a type below 1 gives a negative index and throws.
		return type >= 64 ? drawableLegends.get(0) : drawableLegends.get(type - 1);
	}
	
	public boolean getSelectableByLegendType(int type) {
		SeatMapLegend legend = getLegendByType(type);
		return legend.selectable;
	}
	
	public int getColorByLegendType(int type) {
		SeatMapLegend legend = getLegendByType(type);
		return legend.legendColor;
	}

	public SeatMapLegend getLegendByType(int type) {
		return type >= 64 ? legends.items.get(0) : legends.items.get(type - 1);
	}

	/**
	 * Returns the characters at indices 4 and 5 of the device class, so that string needs at least
	 * six characters; the view's context must be an Activity.
	 */
	private String getScreenDensity(View seatGridView) {
		MClientApplication clientApplication = (MClientApplication) ((Activity) seatGridView
				.getContext()).getApplication();
		return clientApplication.getDeviceClass().substring(4, 6);
	}
}
