/*
 * Searches town buses by number. A click checks the field, encodes its text into get_bus_no and
 * starts a DownloadJSON task. The task reads the server's town_bus_list into arraylist in the
 * background, then binds that list to a ListViewAdapter. The activity fields are the state the
 * click and the task share, so get_bus_no must be set before execute.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finds a town bus by the number typed by the user, fetching a JSON list from the server and
 * showing it in a ListView.
 */
public class Bus_numbers extends Common_pro
{
    ListView listview;
    ProgressDialog mProgressDialog;
    ArrayList<HashMap<String, String>> arraylist;
    LinearLayout town_bus_content;
    TextView bus_no_txt, rw1, rw2, rw3;
    EditText bus_no_et;
    Button find_bus_btn;
    /**
     * Holds the typed number after Uri.encode: "7a" stays "7a" and "7 A" becomes "7%20A", ready to
     * follow "?b_no=" in the URL.
     */
    String get_bus_no;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bus_numbers);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        code_for_ad();

        town_bus_content = (LinearLayout) findViewById(R.id.town_bus_content);
        // Hidden until the first search finishes; onPostExecute makes it visible.
        town_bus_content.setVisibility(View.GONE);
        rw1 = (TextView) findViewById(R.id.rw1);
        rw2 = (TextView) findViewById(R.id.rw2);
        rw3 = (TextView) findViewById(R.id.rw3);
        bus_no_txt = (TextView) findViewById(R.id.bus_no_txt);
        bus_no_et = (EditText) findViewById(R.id.bus_no_et);
        find_bus_btn = (Button) findViewById(R.id.find_bus_btn);

        Typeface custom_font = Typeface.createFromAsset(getAssets(), "Candarab.ttf");
        // EditText and Button both extend TextView, so one loop sets the font on the headers, the
        // field and the button.
        for (TextView view : new TextView[]{rw1, rw2, rw3, bus_no_txt, bus_no_et, find_bus_btn})
        {
            view.setTypeface(custom_font);
        }

        find_bus_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                // The keyboard is closed before the check, so it goes away even when the field is
                // empty.
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

                // An empty field gets an inline error and a toast, and no task is started.
                if (bus_no_et.getText().toString().length() == 0)
                {
                    bus_no_et.setError("Bus Number is required!");
                    Toast.makeText(getApplicationContext(), "Please enter Bus Number", Toast.LENGTH_LONG).show();
                }
                else
                {
                    // Encoded as on the other search screens.
                    get_bus_no = Uri.encode(bus_no_et.getText().toString());
                    new DownloadJSON().execute();
                }
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        finish();
        return true;
    }

    // DownloadJSON AsyncTask
    private class DownloadJSON extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // A new dialog is built on each run with the activity as its context, and
            // onPostExecute dismisses it.
            mProgressDialog = new ProgressDialog(Bus_numbers.this);
            mProgressDialog.setTitle("Town Bus List");
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params)
        {
            // A new list is made on each run, so rows of an earlier search never carry into the
            // new adapter.
            arraylist = new ArrayList<HashMap<String, String>>();
            // For "7a" the request is the bus_num_url string followed by "?b_no=7a". When the
            // server can't be reached, getJSONfromURL gives an empty object and the getJSONArray
            // below throws.
            JSONObject jsonobject = JSONfunctions
                    .getJSONfromURL(getResources().getString(R.string.bus_num_url) + "?b_no=" + get_bus_no);
            try
            {
                JSONArray jsonarray = jsonobject.getJSONArray("town_bus_list");
                for (int i = 0; i < jsonarray.length(); i++)
                {
                    JSONObject bus = jsonarray.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<String, String>();
                    // Rows are keyed by the constants of Town_bus_details rather than by the JSON
                    // field names.
                    map.put(Town_bus_details.B_NO, bus.getString("bus_no"));
                    map.put(Town_bus_details.B_FROM, bus.getString("bus_from"));
                    map.put(Town_bus_details.B_TO, bus.getString("bus_to"));
                    map.put(Town_bus_details.B_VIA, bus.getString("bus_via"));
                    arraylist.add(map);
                }
            }
            catch (JSONException e)
            {
                // A JSONException only ends the loop. Buses already added stay, and a missing
                // town_bus_list leaves the list empty. Either way onPostExecute still runs.
                Log.e("Error", e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void args)
        {
            // This runs on the UI thread after doInBackground, so arraylist is complete here. An
            // empty list gives an empty ListView, but the dialog is still dismissed and the
            // content still shown.
            listview = (ListView) findViewById(R.id.listview);
            listview.setAdapter(new ListViewAdapter(Bus_numbers.this, arraylist));
            mProgressDialog.dismiss();
            town_bus_content.setVisibility(View.VISIBLE);
        }
    }
}
