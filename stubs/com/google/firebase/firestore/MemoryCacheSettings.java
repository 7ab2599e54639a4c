// Stand-in for com.google.firebase.firestore.MemoryCacheSettings of Cloud Firestore (not served).
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

/**
 * Unlike Firestore's, this builder takes no garbage-collector settings.
 */
public final class MemoryCacheSettings implements LocalCacheSettings {
    private MemoryCacheSettings() {}

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private Builder() {}

        @NonNull
        public MemoryCacheSettings build() {
            return new MemoryCacheSettings();
        }
    }
}
