// Stand-in for the ad SDK's banner view: ad services are not rebuilt here, so it serves no ad.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * An empty banner. Each loadAd answers, on the main thread after the call returns, that no ad was
 * received, so a listener set just after loadAd still hears of it.
 */
public class AdView extends FrameLayout implements Ad {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener adListener;

    /**
     * adSize and adUnitId are ignored here, whereas the SDK's AdView uses them to size and fetch
     * the banner.
     */
    public AdView(Activity activity, AdSize adSize, String adUnitId) {
        super(activity);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        mainHandler.post(new Runnable() {
            public void run() {
                if (adListener != null) {
                    adListener.onFailedToReceiveAd(AdView.this, AdRequest.ErrorCode.NO_FILL);
                }
            }
        });
    }
}
