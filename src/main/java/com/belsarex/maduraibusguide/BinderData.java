/*
 * Fills ListView rows from a list of string maps. The constructor fixes a row layout and three
 * parallel arrays. getView then inflates or reuses a row, and for each index i sets view_ids[i] to
 * labels[i] followed by the map's value under keys[i]. The public constructor supplies the train
 * setup, and subclasses pass their own arrays through the protected one.
 */
package com.belsarex.maduraibusguide;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * Turns the train maps that Train_info.dis_cont builds into train_list_row rows. The flight and
 * mofussil bus adapters reuse it with their own row layout and keys.
 */
public class BinderData extends BaseAdapter
{
	// Declare Variables
	Context context;
	LayoutInflater inflater;
	List<HashMap<String, String>> data;
	Typeface tf;
	private final int row_layout;
	// keys[i] is shown in the view view_ids[i], after labels[i]
	private final String[] keys, labels;
	private final int[] view_ids;

	public BinderData(Context context, List<HashMap<String, String>> data)
	{
		this(context, data, R.layout.train_list_row,
				new String[]{"t_no", "t_name", "t_dep", "t_wk", "t_arr", "t_or", "t_de"},
				new int[]{R.id.t_no, R.id.t_name, R.id.t_dep, R.id.t_wk, R.id.t_arr, R.id.t_or, R.id.t_de},
				new String[]{"", "", "Dep : ", "", "Arr : ", "", " -  "});
	}

	/**
	 * keys, view_ids and labels must match index for index. view_ids and labels need at least
	 * keys.length entries, because getView walks keys and indexes the other two with the same i.
	 */
	protected BinderData(Context context, List<HashMap<String, String>> data, int row_layout,
			String[] keys, int[] view_ids, String[] labels)
	{
		this.context = context;
		this.data = data;
		this.row_layout = row_layout;
		this.keys = keys;
		this.view_ids = view_ids;
		this.labels = labels;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The font is loaded once here and shared by the views of every row.
		tf = Typeface.createFromAsset(context.getAssets(), "Candarab.ttf");
	}

	@Override
	public int getCount()
	{
		return data.size();
	}

	@Override
	public Object getItem(int position)
	{
		return data.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A recycled row already holds the right views, so the loop below only resets their font
		// and text; for the train setup a t_dep of "06:40" shows as "Dep : 06:40".
		View itemView = convertView != null ? convertView : inflater.inflate(row_layout, parent, false);
		HashMap<String, String> resultp = data.get(position);

		for (int i = 0; i < keys.length; i++)
		{
			TextView view = (TextView) itemView.findViewById(view_ids[i]);
			view.setTypeface(tf);
			view.setText(labels[i] + resultp.get(keys[i]));
		}
		return itemView;
	}
}
