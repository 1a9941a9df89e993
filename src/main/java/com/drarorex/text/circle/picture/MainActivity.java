/*
 * Builds a picture on a FrameLayout. Text and shape settings come back as results from other
 * activities and are added as child views, and the background is set from a gallery pick or a
 * camera shot. The layout can be saved or its folder opened through ActionAsyncTask. Every added
 * child gets the same MultiTouchListener, which is built with this activity as its
 * ActionMoveObject callback. onMoveObject then shows the delete button during a drag, tracks
 * whether the object's centre is over it, and on release asks before removing the view. Ads are
 * requested once in onCreate.
 */
package com.drarorex.text.circle.picture;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.drarorex.circle.text.picture.color.draw.DrawCircle;
import com.drarorex.circle.text.picture.color.draw.DrawHeart;
import com.drarorex.circle.text.picture.color.draw.TextCircle;
import com.drarorex.circle.text.picture.color.multitouch.MultiTouchListener;
import com.drarorex.circle.text.picture.color.util.ActionAsyncTask;
import com.drarorex.circle.text.picture.color.util.Utils;
import com.drarorex.text.circle.picture.adapter.ItemListAdapter;

import java.io.ByteArrayOutputStream;

/**
 * Suppresses lint warnings about newer API calls; the one newer call, setBackground, is guarded by
 * an SDK check at runtime.
 */
@SuppressLint("NewApi")
public class MainActivity extends Activity implements MultiTouchListener.ActionMoveObject {

	private Button btnAddText, btnAddShape, btnSetBackGround, btnSave,
			btnDelete, btnView;
	public FrameLayout layout;
	/**
	 * Set while a dragged object's centre lies in the delete zone; read and cleared when the drag
	 * ends.
	 */
	private boolean isDelete = false;
	/**
	 * Replaced by a new task on each save or view click.
	 */
	private ActionAsyncTask mActionAsyncTask;
	public MultiTouchListener mMultiTouchListener;
	/**
	 * Request codes matched in onActivityResult to tell which started activity returned.
	 */
	public static final int TEXT_REQUEST = 100;
	public static final int SHAPE_REQUEST = 200;
	public static final int GALLERY_REQUEST = 400;
	public static final int CAMERA_REQUEST = 300;
	/**
	 * Next id for an added child view, incremented after each add, so children get 0, 1, 2 in the
	 * order they were added.
	 */
	public int id = 0;
	AdView mAdView;
	InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Must follow setContentView, because the banner is looked up from the inflated layout.
		showBannerAdmob();
		loadInterstitialAdmob();
		btnAddText = (Button) findViewById(R.id.id_btn_add_text);
		btnAddShape = (Button) findViewById(R.id.id_btn_add_shape);
		btnSetBackGround = (Button) findViewById(R.id.id_btn_background);
		layout = (FrameLayout) findViewById(R.id.layout);
		btnSave = (Button) findViewById(R.id.id_btn_save);
		btnDelete = (Button) findViewById(R.id.id_btn_delete);
		btnView = (Button) findViewById(R.id.id_btn_view);
		btnAddText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(MainActivity.this,
						AddTextCircle.class), TEXT_REQUEST);
			}
		});

		btnAddShape.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(MainActivity.this,
						AddShape.class), SHAPE_REQUEST);
			}
		});

		btnSetBackGround.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showAlertDialogBackground();
			}

		});

		// multi touch
		mMultiTouchListener = new MultiTouchListener(this);


		btnSave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Requests a redraw of the layout before a new task is handed the layout to save.
				layout.postInvalidate();
				layout.postInvalidate();
				mActionAsyncTask = new ActionAsyncTask(MainActivity.this, layout);
				mActionAsyncTask.executeSaveImage();
				
			}
		});
		
		btnView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mActionAsyncTask = new ActionAsyncTask(MainActivity.this, layout);
				mActionAsyncTask.openMyFolder();
			}
		});
		
	}
	

	/**
	 * Works only after setContentView; otherwise findViewById finds no adView.
	 */
	public void showBannerAdmob() {
		// khoi tao banner
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}

	public void loadInterstitialAdmob() {
		// khoi tao intersitial
		mInterstitialAd = new InterstitialAd(this);
		// The ad unit id comes from a string resource, and the ad is loaded once, here.
		mInterstitialAd.setAdUnitId(getResources().getString(
				R.string.interstitial_admob));
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	/**
	 * Shows the interstitial only if its load has finished; otherwise nothing happens and no new
	 * load is started.
	 */
	public void showInterstitialAdmob() {
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}

	/**
	 * Offers two rows whose order must match the names and icons arrays and the switch cases:
	 * position 0 picks from the gallery and 1 opens the camera.
	 */
	public void showAlertDialogBackground() {
		final String[] names = {
				getResources().getString(R.string.from_gallery),
				getResources().getString(R.string.from_camera) };
		final Integer[] icons = { R.drawable.icon_gallery, R.drawable.icon_camera };
		final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		View convertView = getLayoutInflater().inflate(
				R.layout.layout_dialog_mode, null);
		alertDialog.setView(convertView);
		alertDialog.setTitle(getResources().getString(R.string.set_background));
		ListView lv = (ListView) convertView.findViewById(R.id.listView);
		ItemListAdapter adapter = new ItemListAdapter(getApplicationContext(), names, icons);
		lv.setAdapter(adapter);
		final AlertDialog optionDialog = alertDialog.create();
		optionDialog.setCancelable(true);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				switch (position) {
				case 0:
					Intent localIntent = new Intent(Intent.ACTION_PICK);
					localIntent.setType("image/*");
					startActivityForResult(localIntent, GALLERY_REQUEST);
					optionDialog.dismiss();
					break;
				case 1:
					Intent cameraIntent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					startActivityForResult(cameraIntent, CAMERA_REQUEST);
					optionDialog.dismiss();
					break;
				default:
					break;
				}

			}
		});
		optionDialog.show();
	}

	/**
	 * Reads the DATA column for the URI; the Audio and Images DATA constants both resolve to the
	 * same MediaColumns.DATA column. An empty cursor makes getString throw, and a null cursor
	 * throws at getColumnIndexOrThrow; any such exception falls back to the URI's own path.
	 */
	public String getRealPathFromURI(Uri contentUri) {
		String res = null;
		Cursor cursor = null;
		try {
			String[] proj = { MediaStore.Audio.Media.DATA };
			cursor = this.getContentResolver().query(contentUri, proj,
					null, null, null);
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			res = cursor.getString(column_index);
		} catch (Exception e) {
			res = contentUri.getPath();
		} finally {
			// Closed in finally, so the cursor is released even when the lookup fails.
			if (cursor != null) {
				cursor.close();
			}
		}
		return res;
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored; for RESULT_OK, data is dereferenced without a
		// null check.
		if (resultCode == RESULT_OK) {
			Bundle extras = data.getExtras();
			switch (requestCode) {
			case TEXT_REQUEST:
				// Missing keys give Bundle defaults: null strings, 0 for ints and false for the
				// boolean.
				String text = extras.getString("TEXT");
				String font = extras.getString("FONT");
				int text_size = extras.getInt("TEXT_SIZE");
				int text_color = extras.getInt("TEXT_COLOR");
				int stroke_size = extras.getInt("STROKE_SIZE");
				int stroke_color = extras.getInt("STROKE_COLOR");
				boolean text_type = extras.getBoolean("TEXT_TYPE");
				TextCircle text_circle = new TextCircle(getApplicationContext(),
						null);
				text_circle.setText(text);
				text_circle.setTextFont(font);
				text_circle.setTextSize(text_size);
				text_circle.setTextColor(text_color);
				text_circle.setStrokeWidth(stroke_size);
				text_circle.setStrokeColor(stroke_color);
				text_circle.setCircle(text_type);
				// All children share one listener, so every drag reports through onMoveObject.
				text_circle.setOnTouchListener(mMultiTouchListener);
				text_circle.setId(id);
				layout.addView(text_circle);
				id++;

				break;
			case SHAPE_REQUEST:
				int shape_size = extras.getInt("SHAPE_SIZE");
				int shape_color = extras.getInt("SHAPE_COLOR");
				int shape_type = extras.getInt("SHAPE_TYPE");
				int shape_radius = extras.getInt("SHAPE_RADIUS");
				// 1 adds a circle and 2 a heart; any other type adds nothing and leaves id
				// unchanged.
				if (shape_type == 1) {
					DrawCircle shape_circle = new DrawCircle(
							getApplicationContext(), null);
					shape_circle.setColor(shape_color);
					shape_circle.setSize(shape_size);
					shape_circle.setRadius(shape_radius);
					shape_circle.setOnTouchListener(mMultiTouchListener);
					shape_circle.setId(id);
					layout.addView(shape_circle);
					id++;
				} else if (shape_type == 2) {
					DrawHeart heart_shape = new DrawHeart(
							getApplicationContext(), null);
					heart_shape.setColor(shape_color);
					heart_shape.setSize(shape_size);
					heart_shape.setRadius(shape_radius);
					heart_shape.setOnTouchListener(mMultiTouchListener);
					heart_shape.setId(id);
					layout.addView(heart_shape);
					id++;
				}
				break;
			case GALLERY_REQUEST:
				// Resolves the picked URI to a file path through the DATA column, then passes that
				// path with the layout's current pixel size to Utils.checkBitmap and uses the
				// returned bitmap as the background.
				Uri mUriImage = data.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				Cursor cursor = getContentResolver().query(mUriImage,
						filePathColumn, null, null, null);
				cursor.moveToFirst();
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				String filePath = cursor.getString(columnIndex);
				cursor.close();
				int height = layout.getHeight();
				int width = layout.getWidth();
				Bitmap selectedImages = Utils
						.checkBitmap(getApplicationContext(), filePath, width,
								height);
				Drawable drawableImage = new BitmapDrawable(getResources(),
						selectedImages);
				// setBackground exists only from API 16 (JELLY_BEAN); older devices use
				// setBackgroundDrawable.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					layout.setBackground(drawableImage);
				} else {
					layout.setBackgroundDrawable(drawableImage);
				}
				break;

			case CAMERA_REQUEST:
				// filePath, width, height, selectedImages and drawableImage are declared in the
				// gallery case; a switch body is one scope, so this case assigns them without
				// redeclaring. A null cursor makes moveToFirst throw NullPointerException, which
				// sends control to the thumbnail fallback.
				try {
					Uri selectedImage = data.getData();
					String[] filePathColumn1 = { MediaStore.Images.Media.DATA };
					Cursor cursor1 = getContentResolver().query(selectedImage,
							filePathColumn1, null, null, null);
					cursor1.moveToFirst();
					int columnIndex1 = cursor1
							.getColumnIndex(filePathColumn1[0]);
					filePath = cursor1.getString(columnIndex1);
					cursor1.close();
				} catch (NullPointerException e) {
					// no content uri returned, store the thumbnail bitmap instead
					Bitmap picture = (Bitmap) data.getExtras().get("data");
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					picture.compress(Bitmap.CompressFormat.JPEG, 100, baos);
					// insertImage stores the thumbnail in MediaStore and returns the new entry's
					// URI string, which is then turned into a file path.
					Uri uriPhoto = Uri.parse(MediaStore.Images.Media
							.insertImage(getContentResolver(), picture, "title",
									null));
					filePath = getRealPathFromURI(uriPhoto);
				}
				height = layout.getHeight();
				width = layout.getWidth();
				selectedImages = Utils.checkBitmap(getApplicationContext(),
						filePath, width, height);
				drawableImage = new BitmapDrawable(getResources(),
						selectedImages);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					layout.setBackground(drawableImage);
				} else {
					layout.setBackgroundDrawable(drawableImage);
				}
				break;
			}

		}
	}
	
	/**
	 * The zone is relative to the delete button's top-left (x0, y0): the centre must have x > x0
	 * and y between y0-40 and y0+200. For a button at (600,1000), a centre at (650,980) is inside,
	 * since 980 > 960 and 980 < 1200; a centre at (650,950) is outside.
	 */
	@Override
	public void onMoveObject(boolean isMove, View v) {
		Point pointButtonDelete = getPointOfView(btnDelete);
		Point pointObject = getCenterPointOfView(v);

		if (isMove) {
			btnDelete.setVisibility(View.VISIBLE);
			if (pointObject.x > pointButtonDelete.x
					&& pointObject.y > pointButtonDelete.y - 40
					&& pointObject.y < pointButtonDelete.y + 200) {
				btnDelete.setBackgroundResource(R.drawable.icon_bin_delete);
				isDelete = true;
			} else {
				btnDelete.setBackgroundResource(R.drawable.icon_bin);
				isDelete = false;
			}
		} else {
			// On release the button hides, and only a drag that ended inside the zone opens the
			// confirmation; resetting isDelete keeps the next drag from inheriting it.
			btnDelete.setVisibility(View.GONE);
			if (isDelete) {
				showDialogDelete(v);
				isDelete = false;
			}
		}
	}

	/**
	 * Yes removes the dragged view from the layout; No leaves it in place.
	 */
	public void showDialogDelete(final View v) {
		// dialog
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
					layout.removeView(v);
					break;

				case DialogInterface.BUTTON_NEGATIVE:
					// No button clicked
					break;
				}
			}
		};
		// hien thi len
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getResources().getString(R.string.delete_alert))
				.setTitle(getResources().getString(R.string.delete))
				.setPositiveButton(
						getResources().getString(R.string.yes),
						dialogClickListener)
				.setNegativeButton(getResources().getString(R.string.no),
						dialogClickListener).show();
	}

	/**
	 * Top-left corner in window coordinates, the same frame as getCenterPointOfView, so the two
	 * can be compared.
	 */
	private Point getPointOfView(View view) {
		int location[] = new int[2];
		view.getLocationInWindow(location);
		return new Point(location[0], location[1]);
	}

	private Point getCenterPointOfView(View view) {
		int location[] = new int[2];
		view.getLocationInWindow(location);
		// Integer division: a 101-pixel-wide view at x=10 gives 10+50 = 60.
		int x = location[0] + view.getWidth() / 2;
		int y = location[1] + view.getHeight() / 2;
		return new Point(x, y);
	}
}
