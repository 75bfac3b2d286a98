/*
 * Static bridge for Google sign-in. SignIn opens GoogleIdAuthActivity on the UI thread, and that
 * activity reports back through the two Invoke methods. Those methods forward to the single
 * listener stored by SetListener, and results that arrive while no listener is set are dropped.
 */
package ru.welrotro.moon.auth.googleid;

import android.app.Activity;
import android.content.Intent;

public class GoogleIdAuth {
    static private final int REQUEST_SIGN_IN = 3579;
    static private IGoogleSignInListener _listener;

    static public void InvokeSignInError(String error) {
        if (_listener == null) return;
        _listener.SignInError(error);
    }

    static public void InvokeSignInSuccess(String userId, String userEmail, String token) {
        if (_listener == null) return;
        // Builds the JSON by plain string joining: for id 42, email a@b and token t it yields
        // {"id":"42","email":"a@b","token":"t"}.
        String json = "{\"id\":\"" + userId + "\",\"email\":\"" + userEmail + "\",\"token\":\"" + token + "\"}";
        _listener.SignInSuccess(json);
    }

    static public void SetListener(IGoogleSignInListener listener) {
        _listener = listener;
    }

    static public void SignIn(Activity intentActivity) {
        intentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(intentActivity, GoogleIdAuthActivity.class);
                intentActivity.startActivityForResult(intent, REQUEST_SIGN_IN);
            }
        });
    }
}
