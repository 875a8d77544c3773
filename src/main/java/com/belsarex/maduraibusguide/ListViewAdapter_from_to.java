/*
 * Binds the bus-route maps that From_to_down_bus builds from the server's JSON to rows of the
 * listview_item layout. getCount comes from the list given to the two-argument list constructor.
 * getView inflates a row per position and reads the map values under the From_to_down_bus key
 * constants B_NO, B_FROM, B_TO and B_VIA. These must match the keys that doInBackground uses when
 * it stores each JSON object. getItem and getItemId always return null and 0.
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

public class ListViewAdapter_from_to extends BaseAdapter
{
	 
	
	// Declare Variables
	Context context;
	LayoutInflater inflater;
	ArrayList<HashMap<String, String>> data;
	HashMap<String, String> resultp = new HashMap<String, String>();
	private String[] objects;
	Typeface tf;
	
	public ListViewAdapter_from_to(Context context,
			ArrayList<HashMap<String, String>> arraylist) {
		this.context = context;
		data = arraylist;
	}

	public ListViewAdapter_from_to(Context context,String[] objects) 
	{
		 this.context = context;
	        this.objects = objects;
	        // tf is loaded only here; with the list constructor it stays null.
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
		// A new row is inflated for every position because convertView is never reused; passing
		// false lets the ListView attach it.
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
		
		
		b_no.setText(resultp.get(From_to_down_bus.B_NO));
		b_from.setText(resultp.get(From_to_down_bus.B_FROM));
		b_to.setText(" -  "+resultp.get(From_to_down_bus.B_TO));
		// The route line is prefixed, e.g. a bus_via value of "Market" becomes "Via : Market".
		b_via.setText("Via : "+resultp.get(From_to_down_bus.B_VIA));
		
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
