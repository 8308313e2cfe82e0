/*
 * A Handler that reposts one Runnable to itself to reload the banner on a timer. onResume
 * schedules the first run one period ahead, each run reloads the banner and reschedules itself,
 * and onPause removes the pending run, which ends the chain.
 */
package com.zalvarix.booster;

import android.os.Handler;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

/**
 * Requests the banner again every REFRESH_PERIOD ms from onResume until onPause.
 */
public class RefreshHandler extends Handler {

	/**
	 * One minute between banner requests.
	 */
	static final int REFRESH_PERIOD = 60000;

	private final AdView adView;
	private final AdRequest adRequest;

	private final Runnable refresh = new Runnable() {
		public void run() {
			adView.loadAd(adRequest);
			postDelayed(this, REFRESH_PERIOD);
		}
	};

	public RefreshHandler(AdView adView, AdRequest adRequest) {
		this.adView = adView;
		this.adRequest = adRequest;
	}

	public void onResume() {
		postDelayed(refresh, REFRESH_PERIOD);
	}

	public void onPause() {
		removeCallbacks(refresh);
	}
}
