package com.belsarex.maduraibusguide;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Fetches a URL with an HTTP GET and parses the body as a JSON object.
 */
public class JSONfunctions
{
	/**
	 * When the server can't be reached or the body is no JSON object, this logs and returns an
	 * empty JSONObject, so the caller's getJSONArray throws its JSONException.
	 */
	public static JSONObject getJSONfromURL(String url)
	{
		try
		{
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			StringBuilder body = new StringBuilder();
			try
			{
				BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
				String line;
				while ((line = reader.readLine()) != null)
				{
					body.append(line).append('\n');
				}
				reader.close();
			}
			finally
			{
				connection.disconnect();
			}
			return new JSONObject(body.toString());
		}
		catch (Exception e)
		{
			Log.e("JSONfunctions", "Error loading " + url + ": " + e);
			return new JSONObject();
		}
	}
}
