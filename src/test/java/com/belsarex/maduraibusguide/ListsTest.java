/*
 * Robolectric tests for the list screens. Each test builds an activity and reads the ListView with
 * id list through its adapter. It then flips a radio button, checks that the adapter holds the
 * other data set, clicks the about button and checks the started screen with HomeTest.next.
 * first() packs the row count and one cell of row 0 into a single string, so "6 Dindigul" means
 * six rows whose first m_to is Dindigul.
 */
package com.belsarex.maduraibusguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mofussil bus, train and flight lists, and the about screens. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest
{
    /** How many rows the list has, and the text of one column of its first row. */
    static String first(Activity activity, int column)
    {
        ListView list = activity.findViewById(R.id.list);
        // getView with a null convertView inflates a fresh row, so the cell can be read without
        // the list being laid out.
        TextView cell = list.getAdapter().getView(0, null, list).findViewById(column);
        return list.getAdapter().getCount() + " " + cell.getText();
    }

    static String text(Activity activity, int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void mofussilListFollowsTheChosenBusStand() throws Exception
    {
        Mofussil_bus_info mofussil = Robolectric.buildActivity(Mofussil_bus_info.class).setup().get();
        // The Arapalayam list is the default, and its about button opens Abt_madurai_ara.
        assertEquals("6 Dindigul", first(mofussil, R.id.m_to));
        mofussil.abt_mad_bus_stand.performClick();
        assertEquals(Abt_madurai_ara.class, HomeTest.next(mofussil));

        ((RadioButton) mofussil.findViewById(R.id.rad_mat_bus)).setChecked(true);
        // Checking the Mattuthavani radio button alone reloads the list, changes the headers and
        // relabels the about button, as the next asserts expect.
        assertEquals("6 SETC", first(mofussil, R.id.m_rt));
        assertEquals("Transport", text(mofussil, R.id.rw1));
        assertEquals("Kms", text(mofussil, R.id.rw5));
        assertEquals("About Mattuthavani Bus Stand...", text(mofussil, R.id.abt_mad_bus_stand));
        mofussil.abt_mad_bus_stand.performClick();
        assertEquals(Abt_madurai_mat.class, HomeTest.next(mofussil));

        // A file that can't be read leaves the list as it was.
        mofussil.get_xml = "missing.xml";
        mofussil.dis_cont();
        assertEquals("6 SETC", first(mofussil, R.id.m_rt));
    }

    @Test
    public void trainListSwitchesBetweenExpressAndPassenger() throws Exception
    {
        Train_info train = Robolectric.buildActivity(Train_info.class).setup().get();
        assertEquals("6 Vaigai Express", first(train, R.id.t_name));
        // The "Dep : " prefix comes from the train labels in BinderData.
        assertEquals("6 Dep : 06:40", first(train, R.id.t_dep));
        ((RadioButton) train.findViewById(R.id.rad_train_pass)).setChecked(true);
        assertEquals("5 56701", first(train, R.id.t_no));
        train.abt_mad_railway.performClick();
        assertEquals(Abt_madurai_railway.class, HomeTest.next(train));
    }

    @Test
    public void flightListSwitchesBetweenDeparturesAndArrivals() throws Exception
    {
        Flight_info flight = Robolectric.buildActivity(Flight_info.class).setup().get();
        assertEquals("5 6E 7241", first(flight, R.id.f_no));
        ((RadioButton) flight.findViewById(R.id.rad_flight_arr)).setChecked(true);
        assertEquals("5 6E 7240", first(flight, R.id.f_no));
        // BinderData_flight prefixes f_arr with "Arr : ", so 08:00 reads "Arr : 08:00".
        assertEquals("5 Arr : 08:00", first(flight, R.id.f_arr));
        flight.abt_mad_airport.performClick();
        assertEquals(Abt_madurai_airport.class, HomeTest.next(flight));
    }

    @Test
    public void aboutScreenShowsItsTextAndUpClosesScreens()
    {
        Abt_madurai_airport about = Robolectric.buildActivity(Abt_madurai_airport.class).setup().get();
        // Each subclass's instance initializer sets about_text before onCreate reads it, so the
        // same layout shows the airport text or the Mattuthavani text.
        assertEquals(about.getString(R.string.abt_airport_text), text(about, R.id.abt_txt));
        Abt_madurai_mat mat = Robolectric.buildActivity(Abt_madurai_mat.class).setup().get();
        assertEquals(mat.getString(R.string.abt_mat_text), text(mat, R.id.abt_txt));
        for (Activity screen : new Activity[]{about, Robolectric.buildActivity(Train_info.class).setup().get()})
        {
            // For the about screen, the home item goes through
            // Abt_madurai_ara.onSupportNavigateUp, which calls finish; the train screen is
            // expected to finish the same way.
            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertTrue(screen.isFinishing());
        }
    }
}
