// Stand-in for Firebase Auth (a sign-in service): only the members that StorageFirestore calls.
// There is no current user until signInAnonymously() succeeds, then one for the process.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser _currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return _currentUser;
    }

    public Task<FirebaseUser> signInAnonymously() {
        // Sets the user at once; Firebase Auth sets it on completion.
        _currentUser = new FirebaseUser();
        return Tasks.forResult(_currentUser);
    }
}
