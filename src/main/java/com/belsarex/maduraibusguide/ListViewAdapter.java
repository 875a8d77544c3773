/*
 * Turns a list of bus-route maps into rows of the listview_item layout, one row per map. Each
 * getView call inflates a new row and takes the map at that position. It fills four text views
 * using the Town_bus_details key constants, putting " -  " before the destination and "Via : "
 * before the route. getCount reads data, so the adapter needs the list constructor; getItem and
 * getItemId return the fixed values null and 0.
 */
package com.belsarex.maduraibusguide;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class ListViewAdapter extends BaseAdapter
{
	 
	
	// Declare Variables
	Context context;
	LayoutInflater inflater;
	ArrayList<HashMap<String, String>> data;
	HashMap<String, String> resultp = new HashMap<String, String>();
	private String[] objects;
	Typeface tf;
	
	public ListViewAdapter(Context context,
			ArrayList<HashMap<String, String>> arraylist) {
		this.context = context;
		data = arraylist;
	}

	public ListViewAdapter(Context context,String[] objects) 
	{
		 this.context = context;
	        this.objects = objects;
	        // Only this constructor loads the font; the list constructor leaves tf null.
	        tf = Typeface.createFromAsset(context.getAssets(),"Candarab.ttf");
	      
	}
	
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Declare Variables
		TextView b_no,b_from,b_to,b_via;
		
		
		
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// convertView is ignored, so each call inflates a fresh row. attachToRoot is false because
		// the ListView adds the row itself.
		View itemView = inflater.inflate(R.layout.listview_item, parent, false);
		// Get the position
		resultp = data.get(position);
		
		b_no = (TextView) itemView.findViewById(R.id.b_no);
		b_from = (TextView) itemView.findViewById(R.id.b_from);
		b_to= (TextView) itemView.findViewById(R.id.b_to);
		b_via= (TextView) itemView.findViewById(R.id.b_via);
		
		b_no.setTypeface(tf);
		b_from.setTypeface(tf);
		b_to.setTypeface(tf);
		b_via.setTypeface(tf);
		
		
		b_no.setText(resultp.get(Town_bus_details.B_NO));
		b_from.setText(resultp.get(Town_bus_details.B_FROM));
		// A map whose destination value is "Central" shows " -  Central".
		b_to.setText(" -  "+resultp.get(Town_bus_details.B_TO));
		b_via.setText("Via : "+resultp.get(Town_bus_details.B_VIA));
		
		// Capture ListView item click
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Get the position
				resultp = data.get(position);
				
				
				
			}
		});

		return itemView;
	}
}
