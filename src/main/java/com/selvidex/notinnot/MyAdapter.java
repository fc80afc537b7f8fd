package com.selvidex.notinnot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

//Adapter that shows each stored message with its date in the list of ShowMessages
public class MyAdapter extends BaseAdapter {
	Context context;
	//parallel lists: index i of each describes the same row
	ArrayList<Integer> _id;
	ArrayList<String> msgs;
	ArrayList<String> dates;

	/**
	 * The lists are kept by reference, so later changes to them show in the rows.
	 */
	public MyAdapter(Context context, ArrayList<Integer> _id, ArrayList<String> msgs, ArrayList<String> dates) {
		this.context = context;
		this._id = _id;
		this.msgs = msgs;
		this.dates = dates;
	}

	@Override
	public int getCount() {
		// The row count follows _id alone, so msgs and dates must be at least as long, or getView
		// throws.
		return _id.size();
	}

	//the item of a row is its _id in the database, which ShowMessages parses on a click
	@Override
	public Object getItem(int position) {
		return _id.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Same database _id as getItem, widened to long; a null entry would throw on unboxing.
		return _id.get(position);
	}

	//showing the message as the first line of the row and its date as the second
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ListView hands back a scrolled-off row to reuse, so inflating happens only for new rows.
		if (convertView == null) {
			// Not attached here because ListView adds the returned row itself.
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		((TextView) convertView.findViewById(android.R.id.text1)).setText(msgs.get(position));
		((TextView) convertView.findViewById(android.R.id.text2)).setText(dates.get(position));
		return convertView;
	}
}
