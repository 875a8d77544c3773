/*
 * Reports whether the device has an active network that is connected or still connecting, by
 * asking the system ConnectivityManager; with no active network it returns false.
 */
package com.belsarex.maduraibusguide;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class FileUtility {

	public static boolean isOnline(Context context)
	{
	ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	NetworkInfo netInfo = cm.getActiveNetworkInfo();
	if (netInfo != null && netInfo.isConnectedOrConnecting())
	{
	return true;
	}
	return false;
	}
	
}
