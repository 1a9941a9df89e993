/*
 * Drives the whole shape flow under Robolectric. The main screen's Shape button starts AddShape, a
 * tapped image opens a dialog, and its choices come back as a result that is replayed to the main
 * screen. The checks look at the view then added to main.layout: its class, its id, which counts
 * the items added so far, and its measured side of twice the radius plus the line width.
 */
package com.drarorex.text.circle.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.Spinner;

import com.drarorex.circle.text.picture.color.draw.DrawCircle;
import com.drarorex.circle.text.picture.color.draw.DrawHeart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AddShapeTest {

	private final MainActivity main = Robolectric.setupActivity(MainActivity.class);

	private static void idle() {
		// Runs the tasks queued on the paused main looper, so work a click posts is done before
		// the next check.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens AddShape from the main screen, taps the shape's image and answers the dialog. */
	private AddShape addShape(int image, int radius, int width, boolean pickGreen) {
		main.findViewById(R.id.id_btn_add_shape).performClick();
		// The intent the Shape button started is reused to build AddShape and later to return its
		// result.
		Intent started = shadowOf(main).getNextStartedActivity();
		AddShape screen = Robolectric.buildActivity(AddShape.class, started).setup().get();
		// The tapped image must open the alert dialog that is read back as the latest one.
		screen.findViewById(image).performClick();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((Spinner) dialog.findViewById(R.id.id_shape_radius)).setSelection(radius);
		((Spinner) dialog.findViewById(R.id.id_shape_width)).setSelection(width);
		idle();
		if (pickGreen) {
			dialog.findViewById(R.id.id_shape_color).performClick();
			idle();
			AddTextCircleTest.pickSwatch(Color.GREEN);
			assertEquals(Color.GREEN, ((ColorDrawable) dialog.findViewById(R.id.id_shape_color).getBackground()).getColor());
		}
		dialog.findViewById(R.id.id_ok_addshape).performClick();
		// Replays AddShape's result code and intent to the main screen, as if AddShape had
		// returned.
		shadowOf(main).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		idle();
		return screen;
	}

	@Test
	public void circleThenHeartAreAddedToThePicture() {
		// Radius 60, width 3.
		AddShape screen = addShape(R.id.id_imgCircle, 2, 2, true);

		assertTrue(screen.isFinishing());
		assertEquals(Color.GREEN, shadowOf(screen).getResultIntent().getIntExtra("SHAPE_COLOR", 0));
		DrawCircle circle = (DrawCircle) main.layout.getChildAt(0);
		assertEquals(0, circle.getId());
		// 2 * 60 + 3 = 123, the side DrawCircle's onMeasure gives for radius 60 and width 3.
		assertEquals(2 * 60 + 3, circle.getWidth());

		// Radius 20, width 1.
		addShape(R.id.id_imgHeart, 0, 0, false);

		DrawHeart heart = (DrawHeart) main.layout.getChildAt(1);
		// The second item gets id 1, after the circle's 0.
		assertEquals(1, heart.getId());
		assertEquals(2 * 20 + 1, heart.getHeight());
	}

	@Test
	public void cancelClosesTheDialogAndAddsNothing() {
		main.findViewById(R.id.id_btn_add_shape).performClick();
		AddShape screen = Robolectric.buildActivity(AddShape.class, shadowOf(main).getNextStartedActivity()).setup().get();
		screen.findViewById(R.id.id_imgHeart).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();

		dialog.findViewById(R.id.id_cancel_addshape).performClick();

		// Cancel only dismisses the dialog; AddShape itself does not finish.
		assertFalse(dialog.isShowing());
		assertFalse(screen.isFinishing());
	}
}
