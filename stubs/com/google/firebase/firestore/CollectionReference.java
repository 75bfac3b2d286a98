// Stand-in for a Firestore collection: see FirebaseFirestore.
package com.google.firebase.firestore;

public class CollectionReference {
    private final FirebaseFirestore _firestore;
    private final String _path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        _firestore = firestore;
        _path = path;
    }

    public DocumentReference document(String documentPath) {
        // Slashes pass unchecked here, unlike Firestore's segment check.
        return new DocumentReference(_firestore, _path + "/" + FirebaseFirestore.checkName(documentPath));
    }
}
