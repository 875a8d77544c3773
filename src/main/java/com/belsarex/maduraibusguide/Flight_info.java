/*
 * Shows a flight timetable read from a bundled XML asset and lets the user switch between
 * departures and arrivals. onCreate sets get_xml to the departure file and calls dis_cont.
 * dis_cont parses that asset, turns each row element into a map of seven trimmed text fields and
 * binds the maps to the list through BinderData_flight. The radio group changes get_xml and calls
 * dis_cont again, so get_xml must be set before each call. A text view opens Abt_madurai_airport,
 * and the up button closes the screen.
 */
package com.belsarex.maduraibusguide;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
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

public class Flight_info extends Common_pro implements View.OnClickListener 
{	
	ListView list;
	TextView tra_na_txt,abt_mad_airport,tra_wek_txt,tra_wek_tit,tra_dep_tit,tra_dep_txt,tra_arr_tit,tra_arr_txt,tra_na_tit,tra_no_txt;
    /**
     * Tag name of each row element in both flight asset files; each matching element becomes one
     * list entry.
     */
    static final String KEY_TAG = "categort_list";
	BinderData_flight adapter = null;
	/**
	 * Asset file name that dis_cont opens; onCreate and the radio listener set it just before each
	 * call.
	 */
	String get_xml;	
	/**
	 * Rebuilt from scratch on every dis_cont call, so switching files never mixes departure and
	 * arrival rows.
	 */
	List<HashMap<String, String>>CategoryDataCollection;
	EditText editsearch;
	RadioButton rad_flight_dep,rad_flight_arr;
	RadioGroup rad_dep_arr;	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		 setContentView(R.layout.flight_info);
		
		 getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		 
		
			code_for_ad();
				
		rad_dep_arr=(RadioGroup)findViewById(R.id.rad_dep_arr);
		rad_flight_dep=(RadioButton)findViewById(R.id.rad_flight_dep);
		rad_flight_arr=(RadioButton)findViewById(R.id.rad_flight_arr);
				
		abt_mad_airport = (TextView)findViewById(R.id.abt_mad_airport);
		
		Typeface custom_font = Typeface.createFromAsset(getAssets(),"Candarab.ttf");
			rad_flight_dep.setTypeface(custom_font);
				rad_flight_arr.setTypeface(custom_font);
		
		// Departures are loaded first, before any radio change has fired.
		get_xml="dep_flight_list.xml";
		
		dis_cont();
		
		abt_mad_airport.setOnClickListener(new View.OnClickListener() 
		{
	           @Override
	           public void onClick(View arg0) 
	           {
	        	        Intent mainIntent = new Intent(getApplicationContext(), Abt_madurai_airport.class);
	        	        Flight_info.this.startActivity(mainIntent);
	           }
		});
		
		 rad_dep_arr.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() 
			{		 
		        @Override 
		        public void onCheckedChanged(RadioGroup group, int checkedId) 
		        {
			        		// Only these two ids change the file; any other checked id leaves the
			        		// list as it is.
			        		if (checkedId == R.id.rad_flight_dep) 
			        		{		
			        			get_xml="dep_flight_list.xml";			        			
			        			dis_cont();
			        		}
			        		else if (checkedId == R.id.rad_flight_arr)
							{
								get_xml="arr_flight_list.xml";
								dis_cont();
							}
					
		        }
			});
		

	}
	
	/**
	 * Parses get_xml from the app assets and replaces the list's adapter with its rows. The
	 * adapter is set only after the whole file has been read. If anything fails, the error is
	 * logged and the list keeps whatever adapter it already had, or stays empty on the first load.
	 */
	public void dis_cont()
	{
		
		try
		{
			DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		     DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
		     InputStream xml = getAssets().open(get_xml);
		     Document doc = docBuilder.parse (xml);
		     xml.close();

		     CategoryDataCollection = new ArrayList<HashMap<String, String>>();
		    
		     // normalize text representation
		     doc.getDocumentElement().normalize();
		        
		     // Searches all descendants in document order, so row elements at any depth are
		     // included.
		     NodeList rowList = doc.getElementsByTagName(KEY_TAG);
		        
		     for (int i = 0; i < rowList.getLength(); i++)
		     {
		    	 HashMap<String, String> map = new HashMap<String, String>();
		    	 Node rowNode = rowList.item(i);
		         if(rowNode.getNodeType() == Node.ELEMENT_NODE)
		         {
		        	
		        	 Element rowElement =(Element)rowNode;
		             
		        	 
		        	 // Each field takes the first matching descendant of the row. If a row lacks
		        	 // any of the seven tags, item(0) is null and getChildNodes throws. That ends
		        	 // the whole load in the generic catch, not just that row.
		        	 NodeList f_caList = rowElement.getElementsByTagName("f_ca");
		               Element f_caElement =(Element)f_caList.item(0);
		               // normalize above merged adjacent text nodes, so item(0) holds the
		               // element's whole text. An element with no text gives a null item, and the
		               // next line throws.
		               NodeList f_caChildren = f_caElement.getChildNodes();
		               // Trimming drops the indentation and line breaks around the value, e.g. "\n
		               // 10:30  \n" is stored as "10:30".
		               map.put("f_ca", f_caChildren.item(0).getNodeValue().trim());
		               
		               NodeList f_noList = rowElement.getElementsByTagName("f_no");
		               Element f_noElement =(Element)f_noList.item(0);
		               NodeList f_noChildren = f_noElement.getChildNodes();
		               map.put("f_no", f_noChildren.item(0).getNodeValue().trim());
		               
		               NodeList f_toList = rowElement.getElementsByTagName("f_to");
		               Element f_toElement =(Element)f_toList.item(0);
		               NodeList f_toChildren = f_toElement.getChildNodes();
		               map.put("f_to", f_toChildren.item(0).getNodeValue().trim());
		               
		               NodeList f_depList = rowElement.getElementsByTagName("f_dep");
		               Element f_depElement =(Element)f_depList.item(0);
		               NodeList f_depChildren = f_depElement.getChildNodes();
		               map.put("f_dep", f_depChildren.item(0).getNodeValue().trim());
		               
		               NodeList f_arrList = rowElement.getElementsByTagName("f_arr");
		               Element f_arrElement =(Element)f_arrList.item(0);
		               NodeList f_arrChildren = f_arrElement.getChildNodes();
		               map.put("f_arr", f_arrChildren.item(0).getNodeValue().trim());
		               
		               NodeList f_wdList = rowElement.getElementsByTagName("f_wd");
		               Element f_wdElement =(Element)f_wdList.item(0);
		               NodeList f_wdChildren = f_wdElement.getChildNodes();
		               map.put("f_wd", f_wdChildren.item(0).getNodeValue().trim());
		               
		               NodeList f_loList = rowElement.getElementsByTagName("f_lo");
		               Element f_loElement =(Element)f_loList.item(0);
		               NodeList f_loChildren = f_loElement.getChildNodes();
		               map.put("f_lo", f_loChildren.item(0).getNodeValue().trim());	
		               
		               // A map is added only after all seven fields were read, so partial rows
		               // never reach the list.
		               CategoryDataCollection.add(map);                
		         }		         
		     }	
		   
		     BinderData_flight bindingData = new BinderData_flight(this,CategoryDataCollection);
		     list = (ListView) findViewById(R.id.list);
		     list.setAdapter(bindingData);

		     list.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		     {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,int position, long id) 
				{
				}
		      	 });
		}
		catch(IOException e)
		{
			// Failures to open or read the asset land here. Parser setup errors, malformed XML and
			// missing fields all go to the generic branch below.
			Log.e("Error", e.getMessage());
		}
		catch(Exception e)
		{
			Log.e("Error", "Loading exception");
		}
	}
		 
	@Override
	public void onClick(View v) 
	{		
	}
	
	@Override
	public boolean onSupportNavigateUp() 
	{
	    // finish returns to the previous screen; returning true marks the up navigation as
	    // handled.
	    finish();
	    return true;
	}


}
