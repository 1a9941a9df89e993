/*
 * Shows a dialog whose content is one horizontal row of swatches: the starting colour first, then
 * eight fixed colours. Each swatch's click listener keeps its own colour, passes it to the
 * listener given at construction and dismisses the dialog, so one tap ends the pick.
 */
package com.drarorex.circle.text.picture.color;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Offers a row of colour swatches, the first one the colour it starts from; the one tapped goes to
 * the listener and the dialog closes.
 */
public class ColorPickerDialog extends Dialog {

	public interface OnColorChangedListener {
		void colorChanged(int color);
	}

	private static final int[] COLORS = { Color.BLACK, Color.WHITE, Color.RED, Color.YELLOW,
			Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA };

	private OnColorChangedListener mListener;
	private int mInitialColor;

	public ColorPickerDialog(Context context, OnColorChangedListener listener, int initialColor) {
		super(context);
		mListener = listener;
		mInitialColor = initialColor;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("Pick a Color");
		LinearLayout swatches = new LinearLayout(getContext());
		// Added ahead of the fixed colours, so index 0 is always the starting colour, even when it
		// repeats one of them.
		addSwatch(swatches, mInitialColor);
		for (int color : COLORS) {
			addSwatch(swatches, color);
		}
		setContentView(swatches);
	}

	private void addSwatch(LinearLayout swatches, final int color) {
		View swatch = new View(getContext());
		swatch.setBackgroundColor(color);
		swatch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mListener.colorChanged(color);
				dismiss();
			}
		});
		// This is 40 dp in pixels, so at density 2.0 the side is 80 px. A width of 0 with weight 1
		// splits the row evenly among the nine swatches, and the 2 px margins are not scaled.
		int side = (int) (40 * getContext().getResources().getDisplayMetrics().density);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, side, 1);
		params.setMargins(2, 2, 2, 2);
		swatches.addView(swatch, params);
	}
}
