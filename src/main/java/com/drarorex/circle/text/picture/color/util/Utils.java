package com.drarorex.circle.text.picture.color.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Loads background pictures and saves the picture area as PNG files under /TextOnPics/.
 */
public class Utils {

	private static final String SAVE_DIR = "/TextOnPics/";
	private static String filePath;

	/**
	 * Decodes the image file at path, scaled down to fit width x height; a smaller image keeps its
	 * size.
	 */
	public static Bitmap checkBitmap(Context context, String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		// Decodes at the largest power-of-two reduction that is still no smaller than the target.
		options.inSampleSize = 1;
		while (options.outWidth / (options.inSampleSize * 2) >= width
				&& options.outHeight / (options.inSampleSize * 2) >= height) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		float scale = Math.min(1f, Math.min((float) width / bitmap.getWidth(),
				(float) height / bitmap.getHeight()));
		return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
				Math.round(bitmap.getHeight() * scale), true);
	}

	/**
	 * Draws the view, its background and its children, into a bitmap of its size.
	 */
	public static Bitmap getBitmapFromView(Context context, View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/**
	 * Writes the bitmap as a new PNG file under external storage's /TextOnPics/.
	 */
	public static void saveImages(Context context, Bitmap bitmap) {
		File folder = new File(Environment.getExternalStorageDirectory() + SAVE_DIR);
		folder.mkdirs();
		try {
			File file = File.createTempFile("TextOnPics_", ".png", folder);
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			filePath = file.getAbsolutePath();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The path of the last file saved.
	 */
	public static String getFilePath() {
		return filePath;
	}
}
