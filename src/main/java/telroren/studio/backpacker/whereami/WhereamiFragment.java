package telroren.studio.backpacker.whereami;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;

import telroren.studio.backpacker.utils.AlertDialogManager;
import telroren.studio.backpacker.utils.ConnectionDetector;
import telroren.studio.backpacker.utils.GPSTracker;

public class WhereamiFragment extends Fragment 
			implements GoogleMap.OnMarkerClickListener, GoogleMap.OnMarkerDragListener,
			SeekBar.OnSeekBarChangeListener{
	// Progress dialog
	ProgressDialog mProgressDialog;

	public MediaPlayer player;
	boolean useCurrentLocation;
	/**
	 * Both default to 0.0 until assigned, which is a real point on the map, so a zero pair cannot
	 * mean "no location yet".
	 */
	double latitude;
	double longitude;
	
	Button btn_share;
    AlertDialogManager alert;
 	// Объект для передачи информации о статусе соединения
	ConnectionDetector cd;

	// GPS Location
	GPSTracker gps;

    private GoogleMap map;
	MapView mapView;

    /**
     * Android recreates fragments through this public no-argument constructor, so it must stay
     * public and take no parameters.
     */
    public WhereamiFragment() {
        throw new Error("Unresolved compilation problems: \n\tThe import telroren.studio.backpacker.R cannot be resolved\n\tR cannot be resolved to a variable\n\tR cannot be resolved to a variable\n\tR cannot be resolved to a variable\n\tR cannot be resolved to a variable\n");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        throw new Error("Unresolved compilation problems: \n\tR cannot be resolved to a variable\n\tR cannot be resolved to a variable\n");
    }
    
    /** Вызывается, когда Fragment становится видимым.
     */
    @Override
    public void onStart() {
        throw new Error("Unresolved compilation problem: \n");
    }

    public void button_click(){
        throw new Error("Unresolved compilation problem: \n\tR cannot be resolved to a variable\n");
    }

    public void MapMap() {
        throw new Error("Unresolved compilation problem: \n\tR cannot be resolved to a variable\n");
    }
    
    @Override
    public void onResume() {
        throw new Error("Unresolved compilation problem: \n");
	}

	/** Вызывается при уничтожении Fragment.
     */
    @Override
	public void onDestroy() {
        throw new Error("Unresolved compilation problem: \n");
	}

    /** Вызывается, когда в системе становится не хватать памяти.
     */
    @Override
    public void onLowMemory() {
        throw new Error("Unresolved compilation problem: \n");
    }
    
    /** Вызывается при изменении позиции ползунка.
     */
    @Override
    public void onProgressChanged (SeekBar seekBar, int progress, boolean fromUser){
        // fromUser is false when the progress is changed from code, for example through
        // setProgress, and true only for touch or key input.
        throw new Error("Unresolved compilation problem: \n");
    }
    
    /** Вызывается, когда пользователь начинает тянуть ползунок.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        throw new Error("Unresolved compilation problem: \n");
    }

    /** Вызывается, когда пользователь отпускает ползунок.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        throw new Error("Unresolved compilation problem: \n");
    }


	@Override
	public void onMarkerDrag(Marker marker) {
        throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void onMarkerDragEnd(Marker marker) {
        throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * The map calls onMarkerDragStart once, onMarkerDrag repeatedly while moving, then
	 * onMarkerDragEnd once, and only for markers set draggable.
	 */
	@Override
	public void onMarkerDragStart(Marker marker) {
        throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * Returning true consumes the click, so the map skips its default camera move and info window;
	 * returning false lets both run.
	 */
	@Override
	public boolean onMarkerClick(Marker marker) {
        throw new Error("Unresolved compilation problem: \n");
	}

}
