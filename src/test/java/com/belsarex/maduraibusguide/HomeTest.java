/*
 * Robolectric tests that launch MainActivity and Feedback and check which intents they start.
 * next() pops the oldest intent an activity started and turns its component into a class, so each
 * click is checked against its own intent. pressBack() sends a back key, runs the main looper and
 * returns the dialog that appeared. recordAds() swaps in an AppTracker listener that writes each
 * failed load into a list, which a test then compares.
 */
package com.belsarex.maduraibusguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.TextView;

import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.track.AppTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen, its back dialog, Feedback and the ad calls. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest
{
    /**
     * Each call consumes one started intent, so calls must follow the clicks in the same order.
     */
    static Class<?> next(Activity activity) throws ClassNotFoundException
    {
        return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tilesOpenTheirScreens() throws Exception
    {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the default network state, the launch must not leave a dialog showing.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        int[] tiles = {R.id.bus_part, R.id.train_part, R.id.flight_part, R.id.moff_part};
        Class<?>[] screens = {Town_bus_info.class, Train_info.class, Flight_info.class, Mofussil_bus_info.class};
        for (int i = 0; i < tiles.length; i++)
        {
            home.findViewById(tiles[i]).performClick();
            assertEquals(screens[i], next(home));
        }
    }

    @Test
    public void withoutNetworkOkClosesTheApp()
    {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the launch is expected to show the titled alert below.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals("Network Not Found !!!", title.getText().toString());
        assertFalse(home.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The work of the positive button is checked only after the main looper has run what the
        // click queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    static Dialog pressBack(Activity activity)
    {
        // Only the key-down event is sent. The looper is then idled so the dialog is shown before
        // it is fetched.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void backDialogExitsGivesFeedbackAndRates() throws Exception
    {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        pressBack(home).findViewById(R.id.app_exit_btn).performClick();
        assertTrue(home.isFinishing());
        // Exit is expected both to finish the activity and to start the home screen, an
        // ACTION_MAIN intent with CATEGORY_HOME.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, started.getAction());
        assertTrue(started.hasCategory(Intent.CATEGORY_HOME));

        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        pressBack(home).findViewById(R.id.feedback_btn).performClick();
        assertEquals(Feedback.class, next(home));
        // Feedback leaves home running, so back can be pressed on the same activity again to reach
        // the rate button.
        assertFalse(home.isFinishing());
        pressBack(home).findViewById(R.id.rate_us_btn).performClick();
        started = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=com.belsarex.maduraibusguide", started.getDataString());
        assertTrue(home.isFinishing());

        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With activity checking on, startActivity throws when no app handles the market intent.
        // That should give the no_store toast and leave home running.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no app store here
        pressBack(home).findViewById(R.id.rate_us_btn).performClick();
        assertEquals(home.getString(R.string.no_store), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }

    @Test
    public void feedbackSendsTheMessageByMail()
    {
        Feedback feedback = Robolectric.buildActivity(Feedback.class).setup().get();
        feedback.feedback_msg.setText("Please add bus 7A");
        feedback.send_btn.performClick();
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The address comes from strings.xml through getString, so the test holds no address of
        // its own.
        assertEquals("mailto:" + feedback.getString(R.string.feedback_email), mail.getDataString());
        assertEquals("Please add bus 7A", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Records the ad loads that the stand-in reports as failed. */
    static List<String> recordAds()
    {
        final List<String> loads = new ArrayList<>();
        AppTracker.setModuleListener(new AppModuleListener()
        {
            public void onModuleLoaded(String location) {}
            public void onModuleFailed(String location, String reason, boolean isCache)
            {
                // A failed load of location "inapp" that is not from cache becomes "show inapp"; a
                // cache failure becomes "cache inapp".
                loads.add((isCache ? "cache " : "show ") + location);
            }
            public void onModuleClosed(String location, boolean isRewarded) {}
            public void onModuleCached(String location) {}
            public void onModuleClicked(String location) {}
        });
        return loads;
    }

    @Test
    public void pagesAskForAdsAndTownBusScreensShowTheCachedOne()
    {
        List<String> loads = recordAds();
        Robolectric.buildActivity(MainActivity.class).setup();
        // One non-cache report for "inapp", the location code_for_ad passes, means the home screen
        // asked for one ad.
        assertEquals(List.of("show inapp"), loads);

        Robolectric.buildActivity(Mofussil_bus_info.class).setup();
        loads = recordAds(); // the screen set its own listener; listen again for the delayed show
        // Five seconds of main-looper time let the screen's delayed show happen, and only that
        // show is recorded in the new list.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertEquals(List.of("show inapp"), loads);
    }
}
