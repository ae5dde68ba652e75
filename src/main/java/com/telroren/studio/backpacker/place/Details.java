/*
 * Lists places near the device that match a keyword, and lets the user refine the search, open one
 * place or see all of them on a map. onCreate reads the keyword extra, gets the location through
 * gps() and starts Place with a nearby search URL. Place parses each result into a map keyed by
 * the static data_ strings and shows the list through CustomListAdapter. Submitting a search or
 * closing the SearchView reruns the request through showResults, which clears the list first.
 * Tapping a row opens AroundUs with that place's fields as extras, and the map button hands the
 * whole list to Maps.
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

/**
 * Listens to the SearchView only for submit and close, so typing alone never starts a request.
 */
public class Details extends FragmentActivity implements
		SearchView.OnQueryTextListener, SearchView.OnCloseListener {
	Button bt_maps, bt_search;
	SearchView et_search;
	ParallaxListView lv_data_places;
	TextView txt_search;
	ProgressDialog pd;
	ConnectionDetector cd;
	Boolean isInternetPresent = false;
	/**
	 * Shared by the fetch task, the adapter, the map button and the item tap handler. It holds one
	 * HashMap per result, keyed by the static data_ strings.
	 */
	ArrayList<HashMap<String, String>> al_data_place = new ArrayList<HashMap<String, String>>();
	/**
	 * Scratch fields that are overwritten for each parsed result before being copied into a new
	 * map.
	 */
	String url_place, result_place, lati, longi, icon, id, reference, name,
			alamat, query_kongkow;
	MediaPlayer player;
	GPSTracker gps;
	double latitude;
	double longitude;

	/**
	 * These are key names, not values. Each entry of al_data_place maps these strings to the
	 * parsed fields.
	 */
	public static String data_lati = "data_lati";
	public static String data_longi = "data_longi";
	public static String data_icon = "data_icon";
	public static String data_id = "data_id";
	public static String data_name = "data_name";
	public static String data_alamat = "data_alamat";
	public static String data_reference = "data_reference";
	JSONArray json;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.details);
		cd = new ConnectionDetector(getApplicationContext());
		Intent ambil = getIntent();
		query_kongkow = ambil.getStringExtra("query_kongkow");
		bt_maps = (Button) findViewById(R.id.btn_map);
		bt_search = (Button) findViewById(R.id.search);
		lv_data_places = (ParallaxListView) findViewById(R.id.list_view);

		et_search = (SearchView) findViewById(R.id.et_search);
		txt_search = (TextView) findViewById(R.id.txt_search);
		// The search box, its label and the list stay hidden until the search button or a finished
		// fetch reveals them.
		et_search.setVisibility(View.GONE);
		txt_search.setVisibility(View.GONE);
		lv_data_places.setVisibility(View.GONE);
		bt_search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				button_click();
				et_search.setVisibility(View.VISIBLE);
				txt_search.setVisibility(View.VISIBLE);
				et_search.setIconifiedByDefault(false);
				// The listeners are attached on the first search button tap, so submit and close
				// have no effect before then.
				et_search.setOnQueryTextListener(Details.this);
				et_search.setOnCloseListener(Details.this);
			}
		});
		bt_maps.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				button_click();
				Intent map = new Intent(Details.this, Maps.class);
				// An ArrayList of HashMap is Serializable, so the list goes into the intent as it
				// stands at tap time. It is empty if the fetch has not finished yet.
				map.putExtra("data_place", al_data_place);
				startActivity(map);
			}
		});
		isInternetPresent = cd.isConnectingToInternet();
		if (isInternetPresent) {
			pd = new ProgressDialog(this);
			pd.setProgress(0);
			pd.setMessage("Loading Data");
			pd.setCancelable(false);
			pd.show();
			// Must run before the URL is built, because it supplies latitude and longitude.
			// Without a location they stay 0.0, and the search is centred on location=0.0,0.0.
			gps();
			// rankby=distance orders results by distance from the location. The keyword extra is
			// inserted as received.
			url_place = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location="
					+ latitude
					+ ","
					+ longitude
					+ "&rankby=distance&keyword="
					+ query_kongkow
					+ "&sensor=true"
					+ "&key=YOUR_API_KEY";

			new Place().execute(url_place);
		} else {
			showAlertDialog(this, "Error", "Please check your connection",
					false);
		}
	}

	@Override
	public boolean onQueryTextChange(String newText) {

		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		showResults(query);
		return false;
	}

	@Override
	public boolean onClose() {
		// Closing the box reruns the search with an empty keyword.
		showResults("");
		return false;
	}

	/**
	 * Reuses the coordinates stored by onCreate. With no connection, the error dialog's OK button
	 * closes the activity.
	 */
	private void showResults(String query) {
		isInternetPresent = cd.isConnectingToInternet();
		if (isInternetPresent) {
			pd = new ProgressDialog(this);
			pd.setProgress(0);
			pd.setMessage("Loading Data");
			pd.setCancelable(false);
			pd.show();
			lv_data_places.setVisibility(View.GONE);
			// Cleared before the new request, so the new results replace the earlier ones instead
			// of being appended to them.
			al_data_place.clear();
			// Uri.encode makes the query URL-safe. For example, kopi susu becomes kopi%20susu.
			url_place = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location="
					+ latitude
					+ ","
					+ longitude
					+ "&rankby=distance&keyword="
					+ Uri.encode(query)
					+ "&sensor=true"
					+ "&key=YOUR_API_KEY";

			new Place().execute(url_place);
		} else {
			showAlertDialog(this, "Error", "Please check your connection",
					false);
		}
	}

	private class Place extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected String doInBackground(String... params) {
			// Cleared first, so a failed request returns null and not the previous search's result.
			result_place = null;
			try {
				result_place = JSONParser.getPage(url_place);

			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return result_place;
		}

		@Override
		protected void onPostExecute(String result_place) {

			// Dismissed before the early return, so a failed request does not leave the dialog
			// blocking the screen.
			pd.dismiss();
			System.out.println("json google place: " + result_place);
			// A null result means the request failed. The error dialog's OK button finishes the
			// activity.
			if (result_place == null) {
				showAlertDialog(Details.this, "Error",
						"Please check your connection", false);
				return;
			}
			try {
				JSONObject json_obj = new JSONObject(result_place);
				JSONArray json_arr = json_obj.getJSONArray("results");
				// Any JSONException, such as a result without a vicinity, ends the loop. Results
				// parsed before it stay in the list and are still shown.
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
					// Commas are dropped from the address. For example, North Road, Old Town
					// becomes North Road Old Town.
					alamat = json_obj_results.getString("vicinity").replace(",",
							"");

					HashMap<String, String> data_place = new HashMap<String, String>();
					data_place.put(data_name, name);
					data_place.put(data_id, id);
					data_place.put(data_icon, icon);
					data_place.put(data_lati, lati);
					data_place.put(data_longi, longi);
					data_place.put(data_alamat, alamat);
					data_place.put(data_reference, reference);

					al_data_place.add(data_place);

				}
			} catch (JSONException e2) {
				e2.printStackTrace();
			}

			pd.dismiss();
			CustomListAdapter adapter = new CustomListAdapter(Details.this,
					al_data_place);
			lv_data_places.setVisibility(View.VISIBLE);
			lv_data_places.setAdapter(adapter);
			// The tap listener is set only when there are results. An empty list just gets a
			// toast.
			if (al_data_place.isEmpty()) {
				Toast.makeText(Details.this, "list kosong", Toast.LENGTH_LONG)
						.show();
			} else if (lv_data_places != null) {
				lv_data_places.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						HashMap<String, String> data_places = al_data_place.get(position);
						button_click();
						Intent detail = new Intent(Details.this,
								AroundUs.class);
						// These extras keys are the ones AroundUs reads from its intent.
						detail.putExtra("nama",
								data_places.get(Details.data_name));
						detail.putExtra("id", data_places.get(Details.data_id));
						detail.putExtra("icon",
								data_places.get(Details.data_icon));
						detail.putExtra("lati",
								data_places.get(Details.data_lati));
						detail.putExtra("longi",
								data_places.get(Details.data_longi));
						detail.putExtra("alamat",
								data_places.get(Details.data_alamat));
						detail.putExtra("reference",
								data_places.get(Details.data_reference));
						startActivity(detail);
					}
				});
			}

		}
	}

	/**
	 * Reads the location once per activity. showResults reuses the stored values and does not call
	 * this again.
	 */
	public void gps() {
		gps = new GPSTracker(this);

		// check if GPS enabled
		if (gps.canGetLocation()) {
			latitude = gps.getLatitude();
			longitude = gps.getLongitude();
		} else {
			// can't get location
			// GPS or Network is not enabled
			// Ask user to enable GPS/network in settings
			gps.showSettingsAlert();
		}
	}

	/**
	 * The OK button finishes the activity, so every error shown here ends this screen.
	 */
	public void showAlertDialog(Context context, String title,
			String message, Boolean status) {
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		// Setting Dialog Title
		alertDialog.setTitle(title);
		// Setting Dialog Message
		alertDialog.setMessage(message);
		// Setting alert dialog icon
		alertDialog.setIcon((status) ? R.drawable.ic_launcher : R.drawable.silang);
		// Setting OK Button
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				button_click();
				finish();
			}
		});
		// showing alert message
		alertDialog.show();
	}

	/**
	 * Releases the previous click sound before creating a new one, so repeated taps hold only one
	 * player.
	 */
	public void button_click() {
		if (player != null) {
			player.release();
		}
		player = MediaPlayer.create(this, R.raw.click);
		player.setLooping(false); // Set looping
		player.start(); // Start playing
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		System.exit(0);
		finish();
	}
}
