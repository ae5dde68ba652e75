/*
 * Stand-in for the Google Maps Android API, which is a map renderer and is not rebuilt here: it
 * keeps what the app hands it (markers, camera updates) so that a run can see them, and draws nothing.
 */
package com.google.android.gms.maps.model;

public final class LatLngBounds {
	public final LatLng southwest;
	public final LatLng northeast;

	LatLngBounds(LatLng southwest, LatLng northeast) {
		this.southwest = southwest;
		this.northeast = northeast;
	}

	@Override
	public String toString() {
		return "LatLngBounds{southwest=" + southwest + ", northeast=" + northeast + "}";
	}

	/** Grows a box around the points it is given; with none, build throws, as the real one does. */
	public static final class Builder {
		private LatLng southwest, northeast;

		public Builder include(LatLng point) {
			if (southwest == null) {
				southwest = northeast = point;
			} else {
				southwest = new LatLng(Math.min(southwest.latitude, point.latitude),
						Math.min(southwest.longitude, point.longitude));
				northeast = new LatLng(Math.max(northeast.latitude, point.latitude),
						Math.max(northeast.longitude, point.longitude));
			}
			return this;
		}

		public LatLngBounds build() {
			if (southwest == null) {
				throw new IllegalStateException("no included points");
			}
			return new LatLngBounds(southwest, northeast);
		}
	}
}
