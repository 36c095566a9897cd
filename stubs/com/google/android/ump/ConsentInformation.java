/* Stand-in for the User Messaging Platform SDK (not served here): no consent form is needed. */
package com.google.android.ump;

import android.app.Activity;

/** The user's consent state: always "not required", with no form available. */
public class ConsentInformation {
    /** Consent status: not required. */
    static final int NOT_REQUIRED = 1;

    ConsentInformation() {
    }

    /** Reports success at once; nothing needs updating. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess,
            OnConsentInfoUpdateFailureListener onFailure) {
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public boolean isConsentFormAvailable() {
        return false;
    }

    /** Returns 1 (not required). */
    public int getConsentStatus() {
        return NOT_REQUIRED;
    }

    /** Told when the consent info update succeeds. */
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    /** Told when the consent info update fails. */
    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
