package com.telroren.studio.backpacker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import com.telroren.studio.backpacker.weather.WeatherFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest extends AppTestBase {

	@Test
	public void startsOnTheWeatherOfTheNearestCity() {
		MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
		assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.main_fragment) instanceof WeatherFragment);
		runTasks();
		assertEquals("Bandung, Indonesia", text(menu, R.id.location));
		assertEquals("24 ℃", text(menu, R.id.temperature));
		assertEquals("81 %", text(menu, R.id.humidity_result));
		assertEquals("8 Kmph", text(menu, R.id.windspeed_result));
		assertEquals("Light rain shower", text(menu, R.id.description));
		assertEquals("▼18 ℃", text(menu, R.id.tempt_min));
		assertEquals("▲27 ℃", text(menu, R.id.tempt_max));
	}

	@Test
	public void withoutConnectionTheWeatherShowsTheFailAlert() {
		disconnect();
		Robolectric.setupActivity(MenuActivity.class);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Please check your connection", shadowOf(alert).getMessage().toString());
		assertEquals(R.drawable.fail, shadowOf(alert).getIconId());
	}

	static String text(MenuActivity menu, int id) {
		return ((TextView) menu.findViewById(id)).getText().toString();
	}
}
