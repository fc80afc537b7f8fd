// Stand-in for the ad service's interstitial ad (not rebuilt; the real package cannot be had here).
// The app only declares a field of this type.
package com.google.android.gms.ads;

/**
 * Empty here, while the real ad can be loaded and shown.
 */
public final class InterstitialAd {
}
