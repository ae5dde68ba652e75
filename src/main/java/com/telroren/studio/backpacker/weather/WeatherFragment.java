/*
 * Shows the current weather and the place name for the device's position. Each onStart checks the
 * connection, takes a GPS fix, builds one URL for a weather service and one for a geolookup
 * service, and starts WeatherTask and LocationTask. Both tasks read their URLs from, and write
 * their results to, fields of the fragment. WeatherTask fills the temperature, humidity, wind,
 * description and daily-range views. LocationTask fills the city-and-country view and dismisses
 * the progress dialog opened in onStart.
 */
package com.telroren.studio.backpacker.weather;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telroren.studio.backpacker.R;
import com.telroren.studio.backpacker.utils.AlertDialogManager;
import com.telroren.studio.backpacker.utils.ConnectionDetector;
import com.telroren.studio.backpacker.utils.GPSTracker;
import com.telroren.studio.backpacker.utils.JSONParser;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeatherFragment extends Fragment {

	/**
	 * Boxed Doubles that stay null until the first successful fix.
	 */
	Double latitude, longitude;
	/**
	 * Shared between onStart and the tasks: doInBackground reads the URLs from here, and the
	 * parsed strings keep their last values when a later parse fails.
	 */
	String temp, desc, result_weather, result_location, url_weather,
			url_location, humid, wind, temp_min, temp_max, city, country_name;
	TextView temperature, location, description, humidity, windspeed,
			tempt_min, tempt_max;
	GPSTracker gps;
	ProgressDialog mProgressDialog;
	Boolean useCurrentLocation = false;
	public MediaPlayer player;
	ConnectionDetector cd;
	AlertDialogManager alert = new AlertDialogManager();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Passing false leaves attaching the view to the container to the fragment machinery.
		View rootView = inflater.inflate(R.layout.weather, container, false);

		super.onCreateView(inflater, container, savedInstanceState);

		return rootView;
	}

	@Override
	public void onStart() {

		// onStart runs every time the fragment becomes visible again, so both requests are
		// repeated each time.
		super.onStart();

		cd = new ConnectionDetector(getActivity());
		if (!cd.isConnectingToInternet()) {
			alert.showAlertDialog(getActivity(), "Error",
					"Please check your connection", false);
		} else {

			mProgressDialog = new ProgressDialog(getActivity());
			mProgressDialog.setMessage("Loading Data");
			mProgressDialog.setIndeterminate(false);
			// Cancelable here, so the user can dismiss it before the replies arrive.
			mProgressDialog.setCancelable(true);
			mProgressDialog.show();
			gps = new GPSTracker(getActivity());
			if (gps.canGetLocation()) {
				latitude = gps.getLatitude();
				longitude = gps.getLongitude();
				useCurrentLocation = true;
				// "%2C" is an encoded comma, so -6.9 and 107.6 give q=-6.9%2C107.6.
				url_weather = "http://api.worldweatheronline.com/free/v1/weather.ashx?q="
						+ latitude
						+ "%2C"
						+ longitude
						+ "&format=json&date=today&key=YOUR_WORLDWEATHERONLINE_API_KEY";

				// This service takes the position as a path segment, so the same fix gives
				// .../geolookup/q/-6.9,107.6.json.
				url_location = "http://api.wunderground.com/api/YOUR_WUNDERGROUND_API_KEY/geolookup/q/"
						+ latitude
						+ ","
						+ longitude
						+ ".json";
				new WeatherTask().execute();
				new LocationTask().execute();
			} else {
				// Without a location no task starts, so the dialog is dismissed here instead of in
				// LocationTask.
				gps.showSettingsAlert();
				mProgressDialog.dismiss();
			}
		}
	}

	private class WeatherTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			try {
				// The params argument is ignored; the URL comes from the url_weather field set in
				// onStart.
				result_weather = JSONParser.getPage(url_weather);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			return result_weather;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(String result) {
			// The view is gone once the fragment has left the screen, and result is null when the
			// request failed: the location task that follows shows the alert.
			if (getView() == null || result == null) {
				return;
			}

			try {
				// Reads data.current_condition[0] for humidity, temp_C, windspeedKmph and
				// weatherDesc[0].value, then data.weather[0] for the day's minimum and maximum in
				// Celsius.
				JSONObject obj = new JSONObject(result);
				System.out.println(obj);
				JSONObject obj_data = new JSONObject(obj.getString("data"));

				// Array nodes are fetched as strings and parsed again into JSONArray objects.
				JSONArray current_condition = new JSONArray(
						obj_data.getString("current_condition"));

				JSONObject obj_current_cond = current_condition.getJSONObject(0);
				humid = obj_current_cond.getString("humidity");
				temp = obj_current_cond.getString("temp_C");
				wind = obj_current_cond.getString("windspeedKmph");
				
				JSONArray weatherDesc = new JSONArray(
						obj_current_cond.getString("weatherDesc"));
				
				JSONObject obj_weather = weatherDesc.getJSONObject(0);
				desc = obj_weather.getString("value");

				JSONArray weather = new JSONArray(obj_data.getString("weather"));
				JSONObject obj_weather2 = weather.getJSONObject(0);

				temp_min = obj_weather2.getString("tempMinC");
				temp_max = obj_weather2.getString("tempMaxC");

			} catch (JSONException e) {
				e.printStackTrace();
			}

			// Looked up from getView() on each reply; the null check above ensures the view
			// exists.
			temperature = (TextView) getView().findViewById(R.id.temperature);
			humidity = (TextView) getView().findViewById(R.id.humidity_result);
			windspeed = (TextView) getView().findViewById(R.id.windspeed_result);
			description = (TextView) getView().findViewById(R.id.description);
			tempt_min = (TextView) getView().findViewById(R.id.tempt_min);
			tempt_max = (TextView) getView().findViewById(R.id.tempt_max);

			// If parsing failed, these fields keep their previous values, and before any
			// successful reply they show "null".
			temperature.setText(temp + " ℃");
			humidity.setText(humid + " %");
			windspeed.setText(wind + " Kmph");
			description.setText(desc);
			tempt_min.setText("▼" + temp_min + " ℃");
			tempt_max.setText("▲" + temp_max + " ℃");
		}

		@Override
		protected void onProgressUpdate(Void... values) {

		}
	}

	private class LocationTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			try {
				result_location = JSONParser.getPage(url_location);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return result_location;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(String result) {
			// The dialog is dismissed here whatever the result, or at the no-location branch
			// when nothing is fetched.
			mProgressDialog.dismiss();
			if (getView() == null) {
				return;
			}
			if (result == null) {
				alert.showAlertDialog(getActivity(), "Error",
						"Please check your connection", false);
				return;
			}

			try {
				// The geolookup reply nests city and country_name inside its "location" object.
				JSONObject obj = new JSONObject(result);

				JSONObject obj_location = new JSONObject(
						obj.getString("location"));

				city = obj_location.getString("city");
				country_name = obj_location.getString("country_name");

			} catch (JSONException e) {
				e.printStackTrace();
			}

			location = (TextView) getView().findViewById(R.id.location);
			// A city of "Bandung" and a country of "Indonesia" give "Bandung, Indonesia".
			location.setText(city + ", " + country_name);

		}

		@Override
		protected void onProgressUpdate(Void... values) {

		}
	}

}
