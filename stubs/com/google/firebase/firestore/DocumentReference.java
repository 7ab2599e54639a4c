// Stand-in for com.google.firebase.firestore.DocumentReference of Cloud Firestore (not served): a document path in
// the in-memory tree of the FirebaseFirestore stand-in.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

/**
 * Each call reads or writes the in-memory tree of its FirebaseFirestore at once and returns an
 * already completed Task, where Firestore completes a write only once its server confirms it.
 */
public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    @NonNull
    public Task<Void> set(@NonNull Map<String, Object> data) {
        firestore.write(path, data, false);
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> set(@NonNull Map<String, Object> data, @NonNull SetOptions options) {
        firestore.write(path, data, options.merge);
        return Tasks.forResult(null);
    }

    /** Fails, as the service does, when the document does not exist. */
    @NonNull
    public Task<Void> update(@NonNull Map<String, Object> data) {
        if (!firestore.update(path, data)) {
            return Tasks.forException(new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path));
        }
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> delete() {
        firestore.remove(path);
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(firestore.read(path));
    }

    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull EventListener<DocumentSnapshot> listener) {
        return firestore.listen(path, listener);
    }
}
