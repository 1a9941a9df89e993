/*
 * Tests the main screen under Robolectric: the button labels, background pictures from the gallery
 * and the camera, dragging, two-finger scaling and rotation, deleting an item by dropping it on
 * the bin, saving PNG files, and the View button with nothing saved. Other activities are never
 * run. Each started intent is answered with receiveResult, and touches are built pointer by
 * pointer.
 */
package com.drarorex.text.circle.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Sends a touch to the view with one pointer for each x, y pair. */
	private static void touch(View view, int action, float... xy) {
		// Pointer i takes xy[2i] and xy[2i+1] and has id i, so ids stay stable between events as
		// long as the same fingers are listed in the same order.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Down and event times are 0, and the 1, 1 are the x and y precision. The coordinates are
		// in the item's own space, since the event is dispatched to the item.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
		idle();
	}

	private View addCircle() {
		activity.findViewById(R.id.id_btn_add_shape).performClick();
		// The result extras are given directly, bypassing the AddShape screen, and the new item is
		// the layout's last child.
		Intent shape = new Intent().putExtra("SHAPE_TYPE", 1).putExtra("SHAPE_RADIUS", 20).putExtra("SHAPE_SIZE", 2);
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, shape);
		idle();
		return activity.layout.getChildAt(activity.layout.getChildCount() - 1);
	}

	private Bitmap pickBackground(int item, String action, Intent result) {
		activity.findViewById(R.id.id_btn_background).performClick();
		ListView list = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.listView);
		// performItemClick needs the row view, so it is built from the list's adapter.
		list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
		Intent started = shadowOf(activity).getNextStartedActivity();
		// Item 0 must start a pick and item 1 a capture; the resulting background is read back
		// from main.layout.
		assertEquals(action, started.getAction());
		shadowOf(activity).receiveResult(started, Activity.RESULT_OK, result);
		return ((BitmapDrawable) activity.layout.getBackground()).getBitmap();
	}

	@Test
	public void startsWithButtonsPictureAndBanner() {
		assertEquals("Text", ((Button) activity.findViewById(R.id.id_btn_add_text)).getText());
		assertEquals("Shape", ((Button) activity.findViewById(R.id.id_btn_add_shape)).getText());
		assertEquals("Background", ((Button) activity.findViewById(R.id.id_btn_background)).getText());
		assertEquals("Save", ((Button) activity.findViewById(R.id.id_btn_save)).getText());
		assertEquals("View", ((Button) activity.findViewById(R.id.id_btn_view)).getText());
		assertEquals(View.GONE, activity.findViewById(R.id.id_btn_delete).getVisibility());
		assertNotNull(activity.findViewById(R.id.adView));
		assertTrue(activity.layout.getWidth() > 0 && activity.layout.getHeight() > 0);
	}

	@Test
	public void galleryImageBecomesTheBackgroundScaledToThePicture() throws IOException {
		ContentResolver resolver = activity.getContentResolver();
		ContentValues photo = new ContentValues();
		photo.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.png");
		Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
		try (OutputStream out = resolver.openOutputStream(uri)) {
			ImageIO.write(new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB), "png", out);
		}

		Bitmap background = pickBackground(0, Intent.ACTION_PICK, new Intent().setData(uri));

		// The 1600 x 1200 image must fit inside the layout and keep its shape. For an 800 x 1000
		// layout, scale is min(0.5, 0.833) = 0.5, which gives 800 x 600.
		float scale = Math.min(activity.layout.getWidth() / 1600f, activity.layout.getHeight() / 1200f);
		assertEquals(Math.round(1600 * scale), background.getWidth());
		assertEquals(Math.round(1200 * scale), background.getHeight());
	}

	@Test
	public void cameraThumbnailBecomesTheBackground() {
		Bitmap thumbnail = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);

		Bitmap background = pickBackground(1, MediaStore.ACTION_IMAGE_CAPTURE, new Intent().putExtra("data", thumbnail));

		// The 64 x 48 thumbnail keeps its own size.
		assertEquals(64, background.getWidth());
		assertEquals(48, background.getHeight());
	}

	@Test
	public void dragMovesTheItemAndShowsTheBin() {
		View item = addCircle();
		View bin = activity.findViewById(R.id.id_btn_delete);

		touch(item, MotionEvent.ACTION_DOWN, 10, 10);
		touch(item, MotionEvent.ACTION_MOVE, 60, 40);

		// The finger goes from (10, 10) to (60, 40), so the item moves by the same 50, 30.
		assertEquals(50f, item.getTranslationX(), 0.01f);
		assertEquals(30f, item.getTranslationY(), 0.01f);
		assertEquals(View.VISIBLE, bin.getVisibility());
		touch(item, MotionEvent.ACTION_MOVE, 60, 40);
		touch(item, MotionEvent.ACTION_UP, 60, 40);
		// The bin shows while the item moves and hides on release. The item was not over the bin,
		// so no delete dialog opens and the item stays.
		assertEquals(View.GONE, bin.getVisibility());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(1, activity.layout.getChildCount());
	}

	@Test
	public void twoFingersScaleAndRotateTheItem() {
		View item = addCircle();

		touch(item, MotionEvent.ACTION_DOWN, 0, 0);
		// The second finger goes down at pointer index 1, shifted into the action, at (10, 0),
		// which gives span 10 and angle 0. Moving it to (0, 20) gives span 20 and angle atan2(20,
		// 0) = 90 degrees, so the scale doubles and the rotation becomes 90.
		touch(item, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 0, 0, 10, 0);
		touch(item, MotionEvent.ACTION_MOVE, 0, 0, 0, 20);

		assertEquals(2f, item.getScaleX(), 0.01f);
		assertEquals(90f, item.getRotation(), 0.01f);
	}

	@Test
	public void itemDroppedOnTheBinIsRemovedOnYes() {
		View item = addCircle();
		View bin = activity.findViewById(R.id.id_btn_delete);
		touch(item, MotionEvent.ACTION_DOWN, 0, 0);
		// A first small move shows the bin, so its window position can be read before the item is
		// aimed at it.
		touch(item, MotionEvent.ACTION_MOVE, 1, 1);
		int[] binAt = new int[2], itemAt = new int[2];
		bin.getLocationInWindow(binAt);
		item.getLocationInWindow(itemAt);
		// The item's centre goes 10 px right of and below the bin's top-left corner.
		float dx = binAt[0] + 10 - itemAt[0] - item.getWidth() / 2, dy = binAt[1] + 10 - itemAt[1] - item.getHeight() / 2;

		// The item follows the finger's change in position, so moving the finger by dx, dy puts
		// the item's centre on that spot over the bin.
		touch(item, MotionEvent.ACTION_MOVE, 1 + dx, 1 + dy);
		assertEquals(View.VISIBLE, bin.getVisibility());
		touch(item, MotionEvent.ACTION_UP, 1 + dx, 1 + dy);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Confirming the delete dialog removes the item, which leaves the layout empty.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();

		assertEquals(0, activity.layout.getChildCount());
	}

	@Test
	public void saveWritesThePictureAsPngAndToastsItsPath() throws IOException {
		// AsyncTask work runs at once on the calling thread, so each save is written before the
		// looper idles past it.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		addCircle();

		activity.findViewById(R.id.id_btn_save).performClick();
		idle();
		activity.findViewById(R.id.id_btn_save).performClick();
		idle();

		File[] saved = new File(Environment.getExternalStorageDirectory(), "TextOnPics").listFiles();
		// Two saves give two files, each with its own name.
		assertEquals(2, saved.length);
		// The toast reads "Saved at: " followed by the path, and the prefix is cut off to open the
		// latest file.
		String latest = ShadowToast.getTextOfLatestToast().toString().substring("Saved at: ".length());
		BufferedImage png = ImageIO.read(new File(latest));
		// The PNG has the exact size of the picture area.
		assertEquals(activity.layout.getWidth(), png.getWidth());
		assertEquals(activity.layout.getHeight(), png.getHeight());
	}

	@Test
	public void viewWithNoSavedFileToasts() {
		activity.findViewById(R.id.id_btn_view).performClick();

		assertEquals("Have not any file.", ShadowToast.getTextOfLatestToast());
	}
}
