package com.belsarex.maduraibusguide;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

/**
 * Turns the mofussil bus maps that Mofussil_bus_info.dis_cont builds into mof_bus_list_row rows,
 * one column under each of the headers rw1 to rw5.
 */
public class BinderData_mof_bus extends BinderData
{
	public BinderData_mof_bus(Context context, List<HashMap<String, String>> data)
	{
		super(context, data, R.layout.mof_bus_list_row,
				new String[]{"m_rt", "m_fr", "m_to", "m_se", "m_jt"},
				new int[]{R.id.m_rt, R.id.m_fr, R.id.m_to, R.id.m_se, R.id.m_jt},
				new String[]{"", "", "", "", ""});
	}
}
