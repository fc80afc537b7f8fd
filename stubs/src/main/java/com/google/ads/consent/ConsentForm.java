// Stand-in for the ad service's consent form (not rebuilt; the real package cannot be had here).
// The app only declares a field of this type.
package com.google.ads.consent;

/**
 * Empty here, while the real form can be built, loaded and shown.
 */
public final class ConsentForm {
}
