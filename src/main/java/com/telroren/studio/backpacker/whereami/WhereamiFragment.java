/*
 * Shows the user's current position on an embedded map and lets them share it as a maps link. On
 * start it checks connectivity, reads a GPS fix into latitude and longitude, and draws a marker
 * through showMap. The share button and marker taps play a click sound first. The fragment
 * forwards its lifecycle callbacks to the MapView, and the seek bar and drag listeners are empty.
 */
package com.telroren.studio.backpacker.whereami;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import com.telroren.studio.backpacker.R;

import com.telroren.studio.backpacker.utils.AlertDialogManager;
import com.telroren.studio.backpacker.utils.ConnectionDetector;
import com.telroren.studio.backpacker.utils.GPSTracker;

public class WhereamiFragment extends Fragment 
			implements GoogleMap.OnMarkerClickListener, GoogleMap.OnMarkerDragListener,
			SeekBar.OnSeekBarChangeListener{
	// Progress dialog
	ProgressDialog mProgressDialog;

	/**
	 * Holds the current click sound; button_click releases the previous player before creating the
	 * next, so at most one is held at a time.
	 */
	public MediaPlayer player;
	boolean useCurrentLocation;
	/**
	 * Coordinates of the last fix read in onStart; they stay 0.0 until then, so sharing before a
	 * fix sends 0.0,0.0.
	 */
	double latitude;
	double longitude;
	
	Button btn_share;
    AlertDialogManager alert;
 	// Объект для передачи информации о статусе соединения
	ConnectionDetector cd;

	// GPS Location
	GPSTracker gps;

    private GoogleMap map;
	MapView mapView;

    public WhereamiFragment() {
        alert = new AlertDialogManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.whereami, container, false);
        mapView = (MapView) rootView.findViewById(R.id.map);
        // The MapView must receive onCreate with the saved state before use; onResume, onDestroy
        // and onLowMemory below forward the remaining lifecycle calls.
        mapView.onCreate(savedInstanceState);
        btn_share = (Button) rootView.findViewById(R.id.btnShare);
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button_click();
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // Example: latitude 55.75 and longitude 37.62 append q=55.75,37.62, using Java's
                // default double formatting.
                share.putExtra(Intent.EXTRA_TEXT, "http://maps.google.com/maps?q="
                        + latitude + "," + longitude);
                startActivity(share);
            }
        });
        return rootView;
    }
    
    /** Вызывается, когда Fragment становится видимым.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Connectivity is checked on every start; without it neither GPS nor showMap is reached,
        // so map stays unset.
        cd = new ConnectionDetector(getActivity());
        if (!cd.isConnectingToInternet()) {
            alert.showAlertDialog(getActivity(), "Error",
                    "Please check your connection", false);
        } else {
            gps = new GPSTracker(getActivity());
            // Without a fix the user is offered location settings instead, and the stored
            // coordinates keep their previous values.
            if (gps.canGetLocation()) {
                latitude = gps.getLatitude();
                longitude = gps.getLongitude();
                useCurrentLocation = true;
                showMap();
            } else {
                gps.showSettingsAlert();
            }
        }
    }

    public void button_click(){
        if (player != null) {
            player.release();
        }
        // MediaPlayer.create returns a prepared player, so start can follow directly; looping off
        // plays the click once.
        player = MediaPlayer.create(getActivity(), R.raw.click);
        player.setLooping(false);
        player.start();
    }

    public void showMap() {
        // showMap runs on each successful onStart, so every call adds another marker at the stored
        // coordinates and zooms the camera to level 15 there.
        map = mapView.getMap();
        map.setMyLocationEnabled(true);
        map.setOnMarkerClickListener(this);
        map.setOnMarkerDragListener(this);
        LatLng ll = new LatLng(latitude, longitude);
        map.addMarker(new MarkerOptions().position(ll).title("You are here"));
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(ll, 15));
    }
    
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
	}

	/** Вызывается при уничтожении Fragment.
     */
    @Override
	public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
	}

    /** Вызывается, когда в системе становится не хватать памяти.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }
    
    /** Вызывается при изменении позиции ползунка.
     */
    @Override
    public void onProgressChanged (SeekBar seekBar, int progress, boolean fromUser){
    }
    
    /** Вызывается, когда пользователь начинает тянуть ползунок.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /** Вызывается, когда пользователь отпускает ползунок.
     */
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
	public boolean onMarkerClick(Marker marker) {
        button_click();
        // Returning false keeps the map's default marker handling after the click sound.
        return false;
	}

}
