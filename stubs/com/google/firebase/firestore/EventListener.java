// Stand-in for com.google.firebase.firestore.EventListener of Cloud Firestore (not served): receives snapshots.
package com.google.firebase.firestore;

import androidx.annotation.Nullable;

public interface EventListener<T> {
    void onEvent(@Nullable T value, @Nullable FirebaseFirestoreException error);
}
