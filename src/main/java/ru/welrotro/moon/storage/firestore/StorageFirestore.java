/*
 * Wraps Firebase anonymous sign-in and one string field per Firestore document, reporting each
 * outcome through a single listener. AuthIfNot signs in only when no user is signed in, Load reads
 * one field from the server, and Save replaces the document with one field. Success and failure
 * paths, including exceptions thrown while starting a call, each end in one callback when a
 * listener is set. Set the listener before calling, because the callbacks read _listener when they
 * fire.
 */
package ru.welrotro.moon.storage.firestore;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;

import java.util.HashMap;
import java.util.Map;

public class StorageFirestore {

    private static final String TAG = "StorageFirestore";

    /**
     * Each call returns a new instance with its own listener.
     */
    public static StorageFirestore Create() {
        return new StorageFirestore();
    }

    public void AuthIfNot() {
        try {
            FirebaseAuth mAuth = FirebaseAuth.getInstance();
            // An already signed-in user gets OnAuth(true) immediately, on the caller's thread, and
            // no new sign-in is attempted.
            if (mAuth.getCurrentUser() == null) {
                // Firebase Tasks run a listener added without an executor on the main thread, so
                // OnAuth(true/false) for a new sign-in arrives there later.
                mAuth.signInAnonymously().addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        if (_listener != null)
                            _listener.OnAuth(true);
                    } else {
                        final Exception e = task.getException();
                        if (e != null)
                            e.printStackTrace();
                        if (_listener != null)
                            _listener.OnAuth(false);
                    }
                });
            } else {
                if (_listener != null)
                    _listener.OnAuth(true);
            }
        } catch (Exception e) {
            // This catches only failures thrown while starting the call, such as
            // FirebaseAuth.getInstance failing, not the asynchronous sign-in result.
            e.printStackTrace();
            if (_listener != null)
                _listener.OnAuth(false);
        }
    }

    public void Load(String collection, String document, String field) {
        try {
            final FirebaseFirestore db = FirebaseFirestore.getInstance();
            final DocumentReference ref = db.collection(collection)
                    .document(document);
            // Source.SERVER bypasses the local cache, so when offline the load fails instead of
            // returning a cached value.
            ref.get(Source.SERVER)
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            final DocumentSnapshot result = task.getResult();
                            // A null snapshot is treated as an empty but successful load.
                            if (result == null) {
                                if (_listener != null)
                                    _listener.OnLoad(true, "");
                                return;
                            }
                            if (result.exists()) {
                                if (_listener != null) {
                                    // A missing document and a missing field both give
                                    // OnLoad(true, ""), so callers cannot tell an absent value
                                    // from an empty one.
                                    final String value = result.getString(field);
                                    _listener.OnLoad(true, value != null ? value : "");
                                }
                            } else {
                                if (_listener != null)
                                    _listener.OnLoad(true, "");
                            }
                        } else {
                            final Exception e = task.getException();
                            if (e != null)
                                e.printStackTrace();
                            if (_listener != null)
                                _listener.OnLoad(false, "");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            if (_listener != null)
                _listener.OnLoad(false, "");
        }
    }

    /**
     * This field is public and read at callback time, so replacing it while a call is pending
     * sends that result to the new listener.
     */
    public IStoreFirestoreListener _listener;

    public void Save(String collection, String document, String field, String value) {
        try {
            // set() without merge options replaces the whole document. Saving field "a" to a
            // document holding "a" and "b" leaves only "a".
            final Map<String, String> data = new HashMap<>();
            data.put(field, value);

            final FirebaseFirestore db = FirebaseFirestore.getInstance();
            db.collection(collection)
                    .document(document)
                    .set(data)
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            if (_listener != null)
                                _listener.OnSave(true);
                        } else {
                            final Exception e = task.getException();
                            if (e != null)
                                e.printStackTrace();
                            if (_listener != null)
                                _listener.OnSave(false);
                        }
                    });
        } catch (Exception e) {
            // This reports synchronous failures such as FirebaseFirestore.getInstance throwing.
            // Asynchronous write failures go through the task's else branch.
            e.printStackTrace();
            if (_listener != null)
                _listener.OnSave(false);
        }
    }

    /**
     * Same effect as assigning _listener directly.
     */
    public void SetListener(IStoreFirestoreListener listener) {
        _listener = listener;
    }
}
