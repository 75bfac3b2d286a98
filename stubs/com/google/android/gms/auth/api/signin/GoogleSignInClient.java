// Stand-in for Google Sign-In's client: signing out completes, and the sign-in intent opens
// GoogleSignInScreen.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Activity _activity;

    GoogleSignInClient(Activity activity) {
        _activity = activity;
    }

    public Intent getSignInIntent() {
        return new Intent(_activity, GoogleSignInScreen.class);
    }

    public Task<Void> signOut() {
        // Signs nothing out here, unlike Google's client.
        return Tasks.forResult(null);
    }
}
