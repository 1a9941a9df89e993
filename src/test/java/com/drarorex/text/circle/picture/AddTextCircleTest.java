/*
 * Tests the text screen under Robolectric. Text typed into a dialog, the font and size spinners,
 * both colour pickers and the straight option go out as result extras and shape the TextCircle
 * added to main.layout. Empty text is refused with a toast. A pixel test checks that a TextCircle
 * drawn once and then resized renders the same as one built at the new size.
 */
package com.drarorex.text.circle.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.drarorex.circle.text.picture.color.draw.TextCircle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddTextCircleTest {

	private final MainActivity main = Robolectric.setupActivity(MainActivity.class);
	/**
	 * Set by openAddText, and needed later to hand AddTextCircle's result back to the main screen.
	 */
	private Intent started;

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private AddTextCircle openAddText() {
		main.findViewById(R.id.id_btn_add_text).performClick();
		started = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(AddTextCircle.class, started).setup().get();
	}

	private static void typeText(AddTextCircle screen, String text) {
		// Tapping the preview opens an alert whose custom view is an EditText, and its positive
		// button confirms the text.
		screen.findViewById(R.id.id_text_preview).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(text);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** Opens the colour picker from the button and taps the swatch of that colour. */
	private static void pickColor(AddTextCircle screen, int button, int color) {
		screen.findViewById(button).performClick();
		idle();
		pickSwatch(color);
	}

	/** Taps the swatch of that colour in the colour picker that is showing. */
	static void pickSwatch(int color) {
		// Child 0 of the content frame is the swatch row the picker set as its content view.
		ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		ViewGroup swatches = (ViewGroup) content.getChildAt(0);
		// Starts at 1 to skip the picker's starting-colour swatch, so the match is always a fixed
		// swatch. A colour not in the fixed list clicks nothing.
		for (int i = 1; i < swatches.getChildCount(); i++) {
			if (((ColorDrawable) swatches.getChildAt(i).getBackground()).getColor() == color) {
				swatches.getChildAt(i).performClick();
			}
		}
	}

	private static void select(Spinner spinner, Object item) {
		SpinnerAdapter adapter = spinner.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// equals matches an autoboxed Integer against the size items and a String against the
			// font names. An absent item leaves the selection as it was.
			if (adapter.getItem(i).equals(item)) {
				spinner.setSelection(i);
			}
		}
		idle();
	}

	@Test
	public void doneAddsTheStyledTextToThePicture() {
		AddTextCircle screen = openAddText();
		typeText(screen, "Hello");
		Spinner fonts = screen.findViewById(R.id.id_font);
		select(fonts, "DejaVuSerif");
		select(screen.findViewById(R.id.id_text_size), 30);
		select(screen.findViewById(R.id.id_stroke_size), 3);
		pickColor(screen, R.id.id_text_color, Color.RED);
		pickColor(screen, R.id.id_stroke_color, Color.BLUE);
		screen.findViewById(R.id.id_radio_text_straight).performClick();

		screen.findViewById(R.id.id_ok_addtext).performClick();

		assertTrue(screen.isFinishing());
		Intent result = shadowOf(screen).getResultIntent();
		assertEquals("Hello", result.getStringExtra("TEXT"));
		assertEquals("DejaVuSerif", result.getStringExtra("FONT"));
		assertEquals(30, result.getIntExtra("TEXT_SIZE", 0));
		assertEquals(3, result.getIntExtra("STROKE_SIZE", 0));
		assertEquals(Color.RED, result.getIntExtra("TEXT_COLOR", 0));
		assertEquals(Color.BLUE, result.getIntExtra("STROKE_COLOR", 0));
		// The default of true means this passes only if TEXT_TYPE is present and false, as the
		// straight option sets it.
		assertFalse(result.getBooleanExtra("TEXT_TYPE", true));
		// The chosen text colour is also applied to the preview on this screen.
		assertEquals(Color.RED, ((TextView) screen.findViewById(R.id.id_text_preview)).getCurrentTextColor());

		shadowOf(main).receiveResult(started, shadowOf(screen).getResultCode(), result);
		idle();
		TextCircle text = (TextCircle) main.layout.getChildAt(0);
		assertEquals(0, text.getId());
		// Straight text is measured three text sizes high.
		assertEquals(90, text.getHeight());
	}

	@Test
	public void doneWithoutTextToastsAndStays() {
		AddTextCircle screen = openAddText();
		typeText(screen, "");

		screen.findViewById(R.id.id_ok_addtext).performClick();

		// Empty text shows the alert toast and keeps the screen open; Cancel then finishes it with
		// RESULT_CANCELED.
		assertEquals(main.getString(R.string.addtext_alert), ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
		screen.findViewById(R.id.id_cancel_addtext).performClick();
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
	}

	private TextCircle circleText(int size) {
		// Built directly with no attributes and laid out at 200 x 200, so it can be drawn without
		// a parent or a measure pass.
		TextCircle text = new TextCircle(main, null);
		text.setText("Hello circle");
		text.setTextFont("DejaVuSans");
		text.setTextColor(Color.RED);
		text.setCircle(true);
		text.setTextSize(size);
		text.layout(0, 0, 200, 200);
		return text;
	}

	private static Bitmap draw(TextCircle text) {
		Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		text.draw(new Canvas(bitmap));
		return bitmap;
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void redrawnCircleTextFollowsItsNewSize() {
		TextCircle text = circleText(20);
		// Drawn once at size 20 before the change, so the later draw must reflect size 40 and not
		// what the first draw set up.
		draw(text);
		text.setTextSize(40);

		Bitmap fresh = draw(circleText(40));
		// Guards against an empty drawing, where both bitmaps would be blank and sameAs would pass
		// trivially.
		assertFalse(fresh.sameAs(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
		assertTrue(draw(text).sameAs(fresh));
	}
}
