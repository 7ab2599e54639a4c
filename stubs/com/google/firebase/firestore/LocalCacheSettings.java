// Stand-in for com.google.firebase.firestore.LocalCacheSettings of Cloud Firestore (not served): the kind of
// local cache; the in-memory replacement keeps everything in memory whatever is chosen.
package com.google.firebase.firestore;

public interface LocalCacheSettings {
}
