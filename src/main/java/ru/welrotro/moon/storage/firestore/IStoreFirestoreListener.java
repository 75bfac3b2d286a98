/*
 * Result callbacks for StorageFirestore. success is false on any failure, and OnLoad gets an empty
 * string instead of null.
 */
package ru.welrotro.moon.storage.firestore;

public interface IStoreFirestoreListener {
    void OnAuth(boolean success);

    void OnLoad(boolean success, String jsonPayload);

    void OnSave(boolean success);
}
