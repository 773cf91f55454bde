/*
 * Starts the app the way a launcher does. The application object must be UILApplication with the
 * image loader already set up. The single activity that answers MAIN/LAUNCHER for the package is
 * found through the package manager, not named, so the manifest decides it. That activity must
 * show one WriteNameView drawing dual template 0 with two placeholders, plus seven buttons that
 * lie fully inside the window.
 */
package com.zalneza.mynamepics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalneza.uil.UILApplication;
import com.zalneza.utils.WriteNameView;

/** Starts the app as a device does: the manifest's launcher activity, after UILApplication. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherShowsTemplateZeroWithTwoPlaceholdersAndSevenButtons() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof UILApplication);
		// The image loader must be ready before any activity asks it for images.
		assertTrue(ImageLoader.getInstance().isInited());

		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.zalneza.mynamepics");
		List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
		// Exactly one launcher activity is allowed, so index 0 is the only candidate.
		assertEquals(1, launchers.size());
		// asSubclass throws ClassCastException if the manifest's launcher class is not an
		// Activity.
		Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
		// Posted layout work runs here so the views have real sizes and positions below.
		shadowOf(Looper.getMainLooper()).idle();

		ViewGroup rooLayout = (ViewGroup) activity.findViewById(R.id.rooLayout);
		assertEquals(1, rooLayout.getChildCount());
		WriteNameView nameView = (WriteNameView) rooLayout.getChildAt(0);
		DrawnText drawn = DrawnText.of(nameView);
		// Template 0 is the dual template shown when nothing has been picked yet.
		TemplateCheck.assertDualTemplate(activity, drawn, 0);
		assertEquals(Arrays.asList("Write name", "Write name"), drawn.texts);

		View root = activity.getWindow().getDecorView();
		for (int id : new int[] { R.id.btnObjects, R.id.btnSave, R.id.btnEdit, R.id.btnTextSize, R.id.btnFont, R.id.btnBack, R.id.btnHelp }) {
			View button = activity.findViewById(id);
			int[] at = new int[2];
			// getLocationInWindow fills at with the button's x and y within the window, which the
			// checks below compare with the decor view's size.
			button.getLocationInWindow(at);
			assertTrue(button.isShown() && button.getWidth() > 0 && button.getHeight() > 0);
			// Both edges must lie between 0 and the root's width, so no button is off-screen or
			// cut off.
			assertTrue(at[0] >= 0 && at[0] + button.getWidth() <= root.getWidth());
			assertTrue(at[1] >= 0 && at[1] + button.getHeight() <= root.getHeight());
		}
	}
}
