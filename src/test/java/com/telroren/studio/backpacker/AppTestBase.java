package com.telroren.studio.backpacker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubapi.ApiServer;

/**
 * Runs the screens against the stand-in web services, at a device location in Bandung, with the
 * background tasks run on demand and the click sound playable.
 */
public abstract class AppTestBase {
	static ApiServer api;
	final PausedExecutorService tasks = new PausedExecutorService();
	final Context context = RuntimeEnvironment.getApplication();

	@BeforeClass
	public static void startApi() throws Exception {
		api = ApiServer.start(0);
	}

	@AfterClass
	public static void stopApi() {
		System.clearProperty("backpacker.api");
		api.stop();
	}

	@Before
	public void setUpDevice() {
		System.setProperty("backpacker.api", api.url());
		ShadowPausedAsyncTask.overrideExecutor(tasks);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10, 0));
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(-6.9175);
		here.setLongitude(107.6191);
		here.setTime(System.currentTimeMillis());
		shadowOf(locationManager()).simulateLocation(here);
	}

	LocationManager locationManager() {
		return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	void disconnect() {
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
	}

	/** Points the app at a loopback port where nothing listens, so every fetch fails. */
	void breakApi() throws IOException {
		try (ServerSocket closed = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
			System.setProperty("backpacker.api", "http://127.0.0.1:" + closed.getLocalPort());
		}
	}

	/** Whether a progress dialog is still up. */
	static boolean loading() {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof ProgressDialog && dialog.isShowing()) {
				return true;
			}
		}
		return false;
	}

	static String alertMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Runs the queued fetches and then what they post to the UI thread, until none are left. */
	void runTasks() {
		do {
			tasks.runAll();
			shadowOf(Looper.getMainLooper()).idle();
		} while (tasks.hasQueuedTasks());
	}
}
