/*
 * Shows mofussil bus timetables for two bus stands, read from bundled XML assets and chosen with a
 * radio group. dis_cont parses the asset named by get_xml into maps keyed m_rt, m_fr, m_to, m_se
 * and m_jt for BinderData_mof_bus. set_abt_bus_stand_link points the About text at one of two
 * activities according to get_bus_stand_value, and both fields must be set before either call. On
 * a fresh start the activity also opens an AppTracker session, caches a full-screen module and
 * shows it after SPLASH_TIME_OUT through the Handler. onDestroy detaches the listener and, when
 * finishing, drops the pending ad call.
 */
package com.belsarex.maduraibusguide;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.track.AppTracker;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Mofussil_bus_info extends Common_pro implements View.OnClickListener {

    private static final String APP_API_KEY = "YOUR_APPTRACKER_API_KEY";
    /**
     * Location codes for the full-screen and rewarded video modules; leadboltListener compares
     * each code it receives against these two to pick its message.
     */
    private static final String LOCATION_CODE = "inapp";
    private static final String LOCATION_CODE_VIDEO = "video";
    /**
     * Name of the XML element that wraps one timetable row in both asset files; rows are found by
     * this tag anywhere in the document.
     */
    static final String KEY_TAG = "categort_list";
    /**
     * Delay in milliseconds, 5000 being 5 seconds, between caching the full-screen module and
     * asking AppTracker to show it.
     */
    private static int SPLASH_TIME_OUT = 5000;
    /**
     * Holds the delayed ad call, so that leaving the screen can drop it.
     */
    private final Handler handler = new Handler();

    RadioGroup rad_ara_mat;
    RadioButton rad_ara_bus, rad_mat_bus;

    String get_xml, get_bus_stand_value;
    List<HashMap<String, String>> CategoryDataCollection;
    ListView list;
    BinderData_mof_bus adapter = null;
    TextView tra_wek_tit, tra_wek_txt, tra_dep_tit, tra_dep_txt, rw1, rw2,
            rw3, rw4, rw5, abt_mad_bus_stand;

    /**
     * Receives AppTracker module events, and every callback reduces to a toast message built from
     * the location code or from the failure message.
     */
    private AppModuleListener leadboltListener = new AppModuleListener() {

        @Override
        public void onModuleLoaded(final String locationCode) {
            if (locationCode.equals(LOCATION_CODE)) {
                toast("Ad displayed");
            } else if (locationCode.equals(LOCATION_CODE_VIDEO)) {
                toast("Rewarded Video displayed");
            }
        }

        @Override
        public void onModuleFailed(final String locationCode, final String message, boolean isCache) {
            // isCache separates a failure while caching from one while loading for display. With
            // the message "timeout" the text is "Ad failed to cache - timeout" in the first case
            // and "Ad failed to load - timeout" in the second.
            if (isCache) {
                toast("Ad failed to cache - " + message);
            } else {
                toast("Ad failed to load - " + message);
            }
        }

        @Override
        public void onModuleClosed(final String locationCode, final boolean videoCompleted) {
            // The closed and cached callbacks post their work to the UI thread with runOnUiThread,
            // while the loaded, failed and clicked callbacks call toast directly on whatever
            // thread invokes them.
            runOnUiThread(new Runnable() {
                public void run() {
                    if (locationCode.equals(LOCATION_CODE)) {
                        toast("Ad closed");//ad closed
                    } else if (locationCode.equals(LOCATION_CODE_VIDEO)) {
                        toast("Rewarded Video closed");//rewarded video closed
                    }
                }
            });
        }

        @Override
        public void onModuleCached(final String locationCode) {
            runOnUiThread(new Runnable() {
                public void run() {
                    // The code is embedded in the message, for example "Module inapp cached
                    // successfully" for LOCATION_CODE.
                    toast("Module " + locationCode + " cached successfully");//ad cached
                    if (locationCode.equals(LOCATION_CODE)) {

                    } else if (locationCode.equals(LOCATION_CODE_VIDEO)) {

                    }
                }
            });
        }

        @Override
        public void onModuleClicked(final String locationCode) {
            toast("Ad clicked");//ad clicked
        }

    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mofussil_bus_info);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        code_for_ad();

        // if savedInstanceState is null, a new session is started, if not,
        // this session has already been started!
        if (savedInstanceState == null) {
            // This setup runs only on a fresh start. After a recreation, such as a rotation,
            // savedInstanceState is non-null, so the listener, session and cached ad are not set
            // up again, while the old instance's onDestroy has already cleared the listener.
            AppTracker.setModuleListener(leadboltListener);
            // Start the ad session
            AppTracker.startSession(getApplicationContext(), APP_API_KEY);
            if (AppTracker.isAdReady(LOCATION_CODE)) {
                //The AD is ready to be loaded!
            }
            if (AppTracker.isAdReady(LOCATION_CODE_VIDEO)) {
                //The Video AD is ready to be loaded!
            }
            //cache a non video based full screen ad (direct deal module)
            cacheDirectDeal();
        }
		/*
		 * Listen to click event for this radio buttons
		 */
        rad_ara_mat = (RadioGroup) findViewById(R.id.rad_ara_mat);

        rad_ara_bus = (RadioButton) findViewById(R.id.rad_ara_bus);
        rad_mat_bus = (RadioButton) findViewById(R.id.rad_mat_bus);
        rw1 = (TextView) findViewById(R.id.rw1);
        rw2 = (TextView) findViewById(R.id.rw2);
        rw3 = (TextView) findViewById(R.id.rw3);
        rw4 = (TextView) findViewById(R.id.rw4);
        rw5 = (TextView) findViewById(R.id.rw5);
        abt_mad_bus_stand = (TextView) findViewById(R.id.abt_mad_bus_stand);

        Typeface custom_font = Typeface.createFromAsset(getAssets(), "Candarab.ttf");
        rad_ara_bus.setTypeface(custom_font);
        rad_mat_bus.setTypeface(custom_font);
        abt_mad_bus_stand.setTypeface(custom_font);
        rw1.setTypeface(custom_font);
        rw2.setTypeface(custom_font);
        rw3.setTypeface(custom_font);
        rw4.setTypeface(custom_font);
        rw5.setTypeface(custom_font);

        // The default selection is the Arapalayam list. get_xml and get_bus_stand_value must be
        // set before dis_cont and set_abt_bus_stand_link read them.
        get_xml = "ara_mof_list.xml";
        get_bus_stand_value ="1";
        dis_cont();
        set_abt_bus_stand_link();

        // The listener reacts only to the two known button ids; any other checkedId leaves the
        // list and the About link unchanged.
        rad_ara_mat
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    // This will get the radiobutton in the radiogroup that is
                    // checked
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        // Find the radiobutton selected
                        if (checkedId == R.id.rad_ara_bus) {

                            // Each branch sets the asset, the header labels and the stand value
                            // before calling the two methods. The maps for both files carry the
                            // same five keys, so the fifth header reads "J.Time" here and "Kms"
                            // for Mattuthavani while the parsed value comes from m_jt in both.
                            get_xml = "ara_mof_list.xml";

                            rw1.setText("R.No");
                            rw2.setText("From");
                            rw3.setText("To");
                            rw4.setText("Services");
                            rw5.setText("J.Time");
                            abt_mad_bus_stand
                                    .setText("About Arapalayam Bus Stand...");
                            get_bus_stand_value="1";
                            dis_cont();
                            set_abt_bus_stand_link();

                        } else if (checkedId == R.id.rad_mat_bus) {

                            get_xml = "mat_mof_list.xml";

                            rw1.setText("Transport");
                            rw2.setText("From");
                            rw3.setText("To");
                            rw4.setText("Timings");
                            rw5.setText("Kms");
                            abt_mad_bus_stand
                                    .setText("About Mattuthavani Bus Stand...");
                            get_bus_stand_value="2";
                            dis_cont();
                            set_abt_bus_stand_link();
                        }
                    }

                });

    }

    /**
     * Replaces the About text's click listener on each call: "1" opens Abt_madurai_ara, and any
     * other value, "2" included, opens Abt_madurai_mat.
     */
    public void set_abt_bus_stand_link(){
        if(get_bus_stand_value.equals("1")) {

            abt_mad_bus_stand.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {

                    Intent aboutIntent = new Intent(Mofussil_bus_info.this, Abt_madurai_ara.class);
                    startActivity(aboutIntent);

                }
            });
        }
        else{

            abt_mad_bus_stand.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {

                    Intent aboutIntent = new Intent(Mofussil_bus_info.this, Abt_madurai_mat.class);
                    startActivity(aboutIntent);

                }
            });
        }

    }

    /**
     * Reads the asset named by get_xml on the UI thread, rebuilds CategoryDataCollection from the
     * KEY_TAG elements, then sets a new BinderData_mof_bus on the list.
     */
    public void dis_cont() {
        try {

            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
                    .newInstance();
            DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();

            // An IOException here, such as an asset name that does not exist, is logged with its
            // message and the list keeps its earlier adapter.
            InputStream xml = getAssets().open(get_xml);
            Document doc = docBuilder.parse(xml);
            xml.close();

            // A fresh list is made on each call, so switching stands replaces the rows instead of
            // appending to them.
            CategoryDataCollection = new ArrayList<HashMap<String, String>>();

            // normalize text representation
            doc.getDocumentElement().normalize();

            // The normalize call above merges adjacent text nodes, so item(0) below sees each
            // tag's whole text as one node.
            NodeList rowList = doc.getElementsByTagName(KEY_TAG);

            for (int i = 0; i < rowList.getLength(); i++) {

                HashMap<String, String> map = new HashMap<String, String>();
                Node rowNode = rowList.item(i);

                if (rowNode.getNodeType() == Node.ELEMENT_NODE) {

                    Element rowElement = (Element) rowNode;

                    // -------
                    NodeList m_rtList = rowElement
                            .getElementsByTagName("m_rt");
                    // getElementsByTagName searches all descendants and only the first match is
                    // used. If a row lacks the tag or the tag is empty, the lookup yields null and
                    // the resulting exception ends parsing in the generic catch.
                    Element m_rtElement = (Element) m_rtList.item(0);

                    NodeList m_rtChildren = m_rtElement.getChildNodes();
                    // The value is the first child node's text, trimmed, so "<m_rt> 12A </m_rt>"
                    // stores "12A".
                    map.put("m_rt", m_rtChildren.item(0)
                            .getNodeValue().trim());
                    // -------

                    NodeList m_frList = rowElement
                            .getElementsByTagName("m_fr");
                    Element m_frElement = (Element) m_frList.item(0);

                    NodeList m_frChildren = m_frElement.getChildNodes();
                    map.put("m_fr", m_frChildren.item(0)
                            .getNodeValue().trim());
                    // -------
                    NodeList m_toList = rowElement
                            .getElementsByTagName("m_to");
                    Element m_toElement = (Element) m_toList.item(0);

                    NodeList m_toChildren = m_toElement.getChildNodes();
                    map.put("m_to", m_toChildren.item(0)
                            .getNodeValue().trim());
                    // -------

                    // -------
                    NodeList m_seList = rowElement
                            .getElementsByTagName("m_se");
                    Element m_seElement = (Element) m_seList.item(0);

                    NodeList m_seChildren = m_seElement.getChildNodes();
                    map.put("m_se", m_seChildren.item(0)
                            .getNodeValue().trim());
                    // ---------

                    NodeList m_jtList = rowElement
                            .getElementsByTagName("m_jt");
                    Element m_jtElement = (Element) m_jtList.item(0);

                    NodeList m_jtChildren = m_jtElement.getChildNodes();
                    map.put("m_jt", m_jtChildren.item(0)
                            .getNodeValue().trim());

                    // adding each child node to HashMap key => value


                    CategoryDataCollection.add(map);
                }
            }

            BinderData_mof_bus bindingData = new BinderData_mof_bus(
                    Mofussil_bus_info.this, CategoryDataCollection);

            // The ListView is looked up on every call and only its adapter is swapped, which is
            // why a failed parse leaves the previous rows on screen.
            list = (ListView) findViewById(R.id.list);
            list.setAdapter(bindingData);

            // Click event for single list row
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {

                }
            });

        } catch (IOException e) {
            Log.e("Error", e.getMessage());
        } catch (Exception e) {
            // Other failures end here, such as malformed XML or a missing or empty tag; no adapter
            // is set on this path.
            Log.e("Error", "Loading exception");
        }

    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Closes this screen when the up arrow is tapped; returning true marks the navigation as
     * handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        // The listener is cleared on every destroy, including recreation. Delayed calls are
        // removed only when finishing, so after a rotation the old instance's show call still
        // fires once its delay passes.
        super.onDestroy();
        AppTracker.setModuleListener(null);
        if (isFinishing()) {
            handler.removeCallbacksAndMessages(null);
        }
    }



    /**
     * Clears any loaded module, caches the full-screen ad, then shows it after SPLASH_TIME_OUT.
     * The Handler is created with the activity, so the delayed call runs on the UI thread.
     */
    private void cacheDirectDeal() {
        //be sure to destroy any previously loaded ads first
        AppTracker.destroyModule();
        //cache direct deal (full screen ad module)
        AppTracker.loadModuleToCache(getApplicationContext(), LOCATION_CODE);
        // The delay counts from this call, not from the end of caching.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //after SPLASH_TIME_OUT, show the full screen ad that was cached previously
                showDirectDeal();

            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Requests display of the LOCATION_CODE module that cacheDirectDeal put in the cache.
     */
    private void showDirectDeal() {
        //show the direct deal (full screen ad module)
        AppTracker.loadModule(getApplicationContext(), LOCATION_CODE);
    }

    /**
     * Follows the same destroy-then-cache sequence as cacheDirectDeal, for the video location code
     * and with no timed show.
     */
    private void cacheRewardedVideo() {
        //be sure to destroy any previously loaded ads first
        AppTracker.destroyModule();
        //cache rewarded video module
        AppTracker.loadModuleToCache(getApplicationContext(), LOCATION_CODE_VIDEO);
    }

    /**
     * Requests display of the rewarded video module for LOCATION_CODE_VIDEO.
     */
    private void showRewardedVideo() {
        //show the rewarded video module
        AppTracker.loadModule(getApplicationContext(), LOCATION_CODE_VIDEO);
    }

    /**
     * Receives every status line built in leadboltListener, such as "Ad clicked"; its body decides
     * whether anything is shown.
     */
    private void toast(String message) {

    }
}
