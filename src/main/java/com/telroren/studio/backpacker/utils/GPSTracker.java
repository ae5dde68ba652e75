/*
 * Takes one location snapshot at construction, trying the GPS provider before the network
 * provider. The getters only return what the constructor stored. showSettingsAlert builds its
 * dialog on the constructor's context, so that context must be able to show dialogs.
 */
package com.telroren.studio.backpacker.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Reads the last known location of the GPS or network provider. Latitude and longitude stay 0.0
 * when no enabled provider has a fix.
 */
public class GPSTracker {
	private Context context;
	boolean canGetLocation = false;
	double latitude, longitude;

	public GPSTracker(Context context) {
		this.context = context;
		LocationManager locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		// The first enabled provider with a last known fix wins; if GPS is enabled but has no fix,
		// the network provider is still tried.
		for (String provider : new String[] { LocationManager.GPS_PROVIDER,
				LocationManager.NETWORK_PROVIDER }) {
			if (locationManager.isProviderEnabled(provider)) {
				// This is set as soon as any provider is enabled, even without a fix, so
				// canGetLocation() can be true while both coordinates are still 0.0.
				canGetLocation = true;
				Location location = locationManager.getLastKnownLocation(provider);
				if (location != null) {
					latitude = location.getLatitude();
					longitude = location.getLongitude();
					break;
				}
			}
		}
	}

	public boolean canGetLocation() {
		return canGetLocation;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/**
	 * Offers the location settings screen, or cancel.
	 */
	public void showSettingsAlert() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
		alertDialog.setTitle("GPS settings");
		alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");
		alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Opens the system location settings; the tracker itself is not told of any change
				// the user makes there.
				context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
			}
		});
		alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		alertDialog.show();
	}
}
