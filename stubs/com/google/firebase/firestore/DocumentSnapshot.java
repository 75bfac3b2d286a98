// Stand-in for a Firestore document's contents: see FirebaseFirestore.
package com.google.firebase.firestore;

import java.util.Map;

/**
 * Document fields; null map means no document.
 */
public class DocumentSnapshot {
    private final Map<String, Object> _data;

    DocumentSnapshot(Map<String, Object> data) {
        _data = data;
    }

    public boolean exists() {
        return _data != null;
    }

    public String getString(String field) {
        return exists() ? (String) _data.get(field) : null;
    }
}
