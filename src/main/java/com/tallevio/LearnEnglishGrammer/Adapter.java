package com.tallevio.LearnEnglishGrammer;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The adapter of List's ListView: one row with the TextView text for each name.
 */
public class Adapter extends ArrayAdapter<String> {

	public Adapter(Context context, String[] names) {
		// R.id.text must be a TextView inside list_item, or ArrayAdapter throws when it builds a
		// row.
		super(context, R.layout.list_item, R.id.text, names);
	}
}
