/*
 * Defers the activity's onDrawerOpened call until whatever posted this runnable runs it.
 */
package com.zaltaza.busfinder;

class DrawerOpenRunnable implements Runnable {
	final MapActivity activity;
	
	DrawerOpenRunnable(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.onDrawerOpened();
	}
}
