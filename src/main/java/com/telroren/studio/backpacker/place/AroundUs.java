/*
 * Shows one place, passed in through the launching Intent's extras, as a green marker on a map,
 * and fills a panel with its name, address and icon. It also fetches the place's detail record
 * from the Google Places details service in the background. onCreate checks the connection, starts
 * the location tracker and a progress dialog when online, reads the extras, starts DetailPlace and
 * frames the camera on the marker. When DetailPlace finishes it parses phone numbers, website and
 * reviews into fields, dismisses the dialog and makes the panel fully opaque. It then wires the
 * name, address and phone views to open the website, road directions from the device's position,
 * or a phone call, each playing a click through button_click.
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

public class AroundUs extends FragmentActivity implements
		GoogleMap.OnMarkerClickListener, GoogleMap.OnMarkerDragListener, SeekBar.OnSeekBarChangeListener {
	
	/**
	 * Details request URL, built in onCreate from the reference extra and read again by
	 * DetailPlace.doInBackground instead of being taken from its params.
	 */
	String url_details_place;
	TextView tv_international_phone_number, tv_alamat, tv_nama;
	GoogleMap map;
	String url;
	String website;
	String formatted_phone_number;
	String international_phone_number;
	TextView tv_formatted_phone_number, tv_reviews, tv_opening_hours, tv_user_ratings_total;
	/**
	 * Device position from gps(); it stays 0.0 when offline or when no location was available, and
	 * is then used as it is for the directions start point.
	 */
	double latitude, longitude;
	/**
	 * Place coordinates as received in the lati and longi extras, kept as strings and parsed only
	 * when the marker is placed.
	 */
	String data_lati, data_longi;
	String data_nama, data_alamat, data_id;
	String data_icon, data_reference;
	Boolean isInternetPresent = false;
	String result_details_place;
	ImageView iv_logo;
	ImageLoader loader;
	String reviews_author_name, reviews_author_url, reviews_text, reviews_rating;
	String user_ratings_total;
	Button bt_review;
	/**
	 * Keys of each review map in al_review; public static so other classes can read the same maps.
	 */
	public static String data_author_name = "data_author_name";
	public static String data_author_url = "data_author_url";
	public static String data_author_rating = "data_author_rating";
	public static String data_author_text = "data_author_text";
	/**
	 * One map per parsed review, appended by DetailPlace.onPostExecute and never cleared in this
	 * class.
	 */
	ArrayList<HashMap<String, String>> al_review = new ArrayList<HashMap<String, String>>();
	/**
	 * Created only when online at start, so it is null offline; onPostExecute checks for that
	 * before dismissing.
	 */
	ProgressDialog pd;
	ConnectionDetector cd;
	PreferencesHelper ph;
	MediaPlayer player;
	GPSTracker gps;
	LinearLayout linlay; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.around_us);
		ph = new PreferencesHelper(AroundUs.this);
		cd = new ConnectionDetector(getApplicationContext());
		isInternetPresent = cd.isConnectingToInternet();
		// When offline the alert is shown but onCreate carries on, and gps stays null, which is
		// why every later use of gps sits inside an isInternetPresent check.
		if (isInternetPresent) {
			pd = new ProgressDialog(this);
			pd.setProgress(0);
			pd.setMessage("Loading Data");
			pd.setCancelable(false);
			pd.show();
			// gps() has to run before the marker code below, which calls gps.canGetLocation().
			gps();
		} else {
			showAlertDialog(AroundUs.this, "Error",
					"Please check your connection", false);
		}
		linlay = (LinearLayout) findViewById(R.id.linlay);
		// The panel stays half transparent until the details arrive; onPostExecute sets the alpha
		// back to 1.
		linlay.setAlpha(0.5f);
		iv_logo = (ImageView) findViewById(R.id.logo);
		iv_logo.setVisibility(View.GONE);
		tv_nama = (TextView) findViewById(R.id.tv_nama);
		tv_alamat = (TextView) findViewById(R.id.tv_alamat);
		tv_international_phone_number = (TextView) findViewById(R.id.tv_international_phone);
		// Name and address stay hidden until DetailPlace finishes, even though their text is set
		// below.
		tv_nama.setVisibility(View.INVISIBLE);
		tv_alamat.setVisibility(View.INVISIBLE);
		map = ((SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map)).getMap();
		loader = new ImageLoader(AroundUs.this);
		Intent ambil = getIntent();
		data_nama = ambil.getStringExtra("nama");
		data_id = ambil.getStringExtra("id");
		data_icon = ambil.getStringExtra("icon");
		data_lati = ambil.getStringExtra("lati");
		data_longi = ambil.getStringExtra("longi");
		data_alamat = ambil.getStringExtra("alamat");
		data_reference = ambil.getStringExtra("reference");
		// Example: a reference of abc gives details/json?reference=abc followed by the sensor and
		// key parameters; a missing extra is joined in as the text null.
		url_details_place = "https://maps.googleapis.com/maps/api/place/details/json?"
				+ "reference="
				+ data_reference
				+ "&sensor=true"
				+ "&key=YOUR_API_KEY";
		// Started whether online or not; if there is no connection when it finishes, onPostExecute
		// skips the parsing.
		new DetailPlace().execute(url_details_place);
		tv_nama.setText(data_nama);
		tv_alamat.setText(data_alamat);
		iv_logo.setVisibility(View.VISIBLE);
		loader.DisplayImage(data_icon, iv_logo);
		map.setMyLocationEnabled(true);

		map.setOnMarkerClickListener(AroundUs.this);
		map.setOnMarkerDragListener(AroundUs.this);
		// Tapping the marker's info window shows the place name and address in a long toast.
		map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
			@Override
			public void onInfoWindowClick(Marker marker) {
				Toast.makeText(AroundUs.this, data_nama + "\n" + data_alamat,
						Toast.LENGTH_LONG).show();
			}
		});
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		if (isInternetPresent) {
			// The lati and longi extras must hold numbers, since parseDouble throws on null or
			// non-numeric text. The marker is placed only when the tracker has a location, even
			// though its position comes from the extras.
			if (gps.canGetLocation()) {
				LatLng ll = new LatLng(Double.parseDouble(data_lati),
						Double.parseDouble(data_longi));
				BitmapDescriptor bitmapMarker = BitmapDescriptorFactory
						.defaultMarker(BitmapDescriptorFactory.HUE_GREEN);
				Marker p = map.addMarker(new MarkerOptions().position(ll)
						.title(data_nama).snippet(data_alamat).icon(bitmapMarker));
				builder.include(p.getPosition());
			} else {
				Log.d("error", "unable to fetch current location :(");
				// With no point in the bounds there is nothing to frame, so the camera stays.
				return;
			}

			// The bounds hold only the place's single point, so the camera is centred on that
			// point.
			LatLngBounds bounds = builder.build();
			final int padding = 50;
			Log.d("bound", "bounds = " + bounds);
			// The whole display size stands for the map size in newLatLngBounds, with 50 px of
			// padding on each side.
			Display mDisplay = getWindowManager().getDefaultDisplay();
			final int width = mDisplay.getWidth();
			final int height = mDisplay.getHeight();
			CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds,
					width, height, padding);
			map.animateCamera(cu);
		}
	}

	/**
	 * Creates the tracker and copies its position into latitude and longitude; when location is
	 * off it only asks the user to open the settings and leaves both values unchanged.
	 */
	public void gps() {
		gps = new GPSTracker(AroundUs.this);
		// check if GPS enabled
		if (gps.canGetLocation()) {
			latitude = gps.getLatitude();
			longitude = gps.getLongitude();
		} else {
			gps.showSettingsAlert();
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onMarkerDrag(Marker marker) {
	}

	@Override
	public void onMarkerDragEnd(Marker marker) {
	}

	@Override
	public void onMarkerDragStart(Marker marker) {
	}

	@Override
	public boolean onMarkerClick(Marker arg0) {
		// Returning false lets the map still run its default marker behaviour, centring on the
		// marker and opening its info window.
		button_click();
		return false;
	}

	/**
	 * status picks the icon: true gives the launcher icon, false the other drawable. Pressing OK
	 * plays the click and finishes this activity.
	 */
	public void showAlertDialog(Context context, String title, String message,
			Boolean status) {
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		// Setting Dialog Title
		alertDialog.setTitle(title);
		// Setting Dialog Message
		alertDialog.setMessage(message);
		// Setting Icon to Dialog
		alertDialog.setIcon((status) ? R.drawable.ic_launcher
				: R.drawable.silang);
		// Setting OK Button
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				button_click();
				finish();
			}
		});
		// Showing Alert Message
		alertDialog.show();
	}

	// async Task untuk menampilkan detail tempat dari google place
	private class DetailPlace extends AsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute() {
		}

		@Override
		protected void onProgressUpdate(Void... values) {
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				result_details_place = JSONParser.getPage(url_details_place);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return result_details_place;
		}

		@Override
		protected void onPostExecute(final String result_details_place) {
			// Connection is checked again. When it is lost, or the fetch failed and gave null,
			// parsing is skipped, but the dialog is dismissed and the views below are still shown.
			isInternetPresent = cd.isConnectingToInternet();
			if (isInternetPresent && result_details_place != null) {
				try {
					// A missing phone, url or website stays null. getString throws on a missing key
					// of a review, and reviews added before the throw stay in al_review.
					JSONObject obj_result = new JSONObject(
							result_details_place).getJSONObject("result");
					formatted_phone_number = obj_result
							.optString("formatted_phone_number", null);
					international_phone_number = obj_result
							.optString("international_phone_number", null);
					url = obj_result.optString("url", null);
					website = obj_result.optString("website", null);
					// A result without a reviews array throws here, after the phone numbers, url
					// and website are already set, so those still show.
					JSONArray arr = obj_result.getJSONArray("reviews");
					for (int i = 0; i < arr.length(); i++) {
						JSONObject obj_reviews = arr.getJSONObject(i);
						reviews_author_name = obj_reviews.getString("author_name");
						reviews_author_url = obj_reviews.getString("author_url");
						reviews_text = obj_reviews.getString("text");
						HashMap<String, String> review = new HashMap<String, String>();
						review.put(data_author_name,reviews_author_name);
						review.put(data_author_url, reviews_author_url);
						review.put(data_author_text, reviews_text);
						al_review.add(review);
					}
					System.out.println("data details : "
							+ formatted_phone_number);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			if (pd != null) {
				pd.dismiss();
			}
			tv_nama.setVisibility(View.VISIBLE);
			tv_alamat.setVisibility(View.VISIBLE);
			tv_international_phone_number.setVisibility(View.VISIBLE);
			linlay.setAlpha(1);
			// Shows the international number when the parse found one; the formatted number is
			// only printed to the log.
			tv_international_phone_number
					.setText(international_phone_number);
			tv_nama.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the website only when the details supplied one; otherwise the click
					// does nothing, not even the sound.
					if (tv_nama != null && website != null) {
						button_click();
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(website));
						startActivity(i);
					}
				}
			});

			tv_alamat.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (tv_alamat != null) {
						button_click();
						// Example: a device at -6.2, 106.8 and place extras -6.3, 106.9 give
						// saddr=-6.2,106.8&daddr=-6.3,106.9; offline or without a fix the start is
						// 0.0,0.0.
						String mapURL = "http://maps.google.com/maps?saddr="
								+ latitude + "," + longitude + "&daddr="
								+ data_lati + "," + data_longi;
						Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse(mapURL));
						startActivity(intent);
					}
				}
			});

			tv_international_phone_number
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (international_phone_number != null) {
								button_click();
								String phoneCallUri = "tel:"
										+ international_phone_number;
								// ACTION_CALL places the call directly instead of opening the
								// dialer, which needs the call-phone permission.
								Intent phoneCallIntent = new Intent(
										Intent.ACTION_CALL);
								phoneCallIntent
										.setData(Uri.parse(phoneCallUri));
								startActivity(phoneCallIntent);
							}
						}
					});
		}
	}

	/**
	 * Each click creates a new MediaPlayer and releases the last one in player.
	 */
	public void button_click() {
		if (player != null) {
			player.release();
		}
		// create is a static factory that returns a player already prepared with the raw click
		// sound.
		player = MediaPlayer.create(AroundUs.this, R.raw.click);
		player.setLooping(false);
		player.start();
	}
}
