// Stand-in for com.google.firebase.firestore.CollectionReference of Cloud Firestore (not served): a collection
// path in the in-memory tree.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, new ArrayList<>());
    }

    @NonNull
    public DocumentReference document(@NonNull String documentPath) {
        return new DocumentReference(firestore, path + "/" + documentPath);
    }
}
