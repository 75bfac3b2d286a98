// Stand-in for Firestore's choice of where a read comes from; this replacement has one store.
package com.google.firebase.firestore;

public enum Source {
    /**
     * Firestore also has DEFAULT and CACHE.
     */
    SERVER,
}
