/* Stand-in for the User Messaging Platform SDK (not served here): no consent form is needed. */
package com.google.android.ump;

import android.app.Activity;

/** The user's consent state: always "not required", with no form available. */
public class ConsentInformation {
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

    /** Always not required. */
    public int getConsentStatus() {
        return ConsentStatus.NOT_REQUIRED;
    }

    /** The values getConsentStatus returns. */
    public @interface ConsentStatus {
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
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
