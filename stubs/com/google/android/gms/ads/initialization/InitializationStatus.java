/* Stand-in for the Google Mobile Ads SDK (not served here): every ad load answers no fill. */
package com.google.android.gms.ads.initialization;

/** Status of the ads SDK set-up. */
public interface InitializationStatus {
}
