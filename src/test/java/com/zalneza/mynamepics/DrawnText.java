package com.zalneza.mynamepics;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

/** Draws a view on a canvas that keeps its background and each text line with its path and paint. */
final class DrawnText extends Canvas {

	Bitmap background;
	final List<String> texts = new ArrayList<String>();
	final List<RectF> paths = new ArrayList<RectF>();
	final List<Paint> paints = new ArrayList<Paint>();

	/** Draws the picture of the two-word screen: the WriteNameView in rooLayout. */
	static DrawnText ofScreen(Activity activity) {
		return of(((ViewGroup) activity.findViewById(R.id.rooLayout)).getChildAt(0));
	}

	static DrawnText of(View view) {
		// The bitmap is a square as wide as the screen, matching the template square scaled to
		// that width.
		DrawnText canvas = new DrawnText(view.getResources().getDisplayMetrics().widthPixels);
		view.draw(canvas);
		return canvas;
	}

	private DrawnText(int width) {
		super(Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888));
	}

	@Override
	public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
		// Only the last bitmap drawn is kept. A view that draws several leaves the final one here.
		background = bitmap;
		super.drawBitmap(bitmap, left, top, paint);
	}

	@Override
	public void drawTextOnPath(String text, Path path, float hOffset, float vOffset, Paint paint) {
		texts.add(text);
		RectF bounds = new RectF();
		// Only the bounding box of the path is kept. For a straight line this is the box spanned
		// by its two ends.
		path.computeBounds(bounds, true);
		paths.add(bounds);
		// The Paint object itself is stored. Later changes to it show in this list.
		paints.add(paint);
		super.drawTextOnPath(text, path, hOffset, vOffset, paint);
	}
}
