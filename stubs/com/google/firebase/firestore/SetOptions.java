// Stand-in for com.google.firebase.firestore.SetOptions of Cloud Firestore (not served): merge() makes set()
// merge the given fields into the stored document instead of replacing it.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

public final class SetOptions {
    private static final SetOptions MERGE = new SetOptions(true);

    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    @NonNull
    public static SetOptions merge() {
        return MERGE;
    }
}
