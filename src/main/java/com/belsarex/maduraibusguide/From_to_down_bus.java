package com.belsarex.maduraibusguide;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.track.AppTracker;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finds town buses between two typed places by fetching JSON from the from_to_details_url
 * resource, and shows ads through AppTracker.
 */
public class From_to_down_bus extends Common_pro implements View.OnClickListener
{
	
	private AutoCompleteTextView from_ac,to_ac;
	private ArrayAdapter<String> adapter1;
	TextView rw1,rw2,rw3,from_txt,to_txt;
	Button find_bus_btn;
	LinearLayout town_bus_content;



	/**
	 * Placement codes sent to AppTracker and compared in leadboltListener.
	 */
	private static final String LOCATION_CODE = "inapp";
	private static final String LOCATION_CODE_VIDEO = "video";
	private static final String APP_API_KEY = "YOUR_LEADBOLT_API_KEY";
	
	
	//json
	String[] get_place_list;
	String get_from_value,get_to_value;
	// Declare Variables
		ProgressDialog mProgressDialog;
		JSONObject jsonobject;
		JSONArray jsonarray;
		ListView listview;
		ListViewAdapter_from_to adapter;
		ArrayList<HashMap<String, String>> arraylist;
		/**
		 * Map keys shared with ListViewAdapter_from_to. doInBackground stores rows under them.
		 */
		static String B_NO = "b_no";
		static String B_FROM = "b_from";
		static String B_TO = "b_to";
		static String B_VIA = "b_via";
		
		
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.from_to_down_bus);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		code_for_ad();
		
		

		/*
		 * Leadbolt ad
		 * 
		 */
		if (savedInstanceState == null) {
			// Put the module listener on the app tracker to listen out for ad
			// events
			AppTracker.setModuleListener(leadboltListener);

			// Start a Leadbolt session
			AppTracker.startSession(getApplicationContext(), APP_API_KEY);

			if (!AppTracker.isAdReady(LOCATION_CODE)) {
			}

			if (!AppTracker.isAdReady(LOCATION_CODE_VIDEO)) {
			}

			// This method will find and cache any available Direct Deal modules
			cacheDirectDeal();
		}
		
		
		
		town_bus_content = (LinearLayout)findViewById(R.id.town_bus_content);
		// Hidden until the first search result arrives; onPostExecute reveals it.
		town_bus_content.setVisibility(View.GONE);
		

		
		
		rw1 = (TextView)findViewById(R.id.rw1);
		rw2 = (TextView)findViewById(R.id.rw2);
		rw3 = (TextView)findViewById(R.id.rw3);
		from_txt = (TextView)findViewById(R.id.from_txt);
		to_txt = (TextView)findViewById(R.id.to_txt);
		find_bus_btn = (Button)findViewById(R.id.find_bus_btn);
		
		
		get_place_list = getResources().getStringArray(R.array.place_list);
		
	  Typeface custom_font = Typeface.createFromAsset(getAssets(),"Candarab.ttf");
		  rw1.setTypeface(custom_font);
		  rw2.setTypeface(custom_font);
		    rw3.setTypeface(custom_font);
		      from_txt.setTypeface(custom_font);
		        to_txt.setTypeface(custom_font);
		          find_bus_btn.setTypeface(custom_font);

//for establish adaptor for from and to places

           // Both fields suggest from the same place_list array. Typed text that isn't in the list
           // is still accepted.
           adapter1 = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, get_place_list);

		   from_ac = (AutoCompleteTextView) findViewById(R.id.from_ac);
		     to_ac = (AutoCompleteTextView) findViewById(R.id.to_ac);
		    from_ac.setAdapter(adapter1);
		      to_ac.setAdapter(adapter1);

		      from_ac.setTypeface(custom_font);
		        to_ac.setTypeface(custom_font);
		        
		     
		        
		  find_bus_btn.setOnClickListener(new View.OnClickListener() 
		  {           
			  		@Override 
			  		public void onClick(View v) 
			  		{
				  				// The keyboard is hidden first so it doesn't cover the progress
				  				// dialog or results.
				  				hideSoftKeyboard(v);
				  				
				  				
				  				  
				  				
				  				// Only an empty field is rejected; a space alone passes and is
				  				// sent.
				  				if(from_ac.getText().toString().length() == 0)
								    {
									 from_ac.setError("From Place is required!");
									 Toast.makeText(getApplicationContext(),"Please enter From Place", Toast.LENGTH_LONG).show();
								    }
								    else if(to_ac.getText().toString().length() == 0)
								    {
								      to_ac.setError("To Place is required!");
								      Toast.makeText(getApplicationContext(),"Please enter To Place", Toast.LENGTH_LONG).show();
								    }
								    else
								    {
								    	
								    	showDirectDeal();
								    	
								    	get_from_value=from_ac.getText().toString();
								    	get_to_value=to_ac.getText().toString();
								    	// Both places are encoded for the query string, e.g. "Bus
								    	// Stand" becomes "Bus%20Stand", and "&", "#", "+" and
								    	// non-ASCII letters are escaped too.
								    	get_from_value=Uri.encode(get_from_value);
								    	get_to_value=Uri.encode(get_to_value);
															    
								    // Each valid tap starts a new task. Each task replaces
								    // arraylist and rebuilds the adapter.
								    new DownloadJSON().execute();
								    }
					
						}
		          });	        
	}

	@Override
	public void onClick(View v) {

	}

	//for back button
	@Override
		public boolean onSupportNavigateUp() {
		    finish();
		    return true;
		}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppTracker.setModuleListener(null);
	}

	//for pull down keyboard 
	private void hideSoftKeyboard(View v)
	{
	InputMethodManager inputMethodManager =
	(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

	inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

	}
	
                      //Calling JSON
	
		// Download JSON File AsyncTask
		private class DownloadJSON extends AsyncTask<Void, Void, Void> 
		{

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// Create a progressdialog
				mProgressDialog = new ProgressDialog(From_to_down_bus.this);
				// Set progressdialog title
				mProgressDialog.setTitle("Town Bus List");
				// Set progressdialog message
				mProgressDialog.setMessage("Loading...");
				// Outside touches don't close the dialog; onPostExecute dismisses it.
				mProgressDialog.setCanceledOnTouchOutside(false);
				mProgressDialog.setIndeterminate(false);
				// Show progressdialog
				mProgressDialog.show();
			}

			@Override
			protected Void doInBackground(Void... params) 
			{
				// Create an array
				arraylist = new ArrayList<HashMap<String, String>>();
				// Retrieve JSON Objects from the given URL address
				jsonobject = JSONfunctions
						.getJSONfromURL(
								getResources().getString(R.string.from_to_details_url)+"?b_from="+get_from_value+"&b_to="+get_to_value);

				
				// Locate the array name in JSON
				try {
					// Expects a top-level "town_bus_list" array. Each entry needs bus_no,
					// bus_from, bus_to and bus_via, or getString throws. The loop then stops,
					// keeping the rows already added.
					jsonarray = jsonobject.getJSONArray("town_bus_list");

					for (int i = 0; i < jsonarray.length(); i++) {
						HashMap<String, String> map = new HashMap<String, String>();
						// Reuses the jsonobject field, so after the loop it holds the last entry
						// rather than the whole response.
						jsonobject = jsonarray.getJSONObject(i);
						// Retrive JSON Objects
						map.put(B_NO, jsonobject.getString("bus_no"));
						map.put(B_FROM, jsonobject.getString("bus_from"));
						map.put(B_TO, jsonobject.getString("bus_to"));
						map.put(B_VIA, jsonobject.getString("bus_via"));
						// Set the JSON Objects into the array
						arraylist.add(map);
					}
				} catch (JSONException e) {
					Log.e("Error", e.getMessage());
					e.printStackTrace();
				}
				return null;
			}

			/**
			 * Runs on the UI thread even after a JSON error, so a partial or empty list is still
			 * shown.
			 */
			@Override
			protected void onPostExecute(Void args) 
			{
				// Locate the listview
				listview = (ListView) findViewById(R.id.listview);
				// Pass the results into ListViewAdapter_from_to
				adapter = new ListViewAdapter_from_to(From_to_down_bus.this, arraylist);
				// Binds the Adapter to the ListView
				listview.setAdapter(adapter);
				// Close the progressdialog
				mProgressDialog.dismiss();
				
				    town_bus_content.setVisibility(View.VISIBLE);
			
			}
		}
		
   //leadbolt

		private AppModuleListener leadboltListener = new AppModuleListener() {
			@Override
			public void onModuleCached(final String placement) 
			{
				// Switched to the UI thread before calling toast. toast is empty, so these
				// callbacks have no visible effect.
				runOnUiThread(new Runnable() 
				{
					@Override
					public void run() 
					{
						toast("Module " + placement + " cached successfully");
						if (placement.equals(LOCATION_CODE))
						{
						}
							else if (placement.equals(LOCATION_CODE_VIDEO)) 
							{							
							}
						}
					});
			}

			@Override
			public void onModuleClicked(String placement) 
			{
				toast("Ad clicked");
			}

			@Override
			public void onModuleClosed(final String placement,boolean isRewarded) 
			{
				runOnUiThread(new Runnable() 
				{
					@Override
					public void run() 
					{
						if (placement.equals(LOCATION_CODE)) 
						{
							toast("Ad closed");
						} 
						else if (placement.equals(LOCATION_CODE_VIDEO)) 
						{
							toast("Rewarded Video closed");
						}
					}
				});
			}

			@Override
			public void onModuleFailed(String placement, String message,boolean isCache)
			{
				if (isCache)
					{
					toast("Ad failed to cache - " + message);
					} 
				else 
				{
					toast("Ad failed to load - " + message);
				}
			}

			@Override
			public void onModuleLoaded(String placement) 
			{
				if (placement.equals(LOCATION_CODE)) 
				{
					toast("Ad displayed");
				} 
				else if (placement.equals(LOCATION_CODE_VIDEO)) 
				{
					toast("Rewarded Video displayed");
				}
			}
		};

		/**
		 * Delay of 3000 ms, i.e. 3 seconds.
		 */
		private static int SPLASH_TIME_OUT=3000;

		private void cacheDirectDeal() {
			// We want to make sure we have only one cached ad at a time, so
			// destroy
			// the current cached module before loading another one
			AppTracker.destroyModule();
			// Load (cache) the module. The LOCATION_CODE is used to identify the
			// module
			AppTracker.loadModuleToCache(getApplicationContext(), LOCATION_CODE);
			new Handler().postDelayed(new Runnable() {

			 @Override
			 public void run() {
			    }
			   }, SPLASH_TIME_OUT);
		}

		/**
		 * Shows the "inapp" placement cached by cacheDirectDeal.
		 */
		private void showDirectDeal()
		{
			AppTracker.loadModule(getApplicationContext(), LOCATION_CODE);
			}

		private void cacheRewardedVideo() {
			AppTracker.destroyModule();
			AppTracker.loadModuleToCache(getApplicationContext(),LOCATION_CODE_VIDEO);
			}

		private void showRewardedVideo() {
			AppTracker.loadModule(getApplicationContext(), LOCATION_CODE_VIDEO);
			}

		
		// Toast messages are disabled
		private void toast(String msg) 
		{
		}



		
}
