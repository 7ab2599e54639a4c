// Stand-in for com.google.firebase.auth.UserInfo of Firebase Auth (not served): one sign-in provider of a user.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public interface UserInfo {
    @NonNull
    String getProviderId();
}
