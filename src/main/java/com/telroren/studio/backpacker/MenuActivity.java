package com.telroren.studio.backpacker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.telroren.studio.backpacker.place.Details;
import com.telroren.studio.backpacker.place.ListPlace;
import com.telroren.studio.backpacker.settings.SettingsFragment;
import com.telroren.studio.backpacker.weather.WeatherFragment;
import com.telroren.studio.backpacker.whereami.WhereamiFragment;

/**
 * The start: hosts one fragment at a time in main_fragment, opening on the weather, and opens
 * the place lists from its menu.
 */
public class MenuActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_utama);
		if (savedInstanceState == null) {
			show(new WeatherFragment());
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_weather:
			show(new WeatherFragment());
			return true;
		case R.id.action_whereami:
			show(new WhereamiFragment());
			return true;
		case R.id.action_settings:
			show(new SettingsFragment());
			return true;
		case R.id.action_place:
			open(ListPlace.class);
			return true;
		case R.id.action_around_us:
			open(Details.class);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void show(Fragment fragment) {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.main_fragment, fragment).commit();
	}

	// The empty keyword is the one both lists load when their search closes.
	private void open(Class<?> list) {
		startActivity(new Intent(this, list).putExtra("query_kongkow", ""));
	}
}
