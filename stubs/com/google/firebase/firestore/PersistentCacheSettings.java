// Stand-in for com.google.firebase.firestore.PersistentCacheSettings of Cloud Firestore (not served): nothing is
// written to disk, so the size the app sets is accepted and not kept.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

public final class PersistentCacheSettings implements LocalCacheSettings {

    private PersistentCacheSettings() {}

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private Builder() {}

        @NonNull
        public Builder setSizeBytes(long sizeBytes) {
            return this;
        }

        @NonNull
        public PersistentCacheSettings build() {
            return new PersistentCacheSettings();
        }
    }
}
