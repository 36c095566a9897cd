/* Stand-in for the Google Mobile Ads SDK (not served here): every ad load answers no fill. */
package com.google.android.gms.ads;

/** An ad request; carries nothing. */
public class AdRequest {
    AdRequest() {
    }

    /** Returns the request handed to the internal loader (the request itself). */
    public AdRequest getInternalRequest() {
        return this;
    }

    /** Builds an {@link AdRequest}. */
    public static class Builder {
        /** Returns a new request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
