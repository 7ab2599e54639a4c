// Stand-in for com.google.firebase.firestore.FirebaseFirestoreSettings of Cloud Firestore (not served): the
// in-memory replacement keeps everything in memory, so the cache the app chooses is accepted and not kept.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

public final class FirebaseFirestoreSettings {

    private FirebaseFirestoreSettings() {}

    public static final class Builder {

        public Builder() {}

        @NonNull
        public Builder setLocalCacheSettings(@NonNull LocalCacheSettings settings) {
            return this;
        }

        @NonNull
        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings();
        }
    }
}
