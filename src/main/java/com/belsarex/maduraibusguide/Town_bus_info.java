package com.belsarex.maduraibusguide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A simple class to display the town bus information details
 */

public class Town_bus_info extends Common_pro implements View.OnClickListener
{

    /**
     * These are four tappable rows, and each one opens its own screen.
     */
    LinearLayout bus_det_part, from_to_part, loca_part, bus_num_part;
// declaring linear layout widget

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.town_bus_info);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // enable back button

        code_for_ad(); //code for show ads in the particular page


        // Each row gets its own listener below. The activity's own onClick is empty and is never
        // attached to these views.
        bus_det_part = (LinearLayout) findViewById(R.id.bus_det_part);
        // finding the views by their ids for the bus details  module
        from_to_part = (LinearLayout) findViewById(R.id.from_to_part);
        // finding the views by their ids for from to down bus  module
        loca_part = (LinearLayout) findViewById(R.id.loca_part);
        // finding the views by their ids for location base bus module
        bus_num_part = (LinearLayout) findViewById(R.id.bus_num_part);
        // finding the views by their ids for the bus number module

        bus_det_part.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                //  Opens activity for town bus details
                Intent mainIntent = new Intent(getApplicationContext(), Town_bus_details.class);
                startActivity(mainIntent);
            }


        });

        from_to_part.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                //  Opens activity for from to down bus
                Intent mainIntent = new Intent(getApplicationContext(), From_to_down_bus.class);
                startActivity(mainIntent);
            }


        });

        loca_part.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                //  Opens activity for location based bus
                Intent mainIntent = new Intent(getApplicationContext(), Location_base_bus.class);
                startActivity(mainIntent);
            }
        });

        bus_num_part.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                //  Opens activity for bus numbers
                Intent mainIntent = new Intent(getApplicationContext(), Bus_numbers.class);
                startActivity(mainIntent);
            }
        });
    }

    /**
     * This is required by View.OnClickListener but is empty. Row taps are handled by the anonymous
     * listeners in onCreate.
     */
    @Override
    public void onClick(View v)
    {
    }

    @Override
    // back button closes this screen
    public boolean onSupportNavigateUp()
    {
        // Up closes this screen and returns to the one that started it, instead of going to a
        // declared parent.
        finish();
        return true;
    }
}
