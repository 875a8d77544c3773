/*
 * Looks up town buses for a place the user types. The button handler checks the text, URL-encodes
 * it into get_from_value and starts DownloadJSON. That task shows a progress dialog and, on a
 * background thread, fetches JSON from the loc_base_url string resource with the place as the
 * b_from parameter. It turns each "town_bus_list" entry into a map under the four static keys,
 * then hands the list to ListViewAdapter, dismisses the dialog and reveals town_bus_content. The
 * fields get_from_value, arraylist, jsonobject and jsonarray are shared between the click handler
 * and the task, so get_from_value must be set before execute is called.
 */
package com.belsarex.maduraibusguide;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Location_base_bus extends Common_pro implements View.OnClickListener {
    //All static variables
    static String B_NO = "b_no";
    /**
     * Together with B_NO above, these are the map keys for each bus row: the JSON fields bus_no,
     * bus_from, bus_to and bus_via are stored under these names in the maps passed to
     * ListViewAdapter.
     */
    static String B_FROM = "b_from";
    static String B_TO = "b_to";
    static String B_VIA = "b_via";

    ListView listview;
    ListViewAdapter adapter;
    ProgressDialog mProgressDialog;
    ArrayList<HashMap<String, String>> arraylist;
    JSONArray jsonarray;
    JSONObject jsonobject;
    LinearLayout town_bus_content;
    TextView from_txt, rw1,rw2,rw3;
    String get_from_value;
    Button find_bus_btn;
    String[] get_place_list;
    private ArrayAdapter<String> adapter1;
    private AutoCompleteTextView from_ac;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_base_bus);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        code_for_ad();

        town_bus_content = (LinearLayout) findViewById(R.id.town_bus_content);
        // Stays hidden until a search finishes, so the result headers and list appear only after
        // onPostExecute.
        town_bus_content.setVisibility(View.GONE);
        rw1 = (TextView) findViewById(R.id.rw1);
        rw2 = (TextView) findViewById(R.id.rw2);
        rw3 = (TextView) findViewById(R.id.rw3);
        from_txt = (TextView) findViewById(R.id.from_txt);
        find_bus_btn = (Button) findViewById(R.id.find_bus_btn);
        // Suggestions come from the place_list string array, but a place not in it can still be
        // typed and is sent as entered.
        get_place_list = getResources().getStringArray(R.array.place_list);

        Typeface custom_font = Typeface.createFromAsset(getAssets(), "Candarab.ttf");

        rw1.setTypeface(custom_font);
        rw2.setTypeface(custom_font);
        rw3.setTypeface(custom_font);
        from_txt.setTypeface(custom_font);
        find_bus_btn.setTypeface(custom_font);


        adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, get_place_list);
        from_ac = (AutoCompleteTextView) findViewById(R.id.from_ac);
        from_ac.setAdapter(adapter1);
        from_ac.setTypeface(custom_font);

        find_bus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideSoftKeyboard(v);

                // Only a completely empty field is rejected; text made only of spaces passes and
                // is sent encoded as %20.
                if (from_ac.getText().toString().length() == 0) {
                    from_ac.setError("From Place is required!");
                    Toast.makeText(getApplicationContext(), "Please enter From Place", Toast.LENGTH_LONG).show();
                } else {

                    get_from_value = from_ac.getText().toString();
                    // The text is encoded before it goes into the query string. For example,
                    // "Periyar Bus Stand" becomes "Periyar%20Bus%20Stand", and reserved or
                    // non-ASCII characters are escaped too.
                    get_from_value = Uri.encode(get_from_value);

                    // Each valid tap starts a new task whose onPostExecute replaces the list
                    // adapter, so rows from an earlier search are not merged with the new ones.
                    new DownloadJSON().execute();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private void hideSoftKeyboard(View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE);

        // Flag 0 hides the keyboard however it was opened; the tapped button's window token tells
        // the input manager which window to act on.
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

    }

    // DownloadJSON AsyncTask
    private class DownloadJSON extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Create a progressdialog
            mProgressDialog = new ProgressDialog(Location_base_bus.this);
            // Set progressdialog title
            mProgressDialog.setTitle("Town Bus List");
            // Set progressdialog message
            mProgressDialog.setMessage("Loading...");
            // Touches outside the dialog do not close it; whether the back key cancels it is left
            // at the dialog's default.
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setIndeterminate(false);
            // Show progressdialog
            mProgressDialog.show();
        }

        /**
         * Runs off the UI thread. For the place "Anna Nagar" the request is the loc_base_url value
         * followed by "?b_from=Anna%20Nagar", because get_from_value was already encoded in the
         * click handler.
         */
        @Override
        protected Void doInBackground(Void... params) {
            // Create an array
            arraylist = new ArrayList<HashMap<String, String>>();
            // Retrieve JSON Objects from the given URL address
            jsonobject = JSONfunctions
                    .getJSONfromURL(getResources().getString(R.string.loc_base_url) + "?b_from=" + get_from_value);

            // A missing "town_bus_list" key, or a missing field in any entry, throws JSONException
            // and ends the loop; rows parsed before the failure stay in arraylist and are still
            // shown.
            try {
                // Locate the array name in JSON
                jsonarray = jsonobject.getJSONArray("town_bus_list");

                for (int i = 0; i < jsonarray.length(); i++) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    // jsonobject is reused, so after this line it holds the current entry rather
                    // than the whole response.
                    jsonobject = jsonarray.getJSONObject(i);
                    // Retrieve JSON Objects
                    map.put(B_NO, jsonobject.getString("bus_no"));
                    map.put(B_FROM, jsonobject.getString("bus_from"));
                    map.put(B_TO, jsonobject.getString("bus_to"));
                    map.put(B_VIA, jsonobject.getString("bus_via"));
                    arraylist.add(map);
                }
            } catch (JSONException e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void args) {
            // Locate the listview
            listview = (ListView) findViewById(R.id.listview);
            // Pass the results into ListViewAdapter.java
            adapter = new ListViewAdapter(Location_base_bus.this, arraylist);
            // Set the adapter to the ListView
            listview.setAdapter(adapter);

            // Dismissed on the UI thread after the adapter is set; the content block then becomes
            // visible even when the list is empty.
            mProgressDialog.dismiss();
            town_bus_content.setVisibility(View.VISIBLE);
        }
    }
}
