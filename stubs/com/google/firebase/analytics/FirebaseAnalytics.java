// Stand-in for com.google.firebase.analytics.FirebaseAnalytics of Firebase Analytics (service not served):
// calls are accepted, nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    private FirebaseAnalytics() {}

    @NonNull
    public static FirebaseAnalytics getInstance(@NonNull Context context) {
        return instance;
    }

    public void logEvent(@NonNull String name, @Nullable Bundle params) {
    }

    public void setUserProperty(@NonNull String name, @Nullable String value) {
    }
}
