package com.belsarex.maduraibusguide;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.track.AppTracker;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class used to display the town bus details
 */
public class Town_bus_details extends Common_pro implements View.OnClickListener {
    // Declare Variables
    ProgressDialog mProgressDialog;
    /**
     * This field holds the whole response first, then is reused for each list entry in the loop.
     * After a download it points at the last entry, not at the response.
     */
    JSONObject jsonobject;
    JSONArray jsonarray;
    ListViewAdapter adapter;
    ArrayList<HashMap<String, String>> arraylist;
    /**
     * The keys of each row map that doInBackground builds and ListViewAdapter reads.
     */
    static String B_NO = "b_no";
    static String B_FROM = "b_from";
    static String B_TO = "b_to";
    static String B_VIA = "b_via";
    ListView listview;
    TextView rw1,rw2,rw3;

    private static final String APP_API_KEY = "YOUR_APP_API_KEY";
    private static final String LOCATION_CODE = "inapp";
    private static final String LOCATION_CODE_VIDEO = "video";
    /**
     * This is the delay in milliseconds before the cached in-app ad is shown: 5000 ms is 5
     * seconds.
     */
    private static int SPLASH_TIME_OUT = 5000;
    /**
     * Holds the delayed ad call, so that leaving the screen can drop it.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Get the view from town_bus_details.xml
        setContentView(R.layout.town_bus_details);
        // enable back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        code_for_ad();

        // The ad session and the caching run only on a fresh start. When the screen is recreated
        // with saved state, they are not repeated.
        if (savedInstanceState == null) {
            AppTracker.setModuleListener(leadboltListener);
            AppTracker.startSession(getApplicationContext(), APP_API_KEY);
            if (AppTracker.isAdReady(LOCATION_CODE)) {
            } else {
            }

            if (AppTracker.isAdReady(LOCATION_CODE_VIDEO)) {
            } else {
            }

            // This caches the in-app ad now and shows it after SPLASH_TIME_OUT.
            cacheDirectDeal();
        }


        rw1 = (TextView) findViewById(R.id.rw1);
        rw2 = (TextView) findViewById(R.id.rw2);
        rw3 = (TextView) findViewById(R.id.rw3);

        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "Candarab.ttf");
        rw1.setTypeface(custom_font);
        rw2.setTypeface(custom_font);
        rw3.setTypeface(custom_font);

        // creating the JSON Download  by extending the Asynctask class
        new DownloadJSON().execute();


    }

    /**
     * JSON
     **/
    private class DownloadJSON extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() { //the asynctask called once the task is started for loading the progress dialog  before the background process
            super.onPreExecute();
            // Create a progressdialog

            mProgressDialog = new ProgressDialog(  // creates a progress dialog
                    Town_bus_details.this);
            //   set the title for the progress dialog
            mProgressDialog.setTitle("Town Bus List");
            // added the loading message to the progress dialog
            mProgressDialog.setMessage("Loading...");
            // Touch disabled for other than progress dialog for the application
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setIndeterminate(false);
            // Show progressdialog
            mProgressDialog.show();

        }

        @Override
        protected Void doInBackground(Void... params) {  // method which will run the background process and executed on the thread
            // Create an array
            // Retrieve JSON Objects from the given URL address
            arraylist = new ArrayList<HashMap<String, String>>(); // create an arraylist for retrieving the items from URL
            // This runs on the background thread, so the network fetch stays off the UI thread.
            jsonobject = JSONfunctions   // object were assigned witch will parse the data using JSONfuctions class and it will return the items from URL
                    .getJSONfromURL(getResources().getString(
                            R.string.town_bus_details_url));


            try {

                // Locate the array name in JSON
                jsonarray = jsonobject.getJSONArray("town_bus_list");

                // Each entry must carry bus_no, bus_from, bus_to and bus_via. getString throws
                // JSONException on a missing key, which ends the loop at that entry.
                for (int i = 0; i < jsonarray.length(); i++) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    jsonobject = jsonarray.getJSONObject(i);
                    // Retrive JSON Objects
                    map.put(B_NO, jsonobject.getString("bus_no"));
                    // putting the keys into the map for the JSON Objects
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
            // The result reaches onPostExecute through the arraylist field, not through the return
            // value.
            return null;
        }


        /**
         * This runs on the UI thread after doInBackground, so the list view and adapter are only
         * touched here. The progress dialog is dismissed only here.
         */
        @Override
        protected void onPostExecute(Void args) { //runs on UI thread to flash the screen with the items to the user
            // Locate the listview in town_bus_details.xml

            listview = (ListView) findViewById(R.id.listview); //link the listview into id

            // Pass the results into ListViewAdapter.java
            adapter = new ListViewAdapter(Town_bus_details.this,
                    arraylist); // passes the application for displaying the items using adapter with array list value

            // Set the adapter to the ListView
            listview.setAdapter(adapter);
            // Close the progressdialog

            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppTracker.setModuleListener(null);
        if (isFinishing()) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * onModuleCached and onModuleClosed switch to the UI thread before calling toast. The other
     * callbacks call it on whatever thread the ad library uses.
     */
    private AppModuleListener leadboltListener = new AppModuleListener() {
        @Override
        public void onModuleCached(final String location) {
            Town_bus_details.this.runOnUiThread(new Runnable() {
                public void run() {
                    toast("Module " + location + " cached successfully");

                    if (location.equals(LOCATION_CODE)) {
                    } else if (location.equals(LOCATION_CODE_VIDEO)) {
                    }
                }
            });
        }

        @Override
        public void onModuleLoaded(String location) {
            if (location.equals(LOCATION_CODE)) {
                toast("Ad displayed");
            } else if (location.equals(LOCATION_CODE_VIDEO)) {
                toast("Rewarded Video displayed");
            }
        }

        @Override
        public void onModuleFailed(String location, String reason, boolean isCache) {
            if (isCache) {
                toast("Ad failed to cache - " + reason);
            } else {
                toast("Ad failed to load - " + reason);
            }
        }

        @Override
        public void onModuleClosed(final String location, boolean isRewarded) {
            Town_bus_details.this.runOnUiThread(new Runnable() {
                public void run() {
                    if (location.equals(LOCATION_CODE)) {
                        toast("Ad closed");
                    } else if (location.equals(LOCATION_CODE_VIDEO)) {
                        toast("Rewarded Video closed");
                    }
                }
            });
        }

        @Override
        public void onModuleClicked(String location) {
            toast("Ad clicked");
        }
    };

    private void cacheDirectDeal() {
        AppTracker.destroyModule();
        AppTracker.loadModuleToCache(getApplicationContext(), LOCATION_CODE);
        // Display the cached ad after SPLASH_TIME_OUT milliseconds
        handler.postDelayed(new Runnable() {

            // The Handler was created with the activity on the UI thread, so this runs on the UI
            // thread.
            @Override
            public void run() {
                // This method will be executed once the timer is over
                showDirectDeal();
            }
        }, SPLASH_TIME_OUT);
    }

    private void showDirectDeal() {
        AppTracker.loadModule(getApplicationContext(), LOCATION_CODE);
    }

    private void cacheRewardedVideo() {
        AppTracker.destroyModule();
        AppTracker.loadModuleToCache(getApplicationContext(),LOCATION_CODE_VIDEO);
    }

    private void showRewardedVideo() {
        AppTracker.loadModule(getApplicationContext(),LOCATION_CODE_VIDEO);
    }

    private void toast(String message) {
    }

}
