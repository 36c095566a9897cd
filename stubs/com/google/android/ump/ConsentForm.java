/* Stand-in for the User Messaging Platform SDK (not served here): no consent form is needed. */
package com.google.android.ump;

import android.app.Activity;

/** A consent form; never created here. */
public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    /** Told when the form is dismissed. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
