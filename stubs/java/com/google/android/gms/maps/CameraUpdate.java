/*
 * Stand-in for the Google Maps Android API, which is a map renderer and is not rebuilt here: it
 * keeps what the app hands it (markers, camera updates) so that a run can see them, and draws nothing.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** Where a camera update points: bounds fitted into width x height with padding, or a target at a zoom. */
public final class CameraUpdate {
	public final LatLngBounds bounds;
	public final LatLng target;
	public final float zoom;
	public final int width, height, padding;

	CameraUpdate(LatLngBounds bounds, LatLng target, float zoom, int width,
			int height, int padding) {
		this.bounds = bounds;
		this.target = target;
		this.zoom = zoom;
		this.width = width;
		this.height = height;
		this.padding = padding;
	}
}
