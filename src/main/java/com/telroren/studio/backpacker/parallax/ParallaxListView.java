package com.telroren.studio.backpacker.parallax;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of places in the place screens.
 */
public class ParallaxListView extends ListView {
	public ParallaxListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
