/* Stand-in for the User Messaging Platform SDK (not served here): no consent form is needed. */
package com.google.android.ump;

/** An error of the consent SDK. */
public class FormError {
    /** Error code: no form is available. */
    static final int NO_FORM = 3;

    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
