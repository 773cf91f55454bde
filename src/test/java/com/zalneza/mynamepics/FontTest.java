/*
 * Follows a font choice from the two-word screen. The font button must start FontsDisplayActivity
 * for a result. That list must show the dual catalog fonts and then the single ones, with repeats
 * dropped and each row in its own typeface. A cancelled result must leave the drawn font
 * unchanged, and a tapped row must come back as the fontName extra and switch every drawn line to
 * that font. The two activities share only the intent, so receiveResult hands each result back by
 * hand.
 */
package com.zalneza.mynamepics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalneza.uil.TextAssetCatalog;

@RunWith(RobolectricTestRunner.class)
public class FontTest {

	@Test
	public void fontListShowsEachCatalogFontOnceAndTheTappedOneIsTaken() {
		MyNamePicsTwoWordsActivity activity = Robolectric.buildActivity(MyNamePicsTwoWordsActivity.class).setup().get();
		// The first line's typeface is recorded before the list opens so the cancel case below can
		// be compared with it.
		Typeface first = DrawnText.ofScreen(activity).paints.get(0).getTypeface();
		activity.findViewById(R.id.btnFont).performClick();
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(FontsDisplayActivity.class.getName(), started.intent.getComponent().getClassName());

		// The list activity is built from the started intent, as the system would launch it.
		Activity fonts = Robolectric.buildActivity(FontsDisplayActivity.class, started.intent).setup().get();
		ListView list = (ListView) fonts.findViewById(R.id.fontList);
		ListAdapter adapter = list.getAdapter();
		// The expected list is built the same way the activity builds it: a LinkedHashSet keeps
		// each file at its first position, dual before single.
		LinkedHashSet<String> expected = new LinkedHashSet<String>(Arrays.asList(TextAssetCatalog.dualFontFiles));
		expected.addAll(Arrays.asList(TextAssetCatalog.singleFontFiles));
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView item = (TextView) adapter.getView(i, null, list);
			shown.add(item.getText().toString());
			assertEquals(Typeface.createFromAsset(fonts.getAssets(), shown.get(i)), item.getTypeface());
		}
		assertEquals(new ArrayList<String>(expected), shown);

		// leaving the list without a tap keeps the font
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
		assertEquals(first, DrawnText.ofScreen(activity).paints.get(0).getTypeface());

		// Looks up the row by its file name rather than by a fixed index, so the check does not
		// depend on the catalog's order.
		int position = shown.indexOf("font_cake_17.otf");
		list.performItemClick(null, position, position);
		assertEquals(Activity.RESULT_OK, shadowOf(fonts).getResultCode());
		assertTrue(fonts.isFinishing());
		Intent result = shadowOf(fonts).getResultIntent();
		assertEquals("font_cake_17.otf", result.getStringExtra("fontName"));
		// Only after this result reaches the two-word screen can its drawing show the new font.
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
		Typeface chosen = Typeface.createFromAsset(activity.getAssets(), "font_cake_17.otf");
		for (Paint paint : DrawnText.ofScreen(activity).paints) {
			assertEquals(chosen, paint.getTypeface());
		}
	}
}
