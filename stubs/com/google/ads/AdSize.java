// Stand-in for the ad SDK's AdSize: ad services are not rebuilt here.
package com.google.ads;

public class AdSize {

    public static final AdSize BANNER = new AdSize();

    /**
     * Holds no dimensions, unlike the SDK's sized BANNER.
     */
    private AdSize() {
    }
}
