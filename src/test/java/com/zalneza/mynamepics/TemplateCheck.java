/*
 * Compares what a DrawnText recorded with catalog values. The background's top-left pixel must
 * match the decoded resource image. For each expected line, the recorded path's bounds must equal
 * the line scaled from the 600 px template square to the display width, and that line's paint must
 * use the given colour and font.
 */
package com.zalneza.mynamepics;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.zalneza.uil.TextAssetCatalog;
import com.zalneza.utils.LinePoints;

/** Checks that a drawn name picture shows a catalog template: its image, colour, font and text lines. */
final class TemplateCheck {

	/**
	 * One position indexes every dual array, and both region arrays, dualTextRegions then
	 * dualFontTextRegions, are passed as the two expected lines.
	 */
	static void assertDualTemplate(Context context, DrawnText drawn, int position) {
		assertTemplate(context, drawn, TextAssetCatalog.dualImageResIds[position], TextAssetCatalog.dualTextColors[position],
				TextAssetCatalog.dualFontFiles[position], TextAssetCatalog.dualTextRegions[position], TextAssetCatalog.dualFontTextRegions[position]);
	}

	static void assertTemplate(Context context, DrawnText drawn, int imageResId, String color, String font, LinePoints... lines) {
		// Only pixel (0, 0) is compared, which is enough to tell templates apart and ignores any
		// scaling of the rest of the image.
		assertEquals(BitmapFactory.decodeResource(context.getResources(), imageResId).getPixel(0, 0), drawn.background.getPixel(0, 0));
		int width = context.getResources().getDisplayMetrics().widthPixels;
		Typeface typeface = Typeface.createFromAsset(context.getAssets(), font);
		// Also requires the drawing to have exactly as many text lines as expected, no more and no
		// fewer.
		assertEquals(lines.length, drawn.paths.size());
		for (int i = 0; i < lines.length; i++) {
			LinePoints line = lines[i];
			// min and max make the line's direction irrelevant, and the scaling uses integer
			// division. For example, a line from (100, 300) to (500, 300) on a 1080 px display
			// gives RectF(180, 540, 900, 540).
			assertEquals(new RectF(Math.min(line.startX, line.endX) * width / 600, Math.min(line.startY, line.endY) * width / 600,
					Math.max(line.startX, line.endX) * width / 600, Math.max(line.startY, line.endY) * width / 600), drawn.paths.get(i));
			assertEquals(Color.parseColor(color), drawn.paints.get(i).getColor());
			assertEquals(typeface, drawn.paints.get(i).getTypeface());
		}
	}
}
