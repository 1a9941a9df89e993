/*
 * Shows each name in Android's one-line list row, with the icon at the same index drawn to the
 * left of the text.
 */
package com.drarorex.text.circle.picture.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * List adapter that shows each name beside its icon; icons are parallel to names.
 */
public class ItemListAdapter extends ArrayAdapter<String> {

	/**
	 * Must be at least as long as the names, because getView indexes it by row position.
	 */
	private Integer[] icons;

	public ItemListAdapter(Context context, String[] names, Integer[] icons) {
		super(context, android.R.layout.simple_list_item_1, names);
		this.icons = icons;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) super.getView(position, convertView, parent);
		view.setCompoundDrawablesWithIntrinsicBounds(icons[position], 0, 0, 0);
		// There are 16 raw pixels between the icon and the text.
		view.setCompoundDrawablePadding(16);
		return view;
	}
}
