// Stand-in for com.google.android.ump.FormError of Google's User Messaging Platform (consent SDK,
// not served): the error a consent callback carries.
package com.google.android.ump;

public class FormError {
    static final int NO_FORM = 3;

    private final int errorCode;
    private final String message;

    FormError(int errorCode, String message) {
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
