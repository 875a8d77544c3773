/*
 * Robolectric tests for the town bus screens against a local BusServer on BusServer.PORT, which
 * the screens' URLs are expected to reach. Each test starts a fresh server and stops it
 * afterwards. AsyncTask background work runs at once on the calling thread, so a search has
 * fetched its data by the time the click returns. rows() then runs the main looper so
 * onPostExecute binds the adapter before the rows are read back as text.
 */
package com.belsarex.maduraibusguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import busserver.BusServer;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The town bus menu and its four screens, against the bus server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TownBusTest
{
    HttpServer server;

    @Before
    public void startServer() throws Exception
    {
        // Runnable::run as the executor makes doInBackground run synchronously inside execute,
        // while onPostExecute is still queued on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        server = BusServer.start(BusServer.PORT);
    }

    @After
    public void stopServer()
    {
        // The null check covers serverDownGivesAnEmptyList, which stops the server itself.
        // Stopping after each test frees the fixed port for the next @Before.
        if (server != null)
        {
            server.stop(0);
        }
    }

    /** Each row of the list as "number from to via", as the screen shows it. */
    static List<String> rows(Activity activity)
    {
        // Idling first delivers any queued onPostExecute; without it the ListView may have no
        // adapter yet.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.listview);
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++)
        {
            View row = adapter.getView(i, null, list);
            StringBuilder text = new StringBuilder();
            for (int id : new int[]{R.id.b_no, R.id.b_from, R.id.b_to, R.id.b_via})
            {
                // Columns are joined by single spaces, with none after via. Any other spacing in
                // the expected strings comes from the row texts themselves.
                text.append(((TextView) row.findViewById(id)).getText()).append(id == R.id.b_via ? "" : " ");
            }
            rows.add(text.toString());
        }
        return rows;
    }

    @Test
    public void menuRowsOpenTheirScreens() throws Exception
    {
        Town_bus_info menu = Robolectric.buildActivity(Town_bus_info.class).setup().get();
        int[] parts = {R.id.bus_det_part, R.id.from_to_part, R.id.loca_part, R.id.bus_num_part};
        Class<?>[] screens = {Town_bus_details.class, From_to_down_bus.class, Location_base_bus.class, Bus_numbers.class};
        for (int i = 0; i < parts.length; i++)
        {
            menu.findViewById(parts[i]).performClick();
            assertEquals(screens[i], HomeTest.next(menu));
        }
    }

    @Test
    public void busDetailsListsEveryBus()
    {
        Town_bus_details details = Robolectric.buildActivity(Town_bus_details.class).setup().get();
        List<String> rows = rows(details);
        // With no query, every bus in the server's data file comes back, twelve of them. The
        // progress dialog must be gone once the list is bound.
        assertEquals(12, rows.size());
        assertEquals("1 Periyar Bus Stand  -  Mattuthavani Via : Simmakkal, Goripalayam, K.Pudur", rows.get(0));
        assertFalse(details.mProgressDialog.isShowing());
    }

    @Test
    public void serverDownGivesAnEmptyList()
    {
        server.stop(0);
        server = null;
        Town_bus_details details = Robolectric.buildActivity(Town_bus_details.class).setup().get();
        // With nothing listening, the fetch fails, and the screen is expected to show no rows yet
        // still dismiss its dialog.
        assertEquals(0, rows(details).size());
        assertFalse(details.mProgressDialog.isShowing());
    }

    @Test
    public void fromToListsTheBusesBetweenTwoPlaces()
    {
        From_to_down_bus search = Robolectric.buildActivity(From_to_down_bus.class).setup().get();
        ((TextView) search.findViewById(R.id.from_ac)).setText("Periyar Bus Stand");
        ((TextView) search.findViewById(R.id.to_ac)).setText("simmakkal");
        // BusServer matches places ignoring case and also checks each via stop. So a lower-case
        // "simmakkal" finds the buses from Periyar Bus Stand that pass through Simmakkal.
        search.find_bus_btn.performClick();
        assertEquals(List.of("1 Periyar Bus Stand  -  Mattuthavani Via : Simmakkal, Goripalayam, K.Pudur",
                "48 Periyar Bus Stand  -  Vilangudi Via : Simmakkal, Sellur"), rows(search));
        assertEquals(View.VISIBLE, search.town_bus_content.getVisibility());
    }

    @Test
    public void emptyPlacesAreRefused()
    {
        From_to_down_bus search = Robolectric.buildActivity(From_to_down_bus.class).setup().get();
        search.find_bus_btn.performClick();
        // The From field is checked first. Once it is filled, the next click reports the empty To
        // field with an error and a toast.
        assertEquals("From Place is required!", ((TextView) search.findViewById(R.id.from_ac)).getError().toString());
        ((TextView) search.findViewById(R.id.from_ac)).setText("Arapalayam");
        search.find_bus_btn.performClick();
        assertEquals("To Place is required!", ((TextView) search.findViewById(R.id.to_ac)).getError().toString());
        assertEquals("Please enter To Place", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling shows that no search was queued: the content stays hidden because no
        // onPostExecute ran.
        assertEquals(View.GONE, search.town_bus_content.getVisibility());

        Location_base_bus location = Robolectric.buildActivity(Location_base_bus.class).setup().get();
        location.find_bus_btn.performClick();
        assertEquals("Please enter From Place", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, location.town_bus_content.getVisibility());
    }

    @Test
    public void locationListsTheBusesThatServeAPlace()
    {
        Location_base_bus location = Robolectric.buildActivity(Location_base_bus.class).setup().get();
        ((TextView) location.findViewById(R.id.from_ac)).setText("Anna Nagar");
        location.find_bus_btn.performClick();
        List<String> rows = rows(location);
        // Three buses serve Anna Nagar, either as their destination or as a via stop.
        assertEquals(3, rows.size());
        assertEquals("5 Periyar Bus Stand  -  Anna Nagar Via : Teppakulam", rows.get(0));
        assertEquals("14 Mattuthavani  -  Thirupparankundram Via : Anna Nagar, Teppakulam, Palanganatham", rows.get(1));
    }

    @Test
    public void busNumberFindsThatBus()
    {
        Bus_numbers numbers = Robolectric.buildActivity(Bus_numbers.class).setup().get();
        numbers.find_bus_btn.performClick();
        assertEquals("Bus Number is required!", numbers.bus_no_et.getError().toString());
        numbers.bus_no_et.setText("7a");
        // BusServer compares b_no ignoring case, so "7a" finds bus 7A.
        numbers.find_bus_btn.performClick();
        assertEquals(List.of("7A Periyar Bus Stand  -  Avaniyapuram Via : Villapuram"), rows(numbers));
        assertEquals(View.VISIBLE, numbers.town_bus_content.getVisibility());
    }
}
