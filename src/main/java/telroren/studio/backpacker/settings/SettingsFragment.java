package telroren.studio.backpacker.settings;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.special.ResideMenu.ResideMenu;

public class SettingsFragment extends Fragment {
	private ResideMenu resideMenu;

    /**
     * Android recreates fragments through this public no-argument constructor, so it must stay
     * public and take no parameters.
     */
    public SettingsFragment() {
        throw new Error("Unresolved compilation problems: \n\tThe import telroren.studio.backpacker.R cannot be resolved\n\tThe import telroren.studio.backpacker.R cannot be resolved\n\tThe import telroren.studio.backpacker.R cannot be resolved\n\tR cannot be resolved to a variable\n");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        throw new Error("Unresolved compilation problem: \n\tR cannot be resolved to a variable\n");
    }

   }
