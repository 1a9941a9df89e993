/*
 * Saves a view as an image on a background task and opens it in a viewer, or opens the first file
 * of the save folder. Both paths end in scanImageOnDish. It connects a MediaScannerConnection and
 * scans the file. When the scan completes, it dismisses the shared progress dialog and starts an
 * ACTION_VIEW intent on the scanned Uri. Each path shows mProgess before the scan result can come
 * back, because the scan callback is what dismisses it. The conn field holds one connection at a
 * time and is nulled when a scan finishes.
 */
package com.drarorex.circle.text.picture.color.util;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.media.MediaScannerConnection.MediaScannerConnectionClient;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.drarorex.text.circle.picture.MainActivity;

import java.io.File;

public class ActionAsyncTask {

	private static final String FILE_TYPE = "image/png";
	ProgressDialog mProgess;
	private MediaScannerConnection conn;
	/**
	 * This folder is taken relative to the external storage root.
	 */
	String saveDir = "/TextOnPics/";
	MainActivity mainActivity;
	View view;
	
	public ActionAsyncTask(MainActivity activity, View v) {
		mainActivity = activity;
		view = v;
	}
	
	public void executeSaveImage() {
		new SaveImageAsyncTask().execute();
	}
	
	public void openMyFolder() {
		try {
			File folder = new File(Environment.getExternalStorageDirectory().toString() + saveDir );
			if (!folder.exists()) {
				folder.mkdirs();
			}
			// The order of folder.list() is not defined, so files[0] is whichever entry comes
			// first; an empty folder makes files[0] throw ArrayIndexOutOfBoundsException, which is
			// handled below with a toast.
			String [] files = folder.list();
			final String filePath = folder.getAbsolutePath() + "/" + files[0];
			
			new Thread(new Runnable() {
				@Override
				public void run() {
					scanImageOnDish(filePath);
				}
			}).start();
			
			mProgess = ProgressDialog.show(mainActivity, "Opening...", "Wating...");
			mProgess.setCancelable(true);
		} catch (ArrayIndexOutOfBoundsException e) {
			Toast.makeText(mainActivity, "Have not any file.", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void scanImageOnDish(final String filePath) {
		try {
			// The callback reads the conn field, so conn must be assigned before connect() can
			// lead to onMediaScannerConnected.
			conn = new MediaScannerConnection(mainActivity, new MediaScannerConnectionClient() {
				public void onMediaScannerConnected() {
					conn.scanFile(filePath, FILE_TYPE);
				}

				public void onScanCompleted(String scannedPath, Uri uri) {
					try {
						// The dismiss is posted to the UI thread because the dialog must be
						// touched there, while this callback may arrive on another thread.
						mainActivity.runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								mProgess.dismiss();
							}
						});
						
						// No viewer is started when the scan yields no Uri.
						if (uri != null) {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(uri);
							mainActivity.startActivity(intent);
						}
					} finally {
						conn.disconnect();
						conn = null;
					}
				}
			});
			conn.connect();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public class SaveImageAsyncTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			// The bitmap is captured and written off the UI thread; onPostExecute then scans the
			// path reported by Utils.getFilePath().
			Utils.saveImages(mainActivity, Utils.getBitmapFromView(mainActivity, view));
			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgess = new ProgressDialog(mainActivity);
			mProgess.setMessage("Saving At TextOnPics ...");
			mProgess.setCancelable(false);
			mProgess.show();
			
			// This asks for a redraw of the view before the background capture runs.
			view.postInvalidate();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The dialog stays open with a new message, and scanImageOnDish dismisses it when the
			// scan completes.
			mProgess.setMessage("Opening...");
			scanImageOnDish(Utils.getFilePath());
			Toast.makeText(mainActivity, "Saved at: " + Utils.getFilePath(), Toast.LENGTH_SHORT).show();
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			super.onProgressUpdate(values);
		}

	}
	
}
