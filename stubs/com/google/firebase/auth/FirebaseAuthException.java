// Stand-in for com.google.firebase.auth.FirebaseAuthException of Firebase Auth (not served):
// an auth failure carrying the error code the app compares (ERROR_WRONG_PASSWORD, ERROR_USER_NOT_FOUND,
// ERROR_EMAIL_ALREADY_IN_USE, ERROR_WEAK_PASSWORD, ERROR_INVALID_EMAIL).
package com.google.firebase.auth;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(@NonNull String errorCode, @NonNull String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    @NonNull
    public String getErrorCode() {
        return errorCode;
    }
}
