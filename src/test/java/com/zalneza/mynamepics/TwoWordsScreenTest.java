/*
 * Drives the two-word screen's controls. Each test gets a new activity from start. click presses a
 * button, runs the main looper, and returns the newest dialog. The tests cover the edit dialog's
 * done and cancel, the size button toggling both vertical bars, each bar setting one line's text
 * size, how a touch maps to progress on a vertical bar, the help dialog, and the two ways of
 * leaving: the back key asks first, while the back button finishes at once.
 */
package com.zalneza.mynamepics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.zalneza.utils.VerticalSeekBar;

/** Names, text sizes, help and leaving, on the two-word screen. */
@RunWith(RobolectricTestRunner.class)
public class TwoWordsScreenTest {

	private MyNamePicsTwoWordsActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MyNamePicsTwoWordsActivity.class).setup().get();
	}

	private Dialog click(int buttonId) {
		activity.findViewById(buttonId).performClick();
		// Runs work posted by the click so that a dialog it opens is shown before getLatestDialog
		// reads it.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	private static void type(Dialog dialog, String first, String second) {
		((EditText) dialog.findViewById(R.id.edText1)).setText(first);
		((EditText) dialog.findViewById(R.id.edText2)).setText(second);
	}

	@Test
	public void editDialogSetsTheNamesAndCancelKeepsThem() {
		Dialog dialog = click(R.id.btnEdit);
		type(dialog, "Ann", "Bob");
		dialog.findViewById(R.id.btnDone).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(Arrays.asList("Ann", "Bob"), DrawnText.ofScreen(activity).texts);

		dialog = click(R.id.btnEdit);
		assertEquals("Ann", ((EditText) dialog.findViewById(R.id.edText1)).getText().toString());
		assertEquals("Bob", ((EditText) dialog.findViewById(R.id.edText2)).getText().toString());
		// An empty second name falls back to the "Write name" placeholder instead of drawing
		// nothing.
		type(dialog, "Cy", "");
		dialog.findViewById(R.id.btnDone).performClick();
		assertEquals(Arrays.asList("Cy", "Write name"), DrawnText.ofScreen(activity).texts);

		dialog = click(R.id.btnEdit);
		type(dialog, "Dan", "Eve");
		// Cancel closes the dialog without applying what was typed, so the names set by the last
		// done remain.
		dialog.findViewById(R.id.btnCancel).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(Arrays.asList("Cy", "Write name"), DrawnText.ofScreen(activity).texts);
	}

	@Test
	public void sizeTogglesBothBarsAndEachBarSetsItsTextSize() {
		VerticalSeekBar bar1 = (VerticalSeekBar) activity.findViewById(R.id.vertical_Seekbar1);
		VerticalSeekBar bar2 = (VerticalSeekBar) activity.findViewById(R.id.vertical_Seekbar2);
		// Both bars start hidden until the size button shows them.
		assertFalse(bar1.isShown() || bar2.isShown());
		click(R.id.btnTextSize);
		assertTrue(bar1.isShown() && bar2.isShown());

		// The smallest text size is widthPixels * 30 / 480 - 15, and each bar adds its progress to
		// it. For example, a 480 px wide display gives 15, so progress 20 gives size 35.
		int minText = activity.getResources().getDisplayMetrics().widthPixels * 30 / 480 - 15;
		bar1.setProgress(20);
		bar2.setProgress(35);
		DrawnText drawn = DrawnText.ofScreen(activity);
		assertEquals(20 + minText, drawn.paints.get(0).getTextSize(), 0);
		assertEquals(35 + minText, drawn.paints.get(1).getTextSize(), 0);

		click(R.id.btnTextSize);
		assertFalse(bar1.isShown() || bar2.isShown());
	}

	@Test
	public void touchOnAVerticalBarMapsItsHeightToProgressWithMaxAtTheTop() {
		// A new bar laid out 40 wide and 200 high, apart from the screen, so only its own touch
		// mapping is tested.
		SeekBar bar = new VerticalSeekBar(activity);
		bar.layout(0, 0, 40, 200);
		long now = SystemClock.uptimeMillis();
		bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 50, 0));
		// Progress is max minus y * max / height: 100 - 50 * 100 / 200 = 75. y = 0 gives the full
		// 100, so the maximum is at the top.
		assertEquals(75, bar.getProgress());
		bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 20, 0, 0));
		assertEquals(100, bar.getProgress());
		bar.setEnabled(false);
		// A disabled bar declines the touch and keeps its progress, even at the bottom edge.
		assertFalse(bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 20, 200, 0)));
		assertEquals(100, bar.getProgress());
	}

	@Test
	public void helpDialogClosesOnItsButton() {
		Dialog dialog = click(R.id.btnHelp);
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.btnCancel).performClick();
		assertFalse(dialog.isShowing());
	}

	private void pressBackKey() {
		// A down event and an up event together make one full press, as a device sends them.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backButtonFinishesAndBackKeyAsksFirst() {
		pressBackKey();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Retry closes the exit dialog and keeps the screen open.
		dialog.findViewById(R.id.btn_retry).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		pressBackKey();
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btn_exit).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(activity.isFinishing());

		// A new activity is needed because the first one is already finishing. The on-screen back
		// button finishes without asking.
		MyNamePicsTwoWordsActivity other = Robolectric.buildActivity(MyNamePicsTwoWordsActivity.class).setup().get();
		other.findViewById(R.id.btnBack).performClick();
		assertTrue(other.isFinishing());
	}
}
