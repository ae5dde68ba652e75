/*
 * A fragment that displays the settings layout and holds no behaviour of its own.
 */
package com.telroren.studio.backpacker.settings;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.special.ResideMenu.ResideMenu;
import com.telroren.studio.backpacker.R;

public class SettingsFragment extends Fragment {
	private ResideMenu resideMenu;

    public SettingsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Passing false lets the fragment manager attach the returned view to container instead of
        // inflate doing it.
        return inflater.inflate(R.layout.settings, container, false);
    }

   }
