/*
 * Covers saving and sharing from the two-word screen. With storage mounted, Save must write one
 * JPEG named by a timestamp into a folder named after the app, at the size of rooLayout, show a
 * toast, hand the path to the media scanner, finish, and start SharePicActivity with the file's
 * Uri. That activity must then show the image and send it through a chooser. With storage removed,
 * Save must only show a warning.
 */
package com.zalneza.mynamepics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {

	private static MyNamePicsTwoWordsActivity startScreen() {
		MyNamePicsTwoWordsActivity activity = Robolectric.buildActivity(MyNamePicsTwoWordsActivity.class).setup().get();
		// Runs work posted to the main looper during start-up so the screen is settled before any
		// button is pressed.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static File folder(Activity activity) {
		// The folder the tests expect: a directory named after the app's name string, directly
		// under external storage.
		return new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name));
	}

	@Test
	public void saveWritesTheJpegAndShareSendsIt() throws Exception {
		// The storage state is set before the screen starts and before the save reads it.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MyNamePicsTwoWordsActivity activity = startScreen();
		activity.findViewById(R.id.btnSave).performClick();

		File[] saved = folder(activity).listFiles();
		assertEquals(1, saved.length);
		// The name is eight digits, a T, six digits and .jpg, with no other text.
		assertTrue(saved[0].getName().matches("\\d{8}T\\d{6}\\.jpg"));
		Bitmap picture = BitmapFactory.decodeStream(new FileInputStream(saved[0]));
		// Width and height equal to rooLayout's show that the saved picture is the whole root
		// layout, not only the name view.
		assertEquals(activity.findViewById(R.id.rooLayout).getWidth(), picture.getWidth());
		assertEquals(activity.findViewById(R.id.rooLayout).getHeight(), picture.getHeight());
		assertEquals("changes are saved successfully", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
		assertTrue(activity.isFinishing());

		// Saving both finishes this screen and opens the share screen, so the started intent
		// carries the new file's Uri.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(SharePicActivity.class.getName(), started.getComponent().getClassName());
		Uri uri = Uri.fromFile(saved[0]);
		assertEquals(uri, started.getData());

		Activity share = Robolectric.buildActivity(SharePicActivity.class, started).setup().get();
		assertNotNull(((ImageView) share.findViewById(R.id.sharedImage)).getDrawable());
		share.findViewById(R.id.btnShare).performClick();
		Intent chooser = shadowOf(share).getNextStartedActivity();
		// The send intent is wrapped inside the chooser and is read from its EXTRA_INTENT.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void withoutStorageNothingIsSaved() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		MyNamePicsTwoWordsActivity activity = startScreen();
		activity.findViewById(R.id.btnSave).performClick();
		assertEquals("You Dont have SD card!!", ShadowToast.getTextOfLatestToast());
		assertFalse(folder(activity).exists());
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
		// An activity is still started after a failed save, but its intent carries no picture Uri.
		assertNull(shadowOf(activity).getNextStartedActivity().getData());
	}
}
