// Stand-in for the ad service's ad request (not rebuilt; the real package cannot be had here).
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    /**
     * This Builder takes no options, unlike the real one.
     */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
