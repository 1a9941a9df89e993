/*
 * Shows each font name in its own typeface, in the closed spinner and in its drop-down alike,
 * since both views pass through inFont. Each typeface is loaded from /system/fonts/ plus the name
 * plus .ttf.
 */
package com.drarorex.text.circle.picture.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Spinner adapter over font names, each shown in its own font from /system/fonts/<name>.ttf.
 */
public class FontAdapter extends ArrayAdapter<String> {

	public FontAdapter(Context context, int resource, List<String> fontNames) {
		super(context, resource, fontNames);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast needs the row resource's root view to be a TextView.
		return inFont((TextView) super.getView(position, convertView, parent), position);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return inFont((TextView) super.getDropDownView(position, convertView, parent), position);
	}

	private TextView inFont(TextView view, int position) {
		// The typeface is loaded again on every bind: "DejaVuSerif" reads
		// /system/fonts/DejaVuSerif.ttf.
		view.setTypeface(Typeface.createFromFile("/system/fonts/" + getItem(position) + ".ttf"));
		return view;
	}
}
