/*
 * Two standalone checks. The category screen's content must be exactly one visible view of its
 * layout's root class. YourNameView, drawn with no settings, must show single template 0 with the
 * placeholder text at a width-scaled size, and after each setter plus invalidate it must draw
 * template 30 with the new text and an explicit size of 50.
 */
package com.zalneza.mynamepics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalneza.uil.TextAssetCatalog;
import com.zalneza.utils.YourNameView;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

	@Test
	public void categoryScreenShowsItsLayout() {
		Activity activity = Robolectric.buildActivity(SingleCatagorySelectorActivity.class).setup().get();
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		assertEquals(1, content.getChildCount());
		// Inflating the layout again gives the expected root class without naming a view type
		// here.
		assertEquals(LayoutInflater.from(activity).inflate(R.layout.activity_single_catagory_selector, null).getClass(),
				content.getChildAt(0).getClass());
		assertTrue(content.getChildAt(0).isShown());
	}

	@Test
	public void yourNameViewDrawsSingleTemplateZeroAndTakesNewSettings() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		YourNameView view = new YourNameView(activity);
		DrawnText drawn = DrawnText.of(view);
		// A new YourNameView defaults to single template 0: its image, colour, font and text
		// region.
		TemplateCheck.assertTemplate(activity, drawn, TextAssetCatalog.singleImageResIds[0], TextAssetCatalog.singleTextColors[0],
				TextAssetCatalog.singleFontFiles[0], TextAssetCatalog.singleTextRegions[0]);
		assertEquals(Arrays.asList("Your name"), drawn.texts);
		// The default size is widthPixels * 30 / 480 in integer arithmetic. For example, a 320 px
		// wide display gives 9600 / 480 = 20.
		assertEquals(activity.getResources().getDisplayMetrics().widthPixels * 30 / 480, drawn.paints.get(0).getTextSize(), 0);

		view.setText("Ann");
		view.setTextSize(50);
		view.setTextColor(Color.parseColor(TextAssetCatalog.singleTextColors[30]));
		view.setTypeface(Typeface.createFromAsset(activity.getAssets(), TextAssetCatalog.singleFontFiles[30]));
		view.setBackgroundImage(TextAssetCatalog.singleImageResIds[30]);
		view.setPathPoints(TextAssetCatalog.singleTextRegions[30]);
		// invalidate comes before the redraw so the new settings are used, and DrawnText.of draws
		// into a fresh canvas so the earlier recordings do not mix in.
		view.invalidate();
		drawn = DrawnText.of(view);
		TemplateCheck.assertTemplate(activity, drawn, TextAssetCatalog.singleImageResIds[30], TextAssetCatalog.singleTextColors[30],
				TextAssetCatalog.singleFontFiles[30], TextAssetCatalog.singleTextRegions[30]);
		assertEquals(Arrays.asList("Ann"), drawn.texts);
		// The explicit size replaces the width-scaled default exactly.
		assertEquals(50, drawn.paints.get(0).getTextSize(), 0);
	}
}
