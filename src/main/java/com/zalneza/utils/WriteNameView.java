/*
 * Draws a square background scaled to the screen width, with two text lines, each laid along its
 * own straight path. The constructor scales the base text size from a 480 px reference width and
 * applies the first entry of each dual catalog array for font, size, colour, background and paths.
 * The setters replace those settings later. None of the setters calls invalidate, so the caller
 * must trigger a redraw to see changes.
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

public final class WriteNameView extends View {

	private String firstLine = "Write name";
	private String secondLine = "Write name";
	/**
	 * The size in pixels for a 480 px wide screen, rescaled in the constructor.
	 */
	private int textSize = 30;
	private Bitmap background;
	private Paint topPaint;
	private Paint bottomPaint;
	private Path topPath;
	private Path bottomPath;

	/**
	 * The screen width in pixels, used both as the bitmap's side and as the scale for coordinates.
	 */
	private final int width;

	public WriteNameView(Context context) {
		super(context);
		width = context.getResources().getDisplayMetrics().widthPixels;
		// Example: on a 1080 px screen, 30 * 1080 / 480 = 67, since integer division drops the .5.
		textSize = textSize * width / 480;
		// CENTER alignment centres each line on the middle of its path.
		topPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		topPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		topPaint.setTextAlign(Paint.Align.CENTER);
		bottomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		bottomPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		bottomPaint.setTextAlign(Paint.Align.CENTER);
		
		// The paints must exist before these setters run, and width before setBackgroundImage and
		// setPathCoordinates.
		setTypeface(Typeface.createFromAsset(context.getAssets(), TextAssetCatalog.dualFontFiles[0]));
		setTopTextSize(textSize);
		setBottomTextSize(textSize);
		setTextColor(Color.parseColor(TextAssetCatalog.dualTextColors[0]));
		setBackgroundImage(TextAssetCatalog.dualImageResIds[0]);
		setPathCoordinates(TextAssetCatalog.dualTextRegions[0], TextAssetCatalog.dualFontTextRegions[0]);
	}

	public final void setBackgroundImage(int resId) {
		background = BitmapFactory.decodeResource(getResources(), resId);
		// The bitmap is forced to width by width without filtering, whatever the source's aspect
		// ratio.
		background = Bitmap.createScaledBitmap(background, width, width, false);
	}

	public final void setTypeface(Typeface typeface) {
		topPaint.setTypeface(typeface);
		bottomPaint.setTypeface(typeface);
	}

	public final void setTextColor(int color) {
		topPaint.setColor(color);
		bottomPaint.setColor(color);
	}

	public final void setTopTextSize(int textSize) {
		topPaint.setTextSize(textSize);
	}

	public final void setBottomTextSize(int textSize) {
		bottomPaint.setTextSize(textSize);
	}
	
	// Line coordinates are given for a 600 px wide image and scaled to the screen width
	public final void setPathCoordinates(LinePoints topLine, LinePoints bottomLine) {
		// Multiplying before dividing keeps precision. Example: 300 * 1080 / 600 = 540, whereas
		// 1080 / 600 would truncate to 1.
		int startX = topLine.startX * width / 600;
    	int startY = topLine.startY * width / 600;
    	int endX = topLine.endX * width / 600;
    	int endY = topLine.endY * width / 600;
    	topPath = new Path();
    	topPath.moveTo(startX, startY);
    	topPath.lineTo(endX, endY);
    	
    	// Same scaling for the second line's path.
    	int startX1 = bottomLine.startX * width / 600;
    	int startY1 = bottomLine.startY * width / 600;
    	int endX1 = bottomLine.endX * width / 600;
    	int endY1 = bottomLine.endY * width / 600;
    	bottomPath = new Path();
    	bottomPath.moveTo(startX1, startY1);
    	bottomPath.lineTo(endX1, endY1);
	}
	
	public final void setText(String firstLine, String secondLine) {
		this.firstLine = firstLine;
		this.secondLine = secondLine;
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		// The background is drawn first so both text lines render on top of it.
		canvas.drawBitmap(background, 0, 0, null);
		canvas.drawTextOnPath(firstLine, topPath, 0, 0, topPaint);
		canvas.drawTextOnPath(secondLine, bottomPath, 0, 0, bottomPaint);
	}	
}
