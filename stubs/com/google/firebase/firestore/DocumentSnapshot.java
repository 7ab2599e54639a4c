// Stand-in for com.google.firebase.firestore.DocumentSnapshot of Cloud Firestore (not served): a copy of one
// document of the in-memory tree as it was when read; no data when the document does not exist.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    @Nullable
    public Map<String, Object> getData() {
        return data;
    }

    @Nullable
    public Object get(@NonNull String field) {
        return data == null ? null : data.get(field);
    }

    @Nullable
    public Long getLong(@NonNull String field) {
        Object value = get(field);
        return value == null ? null : ((Number) value).longValue();
    }
}
