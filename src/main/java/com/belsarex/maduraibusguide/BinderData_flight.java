/*
 * Supplies the flight_list_row layout, keys, view ids and labels to BinderData, whose getView does
 * all the binding.
 */
package com.belsarex.maduraibusguide;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

/**
 * Turns the flight maps that Flight_info.dis_cont builds into flight_list_row rows.
 */
public class BinderData_flight extends BinderData
{
	public BinderData_flight(Context context, List<HashMap<String, String>> data)
	{
		// Only departure and arrival times get a prefix, so an f_arr of "08:00" shows as "Arr :
		// 08:00".
		super(context, data, R.layout.flight_list_row,
				new String[]{"f_ca", "f_no", "f_to", "f_dep", "f_arr", "f_wd", "f_lo"},
				new int[]{R.id.f_ca, R.id.f_no, R.id.f_to, R.id.f_dep, R.id.f_arr, R.id.f_wd, R.id.f_lo},
				new String[]{"", "", "", "Dep : ", "Arr : ", "", ""});
	}
}
