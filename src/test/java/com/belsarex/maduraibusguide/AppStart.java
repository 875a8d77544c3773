package com.belsarex.maduraibusguide;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import busserver.BusServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (mvn -q test -Dtest=AppStart; not part of the test run): starts the
 * bus server stand-in, launches the app's launcher activity in Robolectric as Android's launcher
 * does, and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart
{
    @Test
    public void start() throws Exception
    {
        BusServer.start(BusServer.PORT);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.belsarex.maduraibusguide");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        System.out.println("== " + ((Toolbar) home.findViewById(R.id.toolbar)).getTitle() + " ==");
        for (int tile : new int[]{R.id.bus_part, R.id.train_part, R.id.flight_part, R.id.moff_part})
        {
            System.out.println("[ " + ((TextView) ((LinearLayout) home.findViewById(tile)).getChildAt(0)).getText() + " ]");
        }
    }
}
