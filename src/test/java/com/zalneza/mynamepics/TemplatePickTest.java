/*
 * Covers the template grid. pick starts ImageCollectionActivity from a given intent, checks its
 * cell count, waits for the image loader to fill cell 1 and compares that cell with the catalog
 * image, then taps a position and returns the result intent. The two-word screen opens the grid
 * with mnpType 126, which gives 48 dual templates, and a picked position must redraw the screen
 * with that template while keeping the typed words. A cancel keeps template 0. The tests also
 * check that a recreated grid holds one ImageGridFragment and that mnpType 123 gives 64 single
 * templates.
 */
package com.zalneza.mynamepics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.zalneza.uil.ImageCollectionActivity;
import com.zalneza.uil.TextAssetCatalog;

@RunWith(RobolectricTestRunner.class)
public class TemplatePickTest {

	/** Starts the grid with the intent, checks it holds count templates with images, taps position and returns the result. */
	private static Intent pick(Intent intent, int count, int[] imageResIds, int position) throws InterruptedException {
		Activity grid = Robolectric.buildActivity(ImageCollectionActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		GridView gridView = (GridView) grid.getWindow().getDecorView().findViewById(R.id.grid);
		assertEquals(count, gridView.getAdapter().getCount());
		// Cell 1 is checked rather than cell 0, and it is compared with imageResIds[1] below.
		ImageView cell = (ImageView) gridView.getChildAt(1).findViewById(R.id.image);
		// the image loader works on its own threads and hands the bitmap back on the main looper
		for (int i = 0; i < 500 && cell.getDrawable() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		int expected = BitmapFactory.decodeResource(grid.getResources(), imageResIds[1]).getPixel(0, 0);
		int loaded = ((BitmapDrawable) cell.getDrawable()).getBitmap().getPixel(0, 0);
		// the grid's options load in RGB_565, which rounds each channel
		for (int shift = 0; shift < 24; shift += 8) {
			// Shifts 0, 8 and 16 pick blue, green and red from the ARGB int, and alpha is not
			// compared. A difference of up to 8 per channel allows for the rounding of the reduced
			// bit depth.
			assertTrue(Math.abs((expected >> shift & 0xff) - (loaded >> shift & 0xff)) <= 8);
		}

		gridView.performItemClick(gridView.getChildAt(position), position, position);
		ShadowActivity shadow = shadowOf(grid);
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		// The grid finishes itself after the tap, so the result is final once the tap returns.
		assertTrue(grid.isFinishing());
		return shadow.getResultIntent();
	}

	@Test
	public void picsPicksADualTemplateAndKeepsTheWords() throws Exception {
		MyNamePicsTwoWordsActivity activity = Robolectric.buildActivity(MyNamePicsTwoWordsActivity.class).setup().get();
		activity.firstName = "Ann";
		activity.secondName = "Bob";
		// The fields and the view are set directly so the test can check that picking a template
		// keeps these words instead of resetting them.
		activity.nameView.setText("Ann", "Bob");
		activity.findViewById(R.id.btnObjects).performClick();
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(ImageCollectionActivity.class.getName(), started.intent.getComponent().getClassName());
		// The screen's request type is checked here; the same 126 opens the grid directly in
		// recreatedGridKeepsItsOneFragment.
		assertEquals(126, started.intent.getIntExtra("mnpType", 0));

		Intent result = pick(started.intent, 48, TextAssetCatalog.dualImageResIds, 4);
		assertEquals(4, result.getIntExtra("position", -1));
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);

		DrawnText drawn = DrawnText.ofScreen(activity);
		TemplateCheck.assertDualTemplate(activity, drawn, 4);
		assertEquals(Arrays.asList("Ann", "Bob"), drawn.texts);
	}

	@Test
	public void cancelledPickKeepsThePicture() {
		MyNamePicsTwoWordsActivity activity = Robolectric.buildActivity(MyNamePicsTwoWordsActivity.class).setup().get();
		activity.findViewById(R.id.btnObjects).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		// A cancelled result arrives with null data, and the picture must stay at template 0.
		shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null);
		TemplateCheck.assertDualTemplate(activity, DrawnText.ofScreen(activity), 0);
	}

	@Test
	public void recreatedGridKeepsItsOneFragment() {
		Intent intent = new Intent().putExtra("mnpType", 126);
		// recreate tears the activity down and builds it again, the way a configuration change
		// does, so the fragment manager restores its saved fragment.
		ImageCollectionActivity grid = Robolectric.buildActivity(ImageCollectionActivity.class, intent).setup().recreate().get();
		shadowOf(Looper.getMainLooper()).idle();
		GridView gridView = (GridView) grid.getWindow().getDecorView().findViewById(R.id.grid);
		assertEquals(48, gridView.getAdapter().getCount());
		// the restored fragment stands once among the added ones
		StringWriter out = new StringWriter();
		grid.getSupportFragmentManager().dump("", null, new PrintWriter(out, true), null);
		String added = out.toString().split("Added Fragments:")[1];
		// Splitting at each "ImageGridFragment{" gives one more piece than there are matches. For
		// example, one match gives two pieces, and 2 - 1 = 1.
		assertEquals(1, added.split("ImageGridFragment\\{").length - 1);
	}

	@Test
	public void singleTemplatesAreShownAndTheTapReturnsItsPosition() throws Exception {
		Intent intent = new Intent().putExtra("mnpType", 123);
		assertEquals(7, pick(intent, 64, TextAssetCatalog.singleImageResIds, 7).getIntExtra("position", -1));
	}
}
