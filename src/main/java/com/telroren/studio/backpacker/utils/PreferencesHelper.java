/*
 * Loads the app's default shared preferences once at construction, into a package-visible field
 * for code in the same package.
 */
package com.telroren.studio.backpacker.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Wraps the app's default shared preferences.
 */
public class PreferencesHelper {
	SharedPreferences prefs;

	public PreferencesHelper(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}
}
