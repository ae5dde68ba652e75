/*
 * Feeds a list view from a list of place maps, one row per map showing name, address and an icon
 * loaded by ImageLoader. Both constructors keep the caller's list object itself rather than a
 * copy, so the adapter sees any change the caller makes to it.
 */
package com.telroren.studio.backpacker.place;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telroren.studio.backpacker.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private ImageLoader img;
	/**
	 * The empty list set here is replaced by the constructor's argument, so getCount follows the
	 * caller's list.
	 */
	ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();

	public CustomListAdapter(Details details,
			ArrayList<HashMap<String, String>> al_data_place) {
		super();
		this.data = al_data_place;
		this.context = details;
	}

	public CustomListAdapter(ListPlace listPlace,
			ArrayList<HashMap<String, String>> data) {
		super();
		this.data = data;
		this.context = listPlace;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View vi = inflater.inflate(R.layout.customlistadapter, null);
		TextView txtNama = (TextView) vi.findViewById(R.id.nama);
		TextView txtAlamat = (TextView) vi.findViewById(R.id.alamat);
		ImageView iv_logo = (ImageView) vi.findViewById(R.id.logo);
		ImageLoader loader = new ImageLoader(context.getApplicationContext());
		HashMap<String, String> data_place = data.get(position);
		txtNama.setText(data_place.get(ListPlace.data_name));
		txtAlamat.setText(data_place.get(ListPlace.data_alamat));
		loader.DisplayImage(data_place.get(ListPlace.data_icon), iv_logo);
		return vi;
	}

}
