package com.belsarex.maduraibusguide;

import android.support.v7.app.AppCompatActivity;

import com.apptracker.android.track.AppTracker;

/**
 * Base class of every screen. code_for_ad asks the ad SDK for the page's ad.
 */
public class Common_pro extends AppCompatActivity
{
    private static final String LOCATION_CODE = "inapp";

    //code for show ads in the particular page
    public void code_for_ad()
    {
        AppTracker.loadModule(getApplicationContext(), LOCATION_CODE);
    }
}
