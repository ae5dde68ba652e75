/*
 * Shows one place received through intent extras. Its name, address and icon appear at once, and a
 * green marker on the map frames it, while a background request for the place details fills in the
 * phone number, website and reviews. onCreate reads the extras, builds the details URL from the
 * reference and starts DetailPlace. onPostExecute then dismisses the progress dialog, reveals the
 * text views and wires their taps to open the website, show route directions from the device
 * location, or place a phone call. gps() must run before the map block, because that block queries
 * the same tracker. Every tap handler plays the sound in button_click.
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
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.telroren.studio.backpacker.R;
import com.telroren.studio.backpacker.utils.ConnectionDetector;
import com.telroren.studio.backpacker.utils.GPSTracker;
import com.telroren.studio.backpacker.utils.JSONParser;
import com.telroren.studio.backpacker.utils.PreferencesHelper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the map's marker click and marker drag listener. The drag and seek bar callbacks
 * are empty, so only marker clicks have an effect.
 */
public class DetailListPlace extends FragmentActivity implements
	GoogleMap.OnMarkerClickListener, GoogleMap.OnMarkerDragListener,
	SeekBar.OnSeekBarChangeListener {
	Button btn_info, bt_review;
	LinearLayout linlay;
	TextView tv_nama, tv_alamat, tv_international_phone_number,
			tv_formatted_phone_number, tv_opening_hours,
			tv_user_ratings_total, tv_reviews;
	ImageView iv_logo;
	/**
	 * These strings are filled in two stages. The data_ fields come from intent extras in
	 * onCreate. The phone, url, website and reviews_ fields come from the details response in
	 * DetailPlace and stay null until it is parsed.
	 */
	String url_details_place, result_details_place, data_nama, data_alamat,
			data_id, data_icon, data_lati, data_longi, data_reference,
			formatted_phone_number, international_phone_number, url, website,
			user_ratings_total, reviews_author_name, reviews_text,
			reviews_author_url, reviews_rating;
	ConnectionDetector cd;
	Boolean isInternetPresent;
	GoogleMap map;
	ImageLoader loader;
	ProgressDialog pd;
	MediaPlayer player;
	GPSTracker gps;
	/**
	 * Set only by gps() when a location is available. Otherwise they keep the default 0.0, and the
	 * directions link then starts from 0.0,0.0.
	 */
	double latitude;
	double longitude;
	/**
	 * Keys of each review map in al_review. There is one map for each entry of the response's
	 * reviews array.
	 */
	public static String data_author_name = "data_author_name";
	public static String data_author_url = "data_author_url";
	public static String data_author_rating = "data_author_rating";
	public static String data_author_text = "data_author_text";
	ArrayList<HashMap<String, String>> al_review = new ArrayList<HashMap<String, String>>();
	PreferencesHelper ph;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_list_place);
		ph = new PreferencesHelper(this);
		/** check connection */
		cd = new ConnectionDetector(getApplicationContext());
		// This flag decides whether the progress dialog and gps() run. Without a connection an
		// error dialog appears whose OK button finishes the activity, and gps stays null; the map
		// block further down is guarded by the same flag.
		isInternetPresent = cd.isConnectingToInternet();
		if (isInternetPresent) {
			pd = new ProgressDialog(this);
			pd.setProgress(0);
			pd.setMessage("Loading Data");
			pd.setCancelable(false);
			pd.show();
			gps();

		} else {
			showAlertDialog(this, "Error", "Please check your connection",
					false);
		}
		linlay = (LinearLayout) findViewById(R.id.linlay);
		// Stays half transparent until onPostExecute sets alpha back to 1, which marks the details
		// as still loading.
		linlay.setAlpha(0.5f);
		iv_logo = (ImageView) findViewById(R.id.logo);
		iv_logo.setVisibility(View.GONE);
		tv_nama = (TextView) findViewById(R.id.tv_nama);
		tv_alamat = (TextView) findViewById(R.id.tv_alamat);
		tv_international_phone_number = (TextView) findViewById(R.id.tv_international_phone);

		// Kept hidden until the details request finishes, even though their text is set below.
		tv_nama.setVisibility(View.INVISIBLE);
		tv_alamat.setVisibility(View.INVISIBLE);

		map = ((SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map)).getMap();
		loader = new ImageLoader(this);
		Intent ambil = getIntent();
		data_nama = ambil.getStringExtra("nama");
		data_id = ambil.getStringExtra("id");
		data_icon = ambil.getStringExtra("icon");
		data_lati = ambil.getStringExtra("lati");
		data_longi = ambil.getStringExtra("longi");
		data_alamat = ambil.getStringExtra("alamat");
		data_reference = ambil.getStringExtra("reference");

		// The reference extra is appended as received, without URL encoding.
		url_details_place = "https://maps.googleapis.com/maps/api/place/details/json?reference="
				+ data_reference
				+ "&sensor=true"
				+ "&key=YOUR_API_KEY";

		// Runs on a background thread and onCreate carries on at once, so the phone, website and
		// reviews are not yet known in the rest of this method.
		new DetailPlace().execute(url_details_place);
		tv_nama.setText(data_nama);
		tv_alamat.setText(data_alamat);

		iv_logo.setVisibility(View.VISIBLE);
		loader.DisplayImage(data_icon, iv_logo);

		map.setMyLocationEnabled(true);
		map.setOnMarkerClickListener(this);
		map.setOnMarkerDragListener(this);

		map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {

			@Override
			public void onInfoWindowClick(Marker arg0) {
				Toast.makeText(DetailListPlace.this,
						data_nama + "\n" + data_alamat, Toast.LENGTH_LONG)
						.show();
			}
		});

		/** panggil fungsi zoom in */

		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		// Because this is the same flag that guarded gps(), the tracker exists before
		// canGetLocation is called on it.
		if (isInternetPresent) {
			if (gps.canGetLocation()) {
				/** lokasi dari tempat nya */
				LatLng ll = new LatLng(Double.parseDouble(data_lati),
						Double.parseDouble(data_longi));
				BitmapDescriptor bitmapMarker = BitmapDescriptorFactory
						.defaultMarker(BitmapDescriptorFactory.HUE_GREEN);

				Marker lokasinama = map.addMarker(new MarkerOptions()
						.position(ll).title(data_nama).snippet(data_alamat)
						.icon(bitmapMarker));
				builder.include(lokasinama.getPosition());

			} else {
				Log.d("error", "unable to fetch current location :(");
				// With no point in the bounds there is nothing to frame, so the camera stays.
				return;
			}

			/** zoom in dengan postion lokasi marker */
			LatLngBounds bounds = builder.build();
			// The bounds hold only the place marker, so they span a single point. newLatLngBounds
			// places it within the full display size in pixels, keeping 50 px clear on each side.
			int padding = 50;
			Log.d("bound", "bounds = " + bounds);

			Display mDisplay = getWindowManager().getDefaultDisplay();
			int width = mDisplay.getWidth();
			int height = mDisplay.getHeight();

			CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds,
					width, height, padding);
			map.animateCamera(cu);
		}
	}

	/**
	 * Reads the location once. When none is available it only shows the tracker's settings prompt
	 * and leaves latitude and longitude unchanged.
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
	 * Fetches the details JSON off the UI thread, then applies it on the UI thread in
	 * onPostExecute. The pre-execute and progress overrides only call the base methods.
	 */
	private class DetailPlace extends AsyncTask<String, Void, String> {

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
			try {
				// The URL comes from the field set in onCreate, the same value that was passed to
				// execute. On either exception the field keeps its earlier value, which is null on
				// the first run.
				result_details_place = JSONParser.getPage(url_details_place);

			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return result_details_place;
		}

		@Override
		protected void onPostExecute(String result_details_place) {

			// Connectivity is checked again, and a failed fetch gives null: either skips the parse.
			// The progress dialog is dismissed in every case.
			isInternetPresent = cd.isConnectingToInternet();
			if (isInternetPresent && result_details_place != null) {
				try {
					// A missing phone, url or website stays null. getString throws JSONException
					// when a key of a review is absent, leaving the reviews only partly filled.
					JSONObject obj = new JSONObject(result_details_place);
					JSONObject obj_result = obj.getJSONObject("result");
					formatted_phone_number = obj_result
							.optString("formatted_phone_number", null);
					international_phone_number = obj_result
							.optString("international_phone_number", null);
					url = obj_result.optString("url", null);
					website = obj_result.optString("website", null);
					// Phone, url and website are already assigned by this point. A response
					// without a reviews array throws here but keeps those three values, and the
					// catch below skips only the reviews.
					JSONArray arr = obj_result.getJSONArray("reviews");
					for (int i = 0; i < arr.length(); i++) {
						JSONObject obj_reviews = arr.getJSONObject(i);
						reviews_author_url = obj_reviews.getString("author_url");
						reviews_author_name = obj_reviews
								.getString("author_name");
						reviews_text = obj_reviews.getString("text");

						HashMap<String, String> review = new HashMap<String, String>();
						review.put(data_author_name, reviews_author_name);
						review.put(data_author_url, reviews_author_url);
						review.put(data_author_text, reviews_text);

						al_review.add(review);
					}
					System.out.println("data details : "
							+ formatted_phone_number);
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}
			// pd is created only when onCreate found a connection, hence the null check.
			if (pd != null) {
				pd.dismiss();
			}

			tv_nama.setVisibility(View.VISIBLE);
			tv_alamat.setVisibility(View.VISIBLE);
			tv_international_phone_number.setVisibility(View.VISIBLE);
			linlay.setAlpha(1f);
			// A null number leaves the view showing no text.
			tv_international_phone_number
					.setText(international_phone_number);
			// The handlers are attached only after the details arrive. Taps before then do
			// nothing, and each handler reads the fields parsed above.
			btn_info = (Button) findViewById(R.id.btn_info);
			btn_info.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Toast.makeText(DetailListPlace.this,
							"Click the text for more information",
							Toast.LENGTH_SHORT).show();
				}
			});

			tv_nama.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if (tv_nama != null) {
						// Opens the browser only when the response carried a website. With a null
						// website the tap does nothing.
						if (website != null) {
							button_click();
							Intent i = new Intent(Intent.ACTION_VIEW);
							i.setData(Uri.parse(website));
							startActivity(i);
						}
					}
				}
			});
			tv_alamat.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					if (tv_alamat != null) {
						button_click();
						// Builds a route link from the device to the place. For example, latitude
						// -6.2, longitude 106.8 and extras -6.3 and 106.9 give
						// maps?saddr=-6.2,106.8&daddr=-6.3,106.9.
						String mapURL = "http://maps.google.com/maps?saddr="
								+ latitude + "," + longitude + "&daddr="
								+ data_lati + "," + data_longi;
						Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse(mapURL));
						startActivity(intent);
					}
				}
			});

			tv_international_phone_number.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					if (international_phone_number != null) {
						button_click();
						// The number goes into the tel: URI unchanged. ACTION_CALL places the call
						// directly instead of opening the dialer.
						String phoneCallUri = "tel:"
								+ international_phone_number;
						Intent phoneCallIntent = new Intent(
								Intent.ACTION_CALL);

						phoneCallIntent.setData(Uri
								.parse(phoneCallUri));
						startActivity(phoneCallIntent);
					}
				}
			});

		}

	}

	@Override
	public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar arg0) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar arg0) {

	}

	@Override
	public void onMarkerDrag(Marker arg0) {

	}

	@Override
	public void onMarkerDragEnd(Marker arg0) {

	}

	@Override
	public void onMarkerDragStart(Marker arg0) {

	}

	/**
	 * Returning false keeps the map's default marker behaviour after the click sound: the camera
	 * centres on the marker and its info window opens.
	 */
	@Override
	public boolean onMarkerClick(Marker arg0) {
		button_click();
		return false;
	}

	/**
	 * status picks the icon: true gives the launcher icon and false gives R.drawable.silang. The
	 * OK button finishes the activity, so this dialog always ends the screen.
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
	public void button_click() {
		// create returns an already prepared player, so start can follow immediately. The
		// previous one is released first.
		if (player != null) {
			player.release();
		}
		player = MediaPlayer.create(this, R.raw.click);
		player.setLooping(false); // Set looping
		player.start(); // Start playing
	}
}
