// Stand-in for the ad SDK's AdRequest: ad services are not rebuilt here.
package com.google.ads;

public class AdRequest {

    public enum ErrorCode {
        /**
         * Only NO_FILL exists here; the SDK's enum has more error codes.
         */
        NO_FILL
    }

    /** The stand-in serves no ads, test ads included, so the device is not kept. */
    public AdRequest addTestDevice(String device) {
        return this;
    }
}
