// Stand-in for com.google.firebase.firestore.QuerySnapshot of Cloud Firestore (not served): the documents a query
// found, in document id order.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import java.util.List;

public class QuerySnapshot {
    private final List<DocumentSnapshot> documents;

    QuerySnapshot(List<DocumentSnapshot> documents) {
        this.documents = documents;
    }

    @NonNull
    public List<DocumentSnapshot> getDocuments() {
        return documents;
    }
}
