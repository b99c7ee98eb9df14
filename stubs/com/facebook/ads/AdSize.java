// Stand-in for the ad service's banner size: no ads are served here.
package com.facebook.ads;

public class AdSize {
    // A banner 50 dp high.
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    /**
     * Height only; the SDK's AdSize also carries a width.
     */
    final int heightDp;

    AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
