/*
 * Shows the places passed in the "data_place" extra on a Google map. It reads each place's
 * latitude, longitude, name and address under the ListPlace key constants, adds one marker per
 * place and folds every point into a LatLngBounds builder. The camera is then animated to fit that
 * bounds.
 */
package com.telroren.studio.backpacker.place;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Display;

import com.telroren.studio.backpacker.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows every place of the "data_place" extra as a marker, with the camera fitted around them.
 */
public class Maps extends FragmentActivity {
	GoogleMap map;

	@SuppressWarnings({ "unchecked", "deprecation" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maps);
		map = ((SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map)).getMap();
		ArrayList<HashMap<String, String>> al_data_place = (ArrayList<HashMap<String, String>>) getIntent()
				.getSerializableExtra("data_place");
		// An empty list returns before the bounds are built, because building a LatLngBounds with
		// no point included throws; the map then stays at its default camera.
		if (al_data_place.isEmpty()) {
			return;
		}
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		for (HashMap<String, String> place : al_data_place) {
			// Coordinates arrive as strings, so a missing key throws NullPointerException and
			// non-numeric text throws NumberFormatException.
			LatLng ll = new LatLng(Double.parseDouble(place.get(ListPlace.data_lati)),
					Double.parseDouble(place.get(ListPlace.data_longi)));
			map.addMarker(new MarkerOptions().position(ll)
					.title(place.get(ListPlace.data_name))
					.snippet(place.get(ListPlace.data_alamat)));
			builder.include(ll);
		}
		Display mDisplay = getWindowManager().getDefaultDisplay();
		// The whole display's size stands in for the map's size, with 50 pixels of padding kept
		// between the outermost markers and the edge.
		map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(),
				mDisplay.getWidth(), mDisplay.getHeight(), 50));
	}
}
