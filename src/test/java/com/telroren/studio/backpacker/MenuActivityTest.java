/*
 * Drives MenuActivity under Robolectric against the ApiServer data, with the device placed in
 * Bandung by AppTestBase. start sets up the screen and runs the weather fetch it queues. choose
 * clicks a menu item, lets the fragment transaction run, runs the new fragment's fetches and
 * returns whatever now sits in main_fragment. The texts checked are what the screens render from
 * those answers.
 */
package com.telroren.studio.backpacker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.telroren.studio.backpacker.place.Details;
import com.telroren.studio.backpacker.place.ListPlace;
import com.telroren.studio.backpacker.settings.SettingsFragment;
import com.telroren.studio.backpacker.weather.WeatherFragment;
import com.telroren.studio.backpacker.whereami.WhereamiFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest extends AppTestBase {

	/** The menu, once the weather it opens on has loaded. */
	MenuActivity start() {
		// setupActivity only queues the weather fetch on the paused executor; runTasks is needed
		// before any weather text is read.
		MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
		runTasks();
		return menu;
	}

	Fragment shown(MenuActivity menu) {
		return menu.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
	}

	Fragment choose(MenuActivity menu, int item) {
		shadowOf(menu).clickMenuItem(item);
		// A committed fragment transaction is posted to the main looper, so idling first attaches
		// the new fragment and lets it queue its fetches before runTasks.
		shadowOf(Looper.getMainLooper()).idle();
		runTasks();
		return shown(menu);
	}

	@Test
	public void startsOnTheWeatherOfTheNearestCity() {
		MenuActivity menu = start();
		assertTrue(shown(menu) instanceof WeatherFragment);
		// The city is the data's city nearest to the Bandung location, found by the geolookup
		// request.
		assertEquals("Bandung, Indonesia", text(menu, R.id.location));
		assertEquals("24 ℃", text(menu, R.id.temperature));
		assertEquals("81 %", text(menu, R.id.humidity_result));
		assertEquals("8 Kmph", text(menu, R.id.windspeed_result));
		assertEquals("Light rain shower", text(menu, R.id.description));
		assertEquals("▼18 ℃", text(menu, R.id.tempt_min));
		assertEquals("▲27 ℃", text(menu, R.id.tempt_max));
	}

	@Test
	public void whereAmIMarksAndSharesTheLocation() {
		MenuActivity menu = start();
		Fragment whereami = choose(menu, R.id.action_whereami);
		assertTrue(whereami instanceof WhereamiFragment);
		List<Marker> markers = ((MapView) menu.findViewById(R.id.map)).getMap().getMarkers();
		assertEquals(1, markers.size());
		assertEquals(-6.9175, markers.get(0).getPosition().latitude, 1e-9);
		assertEquals(107.6191, markers.get(0).getPosition().longitude, 1e-9);

		menu.findViewById(R.id.btnShare).performClick();
		Intent share = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// The shared text ends with the device's latitude and longitude, joined by a comma.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("-6.9175,107.6191"));
	}

	@Test
	public void settingsAndThePlaceListsOpenFromTheMenu() {
		MenuActivity menu = start();
		assertTrue(choose(menu, R.id.action_settings) instanceof SettingsFragment);
		assertNotNull(menu.findViewById(R.id.ll1));
		assertTrue(choose(menu, R.id.action_weather) instanceof WeatherFragment);

		// These two items start activities instead of replacing the fragment;
		// getNextStartedActivity takes each intent off a queue, so every check reads one intent.
		shadowOf(menu).clickMenuItem(R.id.action_place);
		Intent places = shadowOf(menu).getNextStartedActivity();
		assertEquals(ListPlace.class.getName(), places.getComponent().getClassName());
		assertEquals("", places.getStringExtra("query_kongkow"));
		shadowOf(menu).clickMenuItem(R.id.action_around_us);
		assertEquals(Details.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theLocationComesFromTheNetworkWithoutGpsAndFromNeitherWithoutBoth() {
		// GPS off and network on with a fix in Yogyakarta: the weather's city must follow the
		// network fix, matching the tracker's provider order.
		shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		Location yogyakarta = new Location(LocationManager.NETWORK_PROVIDER);
		yogyakarta.setLatitude(-7.79);
		yogyakarta.setLongitude(110.37);
		yogyakarta.setTime(System.currentTimeMillis());
		shadowOf(locationManager()).simulateLocation(yogyakarta);
		assertEquals("Yogyakarta, Indonesia", text(start(), R.id.location));

		// With neither provider enabled the weather screen asks for location settings with the
		// tracker's alert.
		shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		Robolectric.setupActivity(MenuActivity.class);
		assertEquals("GPS settings", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void theWeatherOutlivesAFailedFetchAndLeavingBeforeItsResults() throws Exception {
		// Settings replaces the weather before its fetch runs; choose's runTasks then completes
		// that fetch for a fragment no longer shown, and the test needs this to pass without a
		// crash.
		assertTrue(choose(Robolectric.setupActivity(MenuActivity.class), R.id.action_settings) instanceof SettingsFragment);

		// The fetch now fails, so the connection alert must appear and the progress dialog must be
		// dismissed.
		breakApi();
		start();
		assertEquals("Please check your connection", alertMessage());
		assertFalse(loading());
	}

	@Test
	public void withoutConnectionTheWeatherShowsTheFailAlert() {
		// Offline, the alert shows during setup without any task being run, and it carries the
		// fail icon, unlike the list screens' icon.
		disconnect();
		Robolectric.setupActivity(MenuActivity.class);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Please check your connection", shadowOf(alert).getMessage().toString());
		assertEquals(R.drawable.fail, shadowOf(alert).getIconId());
	}
}
