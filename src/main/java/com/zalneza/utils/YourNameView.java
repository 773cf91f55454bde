/*
 * Draws a square background scaled to the screen width, with one line of text laid along a
 * straight path. The constructor scales the base text size from a 480 px reference width and
 * applies the first entry of each single catalog array. The setters update both the stored fields
 * and the shared paint but do not invalidate, so the caller must request a redraw.
 */
package com.zalneza.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.view.View;

import com.zalneza.uil.TextAssetCatalog;

public final class YourNameView extends View {

	private String text = "Your name";
	/**
	 * The size in pixels for a 480 px screen. Example: 720 px gives 30 * 720 / 480 = 45.
	 */
	private int textSize = 30;
	private Typeface typeface;
	private int color;
	private Bitmap background;
	private Paint paint;
	private Path path;

	/**
	 * Path endpoints in screen pixels, recomputed from pathPoints on each call to setPathPoints.
	 */
	private int startX, startY, endX, endY;
	private final int width;
	private LinePoints pathPoints;

	public YourNameView(Context context) {
		super(context);
		width = context.getResources().getDisplayMetrics().widthPixels;
		textSize = textSize * width / 480;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setTextAlign(Paint.Align.CENTER);
		
		setTypeface(Typeface.createFromAsset(context.getAssets(), TextAssetCatalog.singleFontFiles[0]));
		setTextSize(textSize);
		setTextColor(Color.parseColor(TextAssetCatalog.singleTextColors[0]));
		setBackgroundImage(TextAssetCatalog.singleImageResIds[0]);
		setPathPoints(TextAssetCatalog.singleTextRegions[0]);
	}

	public final void setBackgroundImage(int resId) {
		background = BitmapFactory.decodeResource(getResources(), resId);
		// The bitmap is forced to width by width, so it fills the view's top square.
		background = Bitmap.createScaledBitmap(background, width, width, false);
	}

	public final void setTypeface(Typeface typeface) {
		this.typeface = typeface;
		paint.setTypeface(typeface);
	}

	public final void setTextColor(int color) {
		this.color = color;
		paint.setColor(color);
	}

	public final void setTextSize(int textSize) {
		this.textSize = textSize;
		paint.setTextSize(textSize);
	}

	// Line coordinates are given for a 600 px wide image and scaled to the screen width
	public final void setPathPoints(LinePoints pathPoints) {
		this.pathPoints = pathPoints;
		// Example: on a 720 px screen, an end y of 450 becomes 450 * 720 / 600 = 540.
		startX = pathPoints.startX * width / 600;
		startY = pathPoints.startY * width / 600;
		endX = pathPoints.endX * width / 600;
		endY = pathPoints.endY * width / 600;
		path = new Path();
		path.moveTo(startX, startY);
		path.lineTo(endX, endY);
	}

	public final void setText(String text) {
		// Only stores the text; it appears at the next draw.
		this.text = text;
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		// The background is drawn first so the text sits over it.
		canvas.drawBitmap(background, 0, 0, null);
		canvas.drawTextOnPath(text, path, 0, 0, paint);
	}
}
