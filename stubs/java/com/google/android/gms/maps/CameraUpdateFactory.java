/*
 * Stand-in for the Google Maps Android API, which is a map renderer and is not rebuilt here: it
 * keeps what the app hands it (markers, camera updates) so that a run can see them, and draws nothing.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
	private CameraUpdateFactory() {
	}

	public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width,
			int height, int padding) {
		return new CameraUpdate(bounds, null, 0, width, height, padding);
	}

	public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
		return new CameraUpdate(null, target, zoom, 0, 0, 0);
	}
}
