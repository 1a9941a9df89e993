/*
 * A screen for composing text. The user types the text in a dialog and picks a font from
 * /system/fonts, a size, a stroke width, text and stroke colors, and circle or straight layout. A
 * preview view updates as each choice changes. Done returns every choice as result extras, but
 * only when text is non-empty. onCreate must run initLayout before readAllFonts, because
 * readAllFonts sets the adapter on mSpinnerFont. Both color buttons share one colorChanged
 * callback, and the isTextColor flag, set when a picker opens, decides which color it updates.
 */
package com.drarorex.text.circle.picture;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.Spinner;
import android.widget.Toast;

import com.drarorex.circle.text.picture.color.ColorPickerDialog;
import com.drarorex.circle.text.picture.color.ColorPickerDialog.OnColorChangedListener;
import com.drarorex.circle.text.picture.color.CustomBoderTextView;
import com.drarorex.text.circle.picture.adapter.FontAdapter;
import com.drarorex.text.circle.picture.adapter.TextSizeAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddTextCircle extends Activity implements OnColorChangedListener {
	
	private String text;
	private List<String> fontNames;
	private String font_name;
	/**
	 * Text is laid out on a circle unless the straight radio button is checked.
	 */
	private boolean isTextCircle = true;
	private CustomBoderTextView mTextPreview;
	private RadioGroup mRadioGroupText;
	private Spinner mSpinnerTextSize, mSpinnerStrokeSize, mSpinnerFont;
	private Button mImgTextColor, mImgStrokeColor;
	private Button mDone, mCancel;
	/**
	 * These lists supply the text size spinner (20 to 50 in steps of 2) and the stroke spinner (0
	 * to 9); the preview starts at the first size, 20.
	 */
	private List<Integer> lstTextSize 		= Arrays.asList(20,22,24,26,28,30,32,34,36,38,40,42,44,46,48,50);
	private List<Integer> lstStrokeSize 	= Arrays.asList(0,1,2,3,4,5,6,7,8,9);
	/**
	 * Both sizes stay 0 until their spinner reports a selection.
	 */
	private int text_size;
	private int stroke_size;
	boolean isTextColor;
	
	/**
	 * Text and stroke both start white.
	 */
	int color_text = Color.WHITE;
	int color_stroke = Color.WHITE;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_add_text);
		initLayout();
		readAllFonts();
		initActionListener();
	}
	
	public void initLayout() {
		mTextPreview = (CustomBoderTextView ) findViewById(R.id.id_text_preview);
		mSpinnerTextSize = (Spinner) findViewById(R.id.id_text_size);
		mSpinnerStrokeSize = (Spinner) findViewById(R.id.id_stroke_size);
		mSpinnerFont = (Spinner) findViewById(R.id.id_font);
		mImgTextColor = (Button) findViewById(R.id.id_text_color);
		mImgStrokeColor = (Button) findViewById(R.id.id_stroke_color);
		mDone = (Button) findViewById(R.id.id_ok_addtext);
		mCancel = (Button) findViewById(R.id.id_cancel_addtext);
		mRadioGroupText = (RadioGroup) findViewById(R.id.id_radiogroup);
	}

	public void initActionListener() {
		mTextPreview.setText("Tap To Add Text");
		mTextPreview.setTextSize(lstTextSize.get(0));
		mTextPreview.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showDialogAddText();
			}
		});
		
		//--------- Font Name ---------
		mSpinnerFont.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				font_name = mSpinnerFont.getSelectedItem().toString();
				
				// The names listed by readAllFonts have .ttf stripped, so the suffix is added back
				// to load the file.
				mTextPreview.setTypeface(Typeface.createFromFile("/system/fonts/"+ font_name +".ttf"));
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			} 
		});
		//--------- Text Size ---------
		mSpinnerTextSize.setAdapter(new TextSizeAdapter(getApplicationContext(), android.R.layout.simple_spinner_item, lstTextSize));
		mSpinnerTextSize.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// The position indexes lstTextSize, so position 5 gives size 30.
				text_size = lstTextSize.get(position);
				mTextPreview.setTextSize(text_size);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			} 
		});
		//--------- Stroke Size ---------
		mSpinnerStrokeSize.setAdapter(new TextSizeAdapter(getApplicationContext(), android.R.layout.simple_spinner_item, lstStrokeSize));
		mSpinnerStrokeSize.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				stroke_size = lstStrokeSize.get(position);
				mTextPreview.setCustomStrokeWidth(stroke_size);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			} 
		});
		//--------- Text Color ---------
		mImgTextColor.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new ColorPickerDialog(AddTextCircle.this, AddTextCircle.this, color_text).show();
				// The picker does not block, so this flag is set before the user chooses;
				// colorChanged reads it to route the color to the text.
				isTextColor = true;
			}
		});
		//--------- Stroke Color ---------
		mImgStrokeColor.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				new ColorPickerDialog(AddTextCircle.this, AddTextCircle.this, color_stroke).show();
				// false routes the next picked color to the stroke.
				isTextColor = false;
			}
		});
		//--------- Text's Type ---------
		mRadioGroupText.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Any other checked id leaves the current layout choice unchanged.
				if(checkedId == R.id.id_radio_text_circle) {
					isTextCircle = true;
				} else if(checkedId == R.id.id_radio_text_straight) {
					isTextCircle = false;
				}
			}
		});
		//--------- Done & Cancel ---------
		mDone.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// TextUtils.isEmpty is true for both null and "", and text stays null until the
				// add-text dialog accepts non-empty input.
				if(!TextUtils.isEmpty(text)) {
					Intent resultIntent = new Intent();
					
					resultIntent.putExtra("TEXT", text);
					// The font is read from the spinner's current selection as a bare name without
					// .ttf, not from font_name.
					resultIntent.putExtra("FONT", mSpinnerFont.getSelectedItem().toString());
					resultIntent.putExtra("TEXT_SIZE", text_size);
					resultIntent.putExtra("TEXT_COLOR", color_text);
					// TEXT_TYPE is true for circular text and false for straight text.
					resultIntent.putExtra("TEXT_TYPE", isTextCircle);
					resultIntent.putExtra("STROKE_SIZE", stroke_size);
					resultIntent.putExtra("STROKE_COLOR", color_stroke);
					
					setResult(RESULT_OK, resultIntent);
					finish();
				} else {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.addtext_alert), Toast.LENGTH_SHORT).show();
				}
			}
		});
		mCancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Finishing without setResult gives the caller RESULT_CANCELED.
				finish();
			}
		});

	}
	
	public void showDialogAddText() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("Add Text");

		final EditText input = new EditText(this);
		input.setFocusable(true);
		input.requestFocus();
		
		final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
		
		alert.setView(input);

		alert.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog,int which) {
            	  // Empty input keeps the previous text and preview unchanged.
            	  if(!TextUtils.isEmpty(input.getText().toString()) ) {
            		  text = input.getText().toString();

            		  mTextPreview.setText(text);
            	  } else {
            		  Toast.makeText(getApplicationContext(), "Text null", Toast.LENGTH_SHORT).show();
            	  }
            	  // The soft keyboard is hidden on both Ok and Cancel.
            	  imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
              }
        });
		alert.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
			}
		});
		alert.show();
	}
	
	/**
	 * Lists every file in /system/fonts ending in .ttf and strips that suffix, so a file named
	 * Sans.ttf becomes Sans; other files are skipped. It also stores the list in fontNames and
	 * sets it as the font spinner's adapter.
	 */
	private List<String> readAllFonts() {
		fontNames = new ArrayList<String>();
		File fontDir = new File("/system/fonts/");
		String fontSuffix = ".ttf";
		for (File font : fontDir.listFiles()) {
			String fontName = font.getName();
			if (fontName.endsWith(fontSuffix)) {
				fontNames.add(fontName.subSequence(0, fontName.lastIndexOf(fontSuffix)).toString());
			}
		}
		mSpinnerFont.setAdapter(new FontAdapter(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item,  fontNames));
		return fontNames;
	}

	@Override
	public void colorChanged(int color) {
		// The text branch clears the flag so that the next colorChanged goes to the stroke unless
		// the text button sets it again; the stroke branch leaves the flag false.
		if(isTextColor) {
			color_text = color;
			mImgTextColor.setBackgroundColor(color);
			isTextColor = false;
			mTextPreview.setTextColor(color);
		} else {
			color_stroke = color;
			mImgStrokeColor.setBackgroundColor(color);
			mTextPreview.setCustomStrokeColor(color);
		}
	}

	
}
