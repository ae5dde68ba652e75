/*
 * Shows a list of places near the device that match a keyword, fetched from the Google Places
 * nearby-search service. onCreate reads the keyword from the launching intent, takes one GPS fix
 * and starts a Place task. The task parses the JSON reply into al_data_place and binds that list
 * to the parallax list view. The search button reveals a SearchView whose submit and close
 * callbacks call showResults, which clears the list and runs the same task with a new keyword at
 * the same coordinates. The list is also handed to the map screen, and a tap on a row opens a
 * detail screen with that place's fields.
 */
package com.telroren.studio.backpacker.place;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.telroren.studio.backpacker.R;
import com.telroren.studio.backpacker.parallax.ParallaxListView;
import com.telroren.studio.backpacker.utils.ConnectionDetector;
import com.telroren.studio.backpacker.utils.GPSTracker;
import com.telroren.studio.backpacker.utils.JSONParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListPlace extends FragmentActivity implements SearchView.OnQueryTextListener, SearchView.OnCloseListener {
	/**
	 * Set once by gps() in onCreate and reused by every later search; if no location is available
	 * they keep their default 0.0.
	 */
	double latitude, longitude;
	GPSTracker gps;
	ProgressDialog pd;
	Button bt_search, bt_maps;
	SearchView et_search;
	TextView txt_search;
	JSONArray json;
	String result_place, url_place;
	ConnectionDetector cd;
	Boolean isInternetPresent = false;
	ParallaxListView lv_data_places;
	/**
	 * Scratch values for the result being parsed; each loop pass overwrites them before copying
	 * them into a new map.
	 */
	String lati, longi, icon, id, reference, name, alamat;

	// lv data placesList
	ArrayList<HashMap<String, String>> al_data_place = new ArrayList<HashMap<String, String>>();
	public String query_kongkow;
	/**
	 * Map keys used both when filling each place's map and when reading its fields back for the
	 * detail intent.
	 */
	public static String data_lati = "data_lati", data_longi = "data_longi",
			data_icon = "data_icon", data_id = "data_id",
			data_name = "data_name", data_alamat = "data_alamat",
			data_reference = "data_reference";

	/**
	 * Kept so button_click can release the previous click sound before playing another.
	 */
	MediaPlayer player;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_place);

		cd = new ConnectionDetector(getApplicationContext());
		
		// get query kongkow from the intent
		query_kongkow = getIntent().getStringExtra("query_kongkow");

		bt_maps = (Button) findViewById(R.id.btn_map);
		bt_search = (Button) findViewById(R.id.btn_search);
		lv_data_places = (ParallaxListView) findViewById(R.id.list_view);
		et_search = (SearchView) findViewById(R.id.et_search);
		txt_search = (TextView) findViewById(R.id.txt_search);
		
		// The search field, its label and the list stay hidden until the search button is pressed
		// or results arrive.
		et_search.setVisibility(View.GONE);
		txt_search.setVisibility(View.GONE);
		lv_data_places.setVisibility(View.GONE);

		bt_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				button_click();
				et_search.setVisibility(View.VISIBLE);
				txt_search.setVisibility(View.VISIBLE);
				// With iconified-by-default turned off, the SearchView shows its text field at
				// once instead of only a search icon.
				et_search.setIconifiedByDefault(false);
				et_search.setOnQueryTextListener(ListPlace.this);
				et_search.setOnCloseListener(ListPlace.this);
			}
		});
		bt_maps.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ListPlace.this.button_click();
				Intent map = new Intent(ListPlace.this, Maps.class);
				// ArrayList and HashMap are Serializable, so the whole list goes into the intent
				// as a Serializable extra; it holds whatever has been loaded so far, and is empty
				// before the first reply.
				map.putExtra("data_place", al_data_place);
				startActivity(map);
			}
		});

		// Without a connection no request is made, and the alert's OK button closes this screen.
		isInternetPresent = cd.isConnectingToInternet();
		if (isInternetPresent) {
			pd = new ProgressDialog(this);
			pd.setProgress(0);
			pd.setMessage("Loading Data");
			// Not cancelable, so the user waits until onPostExecute dismisses it.
			pd.setCancelable(false);
			pd.show();
			// gps() must run before the URL is built, because the URL embeds latitude and
			// longitude.
			gps();
			url_place = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location="
					+ latitude
					+ ","
					+ longitude
					+ "&rankby=distance&keyword="
					+ query_kongkow
					+ "&sensor=true&key=YOUR_GOOGLE_PLACES_API_KEY";
			new Place().execute(url_place);
		} else {
			showAlertDialog(ListPlace.this, "Error",
					"Please check your connection", false);
		}

	}

	// place
	private class Place extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {

			result_place = null;
			try {
				// doInBackground ignores its argument and reads the url_place field, so url_place
				// must be assigned before execute(). If the request throws, result_place stays
				// null, and not the previous search's result.
				result_place = JSONParser.getPage(url_place);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return result_place;
		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected void onPostExecute(String result_place) {
			// Dismissed first, so the dialog also goes away on the failure path that returns
			// below.
			pd.dismiss();
			System.out.println("json google place: " + result_place);
			if (result_place == null) {
				showAlertDialog(ListPlace.this, "Error",
						"Please check your connection", false);
				return;
			}
			try {

				// Creating JSONArray from JSONObject
				JSONObject jsonObj = new JSONObject(result_place);
				// Getting JSON Array node
				JSONArray json_arr = jsonObj.getJSONArray("results");
				// Each entry of "results" becomes one map. A JSONException, such as a missing
				// "vicinity", ends the loop and leaves the places parsed before it in the list.
				for (int i = 0; i < json_arr.length(); i++) {

					JSONObject json_obj_results = json_arr.getJSONObject(i);
					JSONObject json_obj_locat = json_obj_results
							.getJSONObject("geometry").getJSONObject(
									"location");
					lati = json_obj_locat.getString("lat");
					longi = json_obj_locat.getString("lng");
					icon = json_obj_results.getString("icon");
					id = json_obj_results.getString("id");
					reference = json_obj_results.getString("reference");
					name = json_obj_results.getString("name");
					// Commas are stripped from the address, so "Jl. Merdeka 5, Bandung" becomes
					// "Jl. Merdeka 5 Bandung".
					alamat = json_obj_results.getString("vicinity").replace(
							",", "");
					HashMap<String, String> data_place = new HashMap<String, String>();

					// Adding each child node to HashMap key => value
					data_place.put(data_name, name);
					data_place.put(data_id, id);
					data_place.put(data_icon, icon);
					data_place.put(data_lati, lati);
					data_place.put(data_longi, longi);
					data_place.put(data_alamat, alamat);
					data_place.put(data_reference, reference);
					al_data_place.add(data_place);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

			pd.dismiss();

			// A new adapter is built on each reply over the same list, which showResults clears
			// before every new search.
			CustomListAdapter adapter = new CustomListAdapter(ListPlace.this,
					al_data_place);
			lv_data_places.setVisibility(View.VISIBLE);
			lv_data_places.setAdapter(adapter);
			// The click listener is attached only when at least one place was parsed.
			if (al_data_place.isEmpty()) {
				Toast.makeText(ListPlace.this, "Data empty", Toast.LENGTH_LONG)
						.show();
			} else if (lv_data_places != null) {
				lv_data_places
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {

								// position indexes al_data_place directly, because that list is
								// the one the adapter was given.
								HashMap<String, String> data_places = al_data_place.get(position);
								
								ListPlace.this.button_click();
								Intent detail = new Intent(ListPlace.this,
										DetailListPlace.class);
								detail.putExtra("nama",
										data_places.get(data_name));
								detail.putExtra("id", data_places.get(data_id));
								detail.putExtra("icon",
										data_places.get(data_icon));
								detail.putExtra("lati",
										data_places.get(data_lati));
								detail.putExtra("longi",
										data_places.get(data_longi));
								detail.putExtra("alamat",
										data_places.get(data_alamat));
								detail.putExtra("reference",
										data_places.get(data_reference));

								startActivity(detail);

							}
						});
			}
		}

		@Override
		protected void onProgressUpdate(Void... values) {

		}
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Returning false leaves typing to the SearchView's default handling; results change only
		// on submit or close.
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		showResults(query);
		return false;
	}

	@Override
	public boolean onClose() {
		// Closing the search reruns the nearby search with an empty keyword.
		showResults("");
		return false;
	}

	private void showResults(String query) {

		isInternetPresent = cd.isConnectingToInternet();
		if (isInternetPresent) {
			pd = new ProgressDialog(this);
			pd.setProgress(0);
			pd.setMessage("Mohon Tunggu");
			pd.setCancelable(false);
			pd.show();
			lv_data_places.setVisibility(View.GONE); 
			// Cleared so the new results replace the old ones instead of being appended to them by
			// the parse loop.
			al_data_place.clear();
			// Uri.encode escapes the query, so "nasi goreng" becomes "nasi%20goreng"; the
			// coordinates are still the ones taken in onCreate.
			url_place = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location="
					+ latitude
					+ ","
					+ longitude
					+ "&rankby=distance&keyword="
					+ Uri.encode(query)
					+ "&sensor=true&key=YOUR_GOOGLE_PLACES_API_KEY";
			new Place().execute(url_place);
		} else {
			showAlertDialog(ListPlace.this, "No Internet Connection",
					"You don't have internet connection.", false);
		}
	}

	public void gps() {
		gps = new GPSTracker(this);
		// When no location is available, a settings prompt appears and the coordinates are left as
		// they were.
		if (gps.canGetLocation()) {
			latitude = gps.getLatitude();
			longitude = gps.getLongitude();
		} else {
			gps.showSettingsAlert();
		}
	}

	@SuppressWarnings("deprecation")
	public void showAlertDialog(Context context, String title, String message,
			Boolean status) {
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		alertDialog.setTitle(title);
		alertDialog.setMessage(message);
		// status picks the icon; every call in this class passes false, so the cross icon is
		// shown.
		alertDialog.setIcon((status) ? R.drawable.ic_launcher
				: R.drawable.silang);
		// Pressing OK plays the click and closes this activity, so every alert raised here ends
		// the screen.
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				button_click();
				finish();
			}
		});
		alertDialog.show();
	}
	
	//button sound
	public void button_click() {
		// Each tap creates a new MediaPlayer, so the previous one is released first.
		if (player != null) {
			player.release();
		}
		player = MediaPlayer.create(this, R.raw.click);
		player.setLooping(false);
		player.start();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Ends the whole process rather than only this activity.
		System.exit(0);
		finish();
	}
}
