// Stand-in for a Firestore document: see FirebaseFirestore. Tasks complete at once, and their
// listeners run on the main thread, as the real client's do.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore _firestore;
    private final String _path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        _firestore = firestore;
        _path = path;
    }

    public Task<DocumentSnapshot> get(Source source) {
        // Source is ignored here; with SERVER, Firestore fails when offline.
        return Tasks.forResult(new DocumentSnapshot(_firestore._documents.get(_path)));
    }

    /** Replaces the whole document. */
    public Task<Void> set(Map<String, ?> data) {
        _firestore._documents.put(_path, new HashMap<>(data));
        return Tasks.forResult(null);
    }
}
