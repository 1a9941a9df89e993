/*
 * Lets the user pick a circle or a heart shape, then choose its radius, line width and color in a
 * dialog, and hands those choices back to the calling activity as a result. Clicking a shape image
 * sets the type and opens the dialog. Spinner and color-picker listeners write into shared fields,
 * and Done packs those fields into the result intent and finishes. Cancel only closes the dialog,
 * so the user can pick again.
 */
package com.drarorex.text.circle.picture;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import com.drarorex.circle.text.picture.color.ColorPickerDialog;
import com.drarorex.circle.text.picture.color.ColorPickerDialog.OnColorChangedListener;
import com.drarorex.text.circle.picture.adapter.TextSizeAdapter;

import java.util.Arrays;
import java.util.List;

public class AddShape extends Activity implements OnColorChangedListener {
	
	ImageView mAddCircle, mAddHeart;
	Button btnColor;
	
	/**
	 * type is 1 for the circle image and 2 for the heart. width and radius start at 0 and are set
	 * by the spinner listeners, and colorShape is set by colorChanged. All four are read only when
	 * Done is pressed.
	 */
	int type;
	int width;
	int radius;
	int colorShape = Color.RED;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_add_shape);
		
		initLayout();
		// initLayout must run first, because initAction attaches listeners to the views it looks
		// up.
		initAction();
	}
	
	public void initLayout() {
		mAddCircle = (ImageView) findViewById(R.id.id_imgCircle);
		mAddHeart = (ImageView) findViewById(R.id.id_imgHeart);
	}
	
	public void initAction() {
		mAddCircle.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				type = 1;
				showDialog();
			}
		});
		mAddHeart.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				type = 2;
				showDialog();
				
			}
		});
	}
	
	public void showDialog() {
		// Spinner positions index these lists directly, so position 2 gives a radius of 60 and a
		// width of 3.
		final List<Integer> lstShapeRadius = Arrays.asList(20,40,60,80,100,120,140,160,180,200);
		final List<Integer> lstShapeSize = Arrays.asList(1,2,3,4,5,6,7,8,9,10);
		
		
		final AlertDialog dialog;
		
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		View convertView;
		convertView = getLayoutInflater().inflate(R.layout.layout_dialog_add_shape, null);	
		alertDialog.setView(convertView);
		
		dialog = alertDialog.create();
		// The spinners and buttons below are looked up on the dialog after show(), not on the
		// activity's layout.
		dialog.show();

		//--------- Shape Radius---------
		final Spinner spinnerShapeRadius = (Spinner) dialog.findViewById(R.id.id_shape_radius);
		spinnerShapeRadius.setAdapter(new TextSizeAdapter(getApplicationContext(), android.R.layout.simple_spinner_item, lstShapeRadius));
		spinnerShapeRadius.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				radius = lstShapeRadius.get(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			} 
		});
		
		//--------- Shape Width---------
		final Spinner spinnerShapeWidth = (Spinner) dialog.findViewById(R.id.id_shape_width);
		spinnerShapeWidth.setAdapter(new TextSizeAdapter(getApplicationContext(), android.R.layout.simple_spinner_item, lstShapeSize));
		spinnerShapeWidth.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				width = lstShapeSize.get(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			} 
		});
		
		//--------- Shape Color---------
		btnColor = (Button) dialog.findViewById(R.id.id_shape_color);
		btnColor.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// This activity is passed as the listener, so the picked color comes back through
				// colorChanged. The picker opens at the current colorShape.
				new ColorPickerDialog(AddShape.this, AddShape.this, colorShape).show();
			}
		});
		
		//--------- Done & Cancel ---------
		Button btnDone = (Button) dialog.findViewById(R.id.id_ok_addshape);
		Button btnCancel = (Button) dialog.findViewById(R.id.id_cancel_addshape);
		
		btnCancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		btnDone.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Returns the four choices under these extra keys. SHAPE_SIZE carries the width
				// value.
				Intent resultIntent = new Intent();
				
				resultIntent.putExtra("SHAPE_SIZE", width);
				resultIntent.putExtra("SHAPE_COLOR", colorShape);
				resultIntent.putExtra("SHAPE_TYPE", type);
				resultIntent.putExtra("SHAPE_RADIUS", radius);
				
				setResult(RESULT_OK, resultIntent);
				dialog.dismiss();
				finish();
			}
		});
	}

	@Override
	public void colorChanged(int color) {
		colorShape = color;
		// The color button shows the chosen color as a preview. btnColor is assigned in
		// showDialog.
		btnColor.setBackgroundColor(colorShape);
	};
	
	
	
}
