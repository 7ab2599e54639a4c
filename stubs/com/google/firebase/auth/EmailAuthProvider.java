// Stand-in for com.google.firebase.auth.EmailAuthProvider of Firebase Auth (not served).
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class EmailAuthProvider {
    private EmailAuthProvider() {}

    @NonNull
    public static AuthCredential getCredential(@NonNull String email, @NonNull String password) {
        return new AuthCredential(email, password);
    }
}
