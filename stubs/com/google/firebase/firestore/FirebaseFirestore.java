// Stand-in for Firestore (a server that can't be had here): a small working replacement that keeps
// the documents in memory for the process, with only the members that StorageFirestore calls.
package com.google.firebase.firestore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    /** Documents by their path, "collection/document". */
    final Map<String, Map<String, Object>> _documents = new ConcurrentHashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        // Slashes pass unchecked here; Firestore needs an odd segment count for collections.
        return new CollectionReference(this, checkName(collectionPath));
    }

    /** An empty name makes an invalid path, which the real client refuses too. */
    static String checkName(String name) {
        if (name == null || name.isEmpty())
            throw new IllegalArgumentException("Invalid path: an empty name");
        return name;
    }
}
