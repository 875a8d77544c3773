/*
 * Shows a list of trains read from one of two XML asset files, picked by a radio group for express
 * or passenger trains. onCreate sets up the views and font, sets get_xml to the express file and
 * calls dis_cont; each later radio change sets get_xml again and calls dis_cont, so get_xml must
 * be set before every call. dis_cont parses the file, turns each row element into a map of seven
 * trimmed text fields, and gives the list a new BinderData adapter in place of the old one. A
 * separate text view opens the activity about the Madurai railway.
 */
package com.belsarex.maduraibusguide;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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

public class Train_info extends Common_pro implements View.OnClickListener {
    TextView abt_mad_railway, tra_dep_txt, tra_dep_tit, tra_na_txt, tra_na_tit, tra_arr_txt, tra_arr_tit, tra_no_txt, tra_no_tit, tra_wek_txt, tra_wek_tit;
    RadioButton rad_train_exp, rad_train_pass;
    RadioGroup rad_exp_pass;

    /**
     * Name of the asset file dis_cont reads; the shown code sets it only to the express or
     * passenger list file.
     */
    String get_xml;
    /**
     * getElementsByTagName matches this name at any depth, so every element with this tag in the
     * file becomes one row.
     */
    static final String KEY_TAG = "categort_list"; // parent node
    /**
     * dis_cont builds a new list on each call, so switching train type replaces the rows and does
     * not append to them.
     */
    List<HashMap<String, String>> CategoryDataCollection;
    BinderData adapter = null;
    ListView list;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.train_info);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // enable back button

        code_for_ad(); //code for show ads in the particular page

        rad_exp_pass = (RadioGroup) findViewById(R.id.rad_exp_pass);
        //finding the views by their ids
        rad_train_exp = (RadioButton) findViewById(R.id.rad_train_exp);
        rad_train_pass = (RadioButton) findViewById(R.id.rad_train_pass);
        abt_mad_railway = (TextView) findViewById(R.id.abt_mad_railway);

        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "Candarab.ttf"); // assigning the custom fonts to the the fonts

        rad_train_exp.setTypeface(custom_font);
        rad_train_pass.setTypeface(custom_font);
        abt_mad_railway.setTypeface(custom_font);

        // Loads the express list at start so the list has rows before the user changes the radio
        // selection.
        get_xml ="exp_train_list.xml";
        dis_cont();

        abt_mad_railway.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Opens activity about the Madurai railway
                Intent mainIntent = new Intent(getApplicationContext(), Abt_madurai_railway.class);
                startActivity(mainIntent);
            }
        });


        // Set after the first dis_cont call, so the first load does not pass through this
        // listener; it runs only when the checked button changes.
        rad_exp_pass.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves get_xml and the shown list unchanged.
                if (checkedId == R.id.rad_train_exp)
                {
                    get_xml ="exp_train_list.xml";
                    dis_cont();
                }
                else if(checkedId == R.id.rad_train_pass)
                {
                    get_xml ="pas_train_list.xml";
                    dis_cont();
                }

            }
        });


    }

    /**
     * Reads the asset named by get_xml, walks every KEY_TAG element and adds one map per element,
     * then binds the list to a new adapter. The adapter is set only after the whole file is read,
     * so any exception leaves the list showing its earlier rows.
     */
    public void dis_cont() {

        try {

            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();

            DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();

            InputStream xml = getAssets().open(get_xml);
            Document doc = docBuilder.parse(xml);
            xml.close();
            // parsing the selected train list xml file from the assets


            CategoryDataCollection = new ArrayList<HashMap<String, String>>();
            //creating a list for using the binder data to populate the information in the list

            doc.getDocumentElement().normalize();

            // For example, a file with three categort_list elements gives a rowList of length 3
            // and, if all fields are present, three maps.
            NodeList rowList = doc.getElementsByTagName(KEY_TAG);
            // NodeList to for storing all the values of a particular tag name

            for (int i = 0; i < rowList.getLength(); i++) {



                HashMap<String, String> map = new HashMap<String, String>();
                // passing key value to map variable used

                Node rowNode = rowList.item(i);

                if (rowNode.getNodeType() == Node.ELEMENT_NODE) {


                    Element rowElement = (Element) rowNode;

                    //-------


                    NodeList t_noList = rowElement.getElementsByTagName("t_no");
                    // Each field takes the first child element with that tag, then the value of
                    // its first child node, trimmed; a text of " 12 " is stored as "12". A missing
                    // tag or an empty element gives a null item, and the NullPointerException that
                    // follows ends the whole load in the general catch.
                    Element t_noElement = (Element) t_noList.item(0);
                    NodeList t_noChildren = t_noElement.getChildNodes();
                    map.put("t_no", t_noChildren.item(0).getNodeValue().trim());

                    //-------
                    NodeList t_nameList = rowElement.getElementsByTagName("t_name");
                    Element t_nameElement = (Element) t_nameList.item(0);
                    NodeList t_nameChildren = t_nameElement.getChildNodes();
                    map.put("t_name", t_nameChildren.item(0).getNodeValue().trim());

                    //----
                    NodeList t_depList = rowElement.getElementsByTagName("t_dep");
                    Element t_depElement = (Element) t_depList.item(0);
                    NodeList t_depChildren = t_depElement.getChildNodes();
                    map.put("t_dep", t_depChildren.item(0).getNodeValue().trim());

                    //----
                    NodeList t_wkList = rowElement.getElementsByTagName("t_wk");
                    Element t_wkElement = (Element) t_wkList.item(0);
                    NodeList t_wkChildren = t_wkElement.getChildNodes();
                    map.put("t_wk", t_wkChildren.item(0).getNodeValue().trim());

                    //-----
                    NodeList t_arrList = rowElement.getElementsByTagName("t_arr");
                    Element t_arrElement = (Element) t_arrList.item(0);
                    NodeList t_arrChildren = t_arrElement.getChildNodes();
                    map.put("t_arr", t_arrChildren.item(0).getNodeValue().trim());
                    //-----
                    NodeList t_orList = rowElement.getElementsByTagName("t_or");
                    Element t_orElement = (Element) t_orList.item(0);
                    NodeList t_orChildren = t_orElement.getChildNodes();
                    map.put("t_or", t_orChildren.item(0).getNodeValue().trim());

                    //-----
                    NodeList t_deList = rowElement.getElementsByTagName("t_de");
                    Element t_deElement = (Element) t_deList.item(0);
                    NodeList t_deChildren = t_deElement.getChildNodes();
                    map.put("t_de", t_deChildren.item(0).getNodeValue().trim());

                    // A row is added only after all seven fields were read, so each map has the
                    // same seven keys for BinderData.
                    CategoryDataCollection.add(map); // adding the map into the list
                }

            }


            // A new adapter is made on every call and wraps the list just built.
            BinderData bindingData = new BinderData(this, CategoryDataCollection);

            list = (ListView) findViewById(R.id.list);
            list.setAdapter(bindingData);


            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {

                }
            });
        } catch (IOException e) {
            // An IOException, such as an asset name that cannot be opened, logs its message;
            // parser errors and missing fields reach the next catch and log a fixed text.
            Log.e("Error", e.getMessage());
        } catch (Exception e) {
            Log.e("Error", "Loading exception");
        }
    }


    /**
     * Clicks are handled by the anonymous listeners set in onCreate, not by this method.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Finishing the activity returns to the screen below it, and returning true reports the up
     * action as handled.
     */
    @Override
    // using this method the back button will close this screen
    public boolean onSupportNavigateUp()
    {
        finish(); // calling the finish method
        return true;
    }


}
