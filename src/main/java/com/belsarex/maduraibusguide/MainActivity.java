/*
 * Home screen of the guide, with four tiles that open the town bus, mofussil bus, train and flight
 * screens. On creation it checks connectivity through FileUtility; when offline it shows a dialog
 * whose OK button closes the activity, but the tiles are wired either way. Pressing back builds a
 * custom dialog from custom_layout. Its three buttons exit to the launcher, open Feedback, or open
 * the store page for this package.
 */
package com.belsarex.maduraibusguide;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

public class MainActivity extends Common_pro implements View.OnClickListener {

    LinearLayout bus_part, train_part, flight_part, moff_part;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        code_for_ad();

        // The offline dialog does not stop the rest of onCreate: the tile listeners below are set
        // while it is showing, and the activity ends only when OK is tapped.
        if (!FileUtility.isOnline(this)) {

            AlertDialog.Builder mAlert = new AlertDialog.Builder(this);
            mAlert.setTitle("Network Not Found !!!");
            mAlert.setMessage("Please check your Mobile/Tab Internet connection and then try again");
            mAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    finish();
                }
            });

            mAlert.show();
        }

        // Each tile is a LinearLayout that gets its own anonymous click listener and starts one
        // activity through the application context.
        bus_part = (LinearLayout) findViewById(R.id.bus_part);
        train_part = (LinearLayout) findViewById(R.id.train_part);
        flight_part = (LinearLayout) findViewById(R.id.flight_part);
        moff_part = (LinearLayout) findViewById(R.id.moff_part);

        // Tiles start Train_info, Flight_info, Mofussil_bus_info and Town_bus_info; each tap
        // starts a new instance stacked above this screen.
        train_part.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Starting new intent
                Intent mainIntent = new Intent(getApplicationContext(), Train_info.class);
                startActivity(mainIntent);
            }
        });


        flight_part.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Starting new intent
                Intent mainIntent = new Intent(getApplicationContext(), Flight_info.class);
                startActivity(mainIntent);
            }
        });

        moff_part.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Starting new intent
                Intent mainIntent = new Intent(getApplicationContext(), Mofussil_bus_info.class);
                startActivity(mainIntent);
            }
        });

        bus_part.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Starting new intent
                Intent mainIntent = new Intent(getApplicationContext(), Town_bus_info.class);
                startActivity(mainIntent);
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * On click of back button, display a dialog offering to exit the application,
     * send feedback or rate the app.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key opens the dialog. The method returns false for every key, back
        // included, so no key is reported as handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder mAlert = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            // Inflated with no parent because the builder attaches it through setView; the three
            // buttons are then found inside this view, not in the activity layout.
            View dialogView = inflater.inflate(R.layout.custom_layout, null);
            mAlert.setView(dialogView);
            Button app_exit_btn = (Button) dialogView.findViewById(R.id.app_exit_btn);
            Button feedback_btn = (Button) dialogView.findViewById(R.id.feedback_btn);
            Button rate_us_btn = (Button) dialogView.findViewById(R.id.rate_us_btn);

            // show alert
            AlertDialog dialog = mAlert.create();

            // The dialog is created before these listeners are attached so that the exit and rate
            // handlers can dismiss this same instance.
            app_exit_btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Close this screen and go to the home screen
                    dialog.dismiss();
                    // The dialog is dismissed before finish so that it is closed when the activity
                    // goes away.
                    finish();
                    // The HOME intent brings the launcher to the front after this screen is
                    // finished; FLAG_ACTIVITY_NEW_TASK lets the launcher come up in its own task.
                    Intent in = new Intent(Intent.ACTION_MAIN);
                    in.addCategory(Intent.CATEGORY_HOME);
                    in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(in);


                }
            });

            feedback_btn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // Feedback opens over this screen without dismissing the dialog, so the dialog
                    // is still showing when the user comes back.
                    Intent feedbackIntent = new Intent(MainActivity.this, Feedback.class);
                    startActivity(feedbackIntent);

                }
            });

            rate_us_btn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // The store link is built from the running package name, and the activity
                    // finishes once it is opened. Without a store app the dialog stays up.
                    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    try {
                        startActivity(in);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(MainActivity.this, R.string.no_store, Toast.LENGTH_LONG).show();
                        return;
                    }
                    dialog.dismiss();
                    finish();

                }
            });

            // Shown only after all three button listeners are attached.
            dialog.show();
        }

        return false;
    }
}
