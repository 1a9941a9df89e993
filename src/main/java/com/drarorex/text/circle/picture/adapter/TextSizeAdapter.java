package com.drarorex.text.circle.picture.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner adapter over a list of sizes, each shown as its number in the row layout given.
 */
public class TextSizeAdapter extends ArrayAdapter<Integer> {

	public TextSizeAdapter(Context context, int resource, List<Integer> sizes) {
		super(context, resource, sizes);
	}
}
