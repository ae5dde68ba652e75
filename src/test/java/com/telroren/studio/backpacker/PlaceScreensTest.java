/*
 * Drives the place screens under Robolectric against the ApiServer data from the Bandung location
 * set up by AppTestBase. start retargets any intent at the wanted screen, sets it up and runs the
 * fetches it queued. Intents captured from one screen are fed into the next, so each test follows
 * the real hand-offs from list to detail and map. rows and map read the adapter and the map
 * fragment directly.
 */
package com.telroren.studio.backpacker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.telroren.studio.backpacker.place.AroundUs;
import com.telroren.studio.backpacker.place.DetailListPlace;
import com.telroren.studio.backpacker.place.Details;
import com.telroren.studio.backpacker.place.ListPlace;
import com.telroren.studio.backpacker.place.Maps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlaceScreensTest extends AppTestBase {

	<T extends Activity> T start(Class<T> screen, Intent intent) {
		// setClass lets an intent taken from getNextStartedActivity be reused for another screen
		// class, keeping its extras.
		T activity = Robolectric.buildActivity(screen, intent.setClass(context, screen)).setup().get();
		runTasks();
		return activity;
	}

	<T extends Activity> T list(Class<T> screen, String keyword) {
		// The list screens read their keyword from "query_kongkow"; an empty keyword is what the
		// menu passes.
		return start(screen, new Intent().putExtra("query_kongkow", keyword));
	}

	static ListView listView(Activity screen) {
		return (ListView) screen.findViewById(R.id.list_view);
	}

	/** Name and address of each row, as the list's adapter shows them. */
	static List<String> rows(Activity screen) {
		ListView lv = listView(screen);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			// Passing no convertView builds a fresh row for each position, so the rows reflect the
			// adapter's data and not recycled views.
			View row = lv.getAdapter().getView(i, null, lv);
			rows.add(((TextView) row.findViewById(R.id.nama)).getText() + " / "
					+ ((TextView) row.findViewById(R.id.alamat)).getText());
		}
		return rows;
	}

	Intent tapRow(Activity screen, int position) {
		// The row view passed is null, so the screens' item listeners must work from the position
		// alone.
		listView(screen).performItemClick(null, position, 0);
		return shadowOf(screen).getNextStartedActivity();
	}

	static GoogleMap map(Activity screen) {
		// Only valid for screens that host a SupportMapFragment with the id map.
		return ((SupportMapFragment) ((FragmentActivity) screen)
				.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
	}

	@Test
	public void listsTheMatchingPlacesNearestFirstWithTheirIcons() throws Exception {
		ListPlace list = list(ListPlace.class, "cafe");
		// The order follows distance from Bandung: the three Bandung places come before the three
		// Yogyakarta ones.
		assertEquals(Arrays.asList("Kopi Braga Corner / Jalan Braga 12 Bandung",
				"Asia Afrika Coffee / Jalan Asia Afrika 65 Bandung",
				"Dago Tea House Cafe / Jalan Ir. H. Juanda 380 Bandung",
				"Kopi Joss Tugu / Jalan Wongsodirjan 3 Yogyakarta",
				"Malioboro Coffee Stop / Jalan Malioboro 60 Yogyakarta",
				"Prawirotaman Cafe & Bakery / Jalan Prawirotaman 11 Yogyakarta"), rows(list));

		ImageView icon = (ImageView) listView(list).getAdapter().getView(0, null, listView(list))
				.findViewById(R.id.logo);
		// Until the icon is downloaded the row shows the icon_place resource.
		assertEquals(R.drawable.icon_place, shadowOf(icon.getDrawable()).getCreatedFromResId());
		// The download is not on the paused executor, so the loop polls up to 100 times at 50 ms,
		// about five seconds, idling the main looper so the posted bitmap gets applied. A
		// BitmapDrawable with no resource id (-1) is the downloaded image.
		for (int i = 0; i < 100 && !(icon.getDrawable() instanceof BitmapDrawable
				&& shadowOf(icon.getDrawable()).getCreatedFromResId() == -1); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(-1, shadowOf(icon.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void aSubmittedKeywordReplacesTheRows() {
		ListPlace list = list(ListPlace.class, "cafe");
		list.findViewById(R.id.btn_search).performClick();
		SearchView search = (SearchView) list.findViewById(R.id.et_search);
		assertTrue(search.isShown());
		// Passing true submits the query, which starts a new fetch for runTasks to complete.
		search.setQuery("tea house", true);
		runTasks();
		assertEquals(Arrays.asList("Dago Tea House Cafe / Jalan Ir. H. Juanda 380 Bandung"), rows(list));
		// The ampersand and spaces must reach the server encoded; an unencoded & would split the
		// query string and cut the keyword short, so more rows would match.
		search.setQuery("cafe & bakery", true);
		runTasks();
		assertEquals(Arrays.asList("Prawirotaman Cafe & Bakery / Jalan Prawirotaman 11 Yogyakarta"), rows(list));
	}

	@Test
	public void aFailedFetchShowsTheConnectionAlertAndNoEarlierRows() throws Exception {
		Details around = list(Details.class, "");
		// Breaking the API after the first load checks that a failed search hides the list and
		// does not leave the previous rows on screen.
		breakApi();
		around.findViewById(R.id.search).performClick();
		((SearchView) around.findViewById(R.id.et_search)).setQuery("museum", true);
		runTasks();
		assertEquals("Please check your connection", alertMessage());
		assertFalse(listView(around).isShown());

		// A fresh list screen whose first fetch fails shows the same alert.
		list(ListPlace.class, "cafe");
		assertEquals("Please check your connection", alertMessage());
	}

	@Test
	public void aRowOpensItsDetailAndTheMapShowsEveryPlace() {
		ListPlace list = list(ListPlace.class, "cafe");
		// Position 1 is the second nearest place; its extras carry the name, address, reference
		// and coordinates as strings.
		Intent detail = tapRow(list, 1);
		assertEquals(DetailListPlace.class.getName(), detail.getComponent().getClassName());
		assertEquals("Asia Afrika Coffee", detail.getStringExtra("nama"));
		assertEquals("Jalan Asia Afrika 65 Bandung", detail.getStringExtra("alamat"));
		assertEquals("REF-BDG-3", detail.getStringExtra("reference"));
		assertEquals(-6.9214, Double.parseDouble(detail.getStringExtra("lati")), 1e-9);
		assertEquals(107.6076, Double.parseDouble(detail.getStringExtra("longi")), 1e-9);

		list.findViewById(R.id.btn_map).performClick();
		Intent mapIntent = shadowOf(list).getNextStartedActivity();
		assertEquals(Maps.class.getName(), mapIntent.getComponent().getClassName());
		// The map intent carries the whole list, and the markers keep list order, so marker 0 is
		// the nearest row and marker 5 the last.
		List<Marker> markers = map(start(Maps.class, mapIntent)).getMarkers();
		assertEquals(6, markers.size());
		assertEquals(-6.9170, markers.get(0).getPosition().latitude, 1e-9);
		assertEquals(110.3684, markers.get(5).getPosition().longitude, 1e-9);
	}

	@Test
	public void theDetailShowsThePlaceAndItsLinks() {
		// Row 0's intent opens the detail, which fetches the phone and links by the row's
		// reference.
		DetailListPlace detail = start(DetailListPlace.class, tapRow(list(ListPlace.class, "cafe"), 0));
		assertEquals("Kopi Braga Corner", text(detail, R.id.tv_nama));
		assertEquals("+62 22 420-1001", text(detail, R.id.tv_international_phone));
		List<Marker> markers = map(detail).getMarkers();
		assertEquals(1, markers.size());
		assertEquals(107.6095, markers.get(0).getPosition().longitude, 1e-9);
		// A camera update shows the detail moved the map to the place.
		assertNotNull(map(detail).getCameraUpdate());

		detail.findViewById(R.id.tv_nama).performClick();
		Intent web = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://kopibraga.example.com/", web.getDataString());

		detail.findViewById(R.id.tv_alamat).performClick();
		// saddr is the device's location and daddr the place's; the place's latitude reads -6.917
		// because it is printed from a double, which drops the trailing zero.
		assertEquals("http://maps.google.com/maps?saddr=-6.9175,107.6191&daddr=-6.917,107.6095",
				shadowOf(detail).getNextStartedActivity().getDataString());

		detail.findViewById(R.id.tv_international_phone).performClick();
		Intent call = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The call intent uses the international number as given, spaces included, after tel:.
		assertEquals("tel:+62 22 420-1001", call.getDataString());

		detail.findViewById(R.id.btn_info).performClick();
		assertEquals("Click the text for more information", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aroundUsListsEveryPlaceAndOpensItsOwnDetail() {
		Details around = list(Details.class, "");
		// The empty keyword matches every place in the data, 12 in all.
		assertEquals(12, rows(around).size());
		assertEquals("Kopi Braga Corner / Jalan Braga 12 Bandung", rows(around).get(0));
		Intent detail = tapRow(around, 0);
		// Rows of this list open AroundUs, not DetailListPlace.
		assertEquals(AroundUs.class.getName(), detail.getComponent().getClassName());
		assertEquals("+62 22 420-1001", text(start(AroundUs.class, detail), R.id.tv_international_phone));

		around.findViewById(R.id.search).performClick();
		((SearchView) around.findViewById(R.id.et_search)).setQuery("cafe & bakery", true);
		runTasks();
		assertEquals(Arrays.asList("Prawirotaman Cafe & Bakery / Jalan Prawirotaman 11 Yogyakarta"), rows(around));
	}

	@Test
	public void theDetailScreensOpenWithoutALocationFix() {
		Intent row = tapRow(list(ListPlace.class, "cafe"), 0);
		// GPS is turned off only after the row intent is taken, so the list loads normally; both
		// detail screens must still show the fetched details, place no marker and ask for location
		// settings.
		shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		for (Class<? extends Activity> screen : Arrays.asList(DetailListPlace.class, AroundUs.class)) {
			Activity detail = start(screen, row);
			assertEquals("+62 22 420-1001", text(detail, R.id.tv_international_phone));
			assertTrue(map(detail).getMarkers().isEmpty());
			assertEquals("GPS settings", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		}
	}

	@Test
	public void theDetailScreensStopLoadingWhenTheFetchFailsOrTheConnectionDrops() throws Exception {
		Intent row = tapRow(list(ListPlace.class, "cafe"), 0);
		breakApi();
		// The name comes from the intent's extras, so it still shows when the details fetch fails;
		// neither screen may leave its progress dialog up.
		assertEquals("Kopi Braga Corner", text(start(DetailListPlace.class, row), R.id.tv_nama));
		assertEquals("Kopi Braga Corner", text(start(AroundUs.class, row), R.id.tv_nama));
		assertFalse(loading());

		// With the API restored, the connection drops between setup and the queued fetch running;
		// the screen must still end with no progress dialog.
		System.setProperty("backpacker.api", api.url());
		Robolectric.buildActivity(AroundUs.class, row.setClass(context, AroundUs.class)).setup();
		disconnect();
		runTasks();
		assertFalse(loading());
	}

	@Test
	public void withoutConnectionTheAlertClosesTheScreen() {
		disconnect();
		ListPlace list = list(ListPlace.class, "cafe");
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Please check your connection", shadowOf(alert).getMessage().toString());
		// The list screens use the silang icon, while the weather screen uses fail.
		assertEquals(R.drawable.silang, shadowOf(alert).getIconId());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The button click's follow-up work is posted to the main looper, so it must be idled
		// before checking that the screen is finishing.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(list.isFinishing());
	}
}
